/*
 * Paged request for the SKU import log, adding an org ID filter whose accessors override the base
 * request's orgId ones.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品SKU导入日志请求参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtCommoditySkuImportLogListReqBO extends DncpReqPageBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 机构ID
     */
    private String orgId;
}

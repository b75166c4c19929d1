/*
 * Request body for a commodity SKU import, naming the template file URL plus org and user IDs; the
 * userId and orgId accessors here override those of the base request.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品SKU导入请求参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DcnpExtCommoditySkuImportReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 模板文件地址
     */
    private String url;
    /**
     * 机构ID
     */
    private String orgId;
    /**
     * 用户ID
     */
    private String userId;
}

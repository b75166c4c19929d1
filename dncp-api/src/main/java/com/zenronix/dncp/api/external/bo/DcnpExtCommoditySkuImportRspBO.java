/*
 * Response for a SKU import, carrying the import ID on top of the base response code and
 * description.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品SKU导入响应参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DcnpExtCommoditySkuImportRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 导入标识
     */
    private Long impId;
}

/*
 * Declares a one-method contract that turns an SKU import request object into its response object.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DcnpExtCommoditySkuImportReqBO;
import com.zenronix.dncp.api.external.bo.DcnpExtCommoditySkuImportRspBO;

/**
 * 商品SKU导入
 */
public interface DncpExtCommoditySkuImport {

    DcnpExtCommoditySkuImportRspBO skuImport(DcnpExtCommoditySkuImportReqBO reqBO);

}

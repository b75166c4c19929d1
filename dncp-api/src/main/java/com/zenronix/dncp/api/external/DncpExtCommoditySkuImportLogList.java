/*
 * Declares one method that takes an SKU import log request and returns a response built on the
 * paged response base.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtCommoditySkuImportLogListReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtCommoditySkuImportLogListRspBO;

/**
 * 商品SKU导入日志
 */
public interface DncpExtCommoditySkuImportLogList {

    DncpExtCommoditySkuImportLogListRspBO getLogList(DncpExtCommoditySkuImportLogListReqBO reqBO);

}

/*
 * Declares one query method that maps a CP commodity pools list request object to its response
 * object.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtQueryCpCommodityPoolsListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQueryCpCommodityPoolsListRspBo;

public interface DncpExtQueryCpCommodityPoolsListService {

    DncpExtQueryCpCommodityPoolsListRspBo queryCpCommodityPoolsList(DncpExtQueryCpCommodityPoolsListReqBo reqBo);

}

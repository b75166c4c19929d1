/*
 * Declares one method that maps a goods search request object to its search response object.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtSearchGoodsReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtSearchGoodsRspBo;

public interface DncpExtSearchGoodsService {

    DncpExtSearchGoodsRspBo searchGoods(DncpExtSearchGoodsReqBo reqBo);

}

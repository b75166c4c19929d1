/*
 * Declares one method that maps the paged shop home page request, with its name and brand fields,
 * to its response.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtQryShopHomePageListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQryShopHomePageListRspBo;

public interface DncpExtQryShopHomePageListService {

    DncpExtQryShopHomePageListRspBo qryShopHomePageList(DncpExtQryShopHomePageListReqBo reqBo);

}

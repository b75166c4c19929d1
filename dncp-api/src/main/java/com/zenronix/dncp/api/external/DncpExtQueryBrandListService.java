/*
 * Declares one method that maps the paged brand list request, with its brand, supplier and shop
 * fields, to its response.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtQueryBrandListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQueryBrandListRspBo;

public interface DncpExtQueryBrandListService {

    DncpExtQueryBrandListRspBo queryBrandList(DncpExtQueryBrandListReqBo reqBo);

}

/*
 * Declares one query method that maps a catalog type list request object to its response object.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtQryCatalogTypeListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQryCatalogTypeListRspBo;

public interface DncpExtQryCatalogTypeListService {

    DncpExtQryCatalogTypeListRspBo qryCatalogTypeList(DncpExtQryCatalogTypeListReqBo reqBo);

}

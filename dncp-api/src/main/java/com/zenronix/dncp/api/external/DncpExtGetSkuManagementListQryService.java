/*
 * Declares one query method that maps an SKU management list request object to its response
 * object.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtGetSkuManagementListQryReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtGetSkuManagementListQryRspBo;

public interface DncpExtGetSkuManagementListQryService {

    DncpExtGetSkuManagementListQryRspBo getSkuManagementListQry(DncpExtGetSkuManagementListQryReqBo reqBo);

}

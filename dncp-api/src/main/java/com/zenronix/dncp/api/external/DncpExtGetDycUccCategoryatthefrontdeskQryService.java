/*
 * Declares one query method that takes its DncpExtGetDycUccCategoryatthefrontdeskQry request
 * object and returns the matching response object.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtGetDycUccCategoryatthefrontdeskQryReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtGetDycUccCategoryatthefrontdeskQryRspBo;

public interface DncpExtGetDycUccCategoryatthefrontdeskQryService {

    DncpExtGetDycUccCategoryatthefrontdeskQryRspBo getDycUccCategoryatthefrontdeskQry(DncpExtGetDycUccCategoryatthefrontdeskQryReqBo reqBo);

}

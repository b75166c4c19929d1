/*
 * Declares one method that maps a DncpExtGetSupperInfoReqBO request to a response carrying shop
 * and supplier display fields.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtGetSupperInfoReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtGetSupperInfoRspBO;

public interface DncpExtGetSupperInfoService {

    DncpExtGetSupperInfoRspBO getSupperInfo(DncpExtGetSupperInfoReqBO reqBO);

}

/*
 * Declares one operation taking a DncpRecoveryReqBO and returning a DncpRecoveryRspBO.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpRecoveryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpRecoveryRspBO;

public interface DncpRecoveryService {

    DncpRecoveryRspBO recovery(DncpRecoveryReqBO reqBO);
}

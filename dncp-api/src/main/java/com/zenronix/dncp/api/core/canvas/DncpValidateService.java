/*
 * Declares one operation taking a DncpValidateReqBO and returning a DncpValidateRspBO.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpValidateReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpValidateRspBO;

public interface DncpValidateService {

    DncpValidateRspBO validate(DncpValidateReqBO reqBO);
}

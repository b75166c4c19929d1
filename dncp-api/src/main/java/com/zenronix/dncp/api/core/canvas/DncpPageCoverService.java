/*
 * Declares one operation taking a DncpPageCoverReqBO and returning a DncpPageCoverRspBO.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpPageCoverReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpPageCoverRspBO;

public interface DncpPageCoverService {

    DncpPageCoverRspBO setCover(DncpPageCoverReqBO reqBO);
}

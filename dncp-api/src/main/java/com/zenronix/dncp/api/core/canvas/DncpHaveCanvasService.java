/*
 * Declares one operation taking a DncpHaveCanvasReqBO and returning a DncpHaveCanvasRspBO
 * response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpHaveCanvasReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpHaveCanvasRspBO;

public interface DncpHaveCanvasService {

    DncpHaveCanvasRspBO whetherHave(DncpHaveCanvasReqBO reqBO);
}

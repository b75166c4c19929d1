/*
 * Declares one copy operation taking DncpCanvasCopyReqBO and returning DncpCanvasCopyRspBO.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasCopyReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasCopyRspBO;

public interface DncpCanvasCopyService {

    DncpCanvasCopyRspBO copy(DncpCanvasCopyReqBO reqBO);
}

/*
 * Declares one operation that maps a DncpCanvasManagerReqBO request to a DncpCanvasManagerRspBO
 * response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasManagerRspBO;

public interface DncpCanvasManagerService {

    DncpCanvasManagerRspBO managerCanvas(DncpCanvasManagerReqBO reqBO);
}

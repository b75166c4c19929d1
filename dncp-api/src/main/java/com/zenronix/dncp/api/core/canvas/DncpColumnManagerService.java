/*
 * Declares one operation that maps a DncpColumnManagerReqBO request to a DncpColumnManagerRspBO
 * response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpColumnManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnManagerRspBO;

public interface DncpColumnManagerService {

    DncpColumnManagerRspBO columnManager(DncpColumnManagerReqBO reqBO);
}

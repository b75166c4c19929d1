/*
 * Declares one operation that maps a DncpComponentManagerReqBO request to a
 * DncpComponentManagerRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpComponentManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentManagerRspBO;

public interface DncpComponentManagerService {

    DncpComponentManagerRspBO componentManager(DncpComponentManagerReqBO reqBO);
}

/*
 * Declares one operation that turns a DncpMaterialGroupManagerReqBO request into a
 * DncpMaterialGroupManagerRspBO response object.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupManagerRspBO;

public interface DncpMaterialGroupManagerService {

    DncpMaterialGroupManagerRspBO managerGroup(DncpMaterialGroupManagerReqBO reqBO);
}

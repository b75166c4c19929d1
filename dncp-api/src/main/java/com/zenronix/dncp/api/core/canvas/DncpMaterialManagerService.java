/*
 * Declares one operation that maps a DncpMaterialManagerReqBO request to a
 * DncpMaterialManagerRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialManagerRspBO;

public interface DncpMaterialManagerService {

    DncpMaterialManagerRspBO managerMaterial(DncpMaterialManagerReqBO reqBO);
}

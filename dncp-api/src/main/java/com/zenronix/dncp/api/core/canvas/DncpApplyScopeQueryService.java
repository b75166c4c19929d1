/*
 * Declares one operation that maps a DncpApplyScopeQueryReqBO request to a
 * DncpApplyScopeQueryRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpApplyScopeQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpApplyScopeQueryRspBO;

public interface DncpApplyScopeQueryService {

    DncpApplyScopeQueryRspBO getScope(DncpApplyScopeQueryReqBO reqBO);
}

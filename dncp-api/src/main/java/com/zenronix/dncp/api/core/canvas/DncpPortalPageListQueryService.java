/*
 * Declares one operation that turns a DncpPortalPageListQueryReqBO request into a
 * DncpPortalPageListQueryRspBO response object.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpPortalPageListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpPortalPageListQueryRspBO;

public interface DncpPortalPageListQueryService {

    DncpPortalPageListQueryRspBO getPortalPageList(DncpPortalPageListQueryReqBO reqBO);
}

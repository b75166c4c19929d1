/*
 * Declares one operation that turns a DncpComponentListQueryReqBO request into a
 * DncpComponentListQueryRspBO response object.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpComponentListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentListQueryRspBO;

public interface DncpComponentListQueryService {

    DncpComponentListQueryRspBO getComponentList(DncpComponentListQueryReqBO reqBO);
}

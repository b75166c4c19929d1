/*
 * Declares one operation that maps a DncpColumnListQueryReqBO request to a
 * DncpColumnListQueryRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpColumnListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnListQueryRspBO;

public interface DncpColumnListQueryService {

    DncpColumnListQueryRspBO getColumnList(DncpColumnListQueryReqBO reqBO);
}

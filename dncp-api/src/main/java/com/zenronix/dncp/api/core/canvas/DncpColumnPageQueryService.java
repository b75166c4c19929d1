/*
 * Declares one operation mapping DncpColumnPageQueryReqBO to DncpColumnPageQueryRspBO, under the
 * same method name as the column list contract.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpColumnPageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnPageQueryRspBO;

public interface DncpColumnPageQueryService {

    DncpColumnPageQueryRspBO getColumnList(DncpColumnPageQueryReqBO reqBO);
}

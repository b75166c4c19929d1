/*
 * Declares one operation that maps a DncpArticleListQueryReqBO request to a
 * DncpArticleListQueryRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpArticleListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleListQueryRspBO;

public interface DncpArticleListQueryService {

    DncpArticleListQueryRspBO getArticleList(DncpArticleListQueryReqBO reqBO);
}

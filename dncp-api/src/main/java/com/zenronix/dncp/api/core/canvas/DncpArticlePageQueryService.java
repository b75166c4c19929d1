/*
 * Declares one operation that maps a DncpArticlePageQueryReqBO request to a
 * DncpArticlePageQueryRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpArticlePageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticlePageQueryRspBO;

public interface DncpArticlePageQueryService {

    DncpArticlePageQueryRspBO getArticlePageList(DncpArticlePageQueryReqBO reqBO);
}

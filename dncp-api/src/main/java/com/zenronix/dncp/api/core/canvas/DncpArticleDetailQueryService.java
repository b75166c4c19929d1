/*
 * Declares one operation that turns a DncpArticleDetailQueryReqBO request into a
 * DncpArticleDetailQueryRspBO response object.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpArticleDetailQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleDetailQueryRspBO;

public interface DncpArticleDetailQueryService {

    DncpArticleDetailQueryRspBO getArticleDetail(DncpArticleDetailQueryReqBO reqBO);
}

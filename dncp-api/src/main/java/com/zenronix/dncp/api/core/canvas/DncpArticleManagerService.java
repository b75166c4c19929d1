/*
 * Declares one operation that maps a DncpArticleManagerReqBO request to a DncpArticleManagerRspBO
 * response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpArticleManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleManagerRspBO;

public interface DncpArticleManagerService {

    DncpArticleManagerRspBO managerArticle(DncpArticleManagerReqBO reqBO);
}

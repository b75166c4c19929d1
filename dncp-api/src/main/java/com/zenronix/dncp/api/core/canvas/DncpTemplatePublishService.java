/*
 * Declares one operation that maps a DncpTemplatePublishReqBO request to a
 * DncpTemplatePublishRspBO response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpTemplatePublishReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplatePublishRspBO;

public interface DncpTemplatePublishService {

    DncpTemplatePublishRspBO publishTemplate(DncpTemplatePublishReqBO reqBO);
}

/*
 * Declares one operation taking a DncpFileUploadReqBO and returning a DncpFileUploadRspBO
 * response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpFileUploadReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpFileUploadRspBO;

public interface DncpFileUploadService {

    DncpFileUploadRspBO uploadFile(DncpFileUploadReqBO reqBO);
}

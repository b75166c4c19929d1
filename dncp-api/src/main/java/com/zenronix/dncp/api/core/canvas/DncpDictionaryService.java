/*
 * Declares one operation taking a DncpDictionaryReqBO and returning a DncpDictionaryRspBO
 * response.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpDictionaryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpDictionaryRspBO;

public interface DncpDictionaryService {

    DncpDictionaryRspBO getDictionary(DncpDictionaryReqBO reqBO);
}

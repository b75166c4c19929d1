/*
 * Declares a one-method contract that maps a dictionary request object to its response object.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtDictionaryReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtDictionaryRspBO;

public interface DncpExtDictionaryService {

    DncpExtDictionaryRspBO queryData(DncpExtDictionaryReqBO reqBO);

}

/*
 * Declares one query method that maps a CP channel list request object to its response object.
 */
package com.zenronix.dncp.api.external;

import com.zenronix.dncp.api.external.bo.DncpExtEstoreQueryCpChannelListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtEstoreQueryCpChannelListRspBo;

public interface DncpExtEstoreQueryCpChannelListService {

    DncpExtEstoreQueryCpChannelListRspBo queryCpChannelList(DncpExtEstoreQueryCpChannelListReqBo reqBo);

}

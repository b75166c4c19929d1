/*
 * Declares one column management entry point, columnManager, which maps a request object to a
 * response object.
 */
package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpColumnManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpColumnManagerBusiRspBO;

/**
 * @Description: 栏目管理服务
 *
 */
public interface DncpColumnManagerBusiService {

    DncpColumnManagerBusiRspBO columnManager(DncpColumnManagerBusiReqBO req);


}

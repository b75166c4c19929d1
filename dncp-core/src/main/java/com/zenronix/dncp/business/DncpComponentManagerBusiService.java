/*
 * Declares one component management entry point that takes a component request object and returns
 * a response object.
 */
package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpComponentManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpComponentManagerBusiRspBO;

/**
 * @Description:组件管理服务
 *
 */
public interface DncpComponentManagerBusiService {

    DncpComponentManagerBusiRspBO componentManager(DncpComponentManagerBusiReqBO reqBo);
}

/*
 * Declares one operation that updates a page's cover, taking a request object and returning a
 * response.
 */
package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpPageCoverBusiReqBO;
import com.zenronix.dncp.business.bo.DncpPageCoverBusiRspBO;

/**
 * @Description: 页面封面服务
 *
 */
public interface DncpPageCoverBusiService {

    DncpPageCoverBusiRspBO updateCover(DncpPageCoverBusiReqBO reqBo);
}

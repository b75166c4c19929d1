/*
 * Declares a single copy operation for canvases that takes a request object and returns a response
 * object.
 */
package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpCanvasCopyBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasCopyBusiRspBO;

/**
 * @Description: 画布复制服务
 *
 */
public interface DncpCanvasCopyBusiService {

    DncpCanvasCopyBusiRspBO copy(DncpCanvasCopyBusiReqBO reqBo);



}

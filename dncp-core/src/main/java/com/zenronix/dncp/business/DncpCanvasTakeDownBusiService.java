/*
 * Declares a single operation that takes a canvas down, given a request object and returning a
 * response object.
 */
package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpCanvasTakeDownBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasTakeDownBusiRspBO;

/**
 * @Description: 画布下架服务
 *
 */
public interface DncpCanvasTakeDownBusiService {

    DncpCanvasTakeDownBusiRspBO takeDownCanvas(DncpCanvasTakeDownBusiReqBO reqBo);


}

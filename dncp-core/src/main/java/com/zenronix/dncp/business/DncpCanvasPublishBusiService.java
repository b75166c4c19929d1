/*
 * Declares three canvas publishing operations that share one request and response type: immediate
 * publish, dealSchedule for timed publishing as its comment states, and dealCanvasStatic.
 */
package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpCanvasPublishBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasPublishBusiRspBO;

/**
 * @Description: 画布发布服务接口
 *
 */
public interface DncpCanvasPublishBusiService {

    DncpCanvasPublishBusiRspBO publish(DncpCanvasPublishBusiReqBO reqBo);

    /**
     * 主要是用于处理定时发布
     * @param reqBo
     * @return
     */
    DncpCanvasPublishBusiRspBO dealSchedule(DncpCanvasPublishBusiReqBO reqBo);

    DncpCanvasPublishBusiRspBO dealCanvasStatic(DncpCanvasPublishBusiReqBO reqBo);


}

/*
 * Moves the canvases named in the request to the not-published status in one mapper call, after
 * turning away an empty ID list. The constructor injects the mapper. Once the update call returns,
 * a success response built by DncpRspUtil goes back to the caller, and the number of rows the
 * mapper changed is not checked.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.zenronix.dncp.business.DncpCanvasTakeDownBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasTakeDownBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasTakeDownBusiRspBO;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 画布定时下架服务
 */
@Service("dncpCanvasTakeDownBusiService")
public class DncpCanvasTakeDownBusiServiceImpl implements DncpCanvasTakeDownBusiService {

    private static final Logger log = LoggerFactory.getLogger(DncpCanvasTakeDownBusiServiceImpl.class);

    private final DncpCanvasMapper dncpCanvasMapper;

    public DncpCanvasTakeDownBusiServiceImpl(DncpCanvasMapper dncpCanvasMapper) {
        this.dncpCanvasMapper = dncpCanvasMapper;
    }

    @Override
    public DncpCanvasTakeDownBusiRspBO takeDownCanvas(DncpCanvasTakeDownBusiReqBO reqBo) {

        log.info("开始处理画布定时上架，画布ID:【{}】", reqBo.getCanvasIdList());
        DncpCanvasPO canvasPo = new DncpCanvasPO();

        canvasPo = new DncpCanvasPO();
        // The PO carries only the target status and the canvas ID list into the mapper call, so no
        // other canvas fields are set.
        canvasPo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_NOT_PUBLISH);
        canvasPo.setCanvasIdList(reqBo.getCanvasIdList());

        // The list is read back from the PO, so a null list and an empty list both stop here
        // before any database call. "8888" is the business error code that every service in these
        // classes throws.
        if (CollectionUtil.isEmpty(canvasPo.getCanvasIdList())) {
            throw new DncpBusinessException("8888", "定时下架画布ID为空了");
        }
        dncpCanvasMapper.takeDownCanvas(canvasPo);
        return DncpRspUtil.getSuccessRspBo(DncpCanvasTakeDownBusiRspBO.class);
    }


}

/*
 * Reports whether an organisation owns at least one published canvas. The request's org id is used
 * as the owner in a mapper list query filtered by published status, and the result is expressed as
 * 1 when any rows match and 0 otherwise.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpHaveCanvasService;
import com.zenronix.dncp.api.core.canvas.bo.DncpHaveCanvasReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpHaveCanvasRspBO;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description 供应商是否存在实例服务实现
 */
@Service("dncpHaveCanvasService")
public class DncpHaveCanvasServiceImpl implements DncpHaveCanvasService {

    private final DncpCanvasMapper dncpCanvasMapper;

    public DncpHaveCanvasServiceImpl(DncpCanvasMapper dncpCanvasMapper) {
        this.dncpCanvasMapper = dncpCanvasMapper;
    }

    @Override
    public DncpHaveCanvasRspBO whetherHave(DncpHaveCanvasReqBO reqBo) {

        // Fails with code 0001 when the org id is null or empty, before any query runs.
        if(StrUtil.isEmpty(reqBo.getOrgId())){
            throw new DncpBusinessException("0001","供应商ID不能为空") ;
        }

        DncpHaveCanvasRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpHaveCanvasRspBO.class);

        DncpCanvasPO canvasPo = new DncpCanvasPO();
        canvasPo.setOwner(reqBo.getOrgId());
        // Only canvases with the published status count, so an owner with only unpublished
        // canvases gets 0.
        canvasPo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_PUBLISHED);
        List<DncpCanvasPO> canvasPoList = dncpCanvasMapper.getList(canvasPo);
        // The full matching list is fetched, and only whether it is empty is used.
        if(CollectionUtil.isEmpty(canvasPoList)){
            retBo.setDoYouHave(0);
        }else{
            retBo.setDoYouHave(1);
        }

        return retBo;
    }
}

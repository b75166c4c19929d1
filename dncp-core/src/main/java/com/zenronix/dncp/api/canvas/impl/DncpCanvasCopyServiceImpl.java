/*
 * Copies a canvas after checking the request and making sure the requested canvas code is not
 * already in use. copy runs validateArgs, which checks the fields and queries for an existing
 * canvas with that code. It then copies the request into the business-layer request and hands it
 * to DncpCanvasCopyBusiService. The business layer's response code and description become the API
 * response. Both dependencies are injected through the constructor.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.api.core.canvas.DncpCanvasCopyService;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasCopyReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasCopyRspBO;
import com.zenronix.dncp.business.DncpCanvasCopyBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasCopyBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasCopyBusiRspBO;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @ Description: 画布复制业务实现
 */
@Service("dncpCanvasCopyService")
public class DncpCanvasCopyServiceImpl implements DncpCanvasCopyService {

    private final DncpCanvasCopyBusiService dncpCanvasCopyBusiService;

    private final DncpCanvasMapper dncpCanvasMapper;

    public DncpCanvasCopyServiceImpl(DncpCanvasCopyBusiService dncpCanvasCopyBusiService,
                                     DncpCanvasMapper dncpCanvasMapper) {
        this.dncpCanvasCopyBusiService = dncpCanvasCopyBusiService;
        this.dncpCanvasMapper = dncpCanvasMapper;
    }

    @Override
    public DncpCanvasCopyRspBO copy(DncpCanvasCopyReqBO reqBo) {

        // Validation runs first, so a duplicate code stops the request before the business service
        // is called.
        this.validateArgs(reqBo);

        DncpCanvasCopyBusiReqBO busiReqBo = new DncpCanvasCopyBusiReqBO();
        // Same-named fields, such as userId, canvasId and canvasCode, are copied into the business
        // request.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        DncpCanvasCopyBusiRspBO busiRetBo = dncpCanvasCopyBusiService.copy(busiReqBo);
        // Only the business response's code and description are passed on, together with the
        // target response class.
        return DncpRspUtil.getRspBo(busiRetBo.getRespCode(), busiRetBo.getRespDesc(), DncpCanvasCopyRspBO.class);
    }

    private void validateArgs(DncpCanvasCopyReqBO reqBo) {
        if (null == reqBo) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        if (StringUtils.isEmpty(reqBo.getUserId())) {
            throw new DncpBusinessException("0001", "用户ID不能为空");
        }

        // canvasId is tested with ObjectUtil.isEmpty because it is not checked as a string like
        // the other fields.
        if (ObjectUtil.isEmpty(reqBo.getCanvasId())) {
            throw new DncpBusinessException("0001", "画布ID不能为空");
        }

        if (StringUtils.isEmpty(reqBo.getCanvasCode())) {
            throw new DncpBusinessException("0001", "画布编码不能为空");
        }

        // Looks up a canvas by code alone, so any existing canvas with this code, whatever its
        // project or owner, fails with code 8888.
        DncpCanvasPO canvasPo = new DncpCanvasPO();
        canvasPo.setCanvasCode(reqBo.getCanvasCode());
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);
        if (ObjectUtil.isNotEmpty(canvasPo)) {
            throw new DncpBusinessException("8888", "页面标识重复");
        }
    }
}

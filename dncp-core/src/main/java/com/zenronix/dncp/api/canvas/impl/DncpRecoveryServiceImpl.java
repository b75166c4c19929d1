/*
 * Recovers either a canvas or a template by ID, with recoveryType choosing which business service
 * handles it. Validation rejects a missing request, type, ID or user, or an unknown type, before
 * any dispatch. The canvas branch sends RECOVERY as the operate type. The template branch sends
 * RECOVERY as the deal type along with the user ID. In both branches the business response is
 * copied over a response initialised as a success.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.api.core.canvas.DncpRecoveryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpRecoveryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpRecoveryRspBO;
import com.zenronix.dncp.business.DncpCanvasManagerBusiService;
import com.zenronix.dncp.business.DncpTemplateManagerBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasManagerBusiRspBO;
import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiRspBO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.enums.DncpRecoveryTypeEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class DncpRecoveryServiceImpl implements DncpRecoveryService {

    /**
     * Used only for the debug messages naming which branch runs.
     */
    private static final Logger log = LoggerFactory.getLogger(DncpRecoveryServiceImpl.class);

    private final DncpCanvasManagerBusiService dncpCanvasManagerBusiService;

    private final DncpTemplateManagerBusiService dncpTemplateManagerBusiService;

    public DncpRecoveryServiceImpl(DncpCanvasManagerBusiService dncpCanvasManagerBusiService,
                                   DncpTemplateManagerBusiService dncpTemplateManagerBusiService) {
        this.dncpCanvasManagerBusiService = dncpCanvasManagerBusiService;
        this.dncpTemplateManagerBusiService = dncpTemplateManagerBusiService;
    }

    @Override
    public DncpRecoveryRspBO recovery(DncpRecoveryReqBO reqBo) {
        // 参数校验
        validateRequestParam(reqBo);

        // 1、定义出参对象并初始化
        DncpRecoveryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpRecoveryRspBO.class);

        // Validation has already confirmed the code with contain; a type matching neither case
        // below returns the success response unchanged.
        switch (DncpRecoveryTypeEnum.getByCode(reqBo.getRecoveryType())) {
            case CANVAS:
                log.debug("本次恢复操作为：画布实例恢复");
                // 2.1、定义业务层入参对象并赋值
                DncpCanvasManagerBusiReqBO canvasReqBo = new DncpCanvasManagerBusiReqBO();
                // recoveryId serves as the canvas ID; the user ID is not passed on this branch.
                canvasReqBo.setCanvasId(reqBo.getRecoveryId());
                canvasReqBo.setOperateType(DncpCanvasOperateEnum.RECOVERY.getCode());

                // 2.2、调用画布恢复
                DncpCanvasManagerBusiRspBO canvasRspBo = dncpCanvasManagerBusiService.managerCanvas(canvasReqBo);

                // 2.3、转换出参对象的字段名并赋值
                BeanUtils.copyProperties(canvasRspBo, retBo);
                break;
            case TEMPLATE:
                log.debug("本次恢复操作为：模板恢复");
                // 3.1、定义业务层入参对象并赋值
                DncpTemplateManagerBusiReqBO templateReqBo = new DncpTemplateManagerBusiReqBO();
                templateReqBo.setTemplateId(reqBo.getRecoveryId());
                // Unlike the canvas branch, the template request carries the caller's user ID.
                templateReqBo.setUserId(reqBo.getUserId());
                // The same RECOVERY code used for canvases is sent here as the template deal type.
                templateReqBo.setDealType(DncpCanvasOperateEnum.RECOVERY.getCode());

                // 3.2、调用模板恢复
                DncpTemplateManagerBusiRspBO templateRspBo = dncpTemplateManagerBusiService.manageTemplate(templateReqBo);

                // 3.3、转换出参对象的字段名并赋值
                BeanUtils.copyProperties(templateRspBo, retBo);
                break;
        }

        // 4、返回最终处理成功的出参对象
        return retBo;
    }

    private void validateRequestParam(DncpRecoveryReqBO reqBo) {
        if (ObjectUtil.isEmpty(reqBo)) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        // This emptiness check runs before contain, so contain is never given an empty type.
        if (ObjectUtil.isEmpty(reqBo.getRecoveryType())) {
            throw new DncpBusinessException("0001", "恢复类型不能为空");
        }

        if (!DncpRecoveryTypeEnum.contain(reqBo.getRecoveryType())) {
            throw new DncpBusinessException("0001", "恢复类型类型非法");
        }

        if (ObjectUtil.isEmpty(reqBo.getRecoveryId())) {
            throw new DncpBusinessException("0001", "恢复ID不能为空");
        }

        if (ObjectUtil.isEmpty(reqBo.getUserId())) {
            throw new DncpBusinessException("0001", "用户Id不能为空");
        }
    }
}

/*
 * Publishes a template. It checks that the template ID, user ID and operation type are present,
 * then hands the request to the same DncpTemplateManagerBusiService that template management uses.
 * The request's operateType becomes the business dealType. The business response is copied into
 * the publish response by matching property names.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpTemplatePublishService;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplatePublishReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplatePublishRspBO;
import com.zenronix.dncp.business.DncpTemplateManagerBusiService;
import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiRspBO;
import com.zenronix.dncp.exception.DncpBusinessException;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 模板发布API服务实现
 */
@Service("dncpTemplatePublishService")
public class DncpTemplatePublishServiceImpl implements DncpTemplatePublishService {

    private final DncpTemplateManagerBusiService dncpTemplateManagerBusiService;

    public DncpTemplatePublishServiceImpl(DncpTemplateManagerBusiService dncpTemplateManagerBusiService) {
        this.dncpTemplateManagerBusiService = dncpTemplateManagerBusiService;
    }

    @Override
    public DncpTemplatePublishRspBO publishTemplate(DncpTemplatePublishReqBO reqBo) {
        validateRequestParam(reqBo);

        DncpTemplatePublishRspBO retBo = new DncpTemplatePublishRspBO();

        DncpTemplateManagerBusiReqBO busiReqBo = new DncpTemplateManagerBusiReqBO();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // Set after the bean copy because the source calls the operation operateType, while the
        // business request expects dealType.
        busiReqBo.setDealType(reqBo.getOperateType());

        DncpTemplateManagerBusiRspBO busiRetBo = this.dncpTemplateManagerBusiService.manageTemplate(busiReqBo);

        // Only properties whose names and types match between the two response classes are copied.
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * Returns nothing; each failed check throws DncpBusinessException with code 8888.
     */
    private void validateRequestParam(DncpTemplatePublishReqBO reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getTemplateId())) {
            throw new DncpBusinessException("8888", "模板ID不能为空");
        }

        if (StrUtil.isEmpty(reqBo.getUserId())) {
            throw new DncpBusinessException("8888", "用户名称不能为空");
        }

        if (StrUtil.isEmpty(reqBo.getOperateType())) {
            throw new DncpBusinessException("8888", "操作类型不能为空");
        }
    }
}

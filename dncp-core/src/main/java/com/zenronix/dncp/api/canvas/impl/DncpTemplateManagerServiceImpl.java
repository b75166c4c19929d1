/*
 * Validates a template-management request and forwards it to DncpTemplateManagerBusiService. The
 * business response's code, description and template ID are then mapped into the API response.
 * validateRequestParam checks the required fields for each DncpCanvasOperateEnum operation and
 * throws DncpBusinessException when one is missing. For ADD, and for UPDATE with a name, it also
 * checks name clashes through validateTemplateInfo. That check returns a failure response instead
 * of throwing when the clashing template has status 2, and manageTemplate returns such a response
 * without calling the business layer.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpTemplateManagerService;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateManagerRspBO;
import com.zenronix.dncp.business.DncpTemplateManagerBusiService;
import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpTemplateMapper;
import com.zenronix.dncp.dao.po.DncpTemplatePO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 模板管理API服务实现
 */
@Service("dncpTemplateManagerService")
public class DncpTemplateManagerServiceImpl implements DncpTemplateManagerService {

    private final DncpTemplateManagerBusiService dncpTemplateManagerBusiService;

    private final DncpTemplateMapper dncpTemplateMapper;

    public DncpTemplateManagerServiceImpl(DncpTemplateManagerBusiService dncpTemplateManagerBusiService,
                                          DncpTemplateMapper dncpTemplateMapper) {
        this.dncpTemplateManagerBusiService = dncpTemplateManagerBusiService;
        this.dncpTemplateMapper = dncpTemplateMapper;
    }

    @Override
    public DncpTemplateManagerRspBO manageTemplate(DncpTemplateManagerReqBO reqBo) {
        // A non-null result is a validation failure response; null means the request may go on.
        DncpTemplateManagerRspBO retBo = validateRequestParam(reqBo);
        if (ObjectUtil.isNotEmpty(retBo)) {
            return retBo;
        }

        DncpTemplateManagerBusiReqBO busiReqBo = new DncpTemplateManagerBusiReqBO();
        // Copies same-named properties, including any customFlag default that validation wrote
        // into the request.
        BeanUtils.copyProperties(reqBo, busiReqBo);

        DncpTemplateManagerBusiRspBO busiRetBo = this.dncpTemplateManagerBusiService.manageTemplate(busiReqBo);

        // The response is built by DncpRspUtil from the business code and description, and then
        // the template ID is added.
        retBo = DncpRspUtil.getRspBo(busiRetBo.getRespCode(), busiRetBo.getRespDesc(), DncpTemplateManagerRspBO.class);
        retBo.setTemplateId(busiRetBo.getTemplateId());
        return retBo;
    }

    /**
     * 校验请求参数
     * @param reqBo   请求参数
     * @return        响应参数
     */
    private DncpTemplateManagerRspBO validateRequestParam(DncpTemplateManagerReqBO reqBo) {
        // Stays null unless validateTemplateInfo returns a status-2 failure response.
        DncpTemplateManagerRspBO retBo = null;
        if (ObjectUtil.isEmpty(reqBo)) {
            throw new DncpBusinessException("0001", "入参对象不能为空");
        }

        if (ObjectUtil.isEmpty(reqBo.getDealType())) {
            throw new DncpBusinessException("0001", "操作类型不能为空");
        }

        // getByCode maps dealType to an operation, and each case checks only the fields that
        // operation needs.
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getDealType())) {
            case ADD:
                if (StrUtil.isEmpty(reqBo.getTemplateName())) {
                    throw new DncpBusinessException("0001", "模板名称不能为空");
                }
                if (StrUtil.isEmpty(reqBo.getTemplateType())) {
                    throw new DncpBusinessException("0001", "模板类型不能为空");
                }
                if (StrUtil.isEmpty(reqBo.getOwner())) {
                    throw new DncpBusinessException("0001", "拥有者不能为空");
                }
                if (StrUtil.isEmpty(reqBo.getProjectCode())) {
                    throw new DncpBusinessException("0001", "项目编码不能为空");
                }
                if (StrUtil.isEmpty(reqBo.getUserId())) {
                    throw new DncpBusinessException("0001", "用户ID不能为空");
                }
                // A missing customFlag is set to 0 in the request itself, so the business layer
                // receives the default.
                if (ObjectUtil.isEmpty(reqBo.getCustomFlag())) {
                    reqBo.setCustomFlag(0);
                }
                // A group template (isGroup 1) must bring at least one page; a null or other
                // isGroup value skips this check.
                if (ObjectUtil.isNotEmpty(reqBo.getIsGroup())
                        && 1 == reqBo.getIsGroup().intValue()
                        && CollectionUtil.isEmpty(reqBo.getPageDataList())) {
                    throw new DncpBusinessException("8888", "页面数据列表不能为空");
                }
                retBo = validateTemplateInfo(reqBo);
                break;
            case UPDATE:
                if (StrUtil.isEmpty(reqBo.getUserId())) {
                    throw new DncpBusinessException("0001", "用户ID不能为空");
                }
                // Only an update that supplies a name is checked for name clashes.
                if (StrUtil.isNotEmpty(reqBo.getTemplateName())) {
                    retBo = validateTemplateInfo(reqBo);
                }
                // 修改同样需要校验模板ID，继续执行删除分支的校验
            case DELETE:
                // Reached by UPDATE through fall-through as well as by DELETE.
                if (ObjectUtil.isEmpty(reqBo.getTemplateId())) {
                    throw new DncpBusinessException("0001", "模板ID不能为空");
                }
                break;
            case ALLOCATION:
            case WITHDRAW:
                // These operations work on a list of template IDs instead of a single ID.
                if (CollectionUtils.isEmpty(reqBo.getTemplateIdList())) {
                    throw new DncpBusinessException("0001", "模板ID列表不能为空");
                }
                break;
            case REMOVE:
                if(ObjectUtil.isEmpty(reqBo.getTemplateId())) {
                    throw new DncpBusinessException("0001", "模板ID不能为空");
                }
                // Removal needs both the template and the organisation it is removed from.
                if(ObjectUtil.isEmpty(reqBo.getOrgId())) {
                    throw new DncpBusinessException("0001", "供应商ID不能为空");
                }
                break;
            default:
                // Any operation code outside the listed cases is rejected.
                throw new DncpBusinessException("0001", "操作类型非法");
        }

        // After the per-type checks, every accepted operation still needs a user ID.
        if (StrUtil.isEmpty(reqBo.getUserId())) {
            throw new DncpBusinessException("0001", "用户ID不能为空");
        }
        return retBo;
    }

    /**
     * Finds a template with the same name and scope page, and returns null if there is none. For
     * ADD, any match is a clash. For UPDATE, a match counts only if its template ID differs, so
     * keeping one's own name passes. A clash with a status-2 template gives a failure response,
     * and any other clash throws.
     */
    private DncpTemplateManagerRspBO validateTemplateInfo(DncpTemplateManagerReqBO reqBo) {
        DncpTemplatePO templatePo = new DncpTemplatePO();
        templatePo.setTemplateName(reqBo.getTemplateName());
        templatePo.setTemplateScopePage(reqBo.getTemplateScopePage());
        templatePo = dncpTemplateMapper.getModelBy(templatePo);

        if (ObjectUtil.isNotEmpty(templatePo)) {
            switch (DncpCanvasOperateEnum.getByCode(reqBo.getDealType())) {
                case ADD:
                    // 状态2：同名模板位于回收站
                    if(2 == templatePo.getTemplateStatus().intValue()) {
                        // The failure response carries the clashing template's ID, so the caller
                        // can offer to restore that template.
                        DncpTemplateManagerRspBO retBo = DncpRspUtil.getFailRspBo(DncpTemplateManagerRspBO.class);
                        retBo.setTemplateId(templatePo.getTemplateId());
                        retBo.setRespDesc("名为\"" + templatePo.getTemplateName() + "\"的模板已存在于回收站中，不可添加同名模板，您可点击“从回收站恢复”按钮将其重新启用");
                        return retBo;
                    }
                    throw new DncpBusinessException("0001", "模板名称重复");
                case UPDATE:
                    // A match on the template being updated is not a clash, because the IDs are
                    // equal.
                    if (!templatePo.getTemplateId().equals(reqBo.getTemplateId())) {
                        if(2 == templatePo.getTemplateStatus().intValue()) {
                            DncpTemplateManagerRspBO retBo = DncpRspUtil.getFailRspBo(DncpTemplateManagerRspBO.class);
                            retBo.setTemplateId(templatePo.getTemplateId());
                            retBo.setRespDesc("名为\"" + templatePo.getTemplateName() + "\"的模板已存在于回收站中，您可点击“从回收站恢复”按钮将其重新启用");
                            return retBo;
                        }
                        throw new DncpBusinessException("0001", "模板名称重复");
                    }
                    break;
                case DELETE:
                    // For DELETE, a matched template may only be removed if its customFlag is 1.
                    if (1 != templatePo.getCustomFlag().intValue()) {
                        throw new DncpBusinessException("0001"
                                , "非自定义模板不可删除");
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }
}

/*
 * Validates a material group management request, copies it into the business-layer request object,
 * delegates to the business service, and copies the business response back into the API response.
 * Validation checks that the shared fields are present, then applies rules per operation type. For
 * add and update, it also looks up an existing group with the same name, owner and project code.
 * Validation runs before any copying or delegation, so a failed check stops the request before the
 * business service is reached.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpMaterialGroupManagerService;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupManagerRspBO;
import com.zenronix.dncp.business.DncpMaterialGroupManagerBusiService;
import com.zenronix.dncp.business.bo.DncpMaterialGroupManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpMaterialGroupManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpMaterialGroupMapper;
import com.zenronix.dncp.dao.po.DncpMaterialGroupPO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 素材分组管理服务实现
 */
@Service("dncpMaterialGroupManagerService")
public class DncpMaterialGroupManagerServiceImpl implements DncpMaterialGroupManagerService {

    /**
     * Performs the actual group operation; this class only validates the request and converts
     * between request and response types.
     */
    private final DncpMaterialGroupManagerBusiService dncpMaterialGroupManagerBusiService;

    /**
     * Used only for the group-name uniqueness lookup during validation.
     */
    private final DncpMaterialGroupMapper dncpMaterialGroupMapper;

    /**
     * Spring supplies both dependencies through this single constructor.
     */
    public DncpMaterialGroupManagerServiceImpl(DncpMaterialGroupManagerBusiService dncpMaterialGroupManagerBusiService, DncpMaterialGroupMapper dncpMaterialGroupMapper) {
        this.dncpMaterialGroupManagerBusiService = dncpMaterialGroupManagerBusiService;
        this.dncpMaterialGroupMapper = dncpMaterialGroupMapper;
    }

    /**
     * 素材分组管理
     *
     * @param req 请求参数
     * @return 处理结果
     */
    @Override
    public DncpMaterialGroupManagerRspBO managerGroup(DncpMaterialGroupManagerReqBO req) {
        // 校验入参
        this.validateRequestParam(req);

        // Spring BeanUtils copies properties whose names and types match; properties with no
        // counterpart in the business request stay unset.
        DncpMaterialGroupManagerBusiReqBO busiReqBO = new DncpMaterialGroupManagerBusiReqBO();
        BeanUtils.copyProperties(req, busiReqBO);
        DncpMaterialGroupManagerBusiRspBO busiRetBo = dncpMaterialGroupManagerBusiService.managerGroup(busiReqBO);
        DncpMaterialGroupManagerRspBO retBo = new DncpMaterialGroupManagerRspBO();
        // Copies the business result back the same way, so only matching properties reach the
        // caller.
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 校验请求payload
     *
     * @param reqBo 请求payload
     */
    private void validateRequestParam(DncpMaterialGroupManagerReqBO reqBo) {
        // 入参是否为空
        if (ObjectUtil.isEmpty(reqBo)) {
            // Every validation failure in this class uses code "0001", so only the message tells
            // callers which check failed.
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        // 操作类型不能为空
        if (StrUtil.isEmpty(reqBo.getOperateType())) {
            throw new DncpBusinessException("0001", "操作类型不能为空");
        }

        // 项目编码不能为空
        if (StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }

        // 拥有者不能为空
        if (StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }

        // 用户ID不能为空
        if (StrUtil.isEmpty(reqBo.getUserId())) {
            throw new DncpBusinessException("0001", "用户ID不能为空");
        }

        // 按操作类型分别校验
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())) {
            case ADD:
                // 组别名称不能为空
                if (StrUtil.isEmpty(reqBo.getGroupName())) {
                    throw new DncpBusinessException("0001", "组别名称不能为空");
                }
                // 素材类型不能为空
                if (ObjectUtil.isEmpty(reqBo.getMaterialType())) {
                    throw new DncpBusinessException("0001", "素材类型不能为空");
                }
                // 校验组别名称是否已经存在
                this.validateGroupName(reqBo, DncpCanvasOperateEnum.ADD);
                break;
            case UPDATE:
                // 组别名称不能为空
                if (StrUtil.isEmpty(reqBo.getGroupName())) {
                    throw new DncpBusinessException("0001", "组别名称不能为空");
                }
                // 校验组别名称是否已经存在
                this.validateGroupName(reqBo, DncpCanvasOperateEnum.UPDATE);
            // Delete needs only the group ID to identify the target.
            case DELETE:
                // 组别ID不能为空
                if (ObjectUtil.isEmpty(reqBo.getGroupId())) {
                    throw new DncpBusinessException("0001", "组别ID不能为空");
                }
                break;
            default:
                throw new DncpBusinessException("0001", "操作类型非法");
        }
    }

    /**
     * 校验组别名称是否已经存在
     */
    private void validateGroupName(DncpMaterialGroupManagerReqBO reqBo, DncpCanvasOperateEnum operateEnum) {
        // The lookup key is group name, owner and project code, so the same name may exist under a
        // different owner or project.
        DncpMaterialGroupPO groupPo = new DncpMaterialGroupPO();
        groupPo.setGroupName(reqBo.getGroupName());
        groupPo.setOwner(reqBo.getOwner());
        groupPo.setProjectCode(reqBo.getProjectCode());

        // The probe object is replaced by the query result; an empty result means no group with
        // that name exists in this scope.
        groupPo = dncpMaterialGroupMapper.getModelBy(groupPo);

        // 按操作类型分别校验
        switch (operateEnum) {
            case ADD:
                // For an add, any existing group with this name is a conflict.
                if (ObjectUtil.isNotEmpty(groupPo)) {
                    throw new DncpBusinessException("0001", "组别名称已存在");
                }
                break;
            case UPDATE:
                if (ObjectUtil.isNotEmpty(groupPo) ) {
                    // For an update, a match is allowed only when it is the group being updated;
                    // e.g. renaming group 5 to "A" passes if the existing "A" has ID 5, but fails
                    // if it has ID 7.
                    if (!groupPo.getGroupId().equals(reqBo.getGroupId())) {
                        throw new DncpBusinessException("0001", "组别名称已存在");
                    }
                }
                break;
            // Other operation types need no name check.
            default:
                break;
        }
    }
}

/*
 * Validates a material-management request according to its operation type, then copies it onto a
 * business request and delegates to the injected business service. Validation always runs first,
 * and any failed check throws DncpBusinessException with code "0001" before the business call.
 * Once validation passes, the business response is copied onto a response that was first
 * initialised as a success.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.api.core.canvas.DncpMaterialManagerService;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialManagerRspBO;
import com.zenronix.dncp.business.DncpMaterialManagerBusiService;
import com.zenronix.dncp.business.bo.DncpMaterialManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpMaterialManagerBusiRspBO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 门户-画布-素材管理数据接口层处理服务实现
 */
@Service("dncpMaterialManagerService")
public class DncpMaterialManagerServiceImpl implements DncpMaterialManagerService {

    /**
     * The only collaborator, supplied through the constructor and never reassigned, so each
     * request goes to the same business service.
     */
    private final DncpMaterialManagerBusiService dncpMaterialManagerBusiService;

    public DncpMaterialManagerServiceImpl(DncpMaterialManagerBusiService dncpMaterialManagerBusiService) {
        this.dncpMaterialManagerBusiService = dncpMaterialManagerBusiService;
    }

    /**
     * Validates first so the business layer only ever sees a request that passed the per-operation
     * checks; the business response, which starts as a success, is then copied onto the response,
     * null fields included.
     */
    @Override
    public DncpMaterialManagerRspBO managerMaterial(DncpMaterialManagerReqBO reqBo) {
        // 1、参数校验
        validateRequestParam(reqBo);

        // 2.1、定义出参对象并初始化
        DncpMaterialManagerRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpMaterialManagerRspBO.class);

        // 2.2、定义业务层入参对象并赋值
        DncpMaterialManagerBusiReqBO busiReqBo = new DncpMaterialManagerBusiReqBO();
        // Only properties with matching names and compatible types are copied, so a
        // business-request field with no counterpart on the API request stays at its default.
        BeanUtils.copyProperties(reqBo, busiReqBo);

        // 3、素材管理调用
        DncpMaterialManagerBusiRspBO busiRetBo = dncpMaterialManagerBusiService.managerMaterial(busiReqBo);

        // 4.1、转换出参对象的字段名并赋值
        BeanUtils.copyProperties(busiRetBo, retBo);

        // 4.2、返回最终处理成功的出参对象
        return retBo;
    }

    /**
     * 参数校验
     */
    private void validateRequestParam(DncpMaterialManagerReqBO reqBo) {
        // ObjectUtil.isEmpty treats null as empty, so a null request is rejected here before any
        // getter below is called on it.
        if (ObjectUtil.isEmpty(reqBo)) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        if (StringUtils.isEmpty(reqBo.getUserId())) {
            throw new DncpBusinessException("0001", "用户ID不能为空");
        }

        if (StringUtils.isEmpty(reqBo.getOperateType())) {
            throw new DncpBusinessException("0001", "操作类型不能为空");
        }

        // Only ADD, UPDATE and DELETE have cases; any other resolved constant reaches the default
        // branch and is rejected as an illegal operation type.
        DncpCanvasOperateEnum operateEnum = DncpCanvasOperateEnum.getByCode(reqBo.getOperateType());
        switch (operateEnum) {
            case ADD:
                if (StringUtils.isEmpty(reqBo.getProjectCode())) {
                    throw new DncpBusinessException("0001", "项目编码不能为空");
                }
                if (StringUtils.isEmpty(reqBo.getOwner())) {
                    throw new DncpBusinessException("0001", "拥有者不能为空");
                }
                if (ObjectUtil.isEmpty(reqBo.getGroupId())) {
                    throw new DncpBusinessException("0001", "组别ID不能为空");
                }
                if (ObjectUtil.isEmpty(reqBo.getMaterialType())) {
                    throw new DncpBusinessException("0001", "素材类型不能为空");
                }
                // A non-empty materialList marks a batch add, which skips the single-material
                // checks below; project code, owner, group ID and material type are still required
                // either way.
                if (CollectionUtil.isNotEmpty(reqBo.getMaterialList())) {
                    break;

                }
                if (StringUtils.isEmpty(reqBo.getMaterialName())) {
                    throw new DncpBusinessException("0001", "素材名称不能为空");
                }
                if (StringUtils.isEmpty(reqBo.getMaterialSize())) {
                    throw new DncpBusinessException("0001", "素材大小不能为空");
                }
                if (StringUtils.isEmpty(reqBo.getMaterialPath())) {
                    throw new DncpBusinessException("0001", "素材路径不能为空");
                }
                // The earlier material-type check guarantees a value here; 1 requires a picture
                // size, while any other value, for example 2, requires a video format instead.
                if (1 == reqBo.getMaterialType()) {
//                    1:图片
                    if (StringUtils.isEmpty(reqBo.getPictureSize())) {
                        throw new DncpBusinessException("0001", "图片尺寸不能为空");
                    }
                } else {
//                    其他:视频
                    if (StringUtils.isEmpty(reqBo.getVideoFormat())) {
                        throw new DncpBusinessException("0001", "视频格式不能为空");
                    }
                }
                break;
            case UPDATE:
                // UPDATE needs only a non-empty list of material IDs; no other field is checked
                // for it here.
                if (CollectionUtil.isEmpty(reqBo.getMaterialIdList())) {
                    throw new DncpBusinessException("0001", "素材ID不能为空");
                }
                break;
            case DELETE:
                // DELETE needs a single materialId rather than the ID list that UPDATE uses.
                if (ObjectUtil.isEmpty(reqBo.getMaterialId())) {
                    throw new DncpBusinessException("0001", "素材ID不能为空");
                }
                break;
            default:
                throw new DncpBusinessException("0001", "操作类型非法");
        }
    }
}

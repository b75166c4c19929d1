/*
 * Validates component management requests and hands them to the business service that performs the
 * operation. componentManager checks the request, starts from a success response, copies the
 * request into the business request by matching property names, calls the business service, and
 * copies its result over the response. Validation depends on the operation type: additions need
 * every descriptive field plus a unique name and code, updates need a single id or an id list, and
 * deletions need a single id.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpComponentManagerService;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentManagerRspBO;
import com.zenronix.dncp.business.DncpComponentManagerBusiService;
import com.zenronix.dncp.business.bo.DncpComponentManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpComponentManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpComponentMapper;
import com.zenronix.dncp.dao.po.DncpComponentPO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("dncpComponentManagerService")
public class DncpComponentManagerServiceImpl implements DncpComponentManagerService {

    private final DncpComponentManagerBusiService dncpComponentManagerBusiService;

    private final DncpComponentMapper dncpComponentMapper;

    public DncpComponentManagerServiceImpl(DncpComponentManagerBusiService dncpComponentManagerBusiService, DncpComponentMapper dncpComponentMapper){
        this.dncpComponentManagerBusiService = dncpComponentManagerBusiService;
        this.dncpComponentMapper = dncpComponentMapper;
    }

    @Override
    public DncpComponentManagerRspBO componentManager(DncpComponentManagerReqBO reqBo) {
        validateRequestParam(reqBo);
        // Starts from a success response; the copy below then overwrites every property the
        // business response shares with it by name.
        DncpComponentManagerRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpComponentManagerRspBO.class);
        DncpComponentManagerBusiReqBO busiReqBo = new DncpComponentManagerBusiReqBO();
        // Only fields whose property names match between the two request classes reach the
        // business layer.
        BeanUtils.copyProperties(reqBo,busiReqBo);
        DncpComponentManagerBusiRspBO busiRetBo = dncpComponentManagerBusiService.componentManager(busiReqBo);
        BeanUtils.copyProperties(busiRetBo,retBo);
        return retBo;
    }

    private void validateRequestParam(DncpComponentManagerReqBO reqBo){
        // User and operation type are checked for every operation, before the type-specific rules
        // below.
        if (StrUtil.isEmpty(reqBo.getUserId())){
            throw new DncpBusinessException("0001","用户名称不能为空");
        }
        if (StrUtil.isEmpty(reqBo.getOperateType())){
            throw new DncpBusinessException("0001","操作类型不能为空");
        }
        // Dispatches on the enum resolved from the operation type code; types other than ADD,
        // UPDATE and DELETE pass with only the user and type checks.
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())){
            case ADD:
                // 新增 参数校验
                validateAddAndUpdateParam(reqBo,DncpCanvasOperateEnum.ADD);
                break;
            case UPDATE:
                // 修改参数校验
                if (ObjectUtil.isEmpty(reqBo.getComponentId()) && CollectionUtil.isEmpty(reqBo.getComponentIdList())){
                    throw new DncpBusinessException("0001","组件ID不能为空");
                }
                // When an id list is given, a component scope is required as well; e.g. a request
                // with ids [1,2] and no scope is rejected.
                if (CollectionUtil.isNotEmpty(reqBo.getComponentIdList()) && ObjectUtil.isEmpty(reqBo.getComponentScope())){
                    throw new DncpBusinessException("0001","组件类型不能为空");
                }
                break;
            case DELETE:
                // 删除参数校验
                if (ObjectUtil.isEmpty(reqBo.getComponentId())){
                    throw new DncpBusinessException("0001","组件ID不能为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the five required descriptive fields, then enforces uniqueness of name and code by
     * looking up an existing component with each. Under ADD any match is a conflict; under UPDATE
     * a match conflicts only when it belongs to a different component id, so a component may keep
     * its own name and code.
     */
    private void validateAddAndUpdateParam(DncpComponentManagerReqBO reqBo,DncpCanvasOperateEnum operateEnum){
        if (StrUtil.isEmpty(reqBo.getComponentName())){
            throw new DncpBusinessException("0001","组件名称不能为空");
        }
        if (StrUtil.isEmpty(reqBo.getComponentCode())){
            throw new DncpBusinessException("0001","组件编码不能为空");
        }
        if (ObjectUtil.isEmpty(reqBo.getComponentType())){
            throw new DncpBusinessException("0001","组件类型不能为空");
        }
        if (StrUtil.isEmpty(reqBo.getComponentSource())){
            throw new DncpBusinessException("0001","组件来源不能为空");
        }
        if (StrUtil.isEmpty(reqBo.getComponentVersion())){
            throw new DncpBusinessException("0001","组件版本不能为空");
        }
        DncpComponentPO componentPo = new DncpComponentPO();
        componentPo.setComponentName(reqBo.getComponentName());
        // Queries by name alone; the result replaces the condition object, so a non-empty result
        // means some component already uses this name.
        componentPo = dncpComponentMapper.getModelBy(componentPo);
        if (ObjectUtil.isNotEmpty(componentPo)){
            if (DncpCanvasOperateEnum.ADD.equals(operateEnum)){
                throw new DncpBusinessException("0001","组件名称已存在");
            }
            // E.g. updating component 4 to a name held by component 4 passes, while a name held by
            // component 9 is rejected.
            if (DncpCanvasOperateEnum.UPDATE.equals(operateEnum) && ObjectUtil.notEqual(reqBo.getComponentId(),componentPo.getComponentId())){
                throw new DncpBusinessException("0001","组件名称已存在");
            }
        }
        // A fresh condition object is needed because the previous variable may now hold the name
        // match's fields, which would narrow the code lookup.
        componentPo = new DncpComponentPO();
        componentPo.setComponentCode(reqBo.getComponentCode());
        componentPo = dncpComponentMapper.getModelBy(componentPo);
        if (ObjectUtil.isNotEmpty(componentPo)){
            if (DncpCanvasOperateEnum.ADD.equals(operateEnum)){
                throw new DncpBusinessException("0001","组件编码已存在");
            }
            if (DncpCanvasOperateEnum.UPDATE.equals(operateEnum) && ObjectUtil.notEqual(reqBo.getComponentId(),componentPo.getComponentId())){
                throw new DncpBusinessException("0001","组件编码已存在");
            }
        }
    }
}

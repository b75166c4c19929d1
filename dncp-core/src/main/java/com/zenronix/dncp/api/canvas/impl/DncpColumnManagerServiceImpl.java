/*
 * Validates a column add, update or delete request and passes it to the business column manager
 * service, copying the business result over a default success response. Validation first checks
 * the shared fields, then branches on the operate type. Add and update also require name, status
 * and type. They then look up a column with the same name and owner through the mapper to reject
 * duplicates. The mapper is used here only for that name check.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpColumnManagerService;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnManagerRspBO;
import com.zenronix.dncp.business.DncpColumnManagerBusiService;
import com.zenronix.dncp.business.bo.DncpColumnManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpColumnManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpColumnMapper;
import com.zenronix.dncp.dao.po.DncpColumnPO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("dncpColumnManagerService")
public class DncpColumnManagerServiceImpl implements DncpColumnManagerService {

    private final DncpColumnManagerBusiService dncpColumnManagerBusiService;

    private final DncpColumnMapper dncpColumnMapper;

    public DncpColumnManagerServiceImpl(DncpColumnManagerBusiService dncpColumnManagerBusiService,
                                        DncpColumnMapper dncpColumnMapper){
        this.dncpColumnManagerBusiService = dncpColumnManagerBusiService;
        this.dncpColumnMapper = dncpColumnMapper;
    }
    @Override
    public DncpColumnManagerRspBO columnManager(DncpColumnManagerReqBO reqBo) {
        validateRequestParam(reqBo);
        DncpColumnManagerRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpColumnManagerRspBO.class);
        DncpColumnManagerBusiReqBO busiReqBo = new DncpColumnManagerBusiReqBO();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        DncpColumnManagerBusiRspBO busiRetBo = dncpColumnManagerBusiService.columnManager(busiReqBo);
        // Properties of the business result with matching names overwrite the success defaults set
        // on retBo.
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 校验入参
     * @param reqBo 请求实体
     */
    private void validateRequestParam(DncpColumnManagerReqBO reqBo){
        if(ObjectUtil.isEmpty(reqBo)){
            throw new DncpBusinessException("0001", "入参不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getProjectCode())){
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getOwner())){
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getOperateType())){
            throw new DncpBusinessException("0001", "操作类型不能为空");
        }
        // 根据操作类型校验
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())){
            case ADD:
                validateParam(reqBo, DncpCanvasOperateEnum.ADD);
                break;
            // UPDATE has no break. After the name, status and type checks it continues into the
            // DELETE branch and so also needs a column ID. DELETE alone needs only the column ID.
            case UPDATE:
                validateParam(reqBo, DncpCanvasOperateEnum.UPDATE);
            case DELETE:
                if(ObjectUtil.isEmpty(reqBo.getColumnId())){
                    throw new DncpBusinessException("0001", "栏目ID不能为空");
                }
                break;
            default:
                throw new DncpBusinessException("0001", "操作类型非法不能为空");
        }
    }

    /**
     * 校验入参
     * @param reqBo 请求实体
     * @param operateEnum 操作类型
     */
    private void validateParam(DncpColumnManagerReqBO reqBo, DncpCanvasOperateEnum operateEnum){
        if(StrUtil.isEmpty(reqBo.getColumnName())){
            throw new DncpBusinessException("0001", "栏目名称不能为空");
        }
        if(ObjectUtil.isEmpty(reqBo.getColumnStatus())){
            throw new DncpBusinessException("0001", "栏目状态不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getColumnType())){
            throw new DncpBusinessException("0001", "栏目类型不能为空");
        }
        // 根据栏目名称查询条目，判断栏目名称是否重复
        DncpColumnPO columnPo = new DncpColumnPO();
        columnPo.setColumnName(reqBo.getColumnName());
        columnPo.setOwner(reqBo.getOwner());
        columnPo = dncpColumnMapper.getModelBy(columnPo);
        if(ObjectUtil.isNotEmpty(columnPo)){
            // For ADD, any existing match is a duplicate.
            if(DncpCanvasOperateEnum.ADD.equals(operateEnum)){
                throw new DncpBusinessException("0001", "栏目名称重复");
            }else if(DncpCanvasOperateEnum.UPDATE.equals(operateEnum)){
                // 更新时，除当前要更新的本身外，还存在别的相同名称，则名称重复
                if(!columnPo.getColumnId().equals(reqBo.getColumnId())){
                    throw new DncpBusinessException("0001", "栏目名称重复");
                }
            }
        }
    }

}

/*
 * Lists columns with status 1 for a project and owner, newest first, optionally limited to the
 * children of one parent column. A column PO is filled in as the query condition and passed to the
 * mapper's getList. The resulting rows are converted to DTOs through a JSON round trip.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpColumnListQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpColumnDataBO;
import com.zenronix.dncp.dao.DncpColumnMapper;
import com.zenronix.dncp.dao.po.DncpColumnPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("dncpColumnListQueryService")
public class DncpColumnListQueryServiceImpl implements DncpColumnListQueryService {

    private final DncpColumnMapper dncpColumnMapper;

    public DncpColumnListQueryServiceImpl(DncpColumnMapper dncpColumnMapper){
        this.dncpColumnMapper = dncpColumnMapper;
    }

    @Override
    public DncpColumnListQueryRspBO getColumnList(DncpColumnListQueryReqBO reqBo) {
        validateRequestParam(reqBo);
        DncpColumnListQueryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpColumnListQueryRspBO.class);
        // Stays null when no rows match, so the response then carries a null list rather than an
        // empty one.
        List<DncpColumnDataBO> columnList = null;
        DncpColumnPO conditionPo = new DncpColumnPO();
        conditionPo.setProjectCode(reqBo.getProjectCode());
        conditionPo.setOwner(reqBo.getOwner());
        // Only columns with status 1 are listed.
        conditionPo.setColumnStatus(1);
        // 根据父栏目ID查询
        if(ObjectUtil.isNotEmpty(reqBo.getColumnId())){
            // The parent ID is set as a string, hence toString. Without a column ID no parent
            // filter is set, and every matching column of the owner and project is returned.
            conditionPo.setParentId(reqBo.getColumnId().toString());
        }
        // The ordering is handed to the mapper as a text expression: newest creation time first.
        conditionPo.setOrderBy("create_time desc");
        List<DncpColumnPO> columnPoList = dncpColumnMapper.getList(conditionPo);
        if(CollectionUtil.isNotEmpty(columnPoList)){
            // Serializing the POs to JSON and parsing the text as DncpColumnDataBO copies fields
            // by matching property name. PO fields that the DTO lacks are dropped.
            columnList = JSON.parseArray(JSON.toJSONString(columnPoList), DncpColumnDataBO.class);
        }
        retBo.setColumnList(columnList);
        return retBo;
    }

    /**
     * Project code and owner are required because they are the fixed filters of the query.
     */
    private void validateRequestParam(DncpColumnListQueryReqBO reqBo){
        if(null == reqBo){
            throw new DncpBusinessException("0001", "入参不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getProjectCode())){
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getOwner())){
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
    }
}

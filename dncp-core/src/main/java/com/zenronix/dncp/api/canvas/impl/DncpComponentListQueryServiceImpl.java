/*
 * Returns the components enabled for a project. getComponentList validates the project code, loads
 * the project's enablement record, splits its comma-separated id list, fetches those components by
 * id and converts them to BOs through a JSON round trip. The response carries an empty list rather
 * than null when the project has no enablement record or none of its ids match a component.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpComponentListQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpComponentDataBO;
import com.zenronix.dncp.dao.DncpComponentMapper;
import com.zenronix.dncp.dao.DncpEnableComponentMapper;
import com.zenronix.dncp.dao.po.DncpComponentPO;
import com.zenronix.dncp.dao.po.DncpEnableComponentPO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 查询项目启用组件列表
 */
@Service("dncpComponentListQueryService")
public class DncpComponentListQueryServiceImpl implements DncpComponentListQueryService {

    private final DncpComponentMapper dncpComponentMapper;
    private final DncpEnableComponentMapper dncpEnableComponentMapper;

    public DncpComponentListQueryServiceImpl(DncpComponentMapper dncpComponentMapper, DncpEnableComponentMapper dncpEnableComponentMapper){
        this.dncpComponentMapper = dncpComponentMapper;
        this.dncpEnableComponentMapper = dncpEnableComponentMapper;
    }

    @Override
    public DncpComponentListQueryRspBO getComponentList(DncpComponentListQueryReqBO reqBo) {

        validateRequestParam(reqBo);
        DncpComponentListQueryRspBO retBo = new DncpComponentListQueryRspBO();
        List<DncpComponentDataBO> componentList = new ArrayList<>();
        DncpEnableComponentPO enablePo = new DncpEnableComponentPO();
        enablePo.setProjectCode(reqBo.getProjectCode());
        // Looks up the enablement record matching the project code; the returned object replaces
        // the condition object, so an empty result skips the component query entirely.
        enablePo = dncpEnableComponentMapper.getModelBy(enablePo);
        if (ObjectUtil.isNotEmpty(enablePo)){
            // Splits the stored id list on commas; e.g. "3,5" yields ["3","5"].
            List<String> componentIdStrList = Arrays.asList(enablePo.getComponetList().split(","));
            // Converts the string ids to Long through a JSON round trip, so ["3","5"] becomes [3,
            // 5] for the id query.
            List<Long> componentIds = JSON.parseArray(JSON.toJSONString(componentIdStrList),Long.class);
            List<DncpComponentPO> componentPoList = dncpComponentMapper.getListByIds(componentIds);
            if (CollectionUtil.isNotEmpty(componentPoList)){
                componentList = JSON.parseArray(JSON.toJSONString(componentPoList),DncpComponentDataBO.class);
            }
        }

        retBo.setComponentList(componentList);
        return retBo;
    }

    private void validateRequestParam(DncpComponentListQueryReqBO reqBo){
        // Rejects an empty project code with code 8888 before any database access.
        if (StrUtil.isEmpty(reqBo.getProjectCode())){
            throw new DncpBusinessException("8888","项目编码不能为空");
        }
    }
}

/*
 * Returns the scope pages with status 1 for a project, grouped by scope code. Request fields are
 * copied onto a query condition, the mapper returns the matching rows, and each distinct scope
 * code becomes one entry in the response list. Entries come out in ascending string order of scope
 * code because the groups pass through a TreeMap. An empty or null result leaves a success
 * response holding an empty list.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpApplyScopeQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpApplyScopeQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpApplyScopeQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpApplyScopeDataBO;
import com.zenronix.dncp.dao.DncpScopePageMapper;
import com.zenronix.dncp.dao.po.DncpScopePagePO;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("dncpApplyScopeQueryService")
public class DncpApplyScopeQueryServiceImpl implements DncpApplyScopeQueryService {

    private DncpScopePageMapper dncpScopePageMapper;

    public DncpApplyScopeQueryServiceImpl(DncpScopePageMapper dncpScopePageMapper) {
        this.dncpScopePageMapper = dncpScopePageMapper;
    }

    @Override
    public DncpApplyScopeQueryRspBO getScope(DncpApplyScopeQueryReqBO reqBo) {
        // The list is attached to the success response before querying, so a query that finds
        // nothing still returns an empty list rather than no list.
        DncpApplyScopeQueryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpApplyScopeQueryRspBO.class);
        List<DncpApplyScopeDataBO> scopeDataList = new ArrayList<>();
        retBo.setScopeDataList(scopeDataList);
        DncpScopePagePO conditionPo = new DncpScopePagePO();
        BeanUtils.copyProperties(reqBo, conditionPo);
        // Status is set after the property copy, so it overrides whatever the copy put there.
        conditionPo.setStatus(1);
        if(StringUtils.isEmpty(reqBo.getProjectCode())) {
            // A null or empty project code falls back to "DNCP".
            conditionPo.setProjectCode("DNCP");
        }
        List<DncpScopePagePO> scopePagePoList = dncpScopePageMapper.getList(conditionPo);
        if(CollectionUtil.isNotEmpty(scopePagePoList)) {
            // Collectors.groupingBy rejects null keys, so every returned row needs a non-null
            // scope code.
            Map<String, List<DncpScopePagePO>> scopeMap = scopePagePoList.stream().collect(Collectors.groupingBy(DncpScopePagePO::getScopeCode));
            // Natural String order is lexical, so a code "10" sorts before "2".
            TreeMap<String, List<DncpScopePagePO>> sortScopeMap = new TreeMap<>(scopeMap);
            for(Map.Entry<String, List<DncpScopePagePO>> entry : sortScopeMap.entrySet()) {
                DncpApplyScopeDataBO scopeData = new DncpApplyScopeDataBO();
                scopeData.setScopeCode(entry.getKey());
                // Each group has at least one row, so the first row's name stands for the whole
                // scope.
                scopeData.setScopeName(entry.getValue().get(0).getScopeName());
                // The JSON round trip converts the rows into DncpApplyScopeDataBO by matching
                // property names, carrying only the fields that share a name.
                scopeData.setScopePageList(JSON.parseArray(JSON.toJSONString(entry.getValue()), DncpApplyScopeDataBO.class));
                scopeDataList.add(scopeData);
            }
        }
        return retBo;
    }
}

/*
 * Builds a lookup of enabled scopes and the pages under each. The request's matching properties
 * become a query condition, and the mapper returns rows. Those rows are grouped by scope code into
 * two maps on a success response. For rows (A, p1), (A, p2) and (B, p3), the result is
 * scopePageMap {A:{p1,p2}, B:{p3}} and scopeMap mapping A and B to their scope names.
 */
package com.zenronix.dncp.atom.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.zenronix.dncp.atom.DncpScopePageAtomService;
import com.zenronix.dncp.atom.bo.DncpScopePageAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpScopePageAtomRspBO;
import com.zenronix.dncp.dao.DncpScopePageMapper;
import com.zenronix.dncp.dao.po.DncpScopePagePO;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 获取系统范围及其之下的功能原子服务类实现类
 *
 */
@Service("dncpScopePageAtomService")
public class DncpScopePageAtomServiceImpl implements DncpScopePageAtomService {

    private DncpScopePageMapper dncpScopePageMapper;

    public DncpScopePageAtomServiceImpl(DncpScopePageMapper dncpScopePageMapper) {
        this.dncpScopePageMapper = dncpScopePageMapper;
    }

    @Override
    public DncpScopePageAtomRspBO getScopePage(DncpScopePageAtomReqBO reqBo) {
        DncpScopePageAtomRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpScopePageAtomRspBO.class);
        DncpScopePagePO conditionPo = new DncpScopePagePO();
        // Status is set after the copy so it overrides any status taken from the request, and only
        // rows with status 1 are queried.
        BeanUtils.copyProperties(reqBo, conditionPo);
        //设置只查询启用状态的数据
        conditionPo.setStatus(1);
        List<DncpScopePagePO> scopePagePoList = dncpScopePageMapper.getList(conditionPo);
        //存放系统功能范围及其之下的功能信息
        Map<String, Map<String, String>> scopePageMap = new HashMap<>(16);
        //所属范围的范围标识和范围名称
        Map<String, String> scopeMap = new HashMap<>(16);
        // A null or empty result skips grouping, so both maps come back empty on a response that
        // still reports success.
        if(CollectionUtil.isNotEmpty(scopePagePoList)){
            //以范围标识为key将数据分组
            Map<String, List<DncpScopePagePO>> scopeGroupMap = scopePagePoList.stream().collect(
                    Collectors.groupingBy(DncpScopePagePO::getScopeCode));
            for(Map.Entry<String, List<DncpScopePagePO>> entry : scopeGroupMap.entrySet()) {
                // Page codes must be unique within one scope, because Collectors.toMap throws
                // IllegalStateException on a duplicate key; a null page name also makes it throw.
                Map<String, String> pageMap = entry.getValue().stream().collect(
                        Collectors.toMap(DncpScopePagePO::getPageCode, DncpScopePagePO::getPageName));
                scopePageMap.put(entry.getKey(), pageMap);
                // The scope name comes from the first row of the group, on the assumption that all
                // rows with one scope code carry the same name.
                scopeMap.put(entry.getKey(), entry.getValue().get(0).getScopeName());
            }
        }
        retBo.setScopeMap(scopeMap);
        retBo.setScopePageMap(scopePageMap);
        return retBo;
    }
}

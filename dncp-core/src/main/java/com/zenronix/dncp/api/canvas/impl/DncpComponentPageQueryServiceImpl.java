/*
 * Serves a paged list of components for a project, each row decorated with a type description,
 * scope names and its last operator and time. getComponentPageList validates the request, builds a
 * Page via getPage, copies request filters onto the condition and maps the time range onto
 * update-time bounds before running the paged query. Decoration needs two lookups, the
 * COMPONENT_TYPE dictionary and the scope pages with status 1, and is applied only when both
 * return data. Paging totals are read back from the page object after the query.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.canvas.DncpComponentPageQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentPageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentPageQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpComponentDataBO;
import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomRspBO;
import com.zenronix.dncp.dao.DncpComponentMapper;
import com.zenronix.dncp.dao.DncpScopePageMapper;
import com.zenronix.dncp.dao.po.DncpComponentPO;
import com.zenronix.dncp.dao.po.DncpScopePagePO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 分页查询组件
 */
@Service("dncpComponentPageQueryService")
public class DncpComponentPageQueryServiceImpl implements DncpComponentPageQueryService {

    private final DncpComponentMapper dncpComponentMapper;
    private final DncpDictionaryAtomService dncpDictionaryAtomService;
    private final DncpScopePageMapper dncpScopePageMapper;

    public DncpComponentPageQueryServiceImpl(DncpComponentMapper dncpComponentMapper,
                                             DncpDictionaryAtomService dncpDictionaryAtomService,
                                             DncpScopePageMapper dncpScopePageMapper){
        this.dncpComponentMapper = dncpComponentMapper;
        this.dncpDictionaryAtomService = dncpDictionaryAtomService;
        this.dncpScopePageMapper = dncpScopePageMapper;
    }

    @Override
    public DncpComponentPageQueryRspBO getComponentPageList(DncpComponentPageQueryReqBO reqBo) {

        validateRequestParam(reqBo);
        // Starts from a success response and only fills rows and paging fields on it.
        DncpComponentPageQueryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpComponentPageQueryRspBO.class);
        List<DncpComponentDataBO> rows = new ArrayList<>();
        // 分页参数
        Page<DncpComponentPO> page = getPage(reqBo);

        DncpComponentPO conditionPo = new DncpComponentPO();
        BeanUtils.copyProperties(reqBo,conditionPo);
        // The request's time range filters on update time; these bounds are set explicitly because
        // their names differ from the request fields, so the property copy does not carry them.
        conditionPo.setUpdateTimeStart(reqBo.getTimeStart());
        conditionPo.setUpdateTimeEnd(reqBo.getTimeEnd());
        // Orders by latest activity: update time when present, otherwise creation time, newest
        // first.
        conditionPo.setOrderBy("IFNULL(update_time, create_time)  desc");
        List<DncpComponentPO> componentPoList = dncpComponentMapper.getListPage(conditionPo,page);
        if (CollectionUtil.isNotEmpty(componentPoList)){
            rows = JSON.parseArray(JSON.toJSONString(componentPoList),DncpComponentDataBO.class);
            // 调用字典接口,获取字典编码和索引的对应关系
            DncpDictionaryAtomReqBO dictionaryAtomReqBo = new DncpDictionaryAtomReqBO();
            dictionaryAtomReqBo.setPCode("COMPONENT_TYPE");
            DncpDictionaryAtomRspBO dictionaryAtomRspBO = dncpDictionaryAtomService.queryDicInfo(dictionaryAtomReqBo);
            // 查询组件作用域
            DncpScopePagePO scopePagePo = new DncpScopePagePO();
            scopePagePo.setStatus(1);
            List<DncpScopePagePO> scopePageList = dncpScopePageMapper.getList(scopePagePo);
            // Rows stay undecorated, with no descriptions or last operator, when either the active
            // scope list or the type dictionary is empty.
            if (CollectionUtil.isNotEmpty(scopePageList) && CollectionUtil.isNotEmpty(dictionaryAtomRspBO.getDicMap())){
                Map<String, String> dicMap = dictionaryAtomRspBO.getDicMap();
                Map<String, String> scopeMap = new HashMap<>(3);
                // Builds a scope code to name map; for a duplicate code the first name in the list
                // is kept.
                scopePageList.forEach(item -> {
                    if (!scopeMap.containsKey(item.getScopeCode())){
                        scopeMap.put(item.getScopeCode(), item.getScopeName());
                    }
                });
                rows.forEach(item -> {
                    // Last operator and time fall back to creator and creation time for rows that
                    // were never updated.
                    item.setLastOperator(StrUtil.isEmpty(item.getUpdater()) ? item.getCreator() : item.getUpdater());
                    item.setLastOperationTime(ObjectUtil.isEmpty(item.getUpdateTime())?item.getCreateTime():item.getUpdateTime());
                    // Component type is converted to String to match the dictionary's string keys;
                    // e.g. type 2 is looked up under "2".
                    item.setComponentTypeDesc(dicMap.get(item.getComponentType().toString()));
                    // E.g. scope "A,B" with names NameA and NameB yields "NameA,NameB,", trailing
                    // comma included, since a comma follows every element.
                    List<String> scopeList = Arrays.asList(item.getComponentScope().split(","));
                    StrBuilder scopeDescBuilder = StrBuilder.create();
                    scopeList.forEach(scope -> scopeDescBuilder.append(scopeMap.get(scope)).append(","));
                    item.setComponentScopeDesc(scopeDescBuilder.toString());
                });
            }
        }
        retBo.setRows(rows);
        retBo.setPageNo(page.getPageNo());
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }

    /**
     * 分页信息
     * @param reqBo 分页参数
     * @return 分页信息
     */
    private Page<DncpComponentPO> getPage(DncpComponentPageQueryReqBO reqBo){
        Page<DncpComponentPO> page;
        // Page numbers above 1 use the requested number and size unchanged; the size default
        // applies only in the other branch.
        if (1 < reqBo.getPageNo()){
            page = new Page<>(reqBo.getPageNo(),reqBo.getPageSize());
        }else {
            page = new Page<>();
            BeanUtils.copyProperties(reqBo,page);
            // E.g. pageNo 0 with pageSize 0 becomes page 1 of size 10.
            if (1 > page.getPageNo()){
                page.setPageNo(1);
            }
            if (1 > page.getPageSize()){
                page.setPageSize(10);
            }
        }
        return page;
    }

    /**
     * 请求参数校验
     * @param reqBo 请求参数
     */
    private void validateRequestParam(DncpComponentPageQueryReqBO reqBo){
        // Only the project code is required; every other filter is optional and passes through the
        // property copy.
        if (StrUtil.isEmpty(reqBo.getProjectCode())){
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }
    }
}

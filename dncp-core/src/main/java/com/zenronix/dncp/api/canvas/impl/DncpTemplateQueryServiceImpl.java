/*
 * Answers template queries for a canvas system and returns them as response objects. getTemplate
 * lists templates, narrowed to one supplier's active links when a supplier id is given.
 * getSupplierList lists the template-supplier link rows created by an owner. getMyTemplateList
 * lists templates by type and, outside the INDEX scope, drops those the owner has already
 * instantiated. Each path copies entities into data objects with a fastjson serialize-and-parse
 * round trip, and the template paths then pass their list to buildChildPage, which attaches child
 * pages to group templates in place.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpTemplateQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPageDataBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpTemplateDataBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpTemplateRelDataBO;
import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.DncpRelCanvasTemplateMapper;
import com.zenronix.dncp.dao.DncpRelTemplateSupplierMapper;
import com.zenronix.dncp.dao.DncpTemplateMapper;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.dao.po.DncpRelTemplateSupplierPO;
import com.zenronix.dncp.dao.po.DncpTemplatePO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("dncpTemplateQueryService")
public class DncpTemplateQueryServiceImpl implements DncpTemplateQueryService {

    private static final Logger log = LoggerFactory.getLogger(DncpTemplateQueryServiceImpl.class);

    private final DncpTemplateMapper dncpTemplateMapper;
    private final DncpRelTemplateSupplierMapper dncpRelTemplateSupplierMapper;

    private final DncpDictionaryAtomService dncpDictionaryAtomService;

    private final DncpPageMapper dncpPageMapper;

    private final DncpRelCanvasTemplateMapper dncpRelCanvasTemplateMapper;

    public DncpTemplateQueryServiceImpl(DncpTemplateMapper dncpTemplateMapper,
                                        DncpRelTemplateSupplierMapper dncpRelTemplateSupplierMapper,
                                        DncpDictionaryAtomService dncpDictionaryAtomService,
                                        DncpPageMapper dncpPageMapper,
                                        DncpRelCanvasTemplateMapper dncpRelCanvasTemplateMapper) {
        this.dncpTemplateMapper = dncpTemplateMapper;
        this.dncpRelTemplateSupplierMapper = dncpRelTemplateSupplierMapper;
        this.dncpDictionaryAtomService = dncpDictionaryAtomService;
        this.dncpPageMapper = dncpPageMapper;
        this.dncpRelCanvasTemplateMapper = dncpRelCanvasTemplateMapper;
    }

    @Override
    public DncpTemplateQueryRspBO getTemplate(DncpTemplateQueryReqBO reqBo) {
        DncpTemplateQueryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpTemplateQueryRspBO.class);
        List<DncpTemplateDataBO> templateList = new ArrayList<>();
        retBo.setTemplateList(templateList);

        DncpTemplatePO conditionPo = new DncpTemplatePO();
        // Copies every same-named property from the request into the query condition, so any
        // request field with a matching entity field becomes a filter.
        BeanUtils.copyProperties(reqBo, conditionPo);
        // 不按所有者过滤模版
        conditionPo.setOwner(null);
        // 如果入参模版类型为"3"，则清空模版类型，按类型列表("1","2")查询
        if ("3".equals(reqBo.getTemplateType())) {
            conditionPo.setTemplateType("");
            List<String> templateTypeList = new ArrayList<>();
            templateTypeList.add("1");
            templateTypeList.add("2");
            // Example: a request with type "3" queries types "1" and "2" together through the list
            // field.
            conditionPo.setTemplateTypeList(templateTypeList);
        }
        List<DncpTemplatePO> templatePoList = dncpTemplateMapper.getList(conditionPo);

        Map<Long,DncpRelTemplateSupplierPO> relTemplateSupplierPoMap = new HashMap<>();
        // StringUtils.isEmpty treats both null and "" as absent, so the supplier filter is skipped
        // in either case.
        if (!StringUtils.isEmpty(reqBo.getTemplateSupplierId())) {
            DncpRelTemplateSupplierPO relTemplateSupplierPo = new DncpRelTemplateSupplierPO();
            relTemplateSupplierPo.setTemplateSupplierId(reqBo.getTemplateSupplierId());
            // Only link rows with state 1 are fetched for the supplier.
            relTemplateSupplierPo.setState(1);
            List<DncpRelTemplateSupplierPO> relTemplateSupplierPoList = dncpRelTemplateSupplierMapper.getList(relTemplateSupplierPo);
            if (!CollectionUtils.isEmpty(relTemplateSupplierPoList)) {
                // Keyed by template id for the membership test below; two fetched rows with the
                // same template id make toMap throw IllegalStateException.
                relTemplateSupplierPoMap = relTemplateSupplierPoList.stream().collect(Collectors.toMap(DncpRelTemplateSupplierPO::getTemplateId, Function.identity()));
            }
        }
        List<DncpTemplatePO> lastPoList = new ArrayList<>();
        // Filtering happens only when both the link map and the template list are non-empty. If a
        // supplier id is given but has no state-1 links, the map stays empty and the else branch
        // returns every template found, unfiltered.
        if (!CollectionUtils.isEmpty(relTemplateSupplierPoMap) && !CollectionUtils.isEmpty(templatePoList)) {
            for (DncpTemplatePO templatePo : templatePoList) {
                if (relTemplateSupplierPoMap.containsKey(templatePo.getTemplateId())) {
                    lastPoList.add(templatePo);
                }
            }
        } else {
            // Copies the whole list through a JSON round trip instead of filtering it.
            lastPoList = JSON.parseArray(JSON.toJSONString(templatePoList), DncpTemplatePO.class);
        }
        //结构转换(PO->BO)
        List<DncpTemplateDataBO> templateDataList = new ArrayList<>();
        // With nothing left, the response carries an empty list and no page lookup is made.
        if (!CollectionUtils.isEmpty(lastPoList)) {
            // The JSON round trip maps fields by name, so only properties that share a name with a
            // DncpTemplateDataBO field are carried over.
            templateDataList = JSON.parseArray(JSON.toJSONString(lastPoList), DncpTemplateDataBO.class);
            buildChildPage(templateDataList);
        }
        retBo.setTemplateList(templateDataList);
        return retBo;
    }

    @Override
    public DncpTemplateQueryRspBO getSupplierList(DncpTemplateQueryReqBO reqBO) {
        DncpTemplateQueryRspBO rspBO = new DncpTemplateQueryRspBO();
        if (StringUtils.isEmpty(reqBO.getOwner())) {
            // Owner is mandatory; a null or empty owner stops the call with business error code
            // "8888".
            throw new DncpBusinessException("8888", "\u5165\u53c2\u5bf9\u8c61\u5c5e\u6027[owner]\u4e0d\u80fd\u4e3a\u7a7a");
        }
        DncpRelTemplateSupplierPO dncpRelTemplateSupplierReqPo = new DncpRelTemplateSupplierPO();
        // The owner is matched against the template creator id, and no state filter is set, so
        // links in any state are returned.
        dncpRelTemplateSupplierReqPo.setTemplateCreateId(reqBO.getOwner());
        List<DncpRelTemplateSupplierPO> dncpRelTemplateSupplierPoList = dncpRelTemplateSupplierMapper.getList(dncpRelTemplateSupplierReqPo);
        //结构转换(PO->BO)
        List<DncpTemplateRelDataBO> templateSupplierList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(dncpRelTemplateSupplierPoList)) {
            templateSupplierList = JSON.parseArray(JSON.toJSONString(dncpRelTemplateSupplierPoList), DncpTemplateRelDataBO.class);
        }
        rspBO.setTemplateSupplierList(templateSupplierList);
        return rspBO;
    }

    @Override
    public DncpTemplateQueryRspBO getMyTemplateList(DncpTemplateQueryReqBO reqBO) {
        DncpTemplateQueryRspBO rspBO = new DncpTemplateQueryRspBO();
        if (StringUtils.isEmpty(reqBO.getOwner())) {
            // Owner is mandatory here too, because it is used below to find already-instantiated
            // templates.
            throw new DncpBusinessException("8888", "\u5165\u53c2\u5bf9\u8c61\u5c5e\u6027[owner]\u4e0d\u80fd\u4e3a\u7a7a");
        }
        DncpTemplatePO dncpTemplatePo = new DncpTemplatePO();
        BeanUtils.copyProperties(reqBO, dncpTemplatePo);
        dncpTemplatePo.setOwner("");

        List<DncpTemplatePO> templatePoList;
        // Type "1" uses getList; type "2" requires orgId and uses getSelfList; any other value,
        // null included, queries types "1" and "2" together.
        if ("1".equals(reqBO.getTemplateType())) {
            templatePoList = dncpTemplateMapper.getList(dncpTemplatePo);
        } else if ("2".equals(reqBO.getTemplateType())) {
            if (StringUtils.isEmpty(reqBO.getOrgId())) {
                throw new DncpBusinessException("8888", "\u5165\u53c2\u5bf9\u8c61\u5c5e\u6027[orgId]\u4e0d\u80fd\u4e3a\u7a7a");
            }
            templatePoList = dncpTemplateMapper.getSelfList(dncpTemplatePo);
        } else {
            dncpTemplatePo.setTemplateType("");
            List<String> templateTypeList = new ArrayList<>();
            templateTypeList.add("1");
            templateTypeList.add("2");
            dncpTemplatePo.setTemplateTypeList(templateTypeList);
            templatePoList = dncpTemplateMapper.getList(dncpTemplatePo);
        }

        // 非INDEX范围时，过滤掉该所有者已实例化的模版
        //结构转换(PO->BO)
        List<DncpTemplateDataBO> templateList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(templatePoList)) {
            if (!"INDEX".equals(reqBO.getTemplateScope())) {
                // Looks up the template ids already linked to canvases of this owner; the filter
                // then checks each template against that list.
                List<Long> instantiatedTemplateIds = dncpRelCanvasTemplateMapper.getTemplateIds(reqBO.getOwner());
                // Example: templates 10, 11 and 12 with 11 already instantiated by the owner leave
                // 10 and 12.
                templatePoList = templatePoList.stream()
                        .filter(item -> !instantiatedTemplateIds.contains(item.getTemplateId()))
                        .collect(Collectors.toList());
            }
            templateList = JSON.parseArray(JSON.toJSONString(templatePoList), DncpTemplateDataBO.class);
            buildChildPage(templateList);
        }
        rspBO.setTemplateList(templateList);
        return rspBO;
    }

    /**
     * Fills pageDataList on each template in the given list, in place, using one page query for
     * all group templates. Every entry needs a non-null isGroup, or the filter's intValue call
     * throws NullPointerException.
     */
    private void buildChildPage(List<DncpTemplateDataBO> templateDataList) {
        List<DncpTemplateDataBO> groupList = templateDataList.stream()
                .filter(item -> 1 == item.getIsGroup().intValue())
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(groupList)) {
            List<Long> groupIdList = groupList.stream().map(DncpTemplateDataBO::getTemplateId).collect(Collectors.toList());
            // Fetches, in one query, the pages whose group id is among the group templates' ids.
            List<DncpPagePO> pagePoList = dncpPageMapper.getListByGroupId(groupIdList, "0");
            List<DncpPageDataBO> pageDataBoList = JSON.parseArray(JSON.toJSONString(pagePoList), DncpPageDataBO.class);
            // groupingBy throws NullPointerException if any returned page has a null group id.
            Map<Long, List<DncpPageDataBO>> groupedPageDataMap = pageDataBoList.stream()
                    .collect(Collectors.groupingBy(DncpPageDataBO::getGroupId));
            // Each template, group or not, is assigned its map entry, so non-group templates and
            // groups without pages get null rather than an empty list.
            templateDataList.forEach(item -> item.setPageDataList(groupedPageDataMap.get(item.getTemplateId())));
        }
    }
}

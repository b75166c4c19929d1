/*
 * Returns a template's details by ID. The template row is loaded by ID and its fields are copied
 * into the response. For a template whose isGroup is 1, the group's pages are also loaded through
 * the page mapper with the flag "0". If no page ID is given, every page in the group goes back as
 * a list. If a page ID is given, getPageInfo resolves it to one of the group's pages, and that
 * page's content replaces the template content. A template that is not found gives a response with
 * code 8888, while a missing ID or an unknown page throws DncpBusinessException.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpTemplateDetailQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateDetailQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateDetailQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPageDataBO;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.DncpTemplateMapper;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.dao.po.DncpTemplatePO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 模板信息查询API服务实现
 */
@Service("dncpTemplateDetailQueryService")
public class DncpTemplateDetailQueryServiceImpl implements DncpTemplateDetailQueryService {

    private final DncpTemplateMapper dncpTemplateMapper;

    private final DncpPageMapper dncpPageMapper;


    public DncpTemplateDetailQueryServiceImpl(DncpTemplateMapper dncpTemplateMapper,
                                              DncpPageMapper dncpPageMapper) {
        this.dncpTemplateMapper = dncpTemplateMapper;
        this.dncpPageMapper = dncpPageMapper;
    }

    @Override
    public DncpTemplateDetailQueryRspBO getTemplateDetail(DncpTemplateDetailQueryReqBO reqBo) {
        // The template ID is the only lookup key, so an empty one fails before any query runs.
        if (ObjectUtil.isEmpty(reqBo.getTemplateId())) {
            throw new DncpBusinessException("8888", "模板ID不能为空");
        }

        DncpTemplateDetailQueryRspBO retBo = new DncpTemplateDetailQueryRspBO();

        DncpTemplatePO templatePo = new DncpTemplatePO();
        templatePo.setTemplateId(reqBo.getTemplateId());
        // getModelBy matches on the fields set in the probe object, and here only the template ID
        // is set.
        templatePo = this.dncpTemplateMapper.getModelBy(templatePo);
        if (ObjectUtil.isEmpty(templatePo)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("未获取到匹配数据");
            return retBo;
        }

        // Copies the same-named properties from the row into the response; for grouped templates
        // the content fields may be replaced below.
        BeanUtils.copyProperties(templatePo, retBo);

        // Only a group flag of exactly 1 takes the page branch; any other value returns the
        // template as copied.
        if (1 == templatePo.getIsGroup().intValue()) {
            // The template's own ID serves as the group ID and is passed as a one-element list.
            List<DncpPagePO> pagePoList = this.dncpPageMapper.getListByGroupId(Collections.singletonList(templatePo.getTemplateId()), "0");
            if (ObjectUtil.isEmpty(reqBo.getPageId())) {
                // 多页签且未指定页面，返回全部页面数据
                List<DncpPageDataBO> pageDataList = JSON.parseArray(JSON.toJSONString(pagePoList), DncpPageDataBO.class);
                // The pages were converted by writing the PO list to JSON and parsing it back as
                // DncpPageDataBO, so only fields whose names match carry over.
                retBo.setPageDataList(pageDataList);
            } else {
                // The chosen page's content, self content and ID replace the template's values in
                // the response.
                DncpPagePO pagePo = getPageInfo(reqBo.getPageId(), pagePoList);
                retBo.setTemplateContent(pagePo.getPageContent());
                retBo.setTemplateSelfContent(pagePo.getPageSelfContent());
                retBo.setPageId(pagePo.getPageId());
            }
        }

        // Reached both for plain templates and for grouped ones after page handling, so both
        // report 0000.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Resolves a page ID to a page of the given group. It first looks for the ID in the group
     * list. Failing that, it loads the page by ID and takes the first group page with the same
     * page sequence; for example, a page at sequence 3 elsewhere maps to this group's sequence-3
     * page.
     */
    private DncpPagePO getPageInfo(Long pageId, List<DncpPagePO> pagePoList) {
        // Collectors.toMap throws IllegalStateException if two pages in the list share an ID.
        Map<Long, DncpPagePO> pagePoMap = pagePoList.stream().collect(Collectors.toMap(DncpPagePO::getPageId, Function.identity()));
        DncpPagePO pagePo = pagePoMap.get(pageId);
        if (ObjectUtil.isEmpty(pagePo)) {
            pagePo = new DncpPagePO();
            pagePo.setPageId(pageId);
            // A page ID that exists nowhere is rejected before the sequence match is tried.
            pagePo = this.dncpPageMapper.getModelBy(pagePo);

            if (ObjectUtil.isEmpty(pagePo)) {
                throw new DncpBusinessException("8888", "页面不存在");
            }
            // 页面不在当前组内时，按相同页序在组内查找对应页面
            DncpPagePO finalPagePo = pagePo;
            // The copy into finalPagePo is needed because the lambda can only capture an
            // effectively final variable.
            pagePo = pagePoList.stream().filter(item -> item.getPageSequence().equals(finalPagePo.getPageSequence()))
                    .findFirst().orElse(null);
            if (ObjectUtil.isEmpty(pagePo)) {
                throw new DncpBusinessException("8888", "页面不存在");
            }
        }

        DncpPagePO queryPo = new DncpPagePO();
        queryPo.setPageId(pagePo.getPageId());
        // The resolved page is read again through getModelBy, and that result is what the caller
        // receives.
        pagePo = this.dncpPageMapper.getModelBy(pagePo);
        return pagePo;

    }
}

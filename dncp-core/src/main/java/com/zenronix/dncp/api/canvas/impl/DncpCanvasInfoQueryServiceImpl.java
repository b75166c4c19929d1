/*
 * Loads one canvas, either by its ID or by project, terminal, channel or scope page, and returns
 * its properties, static resource URL and linked template ID. validateRequestParam decides which
 * inputs are needed and can clear the owner when getAllFlag is on. getCanvasInfo then looks up the
 * canvas and, for a group canvas, adds its pages and can replace the content with one page's
 * content. fileAccessUrl and getAllFlag come from configuration. init must run before queries so
 * that the base URL ends in a slash.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpCanvasInfoQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasInfoQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasInfoQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPageDataBO;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.DncpRelCanvasTemplateMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.dao.po.DncpRelCanvasTemplatePO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @ Description: 根据画布ID或页面编码查询画布内容业务实现
 */
@Service("dncpCanvasInfoQueryService")
public class DncpCanvasInfoQueryServiceImpl implements DncpCanvasInfoQueryService {

    private static final Logger log = LoggerFactory.getLogger(DncpCanvasInfoQueryServiceImpl.class);

    private final DncpCanvasMapper dncpCanvasMapper;

    private final DncpRelCanvasTemplateMapper dncpRelCanvasTemplateMapper;

    private final DncpPageMapper dncpPageMapper;

    @Value("${file.access.url:}")
    private String fileAccessUrl;

    /**
     * When true, an owner is not required for lookups without an ID, and the owner is cleared from
     * ID lookups.
     */
    @Value("${dncp.get.all:false}")
    private Boolean getAllFlag;

    public DncpCanvasInfoQueryServiceImpl(DncpCanvasMapper dncpCanvasMapper,
                                          DncpRelCanvasTemplateMapper dncpRelCanvasTemplateMapper,
                                          DncpPageMapper dncpPageMapper) {
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpRelCanvasTemplateMapper = dncpRelCanvasTemplateMapper;
        this.dncpPageMapper = dncpPageMapper;
    }

    @PostConstruct
    public void init() {
        // Normalises the base to end in "/" once, so "base" plus "res/x" joins as "base/res/x" and
        // an empty base becomes "/".
        if (!fileAccessUrl.endsWith("/")) {
            fileAccessUrl += "/";
        }
    }

    @Override
    public DncpCanvasInfoQueryRspBO getCanvasInfo(DncpCanvasInfoQueryReqBO reqBo) {
        // 校验
        this.validateRequestParam(reqBo);

        DncpCanvasInfoQueryRspBO retBo = new DncpCanvasInfoQueryRspBO();

        DncpCanvasPO canvasPo = new DncpCanvasPO();
        // Copies request fields such as canvasId, projectCode, owner and channelCode into the
        // lookup object.
        BeanUtils.copyProperties(reqBo, canvasPo);

        // Without a canvas ID, only canvases with the published status are matched.
        if (ObjectUtil.isEmpty(reqBo.getCanvasId())) {
            canvasPo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_PUBLISHED);
        }
        if (StrUtil.isNotBlank(reqBo.getScopePageCode())) {
            // The request's scopePageCode is stored under the differently named canvasScopePage
            // property, which copyProperties would not fill.
            canvasPo.setCanvasScopePage(reqBo.getScopePageCode());
        }
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);

        // Finding no canvas still returns code 0000, with a message and no canvas fields.
        if (ObjectUtil.isEmpty(canvasPo)) {
            retBo.setRespCode("0000");
            retBo.setRespDesc("未查询到符合条件的画布信息");
            return retBo;
        }
        BeanUtils.copyProperties(canvasPo, retBo);

        // The stored relative path is prefixed with the base.
        retBo.setStaticResourcePath(fileAccessUrl + canvasPo.getStaticResourcePath());

        // An isGroup value of 1 marks a group canvas whose pages are loaded by using its canvasId
        // as the group ID.
        if (1 == retBo.getIsGroup()) {
            List<DncpPagePO> pagePoList = dncpPageMapper.getListByGroupId(Collections.singletonList(canvasPo.getCanvasId()), "1");

            // The JSON round trip maps page POs to DncpPageDataBO by field name, and each page's
            // resource path is then prefixed the same way as the canvas path.
            List<DncpPageDataBO> pageDataList = JSON.parseArray(JSON.toJSONString(pagePoList), DncpPageDataBO.class);
            pageDataList = pageDataList.stream()
                    .peek(item -> item.setStaticResourcePath(fileAccessUrl + item.getStaticResourcePath()))
                    .collect(Collectors.toList());
            retBo.setPageDataList(pageDataList);

            // 组合画布视图下查询子页面的内容
            if (ObjectUtil.isNotEmpty(reqBo.getPageId())) {
                // A page is only matched when it has both the requested pageId and the requested
                // canvasId as its group.
                DncpPagePO pagePo = new DncpPagePO();
                pagePo.setPageId(reqBo.getPageId());
                pagePo.setGroupId(reqBo.getCanvasId());
                pagePo = dncpPageMapper.getModelBy(pagePo);
                // If the page exists, its content replaces the group canvas's content in the
                // response; otherwise the canvas content copied above stays.
                if (ObjectUtil.isNotEmpty(pagePo)) {
                    retBo.setCanvasContent(pagePo.getPageContent());
                    retBo.setCanvasSelfContent(pagePo.getPageSelfContent());
                }
            }
        }


        // 获取画布关联的模板ID
        DncpRelCanvasTemplatePO dncpRelCanvasTemplateReqPo = new DncpRelCanvasTemplatePO();
        // The template link is looked up by the canvas ID found above, not by the request's ID.
        dncpRelCanvasTemplateReqPo.setCanvasId(canvasPo.getCanvasId());
        DncpRelCanvasTemplatePO dncpRelCanvasTemplateRspPo = dncpRelCanvasTemplateMapper.getModelBy(dncpRelCanvasTemplateReqPo);
        // Spring's StringUtils.isEmpty(Object) is true for null, so templateId is set whenever a
        // link record is returned.
        if (!StringUtils.isEmpty(dncpRelCanvasTemplateRspPo)) {
            retBo.setTemplateId(dncpRelCanvasTemplateRspPo.getTemplateId());
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    private void validateRequestParam(DncpCanvasInfoQueryReqBO reqBo) {
        // A canvas ID on its own is enough, and the other checks are skipped.
        if (ObjectUtil.isNotEmpty(reqBo.getCanvasId())) {
            if (getAllFlag) {
                log.info("owner置空");
                reqBo.setOwner(null);
            }
            return;
        }

        if (StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }

        if (StrUtil.isEmpty(reqBo.getCanvasTerminal())) {
            throw new DncpBusinessException("0001", "画布终端不能为空");
        }

        // At least one of channel code and scope page code must be present; either one is enough.
        if (StrUtil.isEmpty(reqBo.getChannelCode())
                && StrUtil.isEmpty(reqBo.getScopePageCode())) {
            throw new DncpBusinessException("0001", "频道编码和适用页面不能同时为空");
        }

        // The owner is required only when getAllFlag is off.
        if (!getAllFlag && StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
    }
}

/*
 * Serves one page of canvases for a project. `validateRequestParam` checks the request and may
 * clear the owner; `getPage` normalises the paging values. The canvas query fills both the row
 * list and the page totals. Each row is then decorated with dictionary descriptions, scope and
 * page names, last operator and a full static-resource URL. Rows are reordered so that a status-1
 * canvas (or else the first row) leads the list. Group canvases get their child pages attached.
 * `fileAccessUrl` is normalised once in `init` and prefixed to every resource path afterwards.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.canvas.DncpCanvasPageQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPageQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpCanvasDataBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPageDataBO;
import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.atom.DncpScopePageAtomService;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomRspBO;
import com.zenronix.dncp.atom.bo.DncpScopePageAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpScopePageAtomRspBO;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 布局分页列表查询接口
 * 1. 定义：能够对根据条件查询指定布局数据能力
 * 2. 布局分页列表查询接口
 * 3. 涉及表：画布表（DNCP_CANVAS）、页面表（DNCP_PAGE）
 */
@Service("dncpCanvasPageQueryService")
public class DncpCanvasPageQueryServiceImpl implements DncpCanvasPageQueryService {
    private static final Logger log = LoggerFactory.getLogger(DncpCanvasPageQueryServiceImpl.class);

    /**
     * 文件访问地址
     */
    @Value("${file.access.url:}")
    private String fileAccessUrl;

    /**
     * 是否允许获取所有拥有者的画布
     */
    @Value("${dncp.get.all:false}")
    private Boolean getAllFlag;

    private final DncpCanvasMapper dncpCanvasMapper;
    private final DncpDictionaryAtomService dncpDictionaryAtomService;
    private final DncpScopePageAtomService dncpScopePageAtomService;
    private final DncpPageMapper dncpPageMapper;

    public DncpCanvasPageQueryServiceImpl(DncpCanvasMapper dncpCanvasMapper,
                                          DncpDictionaryAtomService dncpDictionaryAtomService,
                                          DncpScopePageAtomService dncpScopePageAtomService, DncpPageMapper dncpPageMapper) {
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpDictionaryAtomService = dncpDictionaryAtomService;
        this.dncpScopePageAtomService = dncpScopePageAtomService;
        this.dncpPageMapper = dncpPageMapper;
    }

    /**
     * Runs once after injection, so every later concatenation such as base + "img/a.png" gets
     * exactly the slash this adds when the configured base lacks one. An empty default becomes
     * "/".
     */
    @PostConstruct
    public void init() {
        if (!fileAccessUrl.endsWith("/")) {
            fileAccessUrl += "/";
        }
    }

    /**
     * 布局分页列表查询接口
     *
     * @param reqBo 入参
     * @return 响应对象
     */
    @Override
    public DncpCanvasPageQueryRspBO getCanvasPageList(DncpCanvasPageQueryReqBO reqBo) {
        // 0. 入参校验
        validateRequestParam(reqBo);
        DncpCanvasPageQueryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpCanvasPageQueryRspBO.class);
        List<DncpCanvasDataBO> rows = new ArrayList<>();

        Page<DncpCanvasPO> page = getPage(reqBo);

        DncpCanvasPO conditionPo = new DncpCanvasPO();
        // Copies the request fields as query conditions, including an owner already cleared by
        // validation.
        BeanUtils.copyProperties(reqBo, conditionPo);
        // Status 1 sorts among the higher statuses and the most recently updated come first within
        // each status.
        conditionPo.setOrderBy("a.canvas_status DESC, a.update_time DESC");

        // 1. 获取画布分页列表
        List<DncpCanvasPO> canvasPoList = dncpCanvasMapper.getListPage(conditionPo, page);

        // Paging fields are copied now, and page number and totals are set again explicitly at the
        // end. The empty row list is attached so an empty result still returns a non-null list.
        BeanUtils.copyProperties(page, retBo);
        retBo.setRows(rows);

        if (CollectionUtil.isNotEmpty(canvasPoList)) {
            List<String> pCodeList = new ArrayList<>();
            pCodeList.add("CANVAS_STATUS");
            pCodeList.add("CANVAS_PUBLISH_TYPE");
            pCodeList.add("CANVAS_TERMINAL");

            DncpDictionaryAtomReqBO dicAtomReqBo = new DncpDictionaryAtomReqBO();
            dicAtomReqBo.setPCodeList(pCodeList);
            DncpDictionaryAtomRspBO dicAtomRetBo = dncpDictionaryAtomService.queryDicInfo(dicAtomReqBo);
            Map<String, Map<String, String>> dicMap = CollectionUtil.isEmpty(dicAtomRetBo.getMultipleDicMap())
                    ? new HashMap<>(1) : dicAtomRetBo.getMultipleDicMap();
            DncpScopePageAtomRspBO scopePageRetBo = dncpScopePageAtomService.getScopePage(new DncpScopePageAtomReqBO());

            AtomicReference<DncpCanvasDataBO> publishedCanvas = new AtomicReference<>();
            canvasPoList.forEach(item -> {
                DncpCanvasDataBO dataBO = new DncpCanvasDataBO();
                BeanUtils.copyProperties(item, dataBO);
                // Dictionary entries are keyed by the string form of the code, so the numeric
                // status is converted with `toString` before lookup.
                dataBO.setCanvasStatusDesc(dicMap.get("CANVAS_STATUS").get(dataBO.getCanvasStatus().toString()));

                if (ObjectUtil.isNotEmpty(dataBO.getCanvasPublishType())) {
                    dataBO.setCanvasPublishTypeDesc(dicMap.get("CANVAS_PUBLISH_TYPE").get(dataBO.getCanvasPublishType().toString()));
                }

                dataBO.setCanvasTerminalDesc(dicMap.get("CANVAS_TERMINAL").get(dataBO.getCanvasTerminal()));
                dataBO.setCanvasScopeDesc(scopePageRetBo.getScopeMap().get(dataBO.getCanvasScope()));
                // Page names are nested by scope, so the page is looked up inside the map of its
                // own scope code.
                dataBO.setCanvasScopePageDesc(scopePageRetBo.getScopePageMap().get(dataBO.getCanvasScope()).get(dataBO.getCanvasScopePage()));
                // Prefers the updater and falls back to the creator when no update has been
                // recorded.
                dataBO.setLastOperator(StrUtil.isNotEmpty(dataBO.getUpdater()) ? dataBO.getUpdater() : dataBO.getCreator());
                dataBO.setStaticResourcePath(fileAccessUrl + item.getStaticResourcePath());

                // The first row, or any status-1 row, takes the head slot. A status-1 row found
                // later replaces the earlier holder, and the replaced row is appended to the list.
                if (null == publishedCanvas.get() || 1 == dataBO.getCanvasStatus()) {
                    Optional.ofNullable(publishedCanvas.getAndSet(dataBO)).ifPresent(rows::add);
                } else {
                    rows.add(dataBO);
                }
            });

            // Worked case: statuses [2,1,3,1] for rows A, B, C, D. A takes the slot; B replaces it
            // and A is appended; C is appended; D replaces B and B is appended. That gives A, C,
            // B, and inserting D at the head yields D, A, C, B.
            if (ObjectUtil.isNotEmpty(publishedCanvas.get())) {
                rows.add(0, publishedCanvas.get());
            }
        }

        // 2. 通过组ID获取子页面数据列表
        List<DncpCanvasDataBO> groupList = rows.stream()
                .filter(item -> 1 == item.getIsGroup())
                .collect(Collectors.toList());

        if (CollectionUtil.isNotEmpty(groupList)) {
            List<Long> groupIdList = groupList.stream()
                    .map(DncpCanvasDataBO::getCanvasId).collect(Collectors.toList());

            // All group IDs are fetched in one query, restricted to pages whose status argument is
            // "1".
            List<DncpPagePO> pagePoList = dncpPageMapper.getListByGroupId(groupIdList, "1");
            // A JSON round trip converts the page records to data objects field by field by name.
            List<DncpPageDataBO> pageDataBoList = JSON.parseArray(JSON.toJSONString(pagePoList), DncpPageDataBO.class);
            pageDataBoList.forEach(item -> item.setStaticResourcePath(fileAccessUrl + item.getStaticResourcePath()));

            Map<Long, List<DncpPageDataBO>> groupedPageMap = pageDataBoList.stream()
                    .collect(Collectors.groupingBy(DncpPageDataBO::getGroupId));
            // Rows whose canvas ID has no child pages, including non-group rows, get null rather
            // than an empty list.
            rows.forEach(item -> item.setPageDataList(groupedPageMap.get(item.getCanvasId())));
        }

        retBo.setPageNo(page.getPageNo());
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setRows(rows);
        return retBo;
    }

    /**
     * 校验
     *
     * @param reqBo 入参对象
     */
    private void validateRequestParam(DncpCanvasPageQueryReqBO reqBo) {
        // 1. 参数非空校验
        if (null == reqBo) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        if (StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }

        // With the flag on, owner "1" is turned into a null owner before the request is copied
        // into the query condition. Without the flag, "1" is treated as an ordinary owner value.
        if (getAllFlag && "1".equals(reqBo.getOwner())) {
            reqBo.setOwner(null);
        } else if (StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
    }

    /**
     * 构建分页对象
     *
     * @param reqBo 入参对象
     * @return 分页对象
     */
    private Page<DncpCanvasPO> getPage(DncpCanvasPageQueryReqBO reqBo) {
        // A page number above 1 is used together with the requested size. Otherwise values are
        // copied and corrected: e.g. page 0 and size 0 become page 1 and size 10. This default
        // size is applied only on this branch.
        Page<DncpCanvasPO> page;
        if (1 < reqBo.getPageNo()) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        } else {
            page = new Page<>();
            BeanUtils.copyProperties(reqBo, page);
            if (1 > page.getPageNo()) {
                page.setPageNo(1);
            }
            if (1 > page.getPageSize()) {
                page.setPageSize(10);
            }
        }
        return page;
    }
}

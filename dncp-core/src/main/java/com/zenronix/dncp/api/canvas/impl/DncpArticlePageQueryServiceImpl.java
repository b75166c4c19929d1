/*
 * Returns one page of articles for a project and owner, optionally filtered by column name, with
 * each row's column name and thumbnail URL filled in. getArticlePageList validates the request,
 * builds a Page with getPage, and resolves the column name to matching column IDs. It then runs
 * the paged article query and converts the rows to DncpArticleDataBO through a JSON round trip.
 * The mappers are injected through the constructor. init must run before any query so that
 * fileAccessUrl ends in a slash when it is prefixed to thumbnails.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.canvas.DncpArticlePageQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticlePageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticlePageQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpArticleDataBO;
import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.dao.DncpArticleMapper;
import com.zenronix.dncp.dao.DncpColumnMapper;
import com.zenronix.dncp.dao.po.DncpArticlePO;
import com.zenronix.dncp.dao.po.DncpColumnPO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @ Description: 文章分页查询业务实现
 */
@Service("dncpArticlePageQueryService")
public class DncpArticlePageQueryServiceImpl implements DncpArticlePageQueryService {

    private final DncpArticleMapper dncpArticleMapper;

    private final DncpColumnMapper dncpColumnMapper;

    private final DncpDictionaryAtomService dncpDictionaryAtomService;

    /**
     * Base location prepended to relative thumbnail paths; the empty default becomes "/" after
     * init.
     */
    @Value("${file.access.url:}")
    private String fileAccessUrl;

    public DncpArticlePageQueryServiceImpl(DncpArticleMapper dncpArticleMapper,
                                           DncpColumnMapper dncpColumnMapper,
                                           DncpDictionaryAtomService dncpDictionaryAtomService) {
        this.dncpArticleMapper = dncpArticleMapper;
        this.dncpColumnMapper = dncpColumnMapper;
        this.dncpDictionaryAtomService = dncpDictionaryAtomService;
    }

    @PostConstruct
    public void init() {
        // Adds the trailing slash once at startup, so a base without one and a stored path such as
        // "img/a.png" are joined with exactly one "/".
        if (!fileAccessUrl.endsWith("/")) {
            fileAccessUrl += "/";
        }
    }

    @Override
    public DncpArticlePageQueryRspBO getArticlePageList(DncpArticlePageQueryReqBO reqBo) {

        validateRequestParam(reqBo);

        DncpArticlePageQueryRspBO retBo = new DncpArticlePageQueryRspBO();
        List<DncpArticleDataBO> rows = new ArrayList<>();

        // The page is built before the column lookup because the early return below also reports
        // its page number and counts.
        Page<DncpArticlePO> page = this.getPage(reqBo);

        List<DncpColumnPO> columnPoList = Collections.emptyList();
        // A blank column name means no column filter, so columnPoList stays empty and no
        // columnIdList is set.
        if (StrUtil.isNotBlank(reqBo.getColumnName())) {
            DncpColumnPO columnPo = new DncpColumnPO();
            columnPo.setProjectCode(reqBo.getProjectCode());
            columnPo.setOwner(reqBo.getOwner());
            columnPo.setColumnName(reqBo.getColumnName());
            // Status 1 limits the name lookup to columns stored with that status.
            columnPo.setColumnStatus(1);
            columnPoList = dncpColumnMapper.getValidateColumnList(columnPo);
            // No column matches the name, so the method returns an empty page without running the
            // article query and reports the Page values as getPage set them.
            if (CollectionUtil.isEmpty(columnPoList)) {
                retBo.setRows(rows);
                retBo.setPageNo(page.getPageNo());
                retBo.setTotal(page.getTotalPages());
                retBo.setRecordsTotal(page.getTotalCount());
                return retBo;
            }
        }

        DncpArticlePO articlePo = new DncpArticlePO();
        // Copies same-named properties such as projectCode and owner from the request into the
        // article query object.
        BeanUtils.copyProperties(reqBo, articlePo);
        if (CollectionUtil.isNotEmpty(columnPoList)) {
            // Restricts the article query to every column ID that matched the name, so one name
            // shared by several columns covers all of them.
            articlePo.setColumnIdList(columnPoList.stream().map(DncpColumnPO::getColumnId).collect(Collectors.toList()));
        }
        articlePo.setOrderBy("a.CREATE_TIME");
        List<DncpArticlePO> articlePoList = dncpArticleMapper.getListPage(articlePo, page);
        if (CollectionUtil.isNotEmpty(articlePoList)) {
            // Serialises the PO list to JSON and parses it back, which maps fields to
            // DncpArticleDataBO by name.
            rows = JSON.parseArray(JSON.toJSONString(articlePoList), DncpArticleDataBO.class);

            DncpColumnPO columnPo = new DncpColumnPO();
            columnPo.setProjectCode(reqBo.getProjectCode());
            columnPo.setOwner(reqBo.getOwner());
            columnPo.setColumnId(reqBo.getColumnId());
            columnPo.setColumnStatus(1);
            // This second lookup is keyed on the request's columnId rather than the name and only
            // feeds the ID-to-name map used for columnDesc.
            columnPoList = dncpColumnMapper.getValidateColumnList(columnPo);

            Map<Long, String> columnMap = columnPoList.stream()
                    .collect(Collectors.toMap(DncpColumnPO::getColumnId, item -> item.getColumnName()));
            rows.forEach(item -> {
                // A row whose column is not in the map gets a null columnDesc.
                item.setColumnDesc(columnMap.get(item.getColumnId()));
                if (StrUtil.isNotBlank(item.getThumbnail())) {
                    // Only non-blank thumbnails are prefixed, so an empty thumbnail stays empty
                    // instead of becoming the bare base URL.
                    item.setThumbnail(fileAccessUrl + item.getThumbnail());
                }
            });
        }

        retBo.setRows(rows);
        retBo.setPageNo(page.getPageNo());
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());

        return retBo;
    }

    /**
     * 构造分页信息
     */
    private Page<DncpArticlePO> getPage(DncpArticlePageQueryReqBO reqBo) {
        Page<DncpArticlePO> page;
        // A page number above 1 is used together with the requested size as given, for example
        // page 3 with size 20 gives Page(3, 20).
        if (1 < reqBo.getPageNo()) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        } else {
            // For page numbers of 1 or below, request properties are copied onto a default Page
            // and then clamped.
            page = new Page<>();
            BeanUtils.copyProperties(reqBo, page);

            // Normalises page numbers below 1 to 1; with the size rule below, page 0 and size 0
            // become page 1 and size 10.
            if (1 > page.getPageNo()) {
                page.setPageNo(1);
            }

            if (1 > page.getPageSize()) {
                page.setPageSize(10);
            }
        }
        return page;
    }

    private void validateRequestParam(DncpArticlePageQueryReqBO reqBo) {
        // Project code and owner are required because both are copied into the column and article
        // queries.
        if (ObjectUtil.isEmpty(reqBo)) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        if (StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }

        if (StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
    }

}

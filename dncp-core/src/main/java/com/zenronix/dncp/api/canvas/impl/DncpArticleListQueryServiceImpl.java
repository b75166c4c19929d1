/*
 * Returns one page of articles with status 1, ordered by article sort and then publish time, both
 * descending. Without a column ID, it loads the project's columns of the requested type with
 * status 1, returns them as a tree, and pages the articles across all of their IDs. With a column
 * ID, it pages only that column and also filters by a creation-time range and a title. Validation
 * runs first and getPage supplies the paging defaults. The same Page object is read after the
 * query for the page number and totals placed in the response. Thumbnails get the fileAccessUrl
 * prefix, which init normalises once.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.canvas.DncpArticleListQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpArticleDataBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpColumnDataBO;
import com.zenronix.dncp.dao.DncpArticleMapper;
import com.zenronix.dncp.dao.DncpColumnMapper;
import com.zenronix.dncp.dao.po.DncpArticlePO;
import com.zenronix.dncp.dao.po.DncpColumnPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("dncpArticleListQueryService")
public class DncpArticleListQueryServiceImpl implements DncpArticleListQueryService {

    @Value("${file.access.url:}")
    private String fileAccessUrl;
    private final DncpColumnMapper dncpColumnMapper;
    private final DncpArticleMapper dncpArticleMapper;

    public DncpArticleListQueryServiceImpl(DncpColumnMapper dncpColumnMapper,
                                           DncpArticleMapper dncpArticleMapper) {
        this.dncpColumnMapper = dncpColumnMapper;
        this.dncpArticleMapper = dncpArticleMapper;
    }

    @PostConstruct
    public void init() {
        if(!fileAccessUrl.endsWith("/")) {
            fileAccessUrl = fileAccessUrl + "/";
        }
    }

    @Override
    public DncpArticleListQueryRspBO getArticleList(DncpArticleListQueryReqBO reqBo) {
        // 1、校验必输字段
        validateRequestParam(reqBo);

        // When no columns are found, this success response is returned early with columnList and
        // rows never set. The normal path sets both, as empty lists if needed.
        DncpArticleListQueryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpArticleListQueryRspBO.class);
        List<DncpColumnDataBO> columnList = new ArrayList<>();
        List<DncpArticleDataBO> rows = new ArrayList<>();
        // 2、组装分页信息
        Page<DncpArticlePO> page = getPage(reqBo);

        // 3、获取文章列表及栏目列表
        if(ObjectUtil.isEmpty(reqBo.getColumnId())) {
            DncpColumnPO conditionColumnPo = new DncpColumnPO();
            conditionColumnPo.setProjectCode(reqBo.getProjectCode());
            conditionColumnPo.setOwner(reqBo.getOwner());
            conditionColumnPo.setColumnStatus(1);
            conditionColumnPo.setColumnType(reqBo.getColumnType());
            conditionColumnPo.setGetChildFlag(true);
            List<DncpColumnPO> columnPoList = dncpColumnMapper.getList(conditionColumnPo);
            if(CollectionUtil.isEmpty(columnPoList)) {
                return retBo;
            } else {
                columnList = buildColumn(columnPoList);
            }
            // Column IDs of both root and child columns go into the article filter, so articles in
            // child columns are listed too.
            List<Long> columnIdList = columnPoList.stream().map(DncpColumnPO::getColumnId).collect(Collectors.toList());
            DncpArticlePO conditionArticlePo = new DncpArticlePO();
            conditionArticlePo.setColumnIdList(columnIdList);
            conditionArticlePo.setArticleStatus(1);
            // The ordering is a raw SQL fragment and depends on the article table being aliased
            // "a" in the mapper query.
            conditionArticlePo.setOrderBy("a.article_sort desc, a.publish_time desc");
            List<DncpArticlePO> articlePoList = dncpArticleMapper.getListPage(conditionArticlePo, page);
            if(CollectionUtil.isNotEmpty(articlePoList)) {
                // The JSON round trip maps persistence rows onto DncpArticleDataBO by property
                // name.
                rows = JSON.parseArray(JSON.toJSONString(articlePoList), DncpArticleDataBO.class);
                rows.forEach(item -> item.setThumbnail(fileAccessUrl + item.getThumbnail()));
            }
        } else {
            DncpArticlePO conditionArticlePo = new DncpArticlePO();
            conditionArticlePo.setColumnId(reqBo.getColumnId());
            conditionArticlePo.setArticleStatus(1);
            // Only this branch passes the time range and title filters; project code, owner and
            // column type are not added to the article condition here.
            conditionArticlePo.setCreateTimeStart(reqBo.getCreateTimeStart());
            conditionArticlePo.setCreateTimeEnd(reqBo.getCreateTimeEnd());
            conditionArticlePo.setArticleTitle(reqBo.getArticleTitle());
            conditionArticlePo.setOrderBy("a.article_sort desc, a.publish_time desc");
            List<DncpArticlePO> articlePoList = dncpArticleMapper.getListPage(conditionArticlePo, page);
            if(CollectionUtil.isNotEmpty(articlePoList)) {
                rows = JSON.parseArray(JSON.toJSONString(articlePoList), DncpArticleDataBO.class);
                rows.forEach(item -> item.setThumbnail(fileAccessUrl + item.getThumbnail()));
            }
        }
        retBo.setColumnList(columnList);
        retBo.setRows(rows);
        retBo.setPageNo(page.getPageNo());
        // total receives the number of pages, while recordsTotal receives the number of matching
        // records.
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }

    // 構建出多層級的栏目数据
    private List<DncpColumnDataBO> buildColumn(List<DncpColumnPO> columnPoList) {
        // Columns with an empty parent ID are roots; the rest are grouped by parent ID and
        // attached under a root only. For roots 1, child 5 (parent "1") and grandchild 9 (parent
        // "5"), the result is root 1 holding child 5, while 9 appears nowhere in the tree.
        List<DncpColumnDataBO> columnDataList = JSON.parseArray(JSON.toJSONString(columnPoList), DncpColumnDataBO.class);
        List<DncpColumnDataBO> topColumnList = columnDataList.stream().filter(item -> StrUtil.isEmpty(item.getParentId())).collect(Collectors.toList());
        // The roots are the same instances as in columnDataList, so removeAll drops them before
        // grouping.
        columnDataList.removeAll(topColumnList);
        if(CollectionUtil.isNotEmpty(columnPoList)) {
            // Every remaining item has a non-empty parent ID, so groupingBy never meets a null key
            // here.
            Map<String, List<DncpColumnDataBO>> columnMap = columnDataList.stream().collect(Collectors.groupingBy(DncpColumnDataBO::getParentId));
            topColumnList.forEach(item -> {
                // Parent IDs are strings, so each root's Long column ID is converted to text for
                // the lookup.
                if(ObjectUtil.isNotEmpty(columnMap.get(item.getColumnId().toString()))) {
                    item.setChildColum(columnMap.get(item.getColumnId().toString()));
                }
            });
        }
        return topColumnList;
    }

    // 组装分页信息
    private Page<DncpArticlePO> getPage(DncpArticleListQueryReqBO reqBo) {
        Page<DncpArticlePO> page;
        // A page number above 1 is used with the requested size as given. Otherwise the fields are
        // copied and values below 1 become page 1 and size 10. For example, page 0 with size 0
        // becomes page 1 with size 10, while page 3 with size 0 keeps size 0.
        if(1 < reqBo.getPageNo()) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        } else {
            page = new Page<>();
            BeanUtils.copyProperties(reqBo, page);
            if(1 > page.getPageNo()) {
                page.setPageNo(1);
            }

            if(1 > page.getPageSize()) {
                page.setPageSize(10);
            }
        }
        return page;
    }

    private void validateRequestParam(DncpArticleListQueryReqBO reqBo) {
        // Project code and owner are always required.
        if(StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
        // At least one of column ID and column type is needed, because the path without a column
        // ID filters columns by type.
        if(ObjectUtil.isEmpty(reqBo.getColumnId()) && StrUtil.isEmpty(reqBo.getColumnType())) {
            throw new DncpBusinessException("0001", "栏目ID和栏目类型不能同时为空");
        }
    }
}

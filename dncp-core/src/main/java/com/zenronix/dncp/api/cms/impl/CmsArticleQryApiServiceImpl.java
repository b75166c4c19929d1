/*
 * Answers a paged query for a column's articles, filtered by values in the custom table of the
 * column's content model. The query resolves the column, then its model and table name. Requested
 * conditions are kept only for names that match the model's fields, and a paged like query runs on
 * that table. The resulting rows are grouped by article_id, the matching articles are loaded, and
 * one row is built per article with its URL and merged custom field values.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.ObjectUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.cms.CmsArticleQryApiService;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleQryApiReqBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsApiCustomFieldDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsContentModelFieldMapper;
import com.zenronix.dncp.dao.CmsContentModelMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;
import com.zenronix.dncp.dao.po.CmsContentModelPO;
import com.zenronix.dncp.utils.DncpPageUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 自定义表条件查询文章
 */
@Slf4j
@Service
public class CmsArticleQryApiServiceImpl implements CmsArticleQryApiService {

    private final CmsColumnMapper cmsColumnMapper;
    private final CmsContentModelMapper cmsContentModelDao;
    private final CmsContentModelFieldMapper cmsContentModelFieldMapper;
    private final CmsArticleMapper cmsArticleMapper;

    public CmsArticleQryApiServiceImpl(CmsColumnMapper cmsColumnMapper, CmsContentModelMapper cmsContentModelDao, CmsContentModelFieldMapper cmsContentModelFieldMapper, CmsArticleMapper cmsArticleMapper) {
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsContentModelDao = cmsContentModelDao;
        this.cmsContentModelFieldMapper = cmsContentModelFieldMapper;
        this.cmsArticleMapper = cmsArticleMapper;
    }

    @Override
    public DncpRspPageBaseBO<CmsApiCustomFieldDataBo> queryArticle(CmsArticleQryApiReqBo reqBo) {
        DncpRspPageBaseBO<CmsApiCustomFieldDataBo> retBo = new DncpRspPageBaseBO<>();
        List<CmsApiCustomFieldDataBo> rows = new ArrayList<>();
        retBo.setRows(rows);
        retBo.setPageNo(reqBo.getPageNo());
        // The code is preset to 8888 so that every early return below is reported as a failure.
        // Only the end of the method sets 0000.
        retBo.setRespCode("8888");
        if (ObjectUtil.isNull(reqBo.getColumnId())) {
            log.error("参数验证失败，栏目ID不能为空");
            retBo.setRespDesc("参数验证失败，栏目ID不能为空");
            return retBo;
        }
        CmsColumnPO columnQryPo = new CmsColumnPO();
        //获取栏目信息
        columnQryPo.setColumnId(reqBo.getColumnId());
        CmsColumnPO columnPo = cmsColumnMapper.getModelBy(columnQryPo);
        if (ObjectUtil.isNull(columnPo)) {
            log.error("栏目不存在");
            retBo.setRespDesc("栏目不存在");
            return retBo;
        }
        //获取自定义表名
        CmsContentModelPO modelPo = getCustomTableName(columnPo.getColumnCmId());
        if (ObjectUtil.isNull(modelPo)) {
            log.error("获取自定义表名称失败");
            retBo.setRespDesc("未获取到栏目绑定的模型信息");
            return retBo;
        }
        log.info("自定义表名称：{}", modelPo.getCmTableName());
        //like查询条件
        Map whereMap = new HashMap<>(1);
        //如果传入的条件map不为空，则获取模型字段
        if (CollectionUtil.isNotEmpty(reqBo.getCustomFieldMap())) {
            CmsContentModelFieldPO conditionPo = new CmsContentModelFieldPO();
            conditionPo.setFieldCmid(modelPo.getCmId());
            List<CmsContentModelFieldPO> fieldList = cmsContentModelFieldMapper.getList(conditionPo);
            // Model fields are loaded only when conditions are supplied. A model with no fields
            // then fails the whole query.
            if (ObjectUtil.isEmpty(fieldList)) {
                log.error("未获取到自定义字段信息");
                retBo.setRespDesc("未获取到自定义字段信息");
                return retBo;
            }
            List<String> fieldNames = fieldList.stream().map(CmsContentModelFieldPO::getFieldFieldName).collect(Collectors.toList());
            //将合法字段放入查询map
            reqBo.getCustomFieldMap().forEach((fieldName, fieldValue) -> {
                // Keys that are not model field names are dropped without notice. For example,
                // {title: a, foo: b} against fields [title] gives a whereMap of {title: a}.
                if (fieldNames.contains(fieldName)) {
                    whereMap.put(fieldName, fieldValue);
                }
            });
        }

        // The same page object is passed into the query and read afterwards for the totals.
        Page<CmsContentModelFieldPO> page = DncpPageUtil.getPage(reqBo);
        List<Map<String, Object>> customFieldList = cmsContentModelFieldMapper.dynamicLikeQuery(modelPo.getCmTableName(), whereMap, page);
        if (CollectionUtil.isNotEmpty(customFieldList)) {
            Map<Long, List<Map<String, Object>>> customFieldGroupByArticleId = customFieldList.stream()
                    .collect(Collectors.groupingBy(field -> (Long) field.get("article_id")));
            List<Long> articleIds = customFieldGroupByArticleId.keySet().stream().collect(Collectors.toList());
            CmsArticlePO articleQryPo = new CmsArticlePO();
            articleQryPo.setArticleIds(articleIds);
            // Result rows follow the order of this article list. Ids from the custom table with no
            // matching article produce no row.
            List<CmsArticlePO> articlePos = cmsArticleMapper.getList(articleQryPo);

            articlePos.forEach(articleItem -> {
                CmsApiCustomFieldDataBo customFieldDataBo = new CmsApiCustomFieldDataBo();
                customFieldDataBo.setArticleId(articleItem.getArticleId());
                customFieldDataBo.setArticleTitle(articleItem.getArticleTitle());
                customFieldDataBo.setArticleDescription(articleItem.getArticleDescription());
                //文章访问地址
                StrBuilder sb = new StrBuilder(KeyUtil.getArticleUrlPrefix()).append(columnPo.getColumnCode()).append("/").append(articleItem.getArticleId()).append(".html");
                customFieldDataBo.setCallUrl(sb.toString());
                customFieldDataBo.setPublishTime(articleItem.getPublishTime());
                customFieldDataBo.setLapseTime(articleItem.getLapseTime());
                //文章对应的自定义字段组装
                customFieldGroupByArticleId
                        .get(articleItem.getArticleId())
                        .forEach(fieldItem -> {
                            // When an article has several custom-table rows, their maps are
                            // merged. A later row overwrites earlier values for the same key, and
                            // the map also holds article_id itself.
                            Map<String, Object> customField = customFieldDataBo.getCustomField();
                            if (ObjectUtil.isNull(customField)) {
                                customField = new HashMap<>(fieldItem.size());
                                customField.putAll(fieldItem);
                            } else {
                                customField.putAll(fieldItem);
                            }
                            customFieldDataBo.setCustomField(customField);
                        });
                rows.add(customFieldDataBo);
            });
        }
        // Totals come from the paged custom-table query, so they count rows from that query. The
        // rows returned can be fewer than a page when several of them share an article_id.
        retBo.setTotal(page.getTotalCount());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Returns the whole model record, or null when no model has this id. The caller uses its cmId
     * and cmTableName.
     */
    private CmsContentModelPO getCustomTableName(Long cmId) {
        CmsContentModelPO modelPo = new CmsContentModelPO();
        modelPo.setCmId(cmId);
        //获取模型
        modelPo = cmsContentModelDao.getModelBy(modelPo);
        if (ObjectUtil.isNull(modelPo)) {
            log.error("模型不存在");
            return null;
        }
        return modelPo;
    }


}

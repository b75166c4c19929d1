/*
 * Supplies the database lookups that the CMS template parser needs: column tree traversal, article
 * counts and pages, content model definitions and fields, and dynamic queries on model tables.
 * Each method calls a single mapper query, or combines a few of them, without caching anything.
 * Tree helpers look up a column first and then query relative to it or to its parent.
 */
package com.zenronix.dncp.atom.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.zenronix.dncp.atom.CmsParserAtomService;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsContentModelFieldMapper;
import com.zenronix.dncp.dao.CmsContentModelMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;
import com.zenronix.dncp.dao.po.CmsContentModelPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CmsParserAtomServiceImpl implements CmsParserAtomService {
    private static final Logger log = LoggerFactory.getLogger(CmsParserAtomServiceImpl.class);

    private final CmsColumnMapper cmsColumnMapper;

    private final CmsArticleMapper cmsArticleMapper;

    private final CmsContentModelMapper cmsContentModelMapper;

    private final CmsContentModelFieldMapper cmsContentModelFieldMapper;

    public CmsParserAtomServiceImpl(CmsColumnMapper cmsColumnMapper, CmsArticleMapper cmsArticleMapper, CmsContentModelMapper cmsContentModelMapper, CmsContentModelFieldMapper cmsContentModelFieldMapper) {
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsArticleMapper = cmsArticleMapper;
        this.cmsContentModelMapper = cmsContentModelMapper;
        this.cmsContentModelFieldMapper = cmsContentModelFieldMapper;
    }

    @Override
    public Long[] queryChildIdsByColumnId(Long columnId) {
        List<Long> columnIds = cmsColumnMapper.queryChildIdsByColumnId(columnId);
        // The array is sized to the list, so toArray fills it in place instead of allocating a new
        // one.
        return columnIds.toArray(new Long[columnIds.size()]);
    }

    @Override
    public int countArticleByColumnIds(Long[] columnIds, boolean needApprove) {
        return cmsArticleMapper.countArticleByColumnIds(columnIds, needApprove);
    }

    /**
     * Only the exact string "true" turns on deep mode. Deep mode returns the column followed by
     * all its descendants in depth-first pre-order. Example: 1 has children 2 and 3, and 2 has
     * child 4, giving [1, 2, 4, 3]. Any other value, including null, returns just [columnId].
     */
    @Override
    public Long[] queryChildrenCategoryIds(Long columnId, String deep) {
        Long[] ids;
        if ("true".equals(deep)) {
            List<Long> columnIdList = new ArrayList<>();
            columnIdList.add(columnId);
            queryChildrenId(columnId, columnIdList);
            ids = columnIdList.toArray(new Long[columnIdList.size()]);
        } else {
            ids = new Long[]{columnId};
        }
        return ids;
    }

    @Override
    public List<CmsArticlePO> getArticlesByColumnIds(Long[] columnIds, boolean order, boolean needApprove, int offSet, int size) {
        return cmsArticleMapper.selectByColumnIds(columnIds, order, needApprove, offSet, size);
    }

    @Override
    public List<CmsContentModelFieldPO> getFieldByCmId(Long columnCmId) {
        CmsContentModelFieldPO conditionPo = new CmsContentModelFieldPO();
        conditionPo.setFieldCmid(columnCmId);
        List<CmsContentModelFieldPO> listField = cmsContentModelFieldMapper.getList(conditionPo);
        return listField;
    }

    @Override
    public CmsContentModelPO getModelByCmId(Long columnCmId) {
        CmsContentModelPO conditionPo = new CmsContentModelPO();
        conditionPo.setCmId(columnCmId);
        conditionPo = cmsContentModelMapper.getModelBy(conditionPo);
        return conditionPo;
    }

    @Override
    public List<Map<String, Object>> queryBySql(String cmTableName, Map<String, Long> where) {
        List<Map<String, Object>> list = cmsContentModelFieldMapper.dynamicQuery(cmTableName, where);
        return list;
    }

    @Override
    public List<CmsColumnPO> queryChildListByColumnId(long columnId, Integer sizeNum) {
        CmsColumnPO columnPO = cmsColumnMapper.getByColumnId(columnId);

        List<CmsColumnPO> list = null;
        if (columnPO != null) {
            list = this.cmsColumnMapper.queryColumnByCategoryIdAndWebsiteIdAndModelId(columnPO.getColumnId(), sizeNum);
        }
        return list;
    }

    @Override
    public List<CmsColumnPO> querySibling(long columnId, Integer sizeNum) {
        CmsColumnPO columnEntity = cmsColumnMapper.getByColumnId(columnId);

        List<CmsColumnPO> list = new ArrayList<>();
        if (columnEntity != null) {
            list = this.cmsColumnMapper.queryColumnByCategoryIdAndWebsiteIdAndModelId(columnEntity.getColumnParentId(), sizeNum);
        }
        return list;
    }

    @Override
    public List<CmsColumnPO> queryTopSiblingListByColumnId(long columnId, Integer sizeNum) {
        CmsColumnPO columnEntity = cmsColumnMapper.getByColumnId(columnId);

        List<CmsColumnPO> list = null;
        if (columnEntity != null) {
            list = this.querySibling(columnEntity.getColumnParentId(), sizeNum);
        }
        return list;
    }

    @Override
    public List<CmsColumnPO> queryChild(long columnId, Integer sizeNum) {
        return this.cmsColumnMapper.queryColumnByCategoryIdAndWebsiteIdAndModelId(columnId, sizeNum);
    }

    @Override
    public List<CmsArticlePO> queryArticleListByColumnId(long columnId, Integer status) {

        return this.cmsArticleMapper.getListByColumnId(columnId, status);
    }

    /**
     * Recurses once per child, appending each child before that child's own subtree, which
     * produces the pre-order in queryChildrenCategoryIds. Each level costs one mapper query.
     */
    private void queryChildrenId(Long columnId, List<Long> columnPoList) {
        List<Long> childColumnIdList = cmsColumnMapper.queryChildIdsByColumnId(columnId);
        if (CollectionUtil.isNotEmpty(childColumnIdList)) {
            for (Long child : childColumnIdList) {
                columnPoList.add(child);
                queryChildrenId(child, columnPoList);
            }
        }
    }
}

/*
 * Answers a lookup of column IDs with two maps: ID to column code, and ID to a full title path
 * such as "News-Sports". getColumnTitleMap loads the requested columns and caches them by ID.
 * fetchAllParentColumns then loads missing ancestors one level per query into that cache.
 * buildColumnFullPathTitle then joins titles from root to leaf using the cache alone. Empty input
 * or no matching rows still returns success, with empty maps.
 */
package com.zenronix.dncp.atom.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.atom.CmsColumnAtomService;
import com.zenronix.dncp.atom.bo.CmsColumnAtomReqBo;
import com.zenronix.dncp.atom.bo.CmsColumnAtomRspBo;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p> 功能描述：栏目 原子服务实现
 **/
@Service
public class CmsColumnAtomServiceImpl implements CmsColumnAtomService {

    private static final Logger log = LoggerFactory.getLogger(CmsColumnAtomServiceImpl.class);

    private final CmsColumnMapper cmsColumnMapper;

    public CmsColumnAtomServiceImpl(CmsColumnMapper cmsColumnMapper) {
        this.cmsColumnMapper = cmsColumnMapper;
    }

    @Override
    public CmsColumnAtomRspBo getColumnTitleMap(CmsColumnAtomReqBo reqBo) {
        // The reply is always "0000". Callers see that nothing was found only through empty maps.
        CmsColumnAtomRspBo retBo = DncpRspUtil.getRspBo("0000", "成功", CmsColumnAtomRspBo.class);

        Map<Long, String> columnTitleMap = new HashMap<>(1);
        Map<Long, String> columnCodeMap = new HashMap<>(1);
        // The maps are attached before any checks so that early returns carry empty maps rather
        // than nulls. The code map is replaced below once data exists.
        retBo.setColumnTitleMap(columnTitleMap);
        retBo.setColumnCodeMap(columnCodeMap);

        if (CollectionUtil.isEmpty(reqBo.getColumnIds())) {
            log.error("入参校验失败：栏目ID不能为空。");
            return retBo;
        }

        List<CmsColumnPO> columnPoList = cmsColumnMapper.getListByIds(reqBo.getColumnIds());
        if (CollectionUtil.isEmpty(columnPoList)) {
            log.error("栏目不存在。");
            return retBo;
        }
        // Columns with a blank code are left out of the code map but still receive a title.
        retBo.setColumnCodeMap(columnPoList.stream().
                filter(column -> StrUtil.isNotBlank(column.getColumnCode())).
                collect(Collectors.toMap(CmsColumnPO::getColumnId, CmsColumnPO::getColumnCode)));

        // The cache is seeded with the requested columns so that the parent walk does not query
        // them again.
        Map<Long, CmsColumnPO> allColumns = new HashMap<>(1);
        for (CmsColumnPO column : columnPoList) {
            allColumns.put(column.getColumnId(), column);
        }
        fetchAllParentColumns(allColumns, columnPoList);

        // Titles are produced only for the requested IDs; ancestors loaded into the cache get no
        // entry.
        for (CmsColumnPO column : columnPoList) {
            String fullPathTitle = buildColumnFullPathTitle(allColumns, column.getColumnId());
            columnTitleMap.put(column.getColumnId(), fullPathTitle);
        }

        return retBo;
    }

    /**
     * 递归查询栏目的所有父栏目
     *
     * @param allColumns   所有栏目信息
     * @param columnPoList 当前栏目列表
     */
    private void fetchAllParentColumns(Map<Long, CmsColumnPO> allColumns, List<CmsColumnPO> columnPoList) {
        // 获取当前栏目的所有父栏目ID，过滤掉为空的，不查询已经查询过的父栏目
        List<Long> parentColumnIds = columnPoList.stream()
                .map(CmsColumnPO::getColumnParentId)
                .filter(id -> id != null && id > 0 && !allColumns.containsKey(id))
                .collect(Collectors.toList());

        // The walk ends when every parent is a root (null or at most 0) or is already cached.
        // Skipping cached IDs means each ancestor is queried at most once.
        if (CollectionUtil.isEmpty(parentColumnIds)) {
            return;
        }

        // One query covers a whole level. For the chain C→B→A, it takes two queries: B and then A.
        List<CmsColumnPO> parentColumnPos = cmsColumnMapper.getListByIds(parentColumnIds);
        // A parent ID with no row ends the walk; that parent then counts as missing when titles
        // are built.
        if (CollectionUtil.isEmpty(parentColumnPos)) {
            return;
        }

        for (CmsColumnPO parent : parentColumnPos) {
            allColumns.put(parent.getColumnId(), parent);
        }

        // 递归查询父栏目的父栏目
        fetchAllParentColumns(allColumns, parentColumnPos);
    }

    /**
     * 构建栏目完整路径名称
     * <p>
     * 基于缓存Map递归构建，不重复查询数据库
     *
     * @param allColumns 所有栏目缓存Map
     * @param columnId   当前栏目ID
     * @return 完整路径名称
     */
    private String buildColumnFullPathTitle(Map<Long, CmsColumnPO> allColumns, Long columnId) {
        // A missing column yields an empty string, which the caller treats as having no parent.
        CmsColumnPO column = allColumns.get(columnId);
        if (column == null) {
            return "";
        }
        // 有父栏目，递归获取父栏目标题
        if (column.getColumnParentId() != null && column.getColumnParentId() > 0) {
            String parentTitle = buildColumnFullPathTitle(allColumns, column.getColumnParentId());
            // If the parent is not cached, the child's title stands alone, with no leading "-".
            if (parentTitle.isEmpty()) {
                return column.getColumnTitle();
            }
            // Column A "News" with child B "Sports" gives "News-Sports", and B's child C
            // "Football" gives "News-Sports-Football".
            return StrUtil.format("{}-{}", parentTitle, column.getColumnTitle());
        }
        // 无父栏目，直接返回当前栏目标题
        return column.getColumnTitle();
    }
}

/*
 * Spring service that manages CMS columns (栏目): paged listings, an approval queue, tree nodes,
 * single-column detail, and create, update, delete and publish. Read methods query CmsColumnMapper
 * directly. They turn status codes into text with the maps from getDicMap and turn template ids
 * into OSS keys with getTemplatePathMap. Write methods check the request here, then pass the save
 * to CmsColumnBusiService, or to CmsColumnApprovalBusiService when publishing a column that needs
 * no approval. The list queries and save, update and delete copy the request's owner into
 * columnGroup, which scopes them to that group. Time checks use the database clock from getDbDate,
 * not the server's clock.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.cms.CmsColumnService;
import com.zenronix.dncp.api.core.cms.bo.CmsColumnReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsColumnRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnDataBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnNodeDataBo;
import com.zenronix.dncp.atom.CmsColumnAtomService;
import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.atom.bo.CmsColumnAtomReqBo;
import com.zenronix.dncp.atom.bo.CmsColumnAtomRspBo;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomRspBO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.business.CmsColumnApprovalBusiService;
import com.zenronix.dncp.business.CmsColumnBusiService;
import com.zenronix.dncp.business.bo.CmsColumnApprovalReqBo;
import com.zenronix.dncp.business.bo.CmsColumnApprovalRspBo;
import com.zenronix.dncp.business.bo.CmsColumnBusiReqBo;
import com.zenronix.dncp.business.bo.CmsColumnBusiRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsTemplateFileMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsTemplateFilePO;
import com.zenronix.dncp.utils.DncpPageUtil;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 栏目管理　接口实现类
 */
@Service
public class CmsColumnServiceImpl implements CmsColumnService {

    private static final Logger log = LoggerFactory.getLogger(CmsColumnServiceImpl.class);

    /**
     * Used here only to read the database's current time, so the lapse-time checks in updateColumn
     * and validateParam compare against the database clock.
     */
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final CmsColumnMapper cmsColumnMapper;
    private final CmsColumnAtomService cmsColumnAtomService;
    private final CmsTemplateFileMapper cmsTemplateFileMapper;
    private final CmsColumnBusiService cmsColumnBusiService;
    private final DncpDictionaryAtomService dncpDictionaryAtomService;
    private final CmsColumnApprovalBusiService cmsColumnApprovalBusiService;

    public CmsColumnServiceImpl(DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper,
                                CmsColumnMapper cmsColumnMapper,
                                CmsColumnAtomService cmsColumnAtomService,
                                CmsTemplateFileMapper cmsTemplateFileMapper,
                                CmsColumnBusiService cmsColumnBusiService,
                                DncpDictionaryAtomService dncpDictionaryAtomService,
                                CmsColumnApprovalBusiService cmsColumnApprovalBusiService) {
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsColumnAtomService = cmsColumnAtomService;
        this.cmsTemplateFileMapper = cmsTemplateFileMapper;
        this.cmsColumnBusiService = cmsColumnBusiService;
        this.dncpDictionaryAtomService = dncpDictionaryAtomService;
        this.cmsColumnApprovalBusiService = cmsColumnApprovalBusiService;
    }

    /**
     * 查询栏目分页列表
     *
     * @param reqBo	传入参数
     * @return
     */
    @Override
    public DncpRspPageBaseBO<CmsColumnDataBo> getListPage(CmsColumnReqBo reqBo) {
        // 初始化返回参数属性
        DncpRspPageBaseBO<CmsColumnDataBo> retBo = DncpRspUtil.getSuccessRspBo(DncpRspPageBaseBO.class);

        // The page object is filled by the paged queries below, in both the columnId and the
        // plain listing case, so total and recordsTotal come from the query that ran.
        Page<CmsColumnPO> page = DncpPageUtil.getPage(reqBo);

        // BeanUtils copies every same-named request property into the condition object, so such
        // fields may act as filters; owner is set separately because its name differs from
        // columnGroup.
        CmsColumnPO conditionPo = new CmsColumnPO();
        BeanUtils.copyProperties(reqBo, conditionPo);
        conditionPo.setColumnGroup(reqBo.getOwner());
        // With no id, code or title given, the listing is limited to top-level columns (parent id
        // 0). A search by code or title is not limited this way and finds columns at any level.
        if (ObjectUtil.isNull(reqBo.getColumnId())
                && StrUtil.isBlank(reqBo.getColumnCode())
                && StrUtil.isBlank(reqBo.getColumnTitle())) {
            conditionPo.setColumnParentId(0L);
        }

        List<CmsColumnPO> columnPos;
        // A given columnId means "list this column's children": the id filter is cleared and the
        // value is reused as the parent id, so the column itself is not among the rows. This
        // branch adds neither the deleted-status exclusion nor an explicit order.
        if (ObjectUtil.isNotNull(reqBo.getColumnId())) {
            conditionPo.setColumnId(null);
            conditionPo.setColumnParentId(reqBo.getColumnId());
            columnPos = cmsColumnMapper.getListPage(conditionPo, page);
        } else {
            // Deleted columns are hidden only when the caller names no status, so asking for
            // COLUMN_STATUS_DELETE explicitly still returns them.
            if (ObjectUtil.isNull(reqBo.getColumnStatus())) {
                conditionPo.setNotColumnStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE);
            }
            conditionPo.setOrderBy("column_sort asc, column_code asc");
            columnPos = cmsColumnMapper.getListPage(conditionPo, page);
        }
        // 查询数据字典
        Map<String, Map<String, String>> dicMap = getDicMap();
        // Outer keys are the dictionary parent codes requested in getDicMap. Each inner map goes
        // from a code string to its description.
        Map<String, String> statusDicMap = dicMap.get("CMS_STATUS");
        Map<String, String> needApproveDicMap = dicMap.get("NEED_APPROVAL");

        // 查询模板名称
        Map<Long, String> tempaltePathMap = new HashMap<>(1);
        // List-template ids (columnListUrl) and detail-template ids (columnUrl) are merged so one
        // mapper call resolves both. For example, two rows with list templates 5 and 6 and detail
        // template 7 on both query [5, 6, 7, 7]; duplicates are passed through unchanged.
        if (CollectionUtil.isNotEmpty(columnPos)) {
            List<Long> columnTemplateIds = columnPos.stream()
                    .map(CmsColumnPO::getColumnListUrl)
                    .collect(Collectors.toList());
            List<Long> articleTemplateIds = columnPos.stream()
                    .map(CmsColumnPO::getColumnUrl)
                    .collect(Collectors.toList());
            columnTemplateIds.addAll(articleTemplateIds);
            tempaltePathMap = getTemplatePathMap(columnTemplateIds);
        }
        // The lambda below needs an effectively final variable, and tempaltePathMap is reassigned
        // above, so this copy is required.
        Map<Long, String> finalTempaltePathMap = tempaltePathMap;

        // Optional turns a null mapper result into an empty row list instead of failing on
        // stream().
        List<CmsColumnDataBo> rows = Optional.ofNullable(columnPos).orElse(new ArrayList<>()).stream().map(item -> {
            CmsColumnDataBo dataBo = new CmsColumnDataBo();
            BeanUtils.copyProperties(item, dataBo);
            // 翻译状态
            dataBo.setColumnStatusDsc(statusDicMap.get(dataBo.getColumnStatus().toString()));
            dataBo.setNeedApproveDesc(needApproveDicMap.get(dataBo.getNeedApprove().toString()));
            // 栏目缩略图显示
            if (StrUtil.isNotBlank(item.getColumnSmallimg())
                    && !item.getColumnSmallimg().startsWith("http")
                    && item.getColumnSmallimg().length() > 1) {
                dataBo.setColumnSmallimg(KeyUtil.getImageUrl(item.getColumnSmallimg()));
            }
            // The path is built, not stored: the file-access base plus
            // upload/cms/column/{code}/index.json. For code "news" it ends in
            // upload/cms/column/news/index.json.
            dataBo.setColumnPath(KeyUtil.getFileAccessUrl() + "upload/cms/column/" + dataBo.getColumnCode() + "/index.json");
            // Template names are the template file's OSS key. They stay null when the id is null
            // or has no matching template file.
            dataBo.setColumnUrlName(finalTempaltePathMap.get(item.getColumnUrl()));
            dataBo.setColumnListUrlName(finalTempaltePathMap.get(item.getColumnListUrl()));
            return dataBo;
        }).collect(Collectors.toList());
        retBo.setRows(rows);

        // 分页信息返回
        retBo.setTotal(page.getTotalPages());
        retBo.setPageNo(reqBo.getPageNo());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }

    /*
     * 按栏目状态查询待审批栏目分页列表
     * @param reqBo
     * @return
     */
    @Override
    public DncpRspPageBaseBO<CmsColumnDataBo> getListPageForApproval(CmsColumnReqBo reqBo) {
        // The approval queue is only ever queried by status, so a missing status returns failure
        // code "0001" at once, without querying anything.
        if (ObjectUtil.isNull(reqBo.getColumnStatus())) {
            return DncpRspUtil.getRspBo("0001", "失败", DncpRspPageBaseBO.class);
        }

        // 初始化返回参数属性
        DncpRspPageBaseBO<CmsColumnDataBo> retBo = DncpRspUtil.getSuccessRspBo(DncpRspPageBaseBO.class);

        Page<CmsColumnPO> page = DncpPageUtil.getPage(reqBo);
        // Unlike getListPage, only status, title, code and owner are set, one by one. No other
        // request property filters the result, and no top-level restriction applies, so columns at
        // every level can match.
        CmsColumnPO conditionPo = new CmsColumnPO();
        conditionPo.setColumnStatus(reqBo.getColumnStatus());
        conditionPo.setColumnTitle(reqBo.getColumnTitle());
        conditionPo.setColumnCode(reqBo.getColumnCode());
        conditionPo.setColumnGroup(reqBo.getOwner());
        conditionPo.setOrderBy("column_sort asc, column_code asc");

        List<CmsColumnPO> columnPos = cmsColumnMapper.getListPage(conditionPo, page);
        // 查询数据字典
        Map<String, Map<String, String>> dicMap = getDicMap();
        Map<String, String> statusDicMap = dicMap.get("CMS_STATUS");
        Map<String, String> channelDicMap = dicMap.get("CHANNEL_CODE");

        // 查询父栏目标题
        Map<Long, String> columnTitleMap = getParentColumnTitleMap(columnPos);
        // 查询模板名称
        Map<Long, String> tempaltePathMap = new HashMap<>(1);
        if (CollectionUtil.isNotEmpty(columnPos)) {
            List<Long> columnTemplateIds = columnPos.stream()
                    .map(CmsColumnPO::getColumnListUrl)
                    .collect(Collectors.toList());
            List<Long> articleTemplateIds = columnPos.stream()
                    .map(CmsColumnPO::getColumnUrl)
                    .collect(Collectors.toList());
            columnTemplateIds.addAll(articleTemplateIds);
            tempaltePathMap = getTemplatePathMap(columnTemplateIds);
        }
        Map<Long, String> finalTempaltePathMap = tempaltePathMap;

        List<CmsColumnDataBo> rows = Optional.ofNullable(columnPos).orElse(new ArrayList<>()).stream().map(item -> {
            CmsColumnDataBo dataBo = new CmsColumnDataBo();
            BeanUtils.copyProperties(item, dataBo);
            // The parent name stays null when the title map has no entry for the row's parent id.
            dataBo.setColumnParentName(columnTitleMap.get(item.getColumnParentId()));
            // 翻译状态
            dataBo.setColumnStatusDsc(statusDicMap.get(dataBo.getColumnStatus().toString()));
            // 栏目缩略图显示
            if (StrUtil.isNotBlank(item.getColumnSmallimg())
                    && !item.getColumnSmallimg().startsWith("http")
                    && item.getColumnSmallimg().length() > 1) {
                dataBo.setColumnSmallimg(KeyUtil.getImageUrl(item.getColumnSmallimg()));
            }
            // 设置 栏目path信息
            dataBo.setColumnPath(KeyUtil.getFileAccessUrl() + "upload/cms/column/" + dataBo.getColumnCode() + "/index.json");
            dataBo.setColumnUrlName(finalTempaltePathMap.get(item.getColumnUrl()));
            dataBo.setColumnListUrlName(finalTempaltePathMap.get(item.getColumnListUrl()));
            return dataBo;
        }).collect(Collectors.toList());

        retBo.setRows(rows);
        retBo.setPageNo(reqBo.getPageNo());
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }

    /**
     * 查询父栏目标题
     *
     * @param columnPos
     * @return
     */
    private Map<Long, String> getParentColumnTitleMap(List<CmsColumnPO> columnPos) {
        // Only non-null parent ids are collected; duplicates are kept. The atom service resolves
        // them in one call, and its id-to-title map is returned as it is.
        List<Long> columnIds = columnPos.stream().filter(item -> ObjectUtil.isNotNull(item.getColumnParentId()))
                                        .map(CmsColumnPO::getColumnParentId).collect(Collectors.toList());
        CmsColumnAtomReqBo columnAtomReqBo = new CmsColumnAtomReqBo();
        columnAtomReqBo.setColumnIds(columnIds);
        CmsColumnAtomRspBo columnAtomRspBo = cmsColumnAtomService.getColumnTitleMap(columnAtomReqBo);
        return columnAtomRspBo.getColumnTitleMap();
    }

    /**
     * 查询数据字典
     *
     * @return
     */
    private Map<String, Map<String, String>> getDicMap() {
        // All dictionary groups the list methods translate are requested in a single call. An
        // empty result becomes a new empty map, so callers' get() on the outer map returns null
        // rather than hitting a null map.
        DncpDictionaryAtomReqBO dicReqBo = new DncpDictionaryAtomReqBO();
        List<String> pCodes = new ArrayList<>();
        pCodes.add("CMS_STATUS");
        pCodes.add("NEED_APPROVAL");
        pCodes.add("CHANNEL_CODE");
        pCodes.add("WHETHER_TO_USE");
        dicReqBo.setPCodeList(pCodes);
        DncpDictionaryAtomRspBO respDicBo = dncpDictionaryAtomService.queryDicInfo(dicReqBo);
        return CollectionUtil.isEmpty(respDicBo.getMultipleDicMap()) ? new HashMap<>(1) : respDicBo.getMultipleDicMap();
    }

    /**
     * 查询模板名称
     *
     * @param templateIds
     * @return
     */
    private Map<Long, String> getTemplatePathMap(List<Long> templateIds) {
        // One query resolves all ids. Collectors.toMap throws IllegalStateException if two
        // returned rows share a template file id, and NullPointerException on a null OSS key, so
        // the result must have unique ids and non-null keys.
        List<CmsTemplateFilePO> templateFilePos = cmsTemplateFileMapper.getListByIds(templateIds);
        if (CollectionUtil.isNotEmpty(templateFilePos)) {
            return templateFilePos.stream().collect(Collectors.toMap(
                    CmsTemplateFilePO::getTemplateFileId, CmsTemplateFilePO::getTemplateFileOssKey));
        }
        // No matching templates yields an empty map, so every template name lookup in the caller
        // returns null.
        return new HashMap<>(1);
    }

    /**
     * 加载栏目树
     *
     * @param reqBo	传入参数
     * @return
     */
    @Override
    public CmsColumnRspBo queryColumnNode(CmsColumnReqBo reqBo) {
        // 初始化返回参数属性
        CmsColumnRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsColumnRspBo.class);

        // 根据columnId查找节点，columnId为空或小于1时查找根节点
        List<CmsColumnPO> columnPos;
        // A null id, or an id below 1 such as 0 or -1, loads the owner's root columns; any other
        // id loads the nodes the mapper returns for that id under the same owner.
        if (ObjectUtil.isNull(reqBo.getColumnId()) || reqBo.getColumnId() < 1) {
            columnPos = cmsColumnMapper.queryRootColumn(reqBo.getOwner());
        } else {
            columnPos = cmsColumnMapper.queryColumnNode(reqBo.getOwner(), reqBo.getColumnId());
        }
        // Each node carries only id, title, type and code, which keeps the tree payload small
        // compared with the full CmsColumnDataBo.
        List<CmsColumnNodeDataBo> columnList = Optional.ofNullable(columnPos).orElse(new ArrayList<>()).stream().map(item -> {
            CmsColumnNodeDataBo columnDataBo = new CmsColumnNodeDataBo();
            columnDataBo.setColumnId(item.getColumnId());
            columnDataBo.setColumnTitle(item.getColumnTitle());
            columnDataBo.setColumnType(item.getColumnType());
            columnDataBo.setColumnCode(item.getColumnCode());
            return columnDataBo;
        }).collect(Collectors.toList());
        retBo.setColumnList(columnList);
        return retBo;
    }

    /**
     * 查询栏目信息
     *
     * @param reqBo	传入参数
     * @return
     */
    @Override
    public CmsColumnRspBo queryByColumnId(CmsColumnReqBo reqBo) {
        
        // ObjectUtil.isEmpty treats a null id as missing, so the lookup below always has an id to
        // match.
        if (ObjectUtil.isEmpty(reqBo.getColumnId())) {
            log.error("参数校验失败：栏目ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：栏目ID不能为空", CmsColumnRspBo.class);
        }

        // 查询栏目信息
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(reqBo.getColumnId());
        // Only columnId is set as a condition, with no status exclusion, so columns in any status,
        // deleted included, can be returned.
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        if (ObjectUtil.isEmpty(columnPo)) {
            log.info("查询栏目信息失败：未找到该栏目信息");
            // This not-found response uses the string 失败 as its code, unlike the "0001" used for
            // the id check above.
            return DncpRspUtil.getRspBo("失败", "未找到该栏目信息", CmsColumnRspBo.class);
        }
        
        // 初始化返回参数属性
        CmsColumnRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsColumnRspBo.class);
        BeanUtils.copyProperties(columnPo, retBo);
        // 栏目缩略图显示
        if (StrUtil.isNotBlank(columnPo.getColumnSmallimg())
                && !columnPo.getColumnSmallimg().startsWith("http")
                && columnPo.getColumnSmallimg().length() > 1) {
            retBo.setColumnSmallimg(KeyUtil.getImageUrl(columnPo.getColumnSmallimg()));
        }
        // 设置 栏目path信息，规则为：upload/cms/column/{栏目编码}/index.json
        retBo.setColumnPath(KeyUtil.getFileAccessUrl() + "upload/cms/column/" + columnPo.getColumnCode() + "/index.json");

        // A null parent id leaves the parent name unset. Parent id 0 marks a top-level column and
        // gets the fixed label 顶级栏目. Any other id costs one extra lookup, and a missing parent
        // leaves the name unset.
        if (ObjectUtil.isNotNull(columnPo.getColumnParentId())) {
            if (0L == columnPo.getColumnParentId()) {
                retBo.setColumnParentName("顶级栏目");
            } else {
                CmsColumnPO parentColumnPo = new CmsColumnPO();
                parentColumnPo.setColumnId(columnPo.getColumnParentId());
                parentColumnPo = cmsColumnMapper.getModelBy(parentColumnPo);
                if (ObjectUtil.isNotNull(parentColumnPo)) {
                    retBo.setColumnParentName(parentColumnPo.getColumnTitle());
                }
            }
        }
        
        // 查询模板名称
        CmsTemplateFilePO templateFilePo = new CmsTemplateFilePO();
        // Each template id is resolved with its own lookup, and only when the column has that id.
        if (ObjectUtil.isNotEmpty(columnPo.getColumnUrl())) {
            templateFilePo.setTemplateFileId(columnPo.getColumnUrl());
            templateFilePo = cmsTemplateFileMapper.getModelBy(templateFilePo);
            if (ObjectUtil.isNotEmpty(templateFilePo)) {
                retBo.setColumnUrlName(templateFilePo.getTemplateFileOssKey());
            }
        }
        if (ObjectUtil.isNotEmpty(columnPo.getColumnListUrl())) {
            // A fresh condition object is needed because templateFilePo may now hold the previous
            // lookup's result, or null.
            templateFilePo = new CmsTemplateFilePO();
            templateFilePo.setTemplateFileId(columnPo.getColumnListUrl());
            templateFilePo = cmsTemplateFileMapper.getModelBy(templateFilePo);
            if (ObjectUtil.isNotEmpty(templateFilePo)) {
                retBo.setColumnListUrlName(templateFilePo.getTemplateFileOssKey());
            }
        }
        return retBo;
    }

    /**
     * 新增栏目
     *
     * @param reqBo	传入参数
     * @return
     */
    @Override
    public CmsColumnRspBo saveColumn(CmsColumnReqBo reqBo) {
        
        // validateParam returns null when valid, or the first failing check's message; failures
        // here use code "8888".
        String validateStr = validateParam(reqBo);
        if (StrUtil.isNotBlank(validateStr)) {
            log.error("参数校验失败：{}", validateStr);
            return DncpRspUtil.getRspBo("8888", validateStr, CmsColumnRspBo.class);
        }
        
        // retBo is a plain new object rather than a success template, so its response code and
        // message come wholly from the busi service result copied below.
        CmsColumnRspBo retBo = new CmsColumnRspBo();
        CmsColumnBusiReqBo busiReqBo = new CmsColumnBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        busiReqBo.setColumnGroup(reqBo.getOwner());
        
        CmsColumnBusiRspBo busiRetBo = cmsColumnBusiService.saveColumn(busiReqBo);
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 编辑栏目
     *
     * @param reqBo	传入参数
     * @return
     */
    @Override
    public CmsColumnRspBo updateColumn(CmsColumnReqBo reqBo) {
        
        // Update checks only id and title. Code, content model and code uniqueness are not checked
        // again here, unlike in saveColumn.
        if (ObjectUtil.isEmpty(reqBo.getColumnId())) {
            log.error("参数校验失败：栏目ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：栏目ID不能为空", CmsColumnRspBo.class);
        }
        if (StrUtil.isBlank(reqBo.getColumnTitle())) {
            log.error("参数校验失败：栏目标题不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：栏目标题不能为空", CmsColumnRspBo.class);
        }
        // Rules: lapse time must not be before the database's current time, nor before a given
        // publish time. With now 10:00, a lapse of 09:00 is rejected; a lapse of 12:00 with
        // publish 13:00 is rejected; after() is strict, so a lapse equal to now passes.
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        if (ObjectUtil.isNotNull(reqBo.getLapseTime())) {
            if (nowTime.after(reqBo.getLapseTime())) {
                return DncpRspUtil.getRspBo("0001", "失效时间不能早于当前时间", CmsColumnRspBo.class);
            } else if (ObjectUtil.isNotNull(reqBo.getPublishTime()) && reqBo.getLapseTime().before(reqBo.getPublishTime())){
                return DncpRspUtil.getRspBo("0001", "失效时间不能早于发布时间", CmsColumnRspBo.class);
            }
        }

        CmsColumnRspBo retBo = new CmsColumnRspBo();
        CmsColumnBusiReqBo busiReqBo = new CmsColumnBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        busiReqBo.setColumnGroup(reqBo.getOwner());
        
        CmsColumnBusiRspBo busiRetBo = cmsColumnBusiService.updateColumn(busiReqBo);
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 删除栏目
     *
     * @param reqBo	传入参数
     * @return
     */
    @Override
    public CmsColumnRspBo deleteColumn(CmsColumnReqBo reqBo) {
        
        if (ObjectUtil.isEmpty(reqBo.getColumnId())) {
            log.error("参数校验失败：栏目ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：栏目ID不能为空", CmsColumnRspBo.class);
        }
        // 先判断有没有下级
        CmsColumnPO columnPo = new CmsColumnPO();
        // Children already marked deleted do not block the delete.
        columnPo.setColumnParentId(reqBo.getColumnId());
        columnPo.setNotColumnStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE);
        // Only direct children are checked, by parent id. Any child not marked deleted blocks the
        // delete, and the response uses the code string 失败.
        if (ObjectUtil.isNotEmpty(cmsColumnMapper.getList(columnPo))) {
            log.error("删除栏目失败：栏目有子栏目，请先删除子栏目。");
            return DncpRspUtil.getRspBo("失败", "删除栏目失败：栏目有子栏目，请先删除子栏目。", CmsColumnRspBo.class);
        }

        CmsColumnRspBo retBo = new CmsColumnRspBo();
        CmsColumnBusiReqBo busiReqBo = new CmsColumnBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        busiReqBo.setColumnGroup(reqBo.getOwner());

        CmsColumnBusiRspBo busiRetBo = cmsColumnBusiService.deleteColumn(busiReqBo);
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 发布栏目
     *
     * @param reqBo	传入参数
     * @return
     */
    @Override
    public CmsColumnRspBo publishColumn(CmsColumnReqBo reqBo) {
        
        if (ObjectUtil.isEmpty(reqBo.getColumnId())) {
            log.error("参数校验失败：栏目ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：栏目ID不能为空", CmsColumnRspBo.class);
        }
        // 查询栏目信息
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(reqBo.getColumnId());
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        if (ObjectUtil.isEmpty(columnPo)) {
            log.error("发布栏目失败：栏目不存在");
            return DncpRspUtil.getRspBo("0001", "发布栏目失败：栏目不存在", CmsColumnRspBo.class);
        }
        // A deleted column cannot be published and is refused with "8888". Any other status may go
        // on to publish.
        if (DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE.equals(columnPo.getColumnStatus())) {
            log.error("当前栏目状态【{}】不能执行发布操作。", columnPo.getColumnStatus());
            return DncpRspUtil.getRspBo("8888", "当前栏目状态,不能执行发布操作。", CmsColumnRspBo.class);
        }

        // 不需要审批时直接审批通过，否则改为待审批状态
        CmsColumnRspBo retBo = new CmsColumnRspBo();
        // A column marked NO_NEED_APPROVAL is published by running it through the approval service
        // as a single-id APPROVAL_PASS with noNeedApproval set. Any other value of needApprove
        // sets the status to pending approval instead. Such columns then show up in
        // getListPageForApproval when it is queried with that status.
        if (DncpDictionaryConstants.Code.NO_NEED_APPROVAL.equals(columnPo.getNeedApprove())) {
            CmsColumnApprovalReqBo approvalReqBo = new CmsColumnApprovalReqBo();
            // The request is copied first, so the approval fields set after it take precedence
            // over any same-named copied properties.
            BeanUtils.copyProperties(reqBo, approvalReqBo);
            approvalReqBo.setApprovalObjIds(Collections.singletonList(reqBo.getColumnId()));
            approvalReqBo.setApprovalStatus(DncpDictionaryConstants.Code.APPROVAL_PASS);
            approvalReqBo.setNoNeedApproval(true);
            CmsColumnApprovalRspBo approvalRspBo = cmsColumnApprovalBusiService.approval(approvalReqBo);
            BeanUtils.copyProperties(approvalRspBo, retBo);
        } else {
            CmsColumnBusiReqBo busiReqBo = new CmsColumnBusiReqBo();
            BeanUtils.copyProperties(reqBo, busiReqBo);
            busiReqBo.setColumnId(reqBo.getColumnId());
            busiReqBo.setColumnStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_PENDING_APPROVAL);

            CmsColumnBusiRspBo busiRetBo = cmsColumnBusiService.updateColumnStatus(busiReqBo);
            BeanUtils.copyProperties(busiRetBo, retBo);
        }
        return retBo;
    }

    /**
     * 新增栏目参数校验
     * @param reqBo
     * @return
     */
    private String validateParam(CmsColumnReqBo reqBo){
        // Checks run in order and the first failure's message is returned. StrUtil.isEmpty rejects
        // null and "", but a title of only spaces passes here, while updateColumn's isBlank would
        // reject it.
        if (StrUtil.isEmpty(reqBo.getColumnTitle())) {
            return "栏目名称不能为空";
        }
        if (StrUtil.isEmpty(reqBo.getColumnCode())) {
            return "栏目编码不能为空";
        }
        if (ObjectUtil.isEmpty(reqBo.getColumnCmId())) {
            return "栏目内容模型ID不能为空";
        }
        
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        if (ObjectUtil.isNotNull(reqBo.getLapseTime())) {
            if (nowTime.after(reqBo.getLapseTime())) {
                return "失效时间不能早于当前时间。";
            } else if (ObjectUtil.isNotNull(reqBo.getPublishTime()) && reqBo.getLapseTime().before(reqBo.getPublishTime())){
                return "失效时间不能早于发布时间。";
            }
        }

        // 栏目编码_owner 查询确保唯一性
        CmsColumnPO columnPo = new CmsColumnPO();
        // Column codes must be unique within the owner's group among columns that are not deleted,
        // so the code of a deleted column can be used again. Any match found here means a
        // conflict.
        columnPo.setColumnGroup(reqBo.getOwner());
        columnPo.setColumnCode(reqBo.getColumnCode());
        columnPo.setNotColumnStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE);
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        if (ObjectUtil.isNotEmpty(columnPo)) {
            return "栏目编码已存在";
        }
        // null signals success, which saveColumn detects with StrUtil.isNotBlank.
        return null;
    }
}

/*
 * Implements the CMS article service: paged article lists for the editing side and the approval
 * side, single-article detail, and create, update, delete and recover operations. Read paths query
 * the mappers directly and convert each PO into a data BO. Status codes are translated through the
 * CMS_STATUS dictionary via getDicMap, and each page URL is built from the KeyUtil prefix, the
 * column code and the article ID. Write paths validate input, copy the request into a business BO,
 * call CmsArticleBusiService and copy its result into the response. Invalid input returns early
 * with code "0001", or "8888" for recovery, before any business call.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.core.cms.CmsArticleService;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsArticleDataBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnDataBo;
import com.zenronix.dncp.atom.CmsColumnAtomService;
import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.atom.bo.CmsColumnAtomReqBo;
import com.zenronix.dncp.atom.bo.CmsColumnAtomRspBo;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomRspBO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.business.CmsArticleBusiService;
import com.zenronix.dncp.business.bo.CmsArticleBusiReqBo;
import com.zenronix.dncp.business.bo.CmsArticleBusiRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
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
 * Spring bean whose six collaborators are constructor-injected into final fields; apart from the
 * static logger it holds no other state, so calls do not depend on one another's order.
 */
@Service
public class CmsArticleServiceImpl implements CmsArticleService {

    private static final Logger log = LoggerFactory.getLogger(CmsArticleServiceImpl.class);

    /**
     * Used here only for getDbDate, so lapse-time checks compare against the database clock rather
     * than the JVM clock.
     */
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final CmsColumnMapper cmsColumnMapper;
    private final CmsArticleMapper cmsArticleMapper;
    private final CmsColumnAtomService cmsColumnAtomService;
    private final CmsArticleBusiService cmsArticleBusiService;
    private final DncpDictionaryAtomService dncpDictionaryAtomService;

    public CmsArticleServiceImpl(DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper,
                                 CmsColumnMapper cmsColumnMapper, CmsArticleMapper cmsArticleMapper,
                                 CmsColumnAtomService cmsColumnAtomService, CmsArticleBusiService cmsArticleBusiService,
                                 DncpDictionaryAtomService dncpDictionaryAtomService) {
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsArticleMapper = cmsArticleMapper;
        this.cmsColumnAtomService = cmsColumnAtomService;
        this.cmsArticleBusiService = cmsArticleBusiService;
        this.dncpDictionaryAtomService = dncpDictionaryAtomService;
    }

    /**
     * 分页获取文章列表
     *
     * @param reqBo
     * @return {@link DncpRspPageBaseBO< CmsArticleDataBo>}
     */
    @Override
    public DncpRspPageBaseBO<CmsArticleDataBo> getListPage(CmsArticleReqBo reqBo) {
        // 校验入参
        if (ObjectUtil.isEmpty(reqBo.getArticleColumnId())) {
            log.info("入参校验失败：文章栏目ID不能为空。");
            return DncpRspUtil.getRspBo("0001", "入参校验失败：文章栏目ID不能为空。", DncpRspPageBaseBO.class);
        }
        // 校验栏目是否存在
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(reqBo.getArticleColumnId());
        // The column is looked up once and reused for every row's URL, because all rows are
        // filtered by this same requested column ID.
        CmsColumnPO columnPO = cmsColumnMapper.getModelBy(columnPo);
        if (ObjectUtil.isEmpty(columnPO)) {
            log.info("栏目不存在。");
            return DncpRspUtil.getRspBo("0001", "栏目不存在。", DncpRspPageBaseBO.class);
        }

        // 查询状态字典
        Map<String, String> statusDicMap = getDicMap("CMS_STATUS");

        // 定义返回对象
        DncpRspPageBaseBO<CmsArticleDataBo> retBo = DncpRspUtil.getSuccessRspBo(DncpRspPageBaseBO.class);

        // 构建查询参数
        CmsArticlePO conditionPo = new CmsArticlePO();
        BeanUtils.copyProperties(reqBo, conditionPo);
        // Deleted articles are always excluded from this list; archived articles are also hidden
        // unless the requested status equals the archive code, so a null or other status never
        // shows archived rows.
        conditionPo.setNotArticleStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE);
        if (!DncpDictionaryConstants.Code.COLUMN_STATUS_ARCHIVE.equals(reqBo.getArticleStatus())) {
            conditionPo.setNotArchive(DncpDictionaryConstants.Code.COLUMN_STATUS_ARCHIVE);
        }
        // Rows with equal sort values come out with higher article IDs first.
        conditionPo.setOrderBy("article_sort asc, article_id desc");
        // The page object built from the request's paging fields is passed into the query, and its
        // totals are read only after the query has run.
        Page<CmsArticlePO> page = DncpPageUtil.getPage(reqBo);
        List<CmsArticlePO> articlePos = cmsArticleMapper.getListPage(conditionPo, page);

        // PO转换BO并返回
        String fileAccessUrl = KeyUtil.getArticleUrlPrefix();
        // A null mapper result is treated as an empty list, so the response carries empty rows
        // rather than failing.
        List<CmsArticleDataBo> dataBos = Optional.ofNullable(articlePos).orElse(Collections.emptyList()).stream()
                .map(po -> {
                    CmsArticleDataBo dataBo = new CmsArticleDataBo();
                    BeanUtils.copyProperties(po, dataBo);
                    // 构建请求地址
                    String accessUrl = getAccessUrl(fileAccessUrl, po, columnPO);
                    // Each row's URL uses the column fetched above, so every row in the page
                    // points under the same column code.
                    dataBo.setCallUrl(accessUrl);
                    // 字典值转换
                    dataBo.setArticleStatusDesc(statusDicMap.get(po.getArticleStatus().toString()));
                    return dataBo;
                }).collect(Collectors.toList());
        retBo.setRows(dataBos);
        retBo.setPageNo(reqBo.getPageNo());
        // setTotal receives the page count, while setRecordsTotal receives the matching row count.
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }

    /**
     * Concatenates prefix, column code, "/", article ID and ".html"; for example, prefix "P", code
     * "news" and ID 42 give "Pnews/42.html".
     */
    private String getAccessUrl(String fileAccessUrl, CmsArticlePO po, CmsColumnPO columnPo) {
        return new StrBuilder(fileAccessUrl).append(columnPo.getColumnCode()).append("/").append(po.getArticleId())
                .append(".html").toString();
    }

    /**
     * 分页获取文章列表-审批端
     *
     * @param reqBo
     * @return {@link DncpRspPageBaseBO< CmsArticleDataBo>}
     */
    @Override
    public DncpRspPageBaseBO<CmsArticleDataBo> getListPageForApproval(CmsArticleReqBo reqBo) {
        // 校验入参
        if (ObjectUtil.isNull(reqBo.getArticleStatus())) {
            log.info("入参校验失败：文章状态不能为空。");
            return DncpRspUtil.getRspBo("0001", "入参校验失败：文章状态不能为空。", DncpRspPageBaseBO.class);
        }

        // 定义返回对象
        DncpRspPageBaseBO<CmsArticleDataBo> retBo = DncpRspUtil.getSuccessRspBo(DncpRspPageBaseBO.class);
        // This empty default is returned unchanged when the query finds nothing, which also skips
        // the dictionary and column lookups.
        List<CmsArticleDataBo> rows = new ArrayList<>(1);

        // 构建PO参数
        CmsArticlePO conditionPo = new CmsArticlePO();
        BeanUtils.copyProperties(reqBo, conditionPo);
        // Unlike getListPage, nothing is excluded here beyond what the copied request fields
        // filter on, there is no column check, and ties in sort value are ordered by ascending
        // article ID.
        conditionPo.setOrderBy("article_sort asc, article_id asc");
        // 分页查询列表
        Page<CmsArticlePO> page = DncpPageUtil.getPage(reqBo);
        List<CmsArticlePO> articlePos = cmsArticleMapper.getListPage(conditionPo, page);

        // 结果集有数据才去查其他数据
        if (CollectionUtil.isNotEmpty(articlePos)) {
            // 文章状态字典值
            Map<String, String> statusDicMap = getDicMap("CMS_STATUS");
            // 构建条件 查询栏目标题和编码
            List<Long> columnIds = articlePos.stream().map(CmsArticlePO::getArticleColumnId)
                    .collect(Collectors.toList());
            // Articles can span several columns and the ID list may repeat IDs; one batch call
            // returns both a title map and a code map keyed by column ID.
            CmsColumnAtomReqBo columnAtomReqBo = new CmsColumnAtomReqBo();
            columnAtomReqBo.setColumnIds(columnIds);
            CmsColumnAtomRspBo columnAtomRspBo = cmsColumnAtomService.getColumnTitleMap(columnAtomReqBo);
            Map<Long, String> columnTitleMap = columnAtomRspBo.getColumnTitleMap();
            Map<Long, String> columnCodeMap = columnAtomRspBo.getColumnCodeMap();

            // PO转换BO并返回
            rows = articlePos.stream().map(po -> {
                CmsArticleDataBo dataBo = new CmsArticleDataBo();
                BeanUtils.copyProperties(po, dataBo);
                // 字典值转换
                dataBo.setArticleStatusDesc(statusDicMap.get(po.getArticleStatus().toString()));
                // 设置栏目标题
                dataBo.setArticleColumnTitle(columnTitleMap.get(po.getArticleColumnId()));
                // 构建请求地址
                StrBuilder sb = new StrBuilder(KeyUtil.getArticleUrlPrefix()).append(
                        columnCodeMap.get(po.getArticleColumnId())).append("/").append(po.getArticleId()).append(".html");
                // Same URL shape as getAccessUrl, but the column code comes per row from
                // columnCodeMap instead of a single column record.
                dataBo.setCallUrl(sb.toString());
                return dataBo;
            }).collect(Collectors.toList());
        }

        // Totals are still taken from page when rows stay empty, so the client sees the query's
        // counts either way.
        retBo.setRows(rows);
        retBo.setPageNo(reqBo.getPageNo());
        retBo.setTotal(page.getTotalPages());
        retBo.setRecordsTotal(page.getTotalCount());
        return retBo;
    }

    /**
     * 获取字典Map
     *
     * @param pCode
     * @return {@link Map< String, String>}
     */
    private Map<String, String> getDicMap(String pCode) {
        // pCode selects the dictionary group; the returned map is keyed by code strings, which is
        // why callers convert article status with toString before lookup.
        DncpDictionaryAtomReqBO dicReqBo = new DncpDictionaryAtomReqBO();
        dicReqBo.setPCode(pCode);
        DncpDictionaryAtomRspBO respDicBo = dncpDictionaryAtomService.queryDicInfo(dicReqBo);
        // A null or empty dictionary map is replaced by an empty map, so later lookups yield a
        // null description instead of failing.
        Map<String, String> statusDicMap = CollectionUtil.isEmpty(respDicBo.getDicMap()) ? new HashMap<>(1) :
                respDicBo.getDicMap();
        return statusDicMap;
    }

    /**
     * 根据文章ID查询文章详情
     *
     * @param reqBo
     * @return 响应结果
     */
    @Override
    public CmsArticleRspBo findByArticleId(CmsArticleReqBo reqBo) {
        // 校验入参
        if (ObjectUtil.isEmpty(reqBo.getArticleId())) {
            log.info("入参校验失败：文章ID不能为空。");
            return DncpRspUtil.getRspBo("0001", "入参校验失败：文章ID不能为空。", CmsArticleRspBo.class);
        }
        // 校验文章是否存在
        CmsArticlePO articlePo = new CmsArticlePO();
        articlePo.setArticleId(reqBo.getArticleId());
        // The probe object is replaced by the query result, which is null or empty when no article
        // has that ID.
        articlePo = cmsArticleMapper.getModelBy(articlePo);
        if (ObjectUtil.isEmpty(articlePo)) {
            log.info("文章不存在。");
            return DncpRspUtil.getRspBo("0001", "文章不存在。", CmsArticleRspBo.class);
        }
        // 查询栏目信息
        CmsColumnDataBo cmsColumnDataBo = new CmsColumnDataBo();
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(articlePo.getArticleColumnId());
        // A missing column does not fail the request; the response then carries an empty
        // CmsColumnDataBo.
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        // 赋值
        if (ObjectUtil.isNotEmpty(columnPo)) {
            BeanUtils.copyProperties(columnPo, cmsColumnDataBo);
        }
        // 构建响应
        CmsArticleRspBo retBo = new CmsArticleRspBo();
        BeanUtils.copyProperties(articlePo, retBo);
        retBo.setColumn(cmsColumnDataBo);
        // Success fields are set by hand because retBo is created with new rather than through
        // DncpRspUtil.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * 新增文章
     *
     * @param reqBo
     * @return {@link CmsArticleRspBo}
     */
    @Override
    public CmsArticleRspBo saveArticle(CmsArticleReqBo reqBo) {
        // 校验请求bo
        String validateResult = validateReqBo(reqBo);
        // validateReqBo returns the first failing message or null, so any non-blank value means
        // rejection with that message.
        if (StrUtil.isNotBlank(validateResult)) {
            log.info("入参校验失败：{}", validateResult);
            return DncpRspUtil.getRspBo("0001", validateResult, CmsArticleRspBo.class);
        }
        // 构建业务BO
        CmsArticleBusiReqBo busiReqBo = new CmsArticleBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // The business BO receives the same map instance the request holds.
        busiReqBo.setCustomFieldMap(reqBo.getCustomFieldMap());
        // 调用业务服务
        CmsArticleBusiRspBo busiRetBo = cmsArticleBusiService.saveArticle(busiReqBo);
        // 构建响应
        CmsArticleRspBo retBo = new CmsArticleRspBo();
        // The response code and description come from the business service result.
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 校验请求bo
     *
     * @param reqBo
     * @return 校验结果
     */
    private String validateReqBo(CmsArticleReqBo reqBo) {
        // Checks run in order and the first failure is returned; column ID and title are both
        // mandatory on save.
        if (ObjectUtil.isEmpty(reqBo.getArticleColumnId())) {
            return "文章栏目ID不能为空。";
        }
        if (ObjectUtil.isEmpty(reqBo.getArticleTitle())) {
            return "文章标题不能为空。";
        }
        // The database time is read before the lapse checks so both comparisons use one instant.
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        // 失效时间必须大于当前时间
        if (ObjectUtil.isNotNull(reqBo.getLapseTime())) {
            // Example: now is 10:00 and lapse time is 09:00, so the first message is returned;
            // with lapse time 11:00 and publish time 12:00, the second is returned. A publish time
            // alone, without a lapse time, is not checked.
            if (nowTime.after(reqBo.getLapseTime())) {
                return "失效时间不能早于当前时间";
            }
            // 失效时间必须大于发布时间
            if (ObjectUtil.isNotNull(reqBo.getPublishTime()) &&
                    reqBo.getLapseTime().before(reqBo.getPublishTime())) {
                return "失效时间不能早于发布时间";
            }
        }

        // Null signals that every check passed.
        return null;
    }

    /**
     * 编辑文章
     *
     * @param reqBo
     * @return {@link CmsArticleRspBo}
     */
    @Override
    public CmsArticleRspBo updateArticle(CmsArticleReqBo reqBo) {
        // 参数校验
        // 校验文章ID
        if (ObjectUtil.isEmpty(reqBo.getArticleId())) {
            log.error("入参校验失败：文章ID不能为空。");
            return DncpRspUtil.getRspBo("0001", "文章ID不能为空", CmsArticleRspBo.class);
        }
        // The same lapse-time rules as validateReqBo apply here, but column ID and title are not
        // required for an update.
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        // 失效时间必须大于当前时间
        if (ObjectUtil.isNotNull(reqBo.getLapseTime())) {
            if (nowTime.after(reqBo.getLapseTime())) {
                return DncpRspUtil.getRspBo("0001", "失效时间不能早于当前时间", CmsArticleRspBo.class);
            }
            // 失效时间必须大于发布时间
            if (ObjectUtil.isNotNull(reqBo.getPublishTime()) &&
                    reqBo.getLapseTime().before(reqBo.getPublishTime())) {
                return DncpRspUtil.getRspBo("0001", "失效时间不能早于发布时间", CmsArticleRspBo.class);
            }
        }
        // 构建业务bo
        CmsArticleBusiReqBo busiReqBo = new CmsArticleBusiReqBo();
        // The business BO receives the same custom field map instance as the request.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        busiReqBo.setCustomFieldMap(reqBo.getCustomFieldMap());
        // 调用业务服务
        CmsArticleBusiRspBo busiRetBo = cmsArticleBusiService.updateArticle(busiReqBo);
        // 构建响应信息
        CmsArticleRspBo retBo = new CmsArticleRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 删除文章
     *
     * @param reqBo
     * @return {@link CmsArticleRspBo}
     */
    @Override
    public CmsArticleRspBo deleteArticle(CmsArticleReqBo reqBo) {
        // 参数校验 文章ID集合不能为空
        if (CollectionUtil.isEmpty(reqBo.getArticleIds())) {
            log.error("入参校验失败：文章ID不能为空。");
            return DncpRspUtil.getRspBo("0001", "文章ID不能为空", CmsArticleRspBo.class);
        }
        // 构建业务bo
        CmsArticleBusiReqBo busiReqBo = new CmsArticleBusiReqBo();
        // The whole request is copied, so the ID list reaches the business service with any other
        // matching fields.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // 调用业务服务
        CmsArticleBusiRspBo busiRetBo = cmsArticleBusiService.deleteArticle(busiReqBo);
        // 构建响应信息
        CmsArticleRspBo retBo = new CmsArticleRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 恢复文章
     *
     * 将文章状态恢复为编辑中，如须发布，需重新发布
     *
     * @param reqBo
     * @return {@link CmsArticleRspBo}
     */
    @Override
    public CmsArticleRspBo recoverArticle(CmsArticleReqBo reqBo) {
        // 校验参数 文章ID集合不能为空
        if (CollectionUtil.isEmpty(reqBo.getArticleIds())) {
            log.error("入参校验失败：文章ID不能为空。");
            return DncpRspUtil.getRspBo("0001", "文章ID不能为空", CmsArticleRspBo.class);
        }
        // 文章所属栏目须存在且未全部被删除
        List<CmsArticlePO> articlePoList = cmsArticleMapper.getListByIds(reqBo.getArticleIds());
        // A null article list yields an empty ID list; column IDs may repeat when several articles
        // share a column.
        List<Long> columnIds = Optional.ofNullable(articlePoList).orElse(new ArrayList<>()).stream().map(CmsArticlePO::getArticleColumnId).collect(Collectors.toList());
        List<CmsColumnPO> columnPoList = cmsColumnMapper.getListByIds(columnIds);
        // No matching columns at all means every article's column record is gone, so recovery is
        // refused.
        if (CollectionUtil.isEmpty(columnPoList)) {
            log.error("需要恢复的文章其栏目已被删除，无法恢复。");
            return DncpRspUtil.getRspBo("8888", "文章所属栏目已被删除，无法恢复。", CmsArticleRspBo.class);
        }
        // Recovery goes ahead when at least one column is not marked deleted; the article ID list
        // itself is not filtered by column.
        columnPoList = columnPoList.stream().filter(columnPo -> columnPo.getColumnStatus() != DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(columnPoList)) {
            return DncpRspUtil.getRspBo("8888", "文章所属栏目已被删除，无法恢复。", CmsArticleRspBo.class);
        }
        // 构建业务bo
        CmsArticleBusiReqBo busiReqBo = new CmsArticleBusiReqBo();
        // Only the IDs and the target status are passed, so recovered articles return to edit
        // status and must be published again.
        busiReqBo.setArticleIds(reqBo.getArticleIds());
        busiReqBo.setArticleStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_EDIT);
        // 调用业务服务
        CmsArticleBusiRspBo busiRetBo = cmsArticleBusiService.updateArticleStatus(busiReqBo);
        // 构建响应信息
        CmsArticleRspBo retBo = new CmsArticleRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }
}

/*
 * Implements the API-side article write operations: saving, updating, deleting, archiving,
 * changing status and counting accesses. Save and update write the base article row through
 * CmsArticleMapper first, then pass the generated or given article id to savaCustomField, which
 * writes the column's content-model fields into that model's own table. Update and delete call
 * removeJob to cancel the Quartz publish and lapse jobs of each affected article. Delete and
 * archive then rebuild the affected columns' static pages through CmsColumnStaticAtomService. A
 * write that affects no rows raises DncpBusinessException with code "8888".
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.ObjectUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.atom.CmsColumnStaticAtomService;
import com.zenronix.dncp.atom.bo.CmsColumnStaticAtomReqBo;
import com.zenronix.dncp.business.CmsArticleBusiService;
import com.zenronix.dncp.business.bo.CmsArticleBusiReqBo;
import com.zenronix.dncp.business.bo.CmsArticleBusiRspBo;
import com.zenronix.dncp.config.DncpXssProperties;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsContentModelFieldMapper;
import com.zenronix.dncp.dao.CmsContentModelMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;
import com.zenronix.dncp.dao.po.CmsContentModelPO;
import com.zenronix.dncp.enums.CmsContentModelFieldEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.AbstractXssCheckUtilAlph;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.jetbrains.annotations.Nullable;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 *  api种的文章业务相关的业务
 *
 */
@Service
public class CmsArticleBusiServiceImpl implements CmsArticleBusiService {
    private static final Logger log = LoggerFactory.getLogger(CmsArticleBusiServiceImpl.class);

    /**
     * Quartz scheduler used here only by removeJob, to cancel each article's publish and lapse
     * jobs.
     */
    private final Scheduler scheduler;
    private final FileClient fileClient;
    /**
     * XSS settings handed to AbstractXssCheckUtilAlph for every non-empty String custom-field
     * value.
     */
    private final DncpXssProperties dncpXssProperties;
    private final CmsColumnMapper cmsColumnMapper;
    private final CmsArticleMapper cmsArticleMapper;
    private final CmsContentModelMapper cmsContentModelMapper;
    private final CmsContentModelFieldMapper cmsContentModelFieldMapper;
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final CmsColumnStaticAtomService cmsColumnStaticAtomService;

    public CmsArticleBusiServiceImpl(Scheduler scheduler,
                                     FileClient fileClient,
                                     DncpXssProperties dncpXssProperties,
                                     CmsColumnMapper cmsColumnMapper,
                                     CmsArticleMapper cmsArticleMapper,
                                     CmsContentModelMapper cmsContentModelMapper,
                                     CmsContentModelFieldMapper cmsContentModelFieldMapper,
                                     DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper,
                                     CmsColumnStaticAtomService cmsColumnStaticAtomService) {
        this.scheduler = scheduler;
        this.fileClient = fileClient;
        this.dncpXssProperties = dncpXssProperties;
        this.cmsArticleMapper = cmsArticleMapper;
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsContentModelMapper = cmsContentModelMapper;
        this.cmsContentModelFieldMapper = cmsContentModelFieldMapper;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.cmsColumnStaticAtomService = cmsColumnStaticAtomService;
    }

    @Override
    public CmsArticleBusiRspBo saveArticle(CmsArticleBusiReqBo reqBo) {
        CmsArticleBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsArticleBusiRspBo.class);
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(reqBo.getArticleColumnId());
        // The loaded column supplies the article group and is the key savaCustomField uses to find
        // the content model.
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        if (ObjectUtil.isEmpty(columnPo)) {
            log.info("栏目不存在。");
            throw new DncpBusinessException("8888", "栏目不存在");
        }

        // A null or empty articleList selects single mode, where the article fields come from the
        // request itself.
        if (CollectionUtil.isEmpty(reqBo.getArticleList())) {
            log.info("文章列表为空，单个操作。");
            CmsArticlePO articlePo = new CmsArticlePO();
            BeanUtils.copyProperties(reqBo, articlePo);
            articlePo.setArticleGroup(columnPo.getColumnGroup());
            articlePo.setCreator(reqBo.getUserId());
            // Create time comes from the database clock through getDbDate, not from the
            // application server.
            articlePo.setCreateTime(dncpSysDicDictionaryMapper.getDbDate());
            // savaCustomField reads articlePo.getArticleId() right after this call, so the insert
            // must fill the generated key back into the PO.
            int result = cmsArticleMapper.insert(articlePo);
            if (result <= 0) {
                log.info("保存文章失败，返回值小于1");
                throw new DncpBusinessException("8888", "保存文章失败");
            }

            savaCustomField(articlePo.getArticleId(), columnPo.getColumnId(), reqBo.getCustomFieldMap(), true);
            retBo.setArticleId(articlePo.getArticleId());
        } else {
            // One PO is reused across the batch: shared fields are copied once from the request,
            // and only title, sort, publish time and lapse time are overwritten per item.
            Map<String, Long> articleIdMap = new HashMap<>(reqBo.getArticleList().size());
            List<Long> articleIds = new ArrayList<>();
            CmsArticlePO articlePo = new CmsArticlePO();
            BeanUtils.copyProperties(reqBo, articlePo);
            // In batch mode the creator is taken from owner, whereas single mode uses userId.
            articlePo.setCreator(reqBo.getOwner());
            articlePo.setCreateTime(dncpSysDicDictionaryMapper.getDbDate());
            // AtomicInteger is used because a lambda cannot assign a local variable.
            AtomicInteger result = new AtomicInteger();
            reqBo.getArticleList().forEach(article -> {
                // The id is cleared before each insert so the mapper assigns a new key instead of
                // keeping the previous item's id.
                articlePo.setArticleId(null);
                articlePo.setArticleTitle(article.getArticleTitle());
                articlePo.setArticleSort(article.getArticleSort());
                articlePo.setPublishTime(article.getPublishTime());
                articlePo.setLapseTime(article.getLapseTime());
                result.set(cmsArticleMapper.insert(articlePo));
                if (result.get() <= 0) {
                    log.info("保存文章失败，返回值小于1");
                    // Throwing inside forEach stops the loop, so later items are not processed.
                    throw new DncpBusinessException("8888", "保存文章失败");
                }
                savaCustomField(articlePo.getArticleId(), reqBo.getArticleColumnId(), article.getCustomFieldMap(), true);
                articleIds.add(articlePo.getArticleId());
                // Keyed by title, so duplicate titles keep only the last id: items "A"→10 and
                // "A"→11 give the map {A=11}, while articleIds holds [10, 11].
                articleIdMap.put(article.getArticleTitle(), articlePo.getArticleId());
            });
            retBo.setArticleIds(articleIds);
            retBo.setArticleIdMap(articleIdMap);
        }
        return retBo;
    }

    @Override
    public CmsArticleBusiRspBo updateArticle(CmsArticleBusiReqBo reqBo) {
        CmsArticleBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsArticleBusiRspBo.class);
        if (CollectionUtil.isEmpty(reqBo.getArticleList())) {
            CmsColumnPO columnPo = cmsColumnMapper.getColumnByArticleId(reqBo.getArticleId());
            if (ObjectUtil.isEmpty(columnPo)) {
                log.info("未获取到文章关联的栏目信息。");
                throw new DncpBusinessException("8888", "未获取到文章关联的栏目信息");
            }

            CmsArticlePO articlePo = new CmsArticlePO();
            BeanUtils.copyProperties(reqBo, articlePo);
            articlePo.setUpdater(reqBo.getUserId());
            articlePo.setUpdateTime(dncpSysDicDictionaryMapper.getDbDate());
            // Every edit resets the article to the edit status, in both modes.
            articlePo.setArticleStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_EDIT);
            int result = cmsArticleMapper.updateById(articlePo);
            if (result <= 0) {
                log.info("更新文章失败，返回值小于1");
                throw new DncpBusinessException("8888", "更新文章失败");
            }

            savaCustomField(reqBo.getArticleId(), columnPo.getColumnId(), reqBo.getCustomFieldMap(), false);
            // Cancels scheduled publish and lapse jobs, because the edited article now has the
            // edit status.
            removeJob(reqBo.getArticleId());
        } else {
            List<Long> articleIds = new ArrayList<>();
            CmsArticlePO articlePo = new CmsArticlePO();
            BeanUtils.copyProperties(reqBo, articlePo);
            articlePo.setUpdater(reqBo.getUserId());
            articlePo.setUpdateTime(dncpSysDicDictionaryMapper.getDbDate());
            articlePo.setArticleStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_EDIT);
            AtomicInteger result = new AtomicInteger();
            reqBo.getArticleList().forEach(article -> {
                // The shared PO gets each item's id, so updateById targets that row while keeping
                // the common fields copied from the request.
                articlePo.setArticleId(article.getArticleId());
                articlePo.setArticleTitle(article.getArticleTitle());
                articlePo.setArticleSort(article.getArticleSort());
                articlePo.setPublishTime(article.getPublishTime());
                articlePo.setLapseTime(article.getLapseTime());
                result.set(cmsArticleMapper.updateById(articlePo));
                if (result.get() <= 0) {
                    log.info("更新文章失败，返回值小于1");
                    throw new DncpBusinessException("8888", "更新文章失败");
                }
                savaCustomField(article.getArticleId(), reqBo.getArticleColumnId(), article.getCustomFieldMap(), false);
                // Jobs are cancelled per item, right after its row and custom fields are written.
                removeJob(article.getArticleId());

                articleIds.add(articlePo.getArticleId());
            });
            retBo.setArticleIds(articleIds);
        }
        return retBo;
    }

    @Override
    public CmsArticleBusiRspBo deleteArticle(CmsArticleBusiReqBo reqBo) {
        // When no id list is given, the single articleId is wrapped so every later step can work
        // on a list.
        if (CollectionUtil.isEmpty(reqBo.getArticleIds())) {
            reqBo.setArticleIds(Collections.singletonList(reqBo.getArticleId()));
        }
        // Articles are loaded before deletion because their column ids are needed afterwards; the
        // call fails only when none of the ids is found.
        List<CmsArticlePO> articlePos = cmsArticleMapper.getListByIds(reqBo.getArticleIds());
        if (CollectionUtil.isEmpty(articlePos)) {
            log.info("未获取到文章信息。");
            throw new DncpBusinessException("8888", "未获取到文章信息");
        }
        int result;
        // physicalFlag chooses between removing the rows and marking them with the delete status.
        if (reqBo.isPhysicalFlag()) {
            result = cmsArticleMapper.deleteByArticleIds(reqBo.getArticleIds());
        } else {
            result = cmsArticleMapper.updateStatusByIds(DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE, reqBo.getArticleIds());
        }
        if (result <= 0) {
            log.error("删除文章失败，返回值小于1");
            throw new DncpBusinessException("8888", "删除文章失败");
        }

        // Column ids are taken from the loaded articles, so several articles in one column give
        // repeated ids in this list.
        List<Long> columnIds = articlePos.stream().map(CmsArticlePO::getArticleColumnId).collect(Collectors.toList());
        List<CmsColumnPO> columnPos = cmsColumnMapper.getListByIds(columnIds);
        if (CollectionUtil.isEmpty(columnPos)) {
            log.info("未获取到栏目信息。");
            throw new DncpBusinessException("8888", "未获取到栏目信息");
        }
        // Two lookups turn each article id into its column code, which forms the static file path.
        Map<Long, String> columnCodeMap = columnPos.stream().collect(Collectors.toMap(CmsColumnPO::getColumnId, CmsColumnPO::getColumnCode));
        Map<Long, String> articleColumnCodeMap = articlePos.stream().collect(Collectors.toMap(CmsArticlePO::getArticleId,
                (article) -> columnCodeMap.get(article.getArticleColumnId())));
        // Key layout is prefix + columnCode + "/" + articleId + ".html"; for column code "news"
        // and article 42 it yields prefix + "news/42.html".
        List<String> fileKeys = articleColumnCodeMap.entrySet().stream().map(
                entry -> StrBuilder.create(KeyUtil.getArticleKeyPrefix()).append(entry.getValue()).append("/")
                        .append(entry.getKey()).append(".html").toString()).collect(Collectors.toList());

        try {
            log.warn("文件插件暂未实现删除方法，无法删除文件存储服务器中的文件。");
        } catch (Exception e) {
            log.error("删除文件存储文件发生异常：", e);
            throw new DncpBusinessException("8888", "删除文件存储文件发生异常");
        }
        log.info("文章静态化文件删除完成。{}", fileKeys);

        // Jobs are cancelled for every requested id, including ids that were not found by
        // getListByIds.
        reqBo.getArticleIds().forEach(this::removeJob);

        // 重新静态化文章所在栏目
        log.info("API删除文章后，自动重新静态化栏目信息。");
        // After deletion the columns holding the deleted articles are regenerated so their
        // listings no longer show them.
        CmsColumnStaticAtomReqBo columnReqBo = new CmsColumnStaticAtomReqBo();
        CmsColumnPO queryPo = new CmsColumnPO();
        queryPo.setColumnIds(columnIds);
        List<CmsColumnPO> columnsList = cmsColumnMapper.getList(queryPo);
        columnReqBo.setColumnList(columnsList);
        cmsColumnStaticAtomService.columnStatic(columnReqBo);

        return DncpRspUtil.getSuccessRspBo(CmsArticleBusiRspBo.class);
    }

    @Override
    public CmsArticleBusiRspBo updateArticleStatus(CmsArticleBusiReqBo reqBo) {
        int result = cmsArticleMapper.updateStatusByIds(reqBo.getArticleStatus(), reqBo.getArticleIds());
        if (result <= 0) {
            log.error("更新文章状态失败，返回值小于1");
            throw new DncpBusinessException("8888", "发布文章失败");
        }
        return DncpRspUtil.getSuccessRspBo(CmsArticleBusiRspBo.class);
    }

    @Override
    public CmsArticleBusiRspBo archiveArticle(CmsArticleBusiReqBo reqBo) {
        CmsArticleBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsArticleBusiRspBo.class);

        CmsArticlePO articlePo = new CmsArticlePO();
        articlePo.setArticleId(reqBo.getArticleId());
        articlePo = cmsArticleMapper.getModelBy(articlePo);
        if (ObjectUtil.isEmpty(articlePo)) {
            log.info("未获取到文章信息。");
            return retBo;
        }

        // updatePo carries only the id, the resetPublishTime flag and the archive status, so the
        // article's other columns are not written by this call.
        CmsArticlePO updatePo = new CmsArticlePO();
        updatePo.setArticleId(reqBo.getArticleId());
        updatePo.setResetPublishTime(false);
        updatePo.setArticleStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_ARCHIVE);
        int result = cmsArticleMapper.updateById(updatePo);
        if (result <= 0) {
            log.error("更新文章状态为“归档”失败，返回值小于1");
            throw new DncpBusinessException("8888", "更新文章状态为“归档”失败");
        }

        // 重新静态化文章所在栏目
        CmsColumnPO columnPo = new CmsColumnPO();
        // The column is taken from the stored article, not from the request.
        columnPo.setColumnId(articlePo.getArticleColumnId());
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        // When the column is missing, the archive status has already been saved and the call still
        // returns success, only without regenerating pages.
        if (ObjectUtil.isEmpty(columnPo)) {
            log.info("未获取到文章关联的栏目信息，执行文章归档无法重新静态化栏目。");
            return retBo;
        }
        log.info("API归档文章后，自动重新静态化栏目信息。");
        CmsColumnStaticAtomReqBo columnReqBo = new CmsColumnStaticAtomReqBo();
        // Only one column id is passed here, whereas deleteArticle passes a list of columns.
        columnReqBo.setColumnId(columnPo.getColumnId());
        cmsColumnStaticAtomService.columnStatic(columnReqBo);
        return retBo;
    }

    @Override
    public CmsArticleBusiRspBo recordAccess(CmsArticleBusiReqBo reqBo) {
        int result = cmsArticleMapper.recordAccess(reqBo.getArticleId());
        if (result <= 0) {
            log.error("更新文章访问次数失败，返回值小于1");
            throw new DncpBusinessException("8888", "更新文章访问次数失败");
        }
        return DncpRspUtil.getSuccessRspBo(CmsArticleBusiRspBo.class);
    }

    /**
     * 保存自定义字段
     *
     * @param articleId      文章id
     * @param columnId       栏目id
     * @param customFieldMap 自定义字段
     * @param insertFlag     新增标志
     */
    private void savaCustomField(Long articleId, Long columnId, Map<String, Object> customFieldMap, boolean insertFlag) {
        // Without a model bound to the column, the method returns quietly and the article is kept
        // without custom fields.
        CmsContentModelPO modelPo = cmsContentModelMapper.getModelByColumnId(columnId);
        if (ObjectUtil.isEmpty(modelPo)) {
            log.warn("未获取到自定义模型信息。");
            return;
        }

        CmsContentModelFieldPO conditionPo = new CmsContentModelFieldPO();
        conditionPo.setFieldCmid(modelPo.getCmId());
        List<CmsContentModelFieldPO> modelFieldPos = cmsContentModelFieldMapper.getList(conditionPo);
        if (CollectionUtil.isEmpty(modelFieldPos)) {
            log.warn("未获取到栏目绑定的自定义模型字段信息。");
            return;
        }
        // Every model field gets an entry, keyed by its field name. Fields missing from
        // customFieldMap or empty are put as null, so the insert or update writes null for them.
        Map mapParams = new HashMap<>(modelFieldPos.size());
        for (CmsContentModelFieldPO filedPo : modelFieldPos) {
            Object value = customFieldMap.get(filedPo.getFieldFieldName());
            // Spring's isEmpty treats null, empty strings, empty collections, empty arrays and
            // empty Optionals as empty.
            if (ObjectUtils.isEmpty(value)) {
                mapParams.put(filedPo.getFieldFieldName(), null);
                continue;
            } else if (value instanceof String) {
                // Only String values are XSS-checked, using the field type to pick the rule; lists
                // and other objects pass unchecked.
                AbstractXssCheckUtilAlph.checkArticleParam(dncpXssProperties, filedPo.getFieldType(), (String) value);
            }

            CmsContentModelFieldEnum fieldEnum = CmsContentModelFieldEnum.getById(filedPo.getFieldType());
            switch (fieldEnum) {
                case CHECKBOX:
                    // Checkbox values must arrive as a List of strings and are joined with a
                    // trailing comma: ["a","b"] becomes "a,b,".
                    List<String> stringList = (List<String>) value;
                    if (stringList.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (String s : stringList) {
                            sb.append(s + ",");
                        }
                        mapParams.put(filedPo.getFieldFieldName(), sb.toString());
                    } else {
                        mapParams.put(filedPo.getFieldFieldName(), null);
                    }
                    break;
                // IMAGE has no body of its own and falls through to the attachment handling shared
                // with VIDEO and ATTACH.
                case IMAGE:

                case VIDEO:
                case ATTACH:
                    String fieldName = getAttachName(value);
                    mapParams.put(filedPo.getFieldFieldName(), fieldName);
                    break;
                case HTML:
                    // Double quotes are turned into single quotes, so <a href="x"> is stored as <a
                    // href='x'>.
                    String htmlContent = value.toString().replace("\"", "'");
                    mapParams.put(filedPo.getFieldFieldName(), htmlContent);
                    break;
                default:
                    // All other field types are stored exactly as they were received.
                    mapParams.put(filedPo.getFieldFieldName(), value);
                    break;
            }
        }
        int result;
        if (insertFlag) {
            // On insert the article id is added as the article_id column, which links the custom
            // row to the article. On update the same key is the WHERE condition.
            mapParams.put("article_id", articleId);
            // The target table name comes from the content model, so each model writes to its own
            // table.
            result = cmsContentModelFieldMapper.insertBySQL(modelPo.getCmTableName(), mapParams);
        } else {
            Map wheres = new HashMap<>(1);
            wheres.put("article_id", articleId);
            result = cmsContentModelFieldMapper.updateBySQL(modelPo.getCmTableName(), mapParams, wheres);
        }
        if (result <= 0) {
            log.info("保存文章自定义字段失败，返回值小于1");
            throw new DncpBusinessException("8888", "保存文章自定义字段失败");
        }
    }

    @Nullable
    private static String getAttachName(Object value) {
        String fieldName = null;
        String[] fieldNames = String.valueOf(value).trim().split("\\|");
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldValue = fieldNames[i];
            if (fieldValue.contains("upload/cms")) {
                String temp = fieldValue.substring(fieldNames[i].lastIndexOf("/") + 1);
                if (fieldName == null) {
                    fieldName = temp;
                } else {
                    fieldName = fieldName + "|" + temp;
                }
            } else {
                fieldName = fieldName == null ? fieldValue : fieldName + "|" + fieldValue;
            }
        }
        return fieldName;
    }

    /**
     * 移除定时任务
     *
     * @param articleId 文章id
     */
    private void removeJob(Long articleId) {
        JobKey jobKey = JobKey.jobKey("PUBLISH_ARTICLE_JOB_" + articleId, "CMS_JOB_GROUP");
        TriggerKey trigger = TriggerKey.triggerKey("PUBLISH_ARTICLE_TRIGGER_" + articleId, "CMS_JOB_GROUP");
        removeJob(jobKey, trigger);
        // The constructors build the same keys as the JobKey.jobKey and TriggerKey.triggerKey
        // factories above.
        jobKey = new JobKey("LAPSE_ARTICLE_JOB_" + articleId, "CMS_JOB_GROUP");
        trigger = new TriggerKey("LAPSE_ARTICLE_TRIGGER_" + articleId, "CMS_JOB_GROUP");
        removeJob(jobKey, trigger);
    }

    /**
     * 移除定时任务
     *
     * @param jobKey  jobKey
     * @param trigger 触发器
     */
    private void removeJob(JobKey jobKey, TriggerKey trigger) {
        try {
            if (scheduler.checkExists(jobKey)) {
                scheduler.deleteJob(jobKey);
            }
            if (scheduler.checkExists(trigger)) {
                scheduler.unscheduleJob(trigger);
            }
        } catch (SchedulerException e) {
            log.error("移除文章定时任务异常：{}", e.getMessage());
            e.printStackTrace();
        }
        log.info("移除文章定时任务成功。");
    }
}

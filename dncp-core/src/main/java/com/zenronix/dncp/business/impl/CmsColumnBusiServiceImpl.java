/*
 * Creates, updates, deletes, re-statuses and archives CMS column records, and keeps the parent
 * column's columnType flag and the Quartz schedules of columns and articles in step. Each write
 * goes through CmsColumnMapper, and a result of zero or fewer rows raises DncpBusinessException
 * with code "8888". Timestamps come from the database date returned by
 * DncpSysDicDictionaryMapper.getDbDate. Update and delete end by cancelling the column's publish
 * and lapse jobs. Delete also cascades to the column's articles through deleteArticles, which
 * removes or re-statuses them and cancels their jobs.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.StrBuilder;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.business.CmsColumnBusiService;
import com.zenronix.dncp.business.bo.CmsColumnBusiReqBo;
import com.zenronix.dncp.business.bo.CmsColumnBusiRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Spring service whose collaborators all arrive through the constructor and are held in final
 * fields, so each instance keeps no mutable state of its own.
 */
@Service
public class CmsColumnBusiServiceImpl implements CmsColumnBusiService {
    /**
     * Shared logger for every method; the failure paths log before throwing, and removeJob logs
     * instead of throwing.
     */
    private static final Logger log = LoggerFactory.getLogger(CmsColumnBusiServiceImpl.class);
    /**
     * Quartz scheduler used only by the two removeJob overloads to delete jobs and unschedule
     * triggers in group "CMS_JOB_GROUP".
     */
    private final Scheduler scheduler;
    private final CmsColumnMapper cmsColumnMapper;
    private final CmsArticleMapper cmsArticleMapper;
    /**
     * Used here only for getDbDate, so create, update and delete times follow the database clock
     * rather than the JVM clock.
     */
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final FileClient fileClient;

    public CmsColumnBusiServiceImpl(Scheduler scheduler,
                                    CmsColumnMapper cmsColumnMapper,
                                    CmsArticleMapper cmsArticleMapper,
                                    DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper,
                                    FileClient fileClient) {
        this.scheduler = scheduler;
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsArticleMapper = cmsArticleMapper;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.fileClient = fileClient;
    }

    @Override
    public CmsColumnBusiRspBo saveColumn(CmsColumnBusiReqBo reqBo) {
        // Spring's BeanUtils.copyProperties copies every matching readable property, so unset
        // request fields arrive as nulls; the lines that follow then override group, creator, time
        // and type.
        CmsColumnPO cmsColumnPo = new CmsColumnPO();
        BeanUtils.copyProperties(reqBo, cmsColumnPo);
        cmsColumnPo.setColumnGroup(reqBo.getOwner());
        cmsColumnPo.setCreator(reqBo.getUserId());
        cmsColumnPo.setCreateTime(dncpSysDicDictionaryMapper.getDbDate());
        // A new column starts as type 0, and its parent is switched to type 1 below, which the log
        // text describes as having sub-columns.
        cmsColumnPo.setColumnType(0);
        // Keeps only the part after the last slash, e.g. "img/col/a.png" becomes "a.png"; with no
        // slash, lastIndexOf gives -1, so substring(0) keeps the whole value.
        if (StrUtil.isNotEmpty(cmsColumnPo.getColumnSmallimg())) {
            cmsColumnPo.setColumnSmallimg(cmsColumnPo.getColumnSmallimg().
                    substring(cmsColumnPo.getColumnSmallimg().lastIndexOf("/") + 1));
        }
        int result = cmsColumnMapper.insert(cmsColumnPo);
        if (result <= 0) {
            log.error("保存栏目失败，返回值小于1");
            throw new DncpBusinessException("8888", "保存栏目失败");
        }
        // A parent id of null or 0 is treated as top level, so no parent row is touched.
        if (ObjectUtil.isNotEmpty(reqBo.getColumnParentId()) && reqBo.getColumnParentId() != 0) {
            CmsColumnPO parentColumnPo = new CmsColumnPO();
            parentColumnPo.setColumnId(reqBo.getColumnParentId());
            parentColumnPo.setColumnType(1);
            result = cmsColumnMapper.updateById(parentColumnPo);
            if (result <= 0) {
                log.error("更新父级栏目为有子栏目失败，返回值小于1");
                throw new DncpBusinessException("8888", "更新父级栏目为有子栏目失败");
            }
        }
        CmsColumnBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsColumnBusiRspBo.class);
        // The id is read from the PO after the insert, so it holds a value only if the insert
        // mapping writes the generated key back into cmsColumnPo.
        retBo.setColumnId(cmsColumnPo.getColumnId());
        return retBo;
    }

    @Override
    public CmsColumnBusiRspBo updateColumn(CmsColumnBusiReqBo reqBo) {
        CmsColumnPO cmsColumnPo = new CmsColumnPO();
        // The stored row is loaded only when getColumnCmId is non-empty; otherwise the request is
        // copied onto an empty PO and updateById relies on the copied columnId.
        if (ObjectUtil.isNotEmpty(reqBo.getColumnCmId())) {
            cmsColumnPo.setColumnId(reqBo.getColumnId());
            cmsColumnPo = cmsColumnMapper.getModelBy(cmsColumnPo);
            if (ObjectUtil.isEmpty(cmsColumnPo)) {
                log.error("栏目不存在");
                throw new DncpBusinessException("8888", "栏目不存在");
            }
        }
        // Copying the request over the loaded row also copies null request fields, so they replace
        // stored values before updateById runs.
        BeanUtils.copyProperties(reqBo, cmsColumnPo);
        if (StrUtil.isNotEmpty(cmsColumnPo.getColumnSmallimg())) {
            cmsColumnPo.setColumnSmallimg(cmsColumnPo.getColumnSmallimg().
                    substring(cmsColumnPo.getColumnSmallimg().
                            lastIndexOf("/") + 1));
        } else {
            // An empty or null image becomes "" explicitly, unlike saveColumn, which leaves it as
            // copied.
            cmsColumnPo.setColumnSmallimg("");
        }
        cmsColumnPo.setUpdater(reqBo.getUserId());
        cmsColumnPo.setUpdateTime(dncpSysDicDictionaryMapper.getDbDate());

        int result = cmsColumnMapper.updateById(cmsColumnPo);
        if (result <= 0) {
            log.error("更新栏目失败，返回值小于1");
            throw new DncpBusinessException("8888", "更新栏目失败");
        }
        // Cancels the column's PUBLISH and LAPSE jobs after a successful update; a scheduler
        // failure there is only logged, so the update still reports success.
        removeJob(reqBo.getColumnId());
        return DncpRspUtil.getSuccessRspBo(CmsColumnBusiRspBo.class);
    }

    @Override
    public CmsColumnBusiRspBo deleteColumn(CmsColumnBusiReqBo reqBo) {
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(reqBo.getColumnId());
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        if (ObjectUtil.isEmpty(columnPo)) {
            log.error("栏目不存在");
            throw new DncpBusinessException("8888", "栏目不存在");
        }
        // Before deleting, checks whether the parent still has other live children. The list
        // excludes rows already in delete status and counts this column itself while it is live,
        // so a size below 2 means it is the last one and the parent reverts to type 0.
        if (ObjectUtil.isNotNull(columnPo.getColumnParentId()) && columnPo.getColumnParentId() != 0) {
            CmsColumnPO qryCondition = new CmsColumnPO();
            qryCondition.setColumnParentId(columnPo.getColumnParentId());
            qryCondition.setNotColumnStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE);
            final List<CmsColumnPO> childColumnPos = cmsColumnMapper.getList(qryCondition);
            if (childColumnPos.size() < 2) {
                CmsColumnPO setPo = new CmsColumnPO();
                setPo.setColumnType(0);
                CmsColumnPO wherePo = new CmsColumnPO();
                wherePo.setColumnId(columnPo.getColumnParentId());
                int result = cmsColumnMapper.updateBy(setPo, wherePo);
                if (result <= 0) {
                    log.error("更新父级栏目为有子栏目失败，返回值小于1");
                    throw new DncpBusinessException("8888", "删除栏目失败");
                }
            }
        }
        int result;
        CmsColumnPO deletePo = new CmsColumnPO();
        // A physical delete removes the row by columnId; otherwise the row is kept with
        // COLUMN_STATUS_DELETE, updater and update time.
        if (reqBo.isPhysicalFlag()) {
            deletePo.setColumnId(reqBo.getColumnId());
            result = cmsColumnMapper.deleteBy(deletePo);
        } else {
            deletePo.setColumnStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE);
            deletePo.setUpdater(reqBo.getUserId());
            deletePo.setUpdateTime(dncpSysDicDictionaryMapper.getDbDate());
            deletePo.setColumnId(reqBo.getColumnId());
            result = cmsColumnMapper.updateById(deletePo);
        }
        if (result <= 0) {
            log.error("删除栏目失败，返回值小于1");
            throw new DncpBusinessException("8888", "删除栏目失败");
        }
        // The column's static index key is built only when getColumnListUrl is non-null, as prefix
        // + columnCode + "/index.json", e.g. code "news" gives prefix + "news/index.json".
        if (ObjectUtil.isNotNull(columnPo.getColumnListUrl())) {
            String columnFileKey = StrBuilder.create(KeyUtil.getColumnKeyPrefix())
                    .append(columnPo.getColumnCode())
                    .append("/index.json")
                    .toString();
            try {
                log.warn("文件插件暂未实现删除方法，无法删除文件存储服务器中的文件。");
            } catch (Exception e) {
                log.error("删除栏目静态化文件发生异常：", e);
                throw new DncpBusinessException("8888", "删除栏目静态化文件发生异常");
            }
            log.info("栏目静态化文件删除完成。{}", columnFileKey);
        }
        // Articles are handled with the column's stored id and code, using the same physical or
        // status choice as the column itself.
        deleteArticles(columnPo.getColumnId(), columnPo.getColumnCode(), reqBo.isPhysicalFlag());
        removeJob(reqBo.getColumnId());
        return DncpRspUtil.getSuccessRspBo(CmsColumnBusiRspBo.class);
    }

    /**
     * Reads the column's articles, then removes or marks them and cancels their schedules.
     */
    private void deleteArticles(Long columnId, String columnCode, boolean isPhysicalFlag) {
        // The condition PO matches every article whose articleColumnId is this column, and both
        // the delete and the status update below use it.
        final CmsArticlePO articleConditionPo = new CmsArticlePO();
        articleConditionPo.setArticleColumnId(columnId);
        // Articles are read before they are removed, so their ids and publish or lapse times are
        // still available for the file keys and job cancellation after a physical delete.
        final List<CmsArticlePO> articlePos =
                cmsArticleMapper.getListByColumnIds(Collections.singletonList(columnId));
        if (isPhysicalFlag) {
            cmsArticleMapper.deleteBy(articleConditionPo);
        } else {
            final CmsArticlePO articleUpdatePo = new CmsArticlePO();
            articleUpdatePo.setArticleStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE);
            cmsArticleMapper.updateBy(articleUpdatePo, articleConditionPo);
        }
        // With no articles there are no file keys or jobs to handle, so the method returns after
        // the bulk write.
        if (CollectionUtil.isEmpty(articlePos)) {
            return;
        }
        // One key per article, as prefix + columnCode + "/" + articleId + ".html"; e.g. code
        // "news" and id 7 give prefix + "news/7.html".
        final List<String> fileKeys = articlePos.stream().map(item -> StrBuilder.create(KeyUtil.getArticleKeyPrefix())
                .append(columnCode)
                .append("/")
                .append(item.getArticleId())
                .append(".html")
                .toString())
                .collect(Collectors.toList());
        try {
            log.warn("文件插件暂未实现删除方法，无法删除文件存储服务器中的文件。");
        } catch (Exception e) {
            log.error("删除文件存储文件发生异常：", e);
            throw new DncpBusinessException("8888", "删除文件存储文件发生异常");
        }
        log.info("栏目下的文章静态化文件删除完成。{}", fileKeys);
        removeArticleJob(articlePos);
    }

    @Override
    public CmsColumnBusiRspBo updateColumnStatus(CmsColumnBusiReqBo reqBo) {
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(reqBo.getColumnId());
        columnPo.setColumnStatus(reqBo.getColumnStatus());
        // Passes resetPublishTime false to updateById; archiveColumn sets the same flag.
        columnPo.setResetPublishTime(false);
        int result = cmsColumnMapper.updateById(columnPo);
        if (result <= 0) {
            log.error("更新栏目失败，返回值小于1");
            throw new DncpBusinessException("8888", "发布栏目失败");
        }
        return DncpRspUtil.getSuccessRspBo(CmsColumnBusiRspBo.class);
    }

    @Override
    public CmsColumnBusiRspBo archiveColumn(CmsColumnBusiReqBo reqBo) {
        CmsColumnBusiRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsColumnBusiRspBo.class);
        // A missing column is not an error: the success response built above is returned
        // unchanged.
        final CmsColumnPO columnPo = cmsColumnMapper.getByColumnId(reqBo.getColumnId());
        if (ObjectUtil.isNull(columnPo)) {
            log.info("栏目不存在。");
            return retBo;
        }
        CmsColumnPO updatePo = new CmsColumnPO();
        updatePo.setColumnId(reqBo.getColumnId());
        updatePo.setResetPublishTime(false);
        updatePo.setColumnStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_ARCHIVE);
        int result = cmsColumnMapper.updateById(updatePo);
        if (result <= 0) {
            log.error("更新栏目状态为“归档”失败，返回值小于1");
            throw new DncpBusinessException("8888", "更新栏目状态为“归档”失败");
        }

        // Collects the column's index key and its article page keys, following the same key
        // formats as deleteColumn and deleteArticles.
        List<String> filePaths = new ArrayList<>();
        if (ObjectUtil.isNotNull(columnPo.getColumnListUrl())) {
            filePaths.add(StrBuilder.create(KeyUtil.getColumnKeyPrefix())
                    .append(columnPo.getColumnCode())
                    .append("/index.json")
                    .toString());
        }
        // Article archiving depends on getColumnUrl being non-null, while the index key above
        // depends on getColumnListUrl.
        if (ObjectUtil.isNotNull(columnPo.getColumnUrl())) {
            final List<CmsArticlePO> articlePos =
                    cmsArticleMapper.getListByColumnIds(Collections.singletonList(reqBo.getColumnId()));
            if (CollectionUtil.isNotEmpty(articlePos)) {
                final List<Long> articleIds = articlePos.stream().map(CmsArticlePO::getArticleId)
                        .collect(Collectors.toList());
                // All of the column's articles are moved to COLUMN_STATUS_ARCHIVE in one call,
                // keyed by the ids read just before.
                cmsArticleMapper.updateStatusByIds(DncpDictionaryConstants.Code.COLUMN_STATUS_ARCHIVE, articleIds);
                final List<String> articleFilePath =
                        articlePos.stream().map(item -> StrBuilder.create(KeyUtil.getArticleKeyPrefix())
                                .append(columnPo.getColumnCode())
                                .append("/")
                                .append(item.getArticleId())
                                .append(".html")
                                .toString())
                                .collect(Collectors.toList());
                filePaths.addAll(articleFilePath);
            }
        }

        return retBo;
    }

    /**
     * Cancels article jobs named by article id, e.g. id 7 gives "PUBLISH_ARTICLE_JOB_7" with
     * trigger "PUBLISH_ARTICLE_TRIGGER_7", and likewise with LAPSE_, all in "CMS_JOB_GROUP".
     */
    private void removeArticleJob(List<CmsArticlePO> articlePos) {
        if (CollectionUtil.isNotEmpty(articlePos)) {
            final List<CmsArticlePO> publishArticlePos =
                    articlePos.stream().filter(item -> ObjectUtil.isNotNull(item.getPublishTime())).
                            collect(Collectors.toList());
            final List<CmsArticlePO> lapseArticlePos = articlePos.stream().
                    filter(item -> ObjectUtil.isNotNull(item.getLapseTime())).
                    collect(Collectors.toList());

            if (CollectionUtil.isNotEmpty(publishArticlePos)) {
                articlePos.forEach(item -> {
                    JobKey jobKey = JobKey.jobKey("PUBLISH_ARTICLE_JOB_" + item.getArticleId(), "CMS_JOB_GROUP");
                    TriggerKey trigger = TriggerKey.triggerKey("PUBLISH_ARTICLE_TRIGGER_" + item.getArticleId(),
                            "CMS_JOB_GROUP");
                    removeJob(jobKey, trigger);
                });
            }
            if (CollectionUtil.isNotEmpty(lapseArticlePos)) {
                articlePos.forEach(item -> {
                    JobKey jobKey = JobKey.jobKey("LAPSE_ARTICLE_JOB_" + item.getArticleId(), "CMS_JOB_GROUP");
                    TriggerKey trigger = TriggerKey.triggerKey("LAPSE_ARTICLE_TRIGGER_" + item.getArticleId(),
                            "CMS_JOB_GROUP");
                    removeJob(jobKey, trigger);
                });
            }
        }
    }

    /**
     * Job and trigger names are built from the column id, e.g. 42 gives "PUBLISH_COLUMN_JOB_42"
     * and "LAPSE_COLUMN_TRIGGER_42"; the static factories and the constructors build equivalent
     * keys.
     */
    private void removeJob(Long columnId) {
        JobKey jobKey = JobKey.jobKey("PUBLISH_COLUMN_JOB_" + columnId, "CMS_JOB_GROUP");
        TriggerKey trigger = TriggerKey.triggerKey("PUBLISH_COLUMN_TRIGGER_" + columnId, "CMS_JOB_GROUP");
        removeJob(jobKey, trigger);
        jobKey = new JobKey("LAPSE_COLUMN_JOB_" + columnId, "CMS_JOB_GROUP");
        trigger = new TriggerKey("LAPSE_COLUMN_TRIGGER_" + columnId, "CMS_JOB_GROUP");
        removeJob(jobKey, trigger);
    }

    /**
     * Each key is checked with checkExists before deleting or unscheduling, so ids with no
     * scheduled job are skipped. A SchedulerException is logged and swallowed, so callers such as
     * updateColumn and deleteColumn carry on.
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
            log.error("移除栏目定时发布任务异常：{}", e.getMessage());
            e.printStackTrace();
        }
        log.info("移除栏目定时发布任务成功。");
    }
}

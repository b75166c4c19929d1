/*
 * Approves articles and publishes the approved ones, either by rendering them static at once or
 * through one-shot Quartz jobs. approval checks the ids and the article statuses, writes the
 * reject or pass status, and calls doPublish on a pass or when approval is not needed. doPublish
 * uses the database clock to drop articles that have already lapsed, hands the rest to
 * doArticleStatic, then queues a lapse job for each article that has a lapse time. Both job
 * builders turn a date into a cron expression with getCornByDate and register it through
 * addSchedule, which replaces any job already held under the same key.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.atom.CmsArticleStaticAtomService;
import com.zenronix.dncp.atom.bo.CmsArticleStaticAtomReqBo;
import com.zenronix.dncp.business.CmsArticleApprovalBusiService;
import com.zenronix.dncp.business.bo.CmsArticleApprovalReqBo;
import com.zenronix.dncp.business.bo.CmsArticleApprovalRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.quartz.CmsArticleJob;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Service;

@EnableAsync
@Service
public class CmsArticleApprovalBusiServiceImpl implements CmsArticleApprovalBusiService {

    private static final Logger log = LoggerFactory.getLogger(CmsArticleApprovalBusiServiceImpl.class);

    private final Scheduler scheduler;
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final CmsArticleMapper cmsArticleMapper;
    private final CmsArticleStaticAtomService cmsArticleStaticAtomService;

    public CmsArticleApprovalBusiServiceImpl(Scheduler scheduler, DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper, CmsArticleMapper cmsArticleMapper, CmsArticleStaticAtomService cmsArticleStaticAtomService) {
        this.scheduler = scheduler;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.cmsArticleMapper = cmsArticleMapper;
        this.cmsArticleStaticAtomService = cmsArticleStaticAtomService;
    }

    @Override
    public CmsArticleApprovalRspBo approval(CmsArticleApprovalReqBo reqBo) {
        // 业务逻辑：
        // 1、是否存在审批对象
        // 2、是否需要审批
        //  2.1 不需要待审批，直接视为审批通过
        //  2.2 需要审批，待审批状态下可进行 审核通过/不通过 操作
        CmsArticleApprovalRspBo rspBo = new CmsArticleApprovalRspBo();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        // 1、是否存在审批对象
        List<CmsArticlePO> articlePos = cmsArticleMapper.getListByIds(reqBo.getApprovalObjIds());
        // Only an empty result fails here; if at least one of the ids matches an article, the
        // request continues.
        if (CollectionUtil.isEmpty(articlePos)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("文章不存在");
            return rspBo;
        }

        // 2、是否需要审批
        if (reqBo.isNoNeedApproval()) {
            doPublish(reqBo);
            return rspBo;
        }

        // 只能将部分状态的文章进行状态变更
        List<CmsArticlePO> canDoApprovalArticlePos = articlePos.stream().filter(articlePo -> DncpDictionaryConstants.Code.COLUMN_STATUS_PENDING_APPROVAL.equals(articlePo.getArticleStatus())).collect(Collectors.toList());
        articlePos.removeAll(canDoApprovalArticlePos);
        if (CollectionUtil.isNotEmpty(articlePos)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("部分文章状态不能执行审批操作，请刷新后重新选择。");
            return rspBo;
        }
        // 2、2需要审批的状态下可进行 审核通过/不通过 操作
        if (DncpDictionaryConstants.Code.APPROVAL_REJECT.equals(reqBo.getApprovalStatus())) {
            cmsArticleMapper.updateStatusByIds(DncpDictionaryConstants.Code.COLUMN_STATUS_REJECT, reqBo.getApprovalObjIds());
        } else {
            cmsArticleMapper.updateStatusByIds(DncpDictionaryConstants.Code.COLUMN_STATUS_APPROVAL_PASS, reqBo.getApprovalObjIds());
            doPublish(reqBo);
        }

        return rspBo;
    }

    /**
     * The current time is read from the database, so every comparison in this publish run uses one
     * shared instant.
     */
    private void doPublish(CmsArticleApprovalReqBo reqBo) {
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        List<CmsArticlePO> articlePos = cmsArticleMapper.getListDetailByIds(reqBo.getApprovalObjIds());
        // An article whose lapse time is already past gets neither a render nor any job; an
        // article without a lapse time is kept.
        List<CmsArticlePO> overdueArticle = articlePos.stream().filter(item -> ObjectUtil.isNotEmpty(item.getLapseTime()) && item.getLapseTime().before(nowTime)).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(overdueArticle)) {
            log.warn("以下文章的失效时间在当前时间之前，将不执行静态化操作。文章：【{}】", overdueArticle.stream().map(CmsArticlePO::getArticleTitle).collect(Collectors.toList()));
            articlePos.removeAll(overdueArticle);
        }
        // 删除已过期文章后，发布时间未到的添加定时发布任务，否则直接执行静态化
        doArticleStatic(new ArrayList<>(articlePos), nowTime);

        // 失效时间为空的文章无需生成失效定时任务；若失效时间不为空，生成失效定时任务
        articlePos = articlePos.stream().filter(item -> ObjectUtil.isNotEmpty(item.getLapseTime())).collect(Collectors.toList());
        articlePos.forEach(this::addArticleLapseJob);

    }

    /**
     * Splits the list in place. An article whose publish time is at or after nowTime gets a
     * publish job; every other article, including one with a null publish time, is rendered now in
     * a single batch. Example: with nowTime 10:00, publish times 09:00, null and 10:00 give two
     * immediate renders and one job.
     */
    private void doArticleStatic(List<CmsArticlePO> articlePos, Date nowTime) {
        List<CmsArticlePO> scheduleStaticArticle = articlePos.stream().filter(article -> {
            Date publishTime = article.getPublishTime();
            return ObjectUtil.isNotNull(publishTime) && !publishTime.before(nowTime);
        }).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(scheduleStaticArticle)) {
            articlePos.removeAll(scheduleStaticArticle);
            for (CmsArticlePO articlePo : scheduleStaticArticle) {
                addArticleStaticJob(articlePo);
            }
        }
        // 否则，直接执行静态化
        if (CollectionUtil.isNotEmpty(articlePos)) {
            CmsArticleStaticAtomReqBo reqBo = new CmsArticleStaticAtomReqBo();
            reqBo.setArticleList(articlePos);
            cmsArticleStaticAtomService.articleStatic(reqBo);
        }
    }


    /**
     * 添加定时发布任务
     */
    private void addArticleStaticJob(CmsArticlePO articlePo) {
        Long articleId = articlePo.getArticleId();
        JobDataMap jobDataMap = new JobDataMap();
        jobDataMap.put("articleId", articleId);
        // dealType "1" or "2" lets the one job class tell publishing from lapsing. The key
        // prefixes also differ, so both jobs for one article can exist at the same time.
        jobDataMap.put("dealType", "1");// 定时发布
        JobDetail articleStaticJob = JobBuilder.newJob(CmsArticleJob.class).withIdentity("PUBLISH_ARTICLE_JOB_" + articleId, "CMS_JOB_GROUP").setJobData(jobDataMap).build();
        CronScheduleBuilder scheduleBuilder;
        try {
            // The cron includes a year, so it fires once. With fire-and-proceed, a firing missed
            // while the scheduler could not run happens as soon as it can. Any failure to build
            // the cron is rethrown as a business error with code 8888.
            scheduleBuilder = CronScheduleBuilder.cronSchedule(getCornByDate(articlePo.getPublishTime())).withMisfireHandlingInstructionFireAndProceed();
        } catch (Exception e) {
            throw new DncpBusinessException("8888", "构建corn表达式异常：" + e.getMessage());
        }
        CronTrigger cronTrigger = TriggerBuilder.newTrigger().withIdentity("PUBLISH_ARTICLE_TRIGGER_" + articleId, "CMS_JOB_GROUP").withSchedule(scheduleBuilder).build();
        addSchedule(articleStaticJob, cronTrigger);
        log.info("文章【{}】定时发布任务添加成功，将于：【{}】执行。", articlePo.getArticleTitle(), DateUtil.format(articlePo.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 添加文章失效定时任务
     */
    private void addArticleLapseJob(CmsArticlePO articlePo) {
        Long articleId = articlePo.getArticleId();
        JobDataMap jobDataMap = new JobDataMap();
        jobDataMap.put("articleId", articleId);
        jobDataMap.put("dealType", "2");// 定时下架
        JobDetail articleLapseJob = JobBuilder.newJob(CmsArticleJob.class).withIdentity("LAPSE_ARTICLE_JOB_" + articleId, "CMS_JOB_GROUP").setJobData(jobDataMap).build();

        CronScheduleBuilder scheduleBuilder;
        try {
            scheduleBuilder = CronScheduleBuilder.cronSchedule(getCornByDate(articlePo.getLapseTime())).withMisfireHandlingInstructionFireAndProceed();
        } catch (Exception e) {
            throw new DncpBusinessException("8888", "构建corn表达式异常：" + e.getMessage());
        }

        CronTrigger cronTrigger = TriggerBuilder.newTrigger().withIdentity("LAPSE_ARTICLE_TRIGGER_" + articleId, "CMS_JOB_GROUP").withSchedule(scheduleBuilder).build();
        addSchedule(articleLapseJob, cronTrigger);
        log.info("文章【{}】定时下架任务添加成功，将于：【{}】执行。", articlePo.getArticleTitle(), DateUtil.format(articlePo.getLapseTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Quartz refuses a second job under an existing key, so an existing job for the same article
     * and type is deleted first. Approving again therefore moves the time instead of adding a
     * second job. Scheduler errors are logged and rethrown with code 8888.
     */
    private void addSchedule(JobDetail jsbDetail, CronTrigger cronTrigger) {
        try {
            // 先删掉原本存在的任务
            if (scheduler.checkExists(jsbDetail.getKey())) {
                scheduler.deleteJob(jsbDetail.getKey());
                scheduler.unscheduleJob(cronTrigger.getKey());
            }
            scheduler.scheduleJob(jsbDetail, cronTrigger);
        } catch (SchedulerException e) {
            log.error("设置文章发布任务异常：", e);
            throw new DncpBusinessException("8888", e.getMessage());
        }
    }

    /**
     * Formats the date as a Quartz cron made of seconds, minutes, hours, day, month, '?' for the
     * weekday, and the year, using the JVM default time zone through Joda DateTime. A time of
     * 14:07:09 on day 5 of month 3 yields "09 07 14 05 03 ? " followed by the four-digit year.
     */
    private String getCornByDate(Date date) {
        String cornStr = new DateTime(date).toString("ss mm HH dd MM ? yyyy");
        log.info("文章定时发布corn表达式：【{}】", cornStr);
        return cornStr;
    }
}

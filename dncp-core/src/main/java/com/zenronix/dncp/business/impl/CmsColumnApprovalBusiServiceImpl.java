/*
 * Approves columns and publishes them, rendering each column static immediately or scheduling
 * Quartz jobs for later publishing and lapsing. approval checks that the ids exist, records a
 * reject or pass status, and runs doPublish on a pass or when approval is skipped. doPublish reads
 * the database time, discards columns whose lapse time has passed, and lets doColumnStatic split
 * the rest into immediate and scheduled publishing. It then adds a lapse job for every remaining
 * column that has a lapse time. Job keys depend only on the column id and job type, and
 * addSchedule swaps out any job already held under that key.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.atom.CmsColumnStaticAtomService;
import com.zenronix.dncp.atom.bo.CmsColumnStaticAtomReqBo;
import com.zenronix.dncp.business.CmsColumnApprovalBusiService;
import com.zenronix.dncp.business.bo.CmsColumnApprovalReqBo;
import com.zenronix.dncp.business.bo.CmsColumnApprovalRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.quartz.CmsColumnJob;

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
public class CmsColumnApprovalBusiServiceImpl implements CmsColumnApprovalBusiService {

    private static final Logger log = LoggerFactory.getLogger(CmsColumnApprovalBusiServiceImpl.class);

    private final Scheduler scheduler;
    private final CmsColumnMapper cmsColumnMapper;
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final CmsColumnStaticAtomService cmsColumnStaticAtomService;

    public CmsColumnApprovalBusiServiceImpl(Scheduler scheduler, CmsColumnMapper cmsColumnMapper, DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper, CmsColumnStaticAtomService cmsColumnStaticAtomService) {
        this.scheduler = scheduler;
        this.cmsColumnMapper = cmsColumnMapper;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.cmsColumnStaticAtomService = cmsColumnStaticAtomService;
    }


    @Override
    public CmsColumnApprovalRspBo approval(CmsColumnApprovalReqBo reqBo) {
        // 业务逻辑：
        // 1、是否存在审批对象
        // 2、是否需要审批
        //  2.1 不需要待审批，直接视为审批通过
        //  2.2 需要审批
        //      2.2.1 进行 审核通过/不通过 操作
        CmsColumnApprovalRspBo retBo = new CmsColumnApprovalRspBo();
        // 1、是否存在审批对象
        List<CmsColumnPO> columnPos = cmsColumnMapper.getListByIds(reqBo.getApprovalObjIds());
        // The request fails only when none of the ids match a column.
        if (CollectionUtil.isEmpty(columnPos)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("栏目不存在");
            return retBo;
        }
        // 2、是否需要审批
        //  2.1 不需要待审批，直接视为审批通过
        if (reqBo.isNoNeedApproval()) {
            doPublish(reqBo);
        } else {// 2.2 需要审批 2.2.1 进行 审核通过/不通过 操作
            // The current column status is not read here. Any approval status value other than the
            // reject code counts as a pass.
            if (DncpDictionaryConstants.Code.APPROVAL_REJECT.equals(reqBo.getApprovalStatus())) {// 审核不通过
                cmsColumnMapper.updateStatusByIds(DncpDictionaryConstants.Code.COLUMN_STATUS_REJECT, reqBo.getApprovalObjIds());
            } else {// 审核通过
                cmsColumnMapper.updateStatusByIds(DncpDictionaryConstants.Code.COLUMN_STATUS_APPROVAL_PASS, reqBo.getApprovalObjIds());
                doPublish(reqBo);
            }
        }
        // This success code is reached after a reject, a pass or a direct publish alike.
        // Scheduling errors surface as a thrown DncpBusinessException, not as a response code.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    private void doPublish(CmsColumnApprovalReqBo reqBo) {
        // One database timestamp serves both the lapse filter and the publish-time split.
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        List<CmsColumnPO> columnPos = cmsColumnMapper.getListByIds(reqBo.getApprovalObjIds());
        // A lapse time equal to nowTime is not before it, so that column is kept, still gets
        // rendered and also gets a lapse job.
        List<CmsColumnPO> overdueColumn = columnPos.stream().filter(columnPo -> ObjectUtil.isNotEmpty(columnPo.getLapseTime()) && columnPo.getLapseTime().before(nowTime)).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(overdueColumn)) {
            log.warn("以下栏目的失效时间在当前时间之前，将不执行静态化操作。{}", overdueColumn.stream().map(CmsColumnPO::getColumnCode).collect(Collectors.toList()));
            columnPos.removeAll(overdueColumn);
        }
        // 删除已过期栏目后，发布时间未到的添加定时发布任务，否则直接执行静态化
        doColumnStatic(new ArrayList<>(columnPos), nowTime);

        // 失效时间为空的栏目无需生成失效定时任务；若失效时间不为空，生成失效定时任务
        columnPos = columnPos.stream().filter(columnPo -> ObjectUtil.isNotEmpty(columnPo.getLapseTime())).collect(Collectors.toList());
        columnPos.forEach(this::addColumnLapseJob);
    }

    /**
     * Only a publish time strictly after nowTime is scheduled; a time equal to nowTime, or a
     * missing one, is rendered now. Example: with nowTime 10:00, publish times 10:00 and 10:05
     * give one immediate render and one job at 10:05.
     */
    private void doColumnStatic(ArrayList<CmsColumnPO> cmsColumnPOS, Date nowTime) {
        List<CmsColumnPO> scheduleStaticColumn = cmsColumnPOS.stream().filter(columnPo -> ObjectUtil.isNotEmpty(columnPo.getPublishTime()) && columnPo.getPublishTime().after(nowTime)).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(scheduleStaticColumn)) {
            cmsColumnPOS.removeAll(scheduleStaticColumn);
            scheduleStaticColumn.forEach(this::addColumnStaticJob);
        }
        if (CollectionUtil.isNotEmpty(cmsColumnPOS)) {
            CmsColumnStaticAtomReqBo staticReqBo = new CmsColumnStaticAtomReqBo();
            staticReqBo.setColumnList(cmsColumnPOS);
            cmsColumnStaticAtomService.columnStatic(staticReqBo);
        }
    }

    /**
     * 添加定时发布任务
     */
    private void addColumnStaticJob(CmsColumnPO columnPo) {
        Long columnId = columnPo.getColumnId();
        JobDataMap jobDataMap = new JobDataMap();
        jobDataMap.put("columnId", columnId);
        // The dealType value and the PUBLISH/LAPSE key prefixes keep a column's publish job and
        // lapse job apart, so both can be registered at once.
        jobDataMap.put("dealType", "1");// 定时发布
        JobDetail columnStaticJob = JobBuilder.newJob(CmsColumnJob.class).withIdentity("PUBLISH_COLUMN_JOB_" + columnId, "CMS_JOB_GROUP").setJobData(jobDataMap).build();

        CronScheduleBuilder scheduleBuilder;
        try {
            // A cron bound to a year fires once. The fire-and-proceed misfire setting runs it
            // promptly if its time passes while the scheduler cannot fire. Any failure to build
            // the cron becomes code 8888.
            scheduleBuilder = CronScheduleBuilder.cronSchedule(getCornByDate(columnPo.getPublishTime())).withMisfireHandlingInstructionFireAndProceed();
        } catch (Exception e) {
            throw new DncpBusinessException("8888", "构建corn表达式异常：" + e.getMessage());
        }
        CronTrigger cronTrigger = TriggerBuilder.newTrigger().withIdentity("PUBLISH_COLUMN_TRIGGER_" + columnId, "CMS_JOB_GROUP").withSchedule(scheduleBuilder).build();
        addSchedule(columnPo, columnStaticJob, cronTrigger);
        log.info("栏目【{}】定时发布任务添加成功，将于：【{}】执行。", columnPo.getColumnTitle(), DateUtil.format(columnPo.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
    }


    /**
     * 添加栏目失效定时任务
     */
    private void addColumnLapseJob(CmsColumnPO columnPo) {
        Long columnId = columnPo.getColumnId();
        JobDataMap jobDataMap = new JobDataMap();
        jobDataMap.put("columnId", columnId);
        jobDataMap.put("dealType", "2");// 定时下架
        JobDetail columnLapseJob = JobBuilder.newJob(CmsColumnJob.class).withIdentity("LAPSE_COLUMN_JOB_" + columnId, "CMS_JOB_GROUP").setJobData(jobDataMap).build();

        CronScheduleBuilder scheduleBuilder;
        try {
            scheduleBuilder = CronScheduleBuilder.cronSchedule(getCornByDate(columnPo.getLapseTime())).withMisfireHandlingInstructionFireAndProceed();
        } catch (Exception e) {
            throw new DncpBusinessException("8888", "构建corn表达式异常：" + e.getMessage());
        }
        CronTrigger cronTrigger = TriggerBuilder.newTrigger().withIdentity("LAPSE_COLUMN_TRIGGER_" + columnId, "CMS_JOB_GROUP").withSchedule(scheduleBuilder).build();
        addSchedule(columnPo, columnLapseJob, cronTrigger);
        log.info("栏目【{}】定时下架任务添加成功，将于：【{}】执行。", columnPo.getColumnTitle(), DateUtil.format(columnPo.getLapseTime(), "yyyy-MM-dd HH:mm:ss"));

    }

    /**
     * A job with the same key is deleted before scheduling, because Quartz rejects a second job
     * under an existing key. Re-approval thus moves the time instead of duplicating the job.
     * Failures are logged and rethrown with code 8888.
     */
    private void addSchedule(CmsColumnPO columnPo, JobDetail jsbDetail, CronTrigger cronTrigger) {
        try {
            // 先删掉原本存在的任务
            if (scheduler.checkExists(jsbDetail.getKey())) {
                scheduler.deleteJob(jsbDetail.getKey());
                scheduler.unscheduleJob(cronTrigger.getKey());
            }
            scheduler.scheduleJob(jsbDetail, cronTrigger);
        } catch (SchedulerException e) {
            log.error("设置栏目定时任务异常：{}", e.getMessage());
            e.printStackTrace();
            throw new DncpBusinessException("8888", e.getMessage());
        }
    }

    /**
     * Uses the same layout as for articles: seconds, minutes, hours, day, month, '?' and year,
     * read in the JVM default zone. For example, 23:59:00 on day 31 of month 12 gives "00 59 23 31
     * 12 ? " plus the year.
     */
    private String getCornByDate(Date date) {
        String cornStr = new DateTime(date).toString("ss mm HH dd MM ? yyyy");
        log.info("栏目定时任务执行时间corn表达式：【{}】", cornStr);
        return cornStr;
    }
}

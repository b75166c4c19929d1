/*
 * Handles adding, editing and deleting articles, batch publishing of articles, and timed
 * publication through Quartz. managerArticle copies the request into the response and then
 * dispatches on the operate type to the add, update or delete helper. Adding an article stores a
 * row stamped with database time. When the publish time is still ahead, it also registers a
 * one-shot cron job, keyed by article id, that runs DncpArticleJob with that id. The only state
 * shared across calls is the injected mappers and scheduler.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.business.DncpArticleManagerBusiService;
import com.zenronix.dncp.business.bo.DncpArticleManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpArticleManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpArticleMapper;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.po.DncpArticlePO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.quartz.DncpArticleJob;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.Sequence;

import java.util.Date;
import java.util.List;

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
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 内容管理--文章管理 实现类
 */
@Service("dncpArticleManagerBusiService")
public class DncpArticleManagerBusiServiceImpl implements DncpArticleManagerBusiService {

    private static final Logger log = LoggerFactory.getLogger(DncpArticleManagerBusiServiceImpl.class);

    private final DncpArticleMapper dncpArticleMapper;
    private final DncpCanvasMapper dncpCanvasMapper;
    /**
     * Quartz scheduler, used only by addPublishJob to register the timed-publish job and trigger.
     */
    private final Scheduler scheduler;

    public DncpArticleManagerBusiServiceImpl(DncpArticleMapper dncpArticleMapper,
                                             DncpCanvasMapper dncpCanvasMapper,
                                             Scheduler scheduler) {
        this.dncpArticleMapper = dncpArticleMapper;
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.scheduler = scheduler;
    }


    /**
     * 内容管理-编辑文章（新增、修改、删除）
     */
    @Override
    public DncpArticleManagerBusiRspBO managerArticle(DncpArticleManagerBusiReqBO reqBo) {
        DncpArticleManagerBusiRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpArticleManagerBusiRspBO.class);
        // Copying happens before the switch so the response echoes the request fields, and the ADD
        // branch can then overwrite articleId with the generated one.
        BeanUtils.copyProperties(reqBo, retBo);

        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())) {
            case ADD:
                Long articleId = addArticleInfo(reqBo);
                retBo.setArticleId(articleId);
                break;
            case UPDATE:
                updateArticleInfo(reqBo);
                break;
            case DELETE:
                deleteArticleInfo(reqBo);
                break;
            // Any other operate constant changes nothing and still returns the success response
            // filled from the request.
            default:
                break;
        }

        return retBo;
    }

    /**
     * 内容管理-发布文章
     */
    @Override
    public DncpArticleManagerBusiRspBO publishArticle(DncpArticleManagerBusiReqBO reqBo) {

        List<Long> articleIdList = reqBo.getArticleIdList();

        // 入参验证
        if (CollectionUtil.isEmpty(articleIdList)) {
            // A null or empty id list is rejected here, so the mapper is never called without ids.
            throw new DncpBusinessException("8888", "发布文章，文章ID不能为空");
        }

        // 发布文章
        dncpArticleMapper.publicArticle(articleIdList);

        // 结果返回
        return DncpRspUtil.getSuccessRspBo(DncpArticleManagerBusiRspBO.class);
    }

    /**
     * 新增文章信息，并返回文章ID
     */
    private Long addArticleInfo(DncpArticleManagerBusiReqBO reqBo) {
        // The id is generated up front because it serves both as the row key and as part of the
        // Quartz job and trigger names.
        Long articleId = Sequence.nextId();
        // 获取当前时间
        Date nowTime = dncpCanvasMapper.getDbDate();

        DncpArticlePO articlePo = new DncpArticlePO();
        // Request properties are copied first, so the id, creator and create time set next
        // override any same-named request values.
        BeanUtils.copyProperties(reqBo, articlePo);
        articlePo.setArticleId(articleId);
        articlePo.setCreator(reqBo.getUserId());
        articlePo.setCreateTime(nowTime);
        // New articles start in status 1 (published); with a publish time still ahead they start in
        // status 0 and the DncpArticleJob scheduled below publishes them at that time.
        boolean timedPublish = ObjectUtil.isNotEmpty(reqBo.getPublishTime()) && reqBo.getPublishTime().after(nowTime);
        // A publish time equal to the database time is not after it, so the article is stored with
        // status 1 and no job is scheduled; a null publish time takes the same path.
        articlePo.setArticleStatus(timedPublish ? 0 : 1);

        // 新增文章数据

        int result = dncpArticleMapper.insert(articlePo);
        // The job is scheduled only after this check passes, so an insert that reports zero rows
        // never leaves a publish job behind.
        if (1 > result) {
            throw new DncpBusinessException("8888", "文章信息入库返回值小于1");
        }
        if (timedPublish) {
            addPublishJob(articleId, reqBo.getPublishTime());
        }

        return articleId;
    }

    /**
     * 编辑文章信息
     */
    private void updateArticleInfo(DncpArticleManagerBusiReqBO reqBo) {
        DncpArticlePO articlePo = new DncpArticlePO();
        articlePo.setArticleId(reqBo.getArticleId());
        // The loaded row only proves the article exists; the update below is built from the
        // request, not from this row.
        articlePo = dncpArticleMapper.getModelBy(articlePo);
        if (ObjectUtil.isEmpty(articlePo)) {
            throw new DncpBusinessException("8888", "文章不存在");
        }

        DncpArticlePO updatePo = new DncpArticlePO();
        BeanUtils.copyProperties(reqBo, updatePo);

        updatePo.setUpdater(reqBo.getUserId());
        // Database time is used here, as in addArticleInfo, so create and update stamps come from
        // the same clock.
        updatePo.setUpdateTime(dncpCanvasMapper.getDbDate());

        int result = dncpArticleMapper.updateById(updatePo);
        if (1 > result) {
            throw new DncpBusinessException("8888", "文章信息更新返回值小于1");
        }
    }

    /**
     * 删除文章信息
     */
    private void deleteArticleInfo(DncpArticleManagerBusiReqBO reqBo) {
        if (CollectionUtil.isEmpty(reqBo.getArticleIdList())) {
            // Falls back to the single id and writes it back into the request, e.g. articleId 42
            // with no list becomes the list [42].
            reqBo.setArticleIdList(CollectionUtil.newArrayList(reqBo.getArticleId()));
        }

        List<DncpArticlePO> articlePoList = dncpArticleMapper.getListByArticleId(reqBo.getArticleIdList());
        // If none of the ids match a row, the method logs and returns without deleting. If at
        // least one matches, the delete is issued for the whole list.
        if (CollectionUtil.isEmpty(articlePoList)) {
            log.info("文章不存在！");
            return;
        }
        dncpArticleMapper.deleteByArticleId(reqBo.getArticleIdList());
    }

    /**
     * 添加定时发布任务
     *
     * @param articleId   文章ID
     * @param publishTime 发布时间
     */
    private void addPublishJob(Long articleId, Date publishTime) {
        // The job data carries a one-element list under the key articleIdList, the same list shape
        // publishArticle takes.
        List<Long> articleList = CollectionUtil.newArrayList(articleId);
        // 将数据存入定时器上下文
        JobDataMap jobDataMap = new JobDataMap();
        jobDataMap.put("articleIdList", articleList);

        // 将 定时发布任务 添加到定时器中
        JobDetail canvasJob = JobBuilder.newJob(DncpArticleJob.class)
                .withIdentity("PUBLISH_ARTICLE_JOB_" + articleId, "JOB_GROUP")
                .setJobData(jobDataMap)
                .build();

        CronScheduleBuilder scheduleBuilder;

        // 配置定时任务触发 cron表达式
        try {
            // Any failure while parsing the generated expression is rethrown as a business
            // exception carrying the parser message.
            scheduleBuilder = CronScheduleBuilder.cronSchedule(getCornByDate(publishTime));
        } catch (Exception e) {
            throw new DncpBusinessException("8888", "构建corn表达式异常：" + e.getMessage());
        }

        // 配置定时任务触发器
        CronTrigger cronTrigger = TriggerBuilder.newTrigger()
                .withIdentity("PUBLISH_ARTICLE_TRIGGER_" + articleId, "TRIGGER_GROUP")
                .withSchedule(scheduleBuilder)
                .build();

        try {
            // Removing an existing job and trigger with the same names first lets a repeated call
            // for the same article replace the schedule. Without this, scheduleJob would fail
            // because the key already exists.
            scheduler.deleteJob(canvasJob.getKey());
            scheduler.unscheduleJob(cronTrigger.getKey());
            scheduler.scheduleJob(canvasJob, cronTrigger);
        } catch (SchedulerException e) {
            log.error("设置文章定时发布任务异常：{}", e.getMessage());
            e.printStackTrace();
            // Scheduler errors are logged and rethrown as a business exception with code 8888.
            throw new DncpBusinessException("8888", e.getMessage());
        }

        log.info("文章定时发布任务添加成功");
    }

    /**
     * 根据时间设置corn表达式
     *
     * @param date 发布时间
     */
    private String getCornByDate(Date date) {
        // Fields are seconds, minutes, hours, day, month, '?' for day-of-week, and the full year,
        // so the expression fires once at that instant. For example, 09:05:30 on day 7 of month 3
        // gives "30 05 09 07 03 ?" followed by the year.
        String cornStr = new DateTime(date).toString("ss mm HH dd MM ? yyyy");
        log.info("文章定时发布corn表达式：【{}】", cornStr);
        return cornStr;
    }

}

/*
 * Publishes canvases, takes them down, renders them into static files and schedules Quartz jobs
 * for future publishing and lapsing. publish reads the database clock, then handles the request's
 * index canvases and then its other canvases. Each list takes one of three paths by publish type:
 * publish now (take down what holds the same scope pages or channels, publish the listed ids,
 * render static files), take down now, or store the publish settings and schedule a timed job.
 * dealCanvasStatic renders one canvas or the pages of a group canvas, uploads the result through
 * the file utility and marks it static so later calls skip it. dealSchedule repeats the
 * take-down-and-publish swap for one stored canvas id and renders it.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.business.DncpCanvasPublishBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasPublishBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasPublishBusiRspBO;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.DncpTemplateMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.enums.DncpCanvasPublishEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.quartz.DncpCanvasJob;
import com.zenronix.dncp.utils.DncpFileUtil;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.StaticFileGenerator;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.joda.time.DateTime;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description 画布发布
 */
@Slf4j
@Service("dncpCanvasPublishBusiService")
public class DncpCanvasPublishBusiServiceImpl implements DncpCanvasPublishBusiService {
    /**
     * Passed as the mall URL to every static file generated here; it is empty when the property is
     * not set.
     */
    @Value("${dncp.mall.url:}")
    private String dncpMallUrl;

    /**
     * Passed as the dncp URL to every static file generated here; it is empty when the property is
     * not set.
     */
    @Value("${dncp.url:}")
    private String dncpUrl;

    private final DncpCanvasMapper dncpCanvasMapper;

    /**
     * Quartz scheduler that receives one publish or lapse job and trigger per canvas id.
     */
    private final Scheduler scheduler;

    private final DncpPageMapper dncpPageMapper;

    private final DncpFileUtil dncpFileUtil;

    private final DncpTemplateMapper dncpTemplateMapper;

    public DncpCanvasPublishBusiServiceImpl(DncpCanvasMapper dncpCanvasMapper, Scheduler scheduler, DncpPageMapper dncpPageMapper, DncpFileUtil dncpFileUtil, DncpTemplateMapper dncpTemplateMapper) {
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.scheduler = scheduler;
        this.dncpPageMapper = dncpPageMapper;
        this.dncpFileUtil = dncpFileUtil;
        this.dncpTemplateMapper = dncpTemplateMapper;
    }

    @Override
    public DncpCanvasPublishBusiRspBO publish(DncpCanvasPublishBusiReqBO reqBo) {
        // All comparisons and every lapse or publish time written below use the database clock,
        // not the JVM clock, so they match times already stored in the table.
        Date nowTime = dncpCanvasMapper.getDbDate();
        // A null lapse time means no lapse at all. A lapse time earlier than now is rejected
        // before anything is written.
        if (ObjectUtil.isNotEmpty(reqBo.getCanvasLapseTime()) && nowTime.after(reqBo.getCanvasLapseTime())) {
            throw new DncpBusinessException("8888", "下架时间非法");
        }
        // A publish time already in the past is treated as an immediate publish, so no cron is
        // built for a moment that has passed. Take-off requests keep their type. Otherwise a null
        // publish time throws a NullPointerException here.
        if (!DncpCanvasPublishEnum.INSTANTLYTAKEOFF.getCode().equals(reqBo.getCanvasPublishType())
                && nowTime.after(reqBo.getCanvasPublishTime())) {
            reqBo.setCanvasPublishType(DncpCanvasPublishEnum.INSTANTLY.getCode());
        }
        // Index canvases are handled before the other canvases. Any exception from either step,
        // including a DncpBusinessException raised inside them, surfaces as the generic system
        // error 8888. Work done by the first step before a failure is not undone here.
        try {
            publishIndexCanvas(reqBo, nowTime);
            publishOtherCanvas(reqBo, nowTime);
        } catch (Exception e) {
            e.printStackTrace();
            throw new DncpBusinessException("8888", "系统异常");
        }
        DncpCanvasPublishBusiRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpCanvasPublishBusiRspBO.class);
        return retBo;
    }

    /**
     * Handles index canvases, which compete by scope page rather than by channel. A null or empty
     * index list does nothing. Unlike publishOtherCanvas, this path never schedules a lapse job.
     */
    private void publishIndexCanvas(DncpCanvasPublishBusiReqBO reqBo, Date nowTime) {
        if (CollectionUtil.isEmpty(reqBo.getIndexCanvasList())) {
            return;
        }
        List<DncpCanvasPO> indexCanvasList = reqBo.getIndexCanvasList();
        List<Long> indexCanvasIds = indexCanvasList.stream().map(DncpCanvasPO::getCanvasId).collect(Collectors.toList());
        // Publish-now path. First every canvas of the owner on the same scope pages is taken down,
        // stamped with the lapse time now and set to the not-published status. Then the listed ids
        // are published. The publish runs second, so it is the last write to the listed canvases.
        if (DncpCanvasPublishEnum.INSTANTLY.getCode().equals(reqBo.getCanvasPublishType())) {
            //下架首页规格的画布
            DncpCanvasPO canvasUpdatePo = new DncpCanvasPO();
            List<String> canvasScopePageList = indexCanvasList.stream().map(DncpCanvasPO::getCanvasScopePage).collect(Collectors.toList());
            canvasUpdatePo.setOwner(reqBo.getOwner());
            canvasUpdatePo.setCanvasLapseTime(nowTime);
            canvasUpdatePo.setCanvasScopePageList(canvasScopePageList);
            canvasUpdatePo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_NOT_PUBLISH);
            dncpCanvasMapper.takeDownCanvas(canvasUpdatePo);
            canvasUpdatePo = new DncpCanvasPO();
            BeanUtils.copyProperties(reqBo, canvasUpdatePo);
            canvasUpdatePo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_PUBLISHED);
            canvasUpdatePo.setCanvasPublishTime(nowTime);
            // Clears any lapse time on the published canvases, so a lapse stamped by the take-down
            // just above does not stay on them.
            canvasUpdatePo.setResetLapseTime(true);
            canvasUpdatePo.setCanvasIdList(indexCanvasIds);
            dncpCanvasMapper.publishCanvas(canvasUpdatePo);
            //同步页面静态化状态
            DncpCanvasPO canvasPo = indexCanvasList.get(0);
            if (1 == canvasPo.getIsGroup()) {
                DncpCanvasPO queryPo = new DncpCanvasPO();
                queryPo.setOwner(reqBo.getOwner());
                queryPo.setIsGroup(1);
                queryPo.setCanvasScopePage(canvasPo.getCanvasScopePage());
                List<DncpCanvasPO> canvasPos = dncpCanvasMapper.getList(queryPo);
                List<Long> canvasIds = canvasPos.stream().map(DncpCanvasPO::getCanvasId).collect(Collectors.toList());
                // The id is a Long, so this removes the element equal to it, not an index. What
                // remains are the other group canvases of this owner on the same scope page.
                canvasIds.remove(canvasPo.getCanvasId());
                if (CollectionUtil.isNotEmpty(canvasIds)) {
                    DncpPagePO setPo = new DncpPagePO();
                    // Pages of those other groups are reset to not static, so the next rendering
                    // of their group rebuilds them instead of skipping them.
                    setPo.setStaticFlag(0);
                    DncpPagePO wherePo = new DncpPagePO();
                    wherePo.setGroupIds(canvasIds);
                    dncpPageMapper.updateBy(setPo, wherePo);
                }
            }
            //处理画布静态化
            dealCanvasStaticEach(reqBo, indexCanvasIds);
        } else if (DncpCanvasPublishEnum.INSTANTLYTAKEOFF.getCode().equals(reqBo.getCanvasPublishType())) {
            takeOffNow(reqBo, nowTime, indexCanvasIds);
        } else {
            // Scheduled path. The request's fields, including its publish time and type, are
            // stored on the index canvases now. A Quartz job makes the actual switch when the
            // publish time comes.
            DncpCanvasPO canvasPo = new DncpCanvasPO();
            BeanUtils.copyProperties(reqBo, canvasPo);
            canvasPo.setCanvasIdList(indexCanvasIds);
            canvasPo.setResetLapseTime(true);
            dncpCanvasMapper.publishCanvas(canvasPo);
            addPublishJob(reqBo.getCanvasIdList(), reqBo.getCanvasPublishTime());
        }
    }

    /**
     * Same three paths as publishIndexCanvas, but for non-index canvases, which compete by channel
     * code. An empty list does nothing.
     */
    private void publishOtherCanvas(DncpCanvasPublishBusiReqBO reqBo, Date nowTime) {
        if (CollectionUtil.isEmpty(reqBo.getNotIndexCanvasList())) {
            return;
        }
        List<String> channelCodes = reqBo.getNotIndexCanvasList().stream().map(DncpCanvasPO::getChannelCode).collect(Collectors.toList());
        List<Long> otherCanvasIds = reqBo.getNotIndexCanvasList().stream().map(DncpCanvasPO::getCanvasId).collect(Collectors.toList());
        // INSTANTLYTAKEOFF takes the listed canvases down at once, as for index canvases.
        if (DncpCanvasPublishEnum.INSTANTLY.getCode().equals(reqBo.getCanvasPublishType())) {
            //下架同渠道的画布
            DncpCanvasPO canvasUpdatePo = new DncpCanvasPO();
            canvasUpdatePo.setOwner(reqBo.getOwner());
            canvasUpdatePo.setChannelCodeList(channelCodes);
            // Canvases taken down here go back to the to-be-published status. Index canvases taken
            // down in publishIndexCanvas get the not-published status instead.
            canvasUpdatePo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_TOBE_PUBLISHED);
            canvasUpdatePo.setCanvasLapseTime(nowTime);
            dncpCanvasMapper.takeDownCanvas(canvasUpdatePo);
            //上架当前画布
            canvasUpdatePo = new DncpCanvasPO();
            BeanUtils.copyProperties(reqBo, canvasUpdatePo);
            canvasUpdatePo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_PUBLISHED);
            canvasUpdatePo.setCanvasPublishTime(nowTime);
            canvasUpdatePo.setCanvasIdList(otherCanvasIds);
            canvasUpdatePo.setResetLapseTime(true);
            dncpCanvasMapper.publishCanvas(canvasUpdatePo);
            //处理画布静态化
            dealCanvasStaticEach(reqBo, otherCanvasIds);
        } else if (DncpCanvasPublishEnum.INSTANTLYTAKEOFF.getCode().equals(reqBo.getCanvasPublishType())) {
            takeOffNow(reqBo, nowTime, otherCanvasIds);
        } else {
            // Unlike the index path, the scheduled path here does not reset the lapse time, so a
            // lapse time from the request stays on the canvases.
            DncpCanvasPO canvasPo = new DncpCanvasPO();
            BeanUtils.copyProperties(reqBo, canvasPo);
            canvasPo.setCanvasIdList(otherCanvasIds);
            dncpCanvasMapper.publishCanvas(canvasPo);
            addPublishJob(reqBo.getCanvasIdList(), reqBo.getCanvasPublishTime());
        }
        // Runs after any of the three paths, take-off included, whenever a lapse time is given.
        // publish has already rejected a lapse time in the past.
        if (ObjectUtil.isNotEmpty(reqBo.getCanvasLapseTime())) {
            //设置下架定时任务
            addLapseJob(reqBo.getNotIndexCanvasList().stream().map(DncpCanvasPO::getCanvasId).collect(Collectors.toList()), reqBo.getCanvasLapseTime());
        }
    }

    /**
     * Takes down exactly the given ids, not others on the same scope page or channel. Each gets
     * the to-be-published status and the lapse time now, and other request fields are copied on as
     * well.
     */
    private void takeOffNow(DncpCanvasPublishBusiReqBO reqBo, Date nowTime, List<Long> canvasIds) {
        DncpCanvasPO canvasUpdatePo = new DncpCanvasPO();
        BeanUtils.copyProperties(reqBo, canvasUpdatePo);
        canvasUpdatePo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_TOBE_PUBLISHED);
        canvasUpdatePo.setCanvasLapseTime(nowTime);
        canvasUpdatePo.setCanvasIdList(canvasIds);
        dncpCanvasMapper.takeDownCanvas(canvasUpdatePo);
    }

    /**
     * Sets each id into the shared request in turn, so after the loop the request holds the last
     * id. Error responses from dealCanvasStatic are ignored here. Only its thrown exceptions stop
     * the loop.
     */
    private void dealCanvasStaticEach(DncpCanvasPublishBusiReqBO reqBo, List<Long> canvasIds) {
        for (Long canvasId : canvasIds) {
            reqBo.setCanvasId(canvasId);
            dealCanvasStatic(reqBo);
        }
    }

    @Override
    public DncpCanvasPublishBusiRspBO dealCanvasStatic(DncpCanvasPublishBusiReqBO reqBo) {
        DncpCanvasPublishBusiRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpCanvasPublishBusiRspBO.class);
        if (ObjectUtil.isEmpty(reqBo.getCanvasId())) {
            // Without a canvas id, the first entry of canvasIdList is used.
            reqBo.setCanvasId(reqBo.getCanvasIdList().get(0));
        }
        DncpCanvasPO canvasPo = new DncpCanvasPO();
        canvasPo.setCanvasId(reqBo.getCanvasId());
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);
        if (ObjectUtil.isEmpty(canvasPo)) {
            log.info("未获取到画布[{}]信息", reqBo.getCanvasId());
            retBo.setRespCode("8888");
            retBo.setRespDesc("画布【" + reqBo.getCanvasId() + "】不存在");
            return retBo;
        }
        List<DncpPagePO> pageList = null;
        // For a group canvas, the group's pages are rendered and the canvas's own flag is not
        // checked. A group with no pages counts as already static.
        if (1 == canvasPo.getIsGroup()) {
            DncpPagePO pageQryPo = new DncpPagePO();
            pageQryPo.setGroupId(reqBo.getCanvasId());
            pageList = dncpPageMapper.getList(pageQryPo);
            if (CollectionUtil.isEmpty(pageList)) {
                log.info("画布[{}]已静态化", reqBo.getCanvasId());
                return retBo;
            }
        } else if (1 == canvasPo.getStaticFlag()) {
            log.info("画布[{}]已静态化", reqBo.getCanvasId());
            return retBo;
        }
        try {
            // pageList stays null for a plain canvas, which sends doStatic to its single-canvas
            // branch.
            doStatic(pageList, canvasPo, reqBo.getPageId());
        } catch (Exception e) {
            log.error("执行静态化异常：", e);
            e.printStackTrace();
            retBo.setRespCode("8888");
            retBo.setRespDesc("执行静态化异常");
            return retBo;
        }
        // The pages of the group are flagged static, even those skipped in doStatic because of
        // their flag. A given pageId narrows this to that page.
        if (CollectionUtil.isNotEmpty(pageList)) {
            // Example: with pages 11, 12 and 13 and no pageId, all three ids are flagged. If the
            // update reports 2 rows, 2 is less than 3 and the call throws. With pageId 12 only
            // that one row is expected.
            List<Long> pageIdList = pageList.stream().map(DncpPagePO::getPageId)
                    .filter(id -> ObjectUtil.isEmpty(reqBo.getPageId()) || reqBo.getPageId().equals(id)).collect(Collectors.toList());
            if (pageIdList.isEmpty()) {
                return retBo;
            }
            DncpPagePO wherePagePo = new DncpPagePO();
            wherePagePo.setPageIds(pageIdList);
            DncpPagePO setPagePo = new DncpPagePO();
            setPagePo.setStaticFlag(1);
            int result = dncpPageMapper.updateBy(setPagePo, wherePagePo);
            if (pageIdList.size() > result) {
                throw new DncpBusinessException("8888", "更新页面静态化状态异常");
            }
        } else {
            // A plain canvas carries its own flag. One updated row is required.
            DncpCanvasPO updateCanvasPo = new DncpCanvasPO();
            updateCanvasPo.setCanvasId(reqBo.getCanvasId());
            updateCanvasPo.setStaticFlag(1);
            int result = dncpCanvasMapper.updateById(updateCanvasPo);
            if (1 > result) {
                throw new DncpBusinessException("8888", "更新画布静态化状态异常");
            }
        }
        return retBo;
    }

    /**
     * Builds static HTML through StaticFileGenerator and uploads it through dncpFileUtil. A page
     * or canvas is uploaded under a key made of its owner and an id.
     */
    private void doStatic(List<DncpPagePO> pageList, DncpCanvasPO canvasInfo, Long pageId) {
        //画布类型分组的场景，先同步获取各页面的静态文件访问链接，用于实现各页面间访问
        if (CollectionUtil.isNotEmpty(pageList)) {
            // The links are taken from every page of the group before filtering, so each rendered
            // page links to all pages, also those already static and not re-rendered now.
            LinkedList<String> navbarPaths = pageList.stream().map(item -> dncpFileUtil.getFileAccessUrl() + item.getStaticResourcePath()).collect(Collectors.toCollection(LinkedList::new));
            // Only pages with static flag 0 or 2 are rendered. Pages with flag 1 keep their
            // existing file.
            pageList = pageList.stream().filter(item -> item.getStaticFlag() == 0 || item.getStaticFlag() == 2).collect(Collectors.toList());
            if (ObjectUtil.isNotEmpty(pageId)) {
                pageList = pageList.stream().filter(item -> pageId.equals(item.getPageId())).collect(Collectors.toList());
            }
            for (DncpPagePO item : pageList) {
                // Each page gets its own copy of the link list, so two pages never share one list
                // instance.
                LinkedList<String> tempNavbarPaths = new LinkedList<>(navbarPaths);
                String staticFileContent = StaticFileGenerator.builder().owner(canvasInfo.getOwner()).pageContent(item.getPageContent())
                        .pageSelfContent(item.getPageSelfContent()).mallUrl(dncpMallUrl).dncpUrl(dncpUrl).navbarPaths(tempNavbarPaths).build().generate();
                // Uploaded under the page id, which the navbar links of the group's pages refer to
                // through their static resource paths.
                dncpFileUtil.uploadStaticFile(item.getOwner(), item.getPageId().toString(), staticFileContent.getBytes(StandardCharsets.UTF_8));
            }
        } else if (ObjectUtil.isNotEmpty(canvasInfo)) {
            String staticFileContent = StaticFileGenerator.builder().owner(canvasInfo.getOwner()).pageContent(canvasInfo.getCanvasContent())
                    .pageSelfContent(canvasInfo.getCanvasSelfContent()).mallUrl(dncpMallUrl).dncpUrl(dncpUrl).navbarPaths(null).build().generate();
            // An index-scope canvas is uploaded under its channel code, so publishing another
            // index canvas for that channel writes to the same key. Any other canvas gets a key of
            // its own canvas id.
            if ("INDEX".equals(canvasInfo.getCanvasScope())) {
                dncpFileUtil.uploadStaticFile(canvasInfo.getOwner(), canvasInfo.getChannelCode(), staticFileContent.getBytes(StandardCharsets.UTF_8));
            } else {
                dncpFileUtil.uploadStaticFile(canvasInfo.getOwner(), canvasInfo.getCanvasId().toString(), staticFileContent.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * @Description: 设置发布定时任务
     */
    private void addPublishJob(List<Long> canvasIdList, Date publishTime) {
        // One cron schedule is built and shared by the triggers of all ids. A cron build failure
        // is raised as error 8888 before any job is touched.
        CronScheduleBuilder scheduleBuilder;
        try {
            scheduleBuilder = CronScheduleBuilder.cronSchedule(getCornByDate(publishTime));
        } catch (Exception e) {
            throw new DncpBusinessException("8888", "构建corn表达式异常：" + e.getMessage());
        }
        canvasIdList.forEach(canvasId -> {
            JobDataMap jobDataMap = new JobDataMap();
            jobDataMap.put("canvasId", canvasId);
            // dealType "1" marks a publish job. addLapseJob uses "2".
            jobDataMap.put("dealType", "1");
            //创建任务
            JobDetail canvasJob = JobBuilder.newJob(DncpCanvasJob.class)
                    .withIdentity("PUBLISH_CANVAS_JOB_" + canvasId, "JOB_GROUP")
                    .setJobData(jobDataMap)
                    .build();
            //设置定时任务的执行方式
            CronTrigger cronTrigger = TriggerBuilder.newTrigger()
                    .withIdentity("PUBLISH_TRIGGER_" + canvasId, "TRIGGER_GROUP")
                    .withSchedule(scheduleBuilder)
                    .build();
            // Job and trigger keys are fixed per canvas id, so the old job and trigger are removed
            // first. Scheduling again for the same canvas then replaces the earlier schedule
            // instead of failing on a duplicate key.
            try {
                //设置定时任务
                scheduler.deleteJob(canvasJob.getKey());
                scheduler.unscheduleJob(cronTrigger.getKey());
                scheduler.scheduleJob(canvasJob, cronTrigger);
            } catch (SchedulerException e) {
                log.error("设置定时上架任务异常：{}", e.getMessage());
                e.printStackTrace();
                throw new DncpBusinessException("8888", e.getMessage());
            }
        });
    }

    /**
     * @Description: 设置下架定时任务
     */
    private void addLapseJob(List<Long> canvasIdList, Date canvasLapseTime) {
        // Mirrors addPublishJob with LAPSE names and dealType "2". The same canvas can therefore
        // hold a publish job and a lapse job at once.
        CronScheduleBuilder scheduleBuilder;
        try {
            scheduleBuilder = CronScheduleBuilder.cronSchedule(getCornByDate(canvasLapseTime));
        } catch (Exception e) {
            throw new DncpBusinessException("8888", "构建corn表达式异常：" + e.getMessage());
        }
        canvasIdList.forEach(canvasId -> {
            JobDataMap jobDataMap = new JobDataMap();
            jobDataMap.put("canvasId", canvasId);
            jobDataMap.put("dealType", "2");
            //创建任务
            JobDetail canvasJob = JobBuilder.newJob(DncpCanvasJob.class)
                    .withIdentity("LAPSE_CANVAS_JOB_" + canvasId, "JOB_GROUP")
                    .setJobData(jobDataMap)
                    .build();
            //设置定时任务的执行方式
            CronTrigger cronTrigger = TriggerBuilder.newTrigger()
                    .withIdentity("LAPSE_TRIGGER_" + canvasId, "TRIGGER_GROUP")
                    .withSchedule(scheduleBuilder)
                    .build();
            try {
                //设置定时任务
                scheduler.deleteJob(canvasJob.getKey());
                scheduler.unscheduleJob(cronTrigger.getKey());
                scheduler.scheduleJob(canvasJob, cronTrigger);
            } catch (SchedulerException e) {
                log.error("设置定时下架任务异常：{}", e.getMessage());
                e.printStackTrace();
                throw new DncpBusinessException("8888", e.getMessage());
            }
        });
    }

    /**
     * @Description: 获取corn表达式
     */
    private String getCornByDate(Date date) {
        // Formats the date in the JVM default time zone as a one-shot cron with seconds, minutes,
        // hours, day, month, "?" for day of week, and the year. Example: 08:30:05 on day 1 of
        // month 5 gives "05 30 08 01 05 ?" followed by the four-digit year. That matches a single
        // moment only.
        String cornStr = new DateTime(date).toString("ss mm HH dd MM ? yyyy");
        log.info("corn表达式：【{}】", cornStr);
        return cornStr;
    }

    @Override
    public DncpCanvasPublishBusiRspBO dealSchedule(DncpCanvasPublishBusiReqBO reqBo) {
        log.info("开始处理画布定时上架，画布ID:【{}】", reqBo.getCanvasId());
        DncpCanvasPO canvasPo = new DncpCanvasPO();
        canvasPo.setCanvasId(reqBo.getCanvasId());
        // The canvas is loaded by id alone. If it no longer exists, nothing is changed and success
        // is still returned.
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);
        Date nowTime = dncpCanvasMapper.getDbDate();
        DncpCanvasPO updatePo = new DncpCanvasPO();
        if (ObjectUtil.isNotEmpty(canvasPo)) {
            // Index canvases are taken down by owner, scope and the "_INDEX" scope page suffix, so
            // every index page of that scope is cleared, not just this canvas's page. No status is
            // set on that take-down.
            if (canvasPo.getCanvasScopePage().endsWith("_INDEX")) {
                //下架首页
                updatePo.setOwner(canvasPo.getOwner());
                updatePo.setCanvasScope(canvasPo.getCanvasScope());
                updatePo.setCanvasScopePageSuffix("_INDEX");
                updatePo.setCanvasLapseTime(nowTime);
                dncpCanvasMapper.takeDownCanvas(updatePo);
                updatePo = new DncpCanvasPO();
                //上架当前画布
                updatePo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_PUBLISHED);
                updatePo.setCanvasIdList(CollectionUtil.newArrayList(reqBo.getCanvasId()));
                updatePo.setResetLapseTime(true);
                dncpCanvasMapper.publishCanvas(updatePo);
            } else {
                // Other canvases are taken down by owner and channel and go back to the
                // to-be-published status, the same as in publishOtherCanvas.
                updatePo.setOwner(canvasPo.getOwner());
                updatePo.setChannelCode(canvasPo.getChannelCode());
                updatePo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_TOBE_PUBLISHED);
                updatePo.setCanvasLapseTime(nowTime);
                dncpCanvasMapper.takeDownCanvas(updatePo);
                updatePo = new DncpCanvasPO();
                //上架当前画布
                updatePo.setResetLapseTime(true);
                updatePo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_PUBLISHED);
                updatePo.setCanvasIdList(CollectionUtil.newArrayList(reqBo.getCanvasId()));
                dncpCanvasMapper.publishCanvas(updatePo);
            }
            //直接静态化
            dealCanvasStatic(reqBo);
        }
        return DncpRspUtil.getSuccessRspBo(DncpCanvasPublishBusiRspBO.class);
    }

}

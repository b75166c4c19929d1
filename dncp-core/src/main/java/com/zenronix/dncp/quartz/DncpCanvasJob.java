/*
 * Publishes or takes down one canvas when its Quartz trigger fires, using canvasId and dealType
 * from the job's data map. Here "1" selects publishing through dealSchedule, and any other value,
 * including a missing one, selects take-down. This is the reverse of the article and column jobs,
 * where only "2" picks the non-publish branch.
 */
package com.zenronix.dncp.quartz;

import cn.hutool.core.collection.CollectionUtil;

import com.zenronix.dncp.business.DncpCanvasPublishBusiService;
import com.zenronix.dncp.business.DncpCanvasTakeDownBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasPublishBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasTakeDownBusiReqBO;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DncpCanvasJob implements Job {
    private static final Logger log = LoggerFactory.getLogger(DncpCanvasJob.class);
    private final DncpCanvasPublishBusiService dncpCanvasPublishBusiService;
    private final DncpCanvasTakeDownBusiService dncpCanvasTakeDownBusiService;
    public DncpCanvasJob(DncpCanvasPublishBusiService dncpCanvasPublishBusiService, DncpCanvasTakeDownBusiService dncpCanvasTakeDownBusiService) {
        this.dncpCanvasPublishBusiService = dncpCanvasPublishBusiService;
        this.dncpCanvasTakeDownBusiService = dncpCanvasTakeDownBusiService;
    }

    @Override
    public void execute(JobExecutionContext jobExecutionContext) {
        JobDataMap jobDataMap = jobExecutionContext.getJobDetail().getJobDataMap();
        // Unlike the other jobs, the id is read with the map's typed getLong and has no null check
        // before use.
        Long canvasId = jobDataMap.getLong("canvasId");
        String dealType = jobDataMap.getString("dealType");
        if ("1".equals(dealType)) {
            // 定时上架
            log.info("开始执行定时上架：画布ID【{}】", canvasId);
            DncpCanvasPublishBusiReqBO publishBusiReqBo = new DncpCanvasPublishBusiReqBO();
            publishBusiReqBo.setCanvasId(canvasId);
            dncpCanvasPublishBusiService.dealSchedule(publishBusiReqBo);
        } else {
            // 定时下架
            log.info("开始执行定时下架：画布ID【{}】", canvasId);
            DncpCanvasTakeDownBusiReqBO takeDownBusiReqBo = new DncpCanvasTakeDownBusiReqBO();
            // The take-down service takes a list, so the single id is wrapped in a one-element
            // list; for example, canvas 5 becomes [5].
            takeDownBusiReqBo.setCanvasIdList(CollectionUtil.newArrayList(canvasId));
            dncpCanvasTakeDownBusiService.takeDownCanvas(takeDownBusiReqBo);
        }
    }
}

/*
 * Publishes a batch of articles when its Quartz trigger fires. It passes the ids stored under
 * articleIdList in one request to the article manager business service. There is no dealType
 * branch: this job only publishes.
 */
package com.zenronix.dncp.quartz;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.business.DncpArticleManagerBusiService;
import com.zenronix.dncp.business.bo.DncpArticleManagerBusiReqBO;

import java.util.List;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 文章定时上架任务
 **/
public class DncpArticleJob implements Job {
    private static final Logger log = LoggerFactory.getLogger(DncpArticleJob.class);
    private final DncpArticleManagerBusiService dncpArticleManagerBusiService;
    public DncpArticleJob(DncpArticleManagerBusiService dncpArticleManagerBusiService) {
        this.dncpArticleManagerBusiService = dncpArticleManagerBusiService;
    }

    @Override
    public void execute(JobExecutionContext context) {
        JobDataMap jobDataMap = context.getJobDetail().getJobDataMap();
        Object canvasIdList = jobDataMap.get("articleIdList");
        // Serializing the stored value to JSON and parsing it back as Long converts whatever list
        // form was stored. For example, a List of Integer 1 and 2 becomes the text [1,2] and then
        // a List of Long 1 and 2.
        List<Long> articleIdList = JSON.parseArray(JSON.toJSONString(canvasIdList), Long.class);
        log.info("开始执行文章定时上架任务，文章ID列表：{}", articleIdList);
        DncpArticleManagerBusiReqBO busiReqBo = new DncpArticleManagerBusiReqBO();
        busiReqBo.setArticleIdList(articleIdList);
        dncpArticleManagerBusiService.publishArticle(busiReqBo);
    }
}

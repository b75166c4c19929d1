/*
 * Runs one scheduled Quartz action for a single column, chosen by the job's data map. columnId
 * picks the column and dealType picks the action. A dealType of "2" archives the column through
 * the business service. Any other value, including none, builds its static content through the
 * atom service. Neither service's result is read.
 */
package com.zenronix.dncp.quartz;

import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.atom.CmsColumnStaticAtomService;
import com.zenronix.dncp.atom.bo.CmsColumnStaticAtomReqBo;
import com.zenronix.dncp.business.CmsColumnBusiService;
import com.zenronix.dncp.business.bo.CmsColumnBusiReqBo;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CmsColumnJob implements Job {

    private static final Logger log = LoggerFactory.getLogger(CmsColumnJob.class);
    private final CmsColumnStaticAtomService cmsColumnStaticAtomService;
    private final CmsColumnBusiService cmsColumnBusiService;
    public CmsColumnJob(CmsColumnStaticAtomService cmsColumnStaticAtomService, CmsColumnBusiService cmsColumnBusiService) {
        this.cmsColumnStaticAtomService = cmsColumnStaticAtomService;
        this.cmsColumnBusiService = cmsColumnBusiService;
    }

    /**
     * quartz实现的栏目定时上下架任务
     * @param context the execution context that gives the <code>Job</code>
     *          instance access to the <code>Scheduler</code>'s data, the
     *          <code>Trigger</code>'s data, etc.
     */
    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        // Values are taken from the JobDetail map, which holds the same columnId and dealType for
        // each firing.
        JobDataMap jobDataMap = context.getJobDetail().getJobDataMap();
        Object jobDataObj = jobDataMap.get("columnId");
        String dealType = jobDataMap.getString("dealType");
        // A missing id is logged and the method returns without throwing, so no
        // JobExecutionException is raised.
        if (ObjectUtil.isNull(jobDataObj)) {
            log.error("栏目定时上下架任务参数错误");
            return;
        }
        // Calling toString before parsing lets the id be stored as any numeric type or digit
        // string. For example, an Integer 7 becomes 7L, while text such as "abc" throws
        // NumberFormatException.
        Long columnId = Long.parseLong(jobDataObj.toString());
        if ("2".equals(dealType)) {
            log.info("开始执行栏目定时下架任务，栏目ID：{}", columnId);
            CmsColumnBusiReqBo reqBo = new CmsColumnBusiReqBo();
            reqBo.setColumnId(columnId);
            cmsColumnBusiService.archiveColumn(reqBo);
        } else {
            log.info("开始执行栏目定时上架任务，栏目ID：{}", columnId);
            CmsColumnStaticAtomReqBo staticAtomReqBo = new CmsColumnStaticAtomReqBo();
            staticAtomReqBo.setColumnId(columnId);
            cmsColumnStaticAtomService.columnStatic(staticAtomReqBo);
        }
    }
}

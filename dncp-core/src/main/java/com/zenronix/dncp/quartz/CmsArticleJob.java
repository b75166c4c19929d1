/*
 * Runs one scheduled Quartz action for a single article, chosen by values in the job's data map.
 * The id under articleId picks the article and dealType picks the action. A dealType of "2"
 * archives the article through the business service. Any other value, including a missing one,
 * publishes it as static content through the atom service. Both services arrive through the
 * constructor and are only read afterwards.
 */
package com.zenronix.dncp.quartz;

import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.atom.CmsArticleStaticAtomService;
import com.zenronix.dncp.atom.bo.CmsArticleStaticAtomReqBo;
import com.zenronix.dncp.business.CmsArticleBusiService;
import com.zenronix.dncp.business.bo.CmsArticleBusiReqBo;
import com.zenronix.dncp.business.bo.CmsArticleBusiRspBo;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 文章定时上架/归档任务
 **/
public class CmsArticleJob implements Job {
    private static final Logger log = LoggerFactory.getLogger(CmsArticleJob.class);
    private final CmsArticleStaticAtomService cmsArticleStaticAtomService;
    private final CmsArticleBusiService cmsArticleBusiService;
    public CmsArticleJob(CmsArticleStaticAtomService cmsArticleStaticAtomService, CmsArticleBusiService cmsArticleBusiService) {
        this.cmsArticleStaticAtomService = cmsArticleStaticAtomService;
        this.cmsArticleBusiService = cmsArticleBusiService;
    }

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        // The parameters come from the JobDetail's map rather than the trigger's, so every firing
        // of this job sees the same articleId and dealType.
        JobDataMap jobDataMap = context.getJobDetail().getJobDataMap();
        Object jobDataObj = jobDataMap.get("articleId");
        String dealType = jobDataMap.getString("dealType");
        // Without an id the job only logs and returns normally, so it throws no
        // JobExecutionException.
        if (ObjectUtil.isNull(jobDataObj)) {
            log.error("文章定时任务参数错误");
            return;
        }
        // Going through toString accepts a Long, an Integer or a numeric String. For example, an
        // Integer 42 becomes "42" and then 42L, while non-numeric text throws
        // NumberFormatException.
        Long articleId = Long.parseLong(jobDataObj.toString());
        if ("2".equals(dealType)) {
            // 定时归档文章
            log.info("开始执行文章定时归档任务，文章ID：{}", articleId);
            CmsArticleBusiReqBo articleBusiReqBo = new CmsArticleBusiReqBo();
            articleBusiReqBo.setArticleId(articleId);
            CmsArticleBusiRspBo retBo = cmsArticleBusiService.archiveArticle(articleBusiReqBo);
            log.info("执行文章定时归档任务结束，文章ID：{}，执行结果：{}", articleId, retBo.getRespDesc());
        } else {
            log.info("开始执行文章定时上架任务，文章ID：{}", articleId);
            CmsArticleStaticAtomReqBo staticAtomReqBo = new CmsArticleStaticAtomReqBo();
            staticAtomReqBo.setArticleId(articleId);
            log.info("开始执行栏目定时上架任务，文章ID：{}", articleId);
            cmsArticleStaticAtomService.articleStatic(staticAtomReqBo);
        }
    }
}

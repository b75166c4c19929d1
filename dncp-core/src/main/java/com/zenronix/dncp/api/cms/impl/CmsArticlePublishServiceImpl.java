/*
 * Publishes a batch of selected articles, either immediately or by sending them to approval,
 * depending on the column they belong to. publishArticle loads the articles and takes the column
 * from the first one. whetherCanDoPublish then decides whether the batch may go ahead at all, and
 * needDoPublish narrows it to the articles whose status calls for a publish. If the column needs
 * no approval, doPublishNow sets those articles to approval-pass and records a pass approval.
 * Otherwise they are set to pending approval. Both paths report their outcome by copying the
 * business-layer response into the returned CmsArticleRspBo.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.cms.CmsArticlePublishService;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleRspBo;
import com.zenronix.dncp.business.CmsArticleApprovalBusiService;
import com.zenronix.dncp.business.CmsArticleBusiService;
import com.zenronix.dncp.business.bo.CmsArticleApprovalReqBo;
import com.zenronix.dncp.business.bo.CmsArticleApprovalRspBo;
import com.zenronix.dncp.business.bo.CmsArticleBusiReqBo;
import com.zenronix.dncp.business.bo.CmsArticleBusiRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 文章发布
 *
 */
@Slf4j
@Service
public class CmsArticlePublishServiceImpl implements CmsArticlePublishService {

    private final CmsColumnMapper cmsColumnMapper;
    private final CmsArticleMapper cmsArticleMapper;
    private final CmsArticleBusiService cmsArticleBusiService;
    private final CmsArticleApprovalBusiService cmsArticleApprovalBusiService;

    public CmsArticlePublishServiceImpl(CmsColumnMapper cmsColumnMapper,
                                        CmsArticleMapper cmsArticleMapper,
                                        CmsArticleBusiService cmsArticleBusiService,
                                        CmsArticleApprovalBusiService cmsArticleApprovalBusiService) {
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsArticleMapper = cmsArticleMapper;
        this.cmsArticleBusiService = cmsArticleBusiService;
        this.cmsArticleApprovalBusiService = cmsArticleApprovalBusiService;
    }

    @Override
    public CmsArticleRspBo publishArticle(CmsArticleReqBo reqBo) {

        // An empty or missing id list fails with code 0001 before any database access.
        if (CollectionUtil.isEmpty(reqBo.getArticleIds())) {
            log.error("入参校验失败：文章ID不能为空。");
            return DncpRspUtil.getRspBo("0001", "文章ID不能为空", CmsArticleRspBo.class);
        }
        //获取所选文章列表
        List<CmsArticlePO> articlePoList = cmsArticleMapper.getListByIds(reqBo.getArticleIds());
        // The column is read from the first loaded article only, so the whole batch is treated as
        // belonging to that column. getListByIds must return at least one article for get(0) to
        // succeed.
        Long columnId = articlePoList.get(0).getArticleColumnId();
        CmsColumnPO columnPo = cmsColumnMapper.getByColumnId(columnId);
        //校验是否能执行发布操作
        String cannotDoReason = whetherCanDoPublish(articlePoList, columnPo);
        // A non-blank reason means the batch is refused with code 8888 and the reason text, and no
        // article is changed.
        if (StrUtil.isNotBlank(cannotDoReason)) {
            return DncpRspUtil.getRspBo("8888", cannotDoReason, CmsArticleRspBo.class);
        }
        //过滤出需要执行发布操作的文章列表
        articlePoList = articlePoList.stream().filter(this::needDoPublish).collect(Collectors.toList());

        // The success response is built before branching and is replaced only when an update is
        // actually made.
        CmsArticleRspBo retBo = DncpRspUtil.getSuccessRspBo(CmsArticleRspBo.class);
        // When nothing is left to publish, no update is made and the success response built above
        // is returned.
        if (CollectionUtil.isNotEmpty(articlePoList)) {
            // Only the ids that survived the needDoPublish filter are passed on. For example, of
            // three selected articles in edit, edit and pending-approval status, only the two in
            // edit are sent.
            List<Long> articleIds = articlePoList.stream().map(CmsArticlePO::getArticleId).collect(Collectors.toList());
            //所属栏目不需要审批时立即发布
            if (DncpDictionaryConstants.Code.NO_NEED_APPROVAL.equals(columnPo.getNeedApprove())) {
                log.info("文章所属栏目不需要审批，立即执行发布。");
                //向业务层传参执行发布操作
                retBo = doPublishNow(articleIds);
            } else {
                //所属栏目需要审批时改为待审批状态
                CmsArticleBusiReqBo busiReqBo = new CmsArticleBusiReqBo();
                busiReqBo.setArticleIds(articleIds);
                busiReqBo.setArticleStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_PENDING_APPROVAL);
                // Copies the properties with matching names from the update response onto retBo,
                // so the caller sees the business layer's outcome rather than the preset success.
                BeanUtils.copyProperties(cmsArticleBusiService.updateArticleStatus(busiReqBo), retBo);
            }
        }
        return retBo;
    }

    /**
     * Runs two steps in order: the status update, then the approval record. If the update does not
     * return 0000, its response is returned as is and the approval step is skipped.
     */
    private CmsArticleRspBo doPublishNow(List<Long> articleIds) {
        CmsArticleRspBo retBo = new CmsArticleRspBo();
        CmsArticleBusiReqBo busiReqBo = new CmsArticleBusiReqBo();
        busiReqBo.setArticleIds(articleIds);
        //文章状态改为审批通过
        busiReqBo.setArticleStatus(DncpDictionaryConstants.Code.COLUMN_STATUS_APPROVAL_PASS);
        CmsArticleBusiRspBo busiRetBo = cmsArticleBusiService.updateArticleStatus(busiReqBo);
        if (!"0000".equals(busiRetBo.getRespCode())) {
            log.error("修改文章状态为审批通过失败：{}", busiRetBo.getRespDesc());
            BeanUtils.copyProperties(busiRetBo, retBo);
            return retBo;
        }

        //调用审批通用方法,执行审批流增加操作
        CmsArticleApprovalReqBo approvalReqBo = new CmsArticleApprovalReqBo();
        approvalReqBo.setApprovalObjIds(articleIds);
        approvalReqBo.setApprovalStatus(DncpDictionaryConstants.Code.APPROVAL_PASS);
        // The approval is recorded with a pass status and flagged as needing no approval, so the
        // column's approval flow is not involved.
        approvalReqBo.setNoNeedApproval(true);
        CmsArticleApprovalRspBo approvalRspBo = cmsArticleApprovalBusiService.approval(approvalReqBo);
        BeanUtils.copyProperties(approvalRspBo, retBo);
        return retBo;
    }


    /**
     * Returns null when publishing may proceed, otherwise a message for the caller. The batch
     * passes the status check if at least one article passes canDoPublish, not all of them.
     */
    private String whetherCanDoPublish(List<CmsArticlePO> articlePoList, CmsColumnPO columnPo) {

        //判断文章状态是否能执行发布操作
        List<CmsArticlePO> canDoPublishPo = Optional.ofNullable(articlePoList).orElse(new ArrayList<>()).stream().filter(this::canDoPublish).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(canDoPublishPo)) {
            log.error("文章状态不能执行发布操作，请重新选择。");
            return "文章状态不能执行发布操作，请重新选择。";
        }
        //所属栏目不需要审批，则可以执行发布操作
        if (DncpDictionaryConstants.Code.NO_NEED_APPROVAL.equals(columnPo.getNeedApprove())) {
            return null;
        }
        //所属栏目为编辑、待审批、删除、归档和驳回的状态为不能发布
        if (DncpDictionaryConstants.Code.COLUMN_STATUS_EDIT.equals(columnPo.getColumnStatus())
                || DncpDictionaryConstants.Code.COLUMN_STATUS_PENDING_APPROVAL.equals(columnPo.getColumnStatus())
                || DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE.equals(columnPo.getColumnStatus())
                || DncpDictionaryConstants.Code.COLUMN_STATUS_ARCHIVE.equals(columnPo.getColumnStatus())
                || DncpDictionaryConstants.Code.COLUMN_STATUS_REJECT.equals(columnPo.getColumnStatus())) {
            log.error("文章所属栏目状态不能执行发布操作。");
            return "文章所属栏目未发布或有修改，请先发布栏目。";
        }
        //所属栏目其他状态可以执行发布操作
        return null;
    }

    /**
     * 可以执行发布操作的文章状态
     */
    private boolean canDoPublish(CmsArticlePO articlePo) {
        // Only deleted and rejected articles are excluded. For example, a batch made up solely of
        // deleted articles is refused with the status message.
        return !DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE.equals(articlePo.getArticleStatus())
                && !DncpDictionaryConstants.Code.COLUMN_STATUS_REJECT.equals(articlePo.getArticleStatus());
    }

    /**
     * 过滤出执行发布操作的文章状态
     */
    private boolean needDoPublish(CmsArticlePO articlePo) {
        // Articles that pass canDoPublish but fall outside these four statuses, such as pending
        // approval, are dropped here without an error.
        return DncpDictionaryConstants.Code.COLUMN_STATUS_EDIT.equals(articlePo.getArticleStatus())
                || DncpDictionaryConstants.Code.COLUMN_STATUS_APPROVAL_PASS.equals(articlePo.getArticleStatus())
                || DncpDictionaryConstants.Code.COLUMN_STATUS_ARCHIVE.equals(articlePo.getArticleStatus())
                || DncpDictionaryConstants.Code.COLUMN_STATUS_STATIC_FAILURE.equals(articlePo.getArticleStatus());
    }

}

/*
 * Declares the back-office article operations: a general paged listing and one for approval,
 * lookup by primary key, create, update, logical delete, and recovery of deleted articles. Every
 * method takes a CmsArticleReqBo. The two listings return DncpRspPageBaseBO pages of
 * CmsArticleDataBo, and the single-article operations return CmsArticleRspBo.
 */
package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsArticleReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsArticleDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

public interface CmsArticleService {
    /**
     * 获取文章列表分页
     */
    DncpRspPageBaseBO<CmsArticleDataBo> getListPage(CmsArticleReqBo reqBo);

    /**
    *@Description: 获取审批文章列表
    */
    DncpRspPageBaseBO<CmsArticleDataBo> getListPageForApproval(CmsArticleReqBo reqBo);

    /**
     * 根据主键获取文章
     */
    CmsArticleRspBo findByArticleId(CmsArticleReqBo reqBo);

    /**
     * 新增文章信息
     */
    CmsArticleRspBo saveArticle(CmsArticleReqBo reqBo);

    /**
     * 更新文章信息
     */
    CmsArticleRspBo updateArticle(CmsArticleReqBo reqBo);

    /**
     * 删除文章信息(逻辑删除)
     */
    CmsArticleRspBo deleteArticle(CmsArticleReqBo reqBo);

    /**
     * 恢复文章信息(恢复已删除文章)
     */
    CmsArticleRspBo recoverArticle(CmsArticleReqBo reqBo);
}

package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CmsArticleBusiReqBo;
import com.zenronix.dncp.business.bo.CmsArticleBusiRspBo;

/**
 * @Description: 文章服务接口
 */
public interface CmsArticleBusiService {

    /**
     * 新增文章信息
     *
     * @param articleReqBo
     * @return
     */
    CmsArticleBusiRspBo saveArticle(CmsArticleBusiReqBo articleReqBo);

    /**
     * 修改文章信息
     *
     * @param articleReqBo
     * @return
     */
    CmsArticleBusiRspBo updateArticle(CmsArticleBusiReqBo articleReqBo);

    /**
     * 删除文章信息
     *
     * @param articleReqBo
     * @return
     */
    CmsArticleBusiRspBo deleteArticle(CmsArticleBusiReqBo articleReqBo);

    /**
     * 修改文章状态
     *
     * @param articleReqBo
     * @return
     */
    CmsArticleBusiRspBo updateArticleStatus(CmsArticleBusiReqBo articleReqBo);

    /**
     * 归档文章
     *
     * @param articleReqBo
     * @return
     */
    CmsArticleBusiRspBo archiveArticle(CmsArticleBusiReqBo articleReqBo);

    /**
     * 记录文章访问量信息
     *
     * @param articleReqBo
     * @return
     */
    CmsArticleBusiRspBo recordAccess(CmsArticleBusiReqBo articleReqBo);

}

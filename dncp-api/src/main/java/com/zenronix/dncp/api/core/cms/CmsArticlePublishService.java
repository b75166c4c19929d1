package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsArticleReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleRspBo;

/**
 * 后台管理文章新增修改接口
 *
 */
public interface CmsArticlePublishService {

    /**
     * 发布文章，文章不存在则新增
     *
     */
    CmsArticleRspBo publishArticle(CmsArticleReqBo reqBo);

}

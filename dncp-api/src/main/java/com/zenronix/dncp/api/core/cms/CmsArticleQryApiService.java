package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsArticleQryApiReqBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsApiCustomFieldDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

/**
 * 对外查询文章Service 接口
 *
 */
public interface CmsArticleQryApiService {

    /**
    *@Description: 对外查询已发布/已下线状态文章
    */
    DncpRspPageBaseBO<CmsApiCustomFieldDataBo> queryArticle(CmsArticleQryApiReqBo reqBo);
}

package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsApiReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsApiRspBo;

/**
 * 对外接口CmsApiService
 */
public interface CmsApiService {

    /**
    *@Description: 批量处理栏目下文章 operationType 0删除 1恢复 2下线 3发布
    */
    CmsApiRspBo manageArticleBatch(CmsApiReqBo reqBo);

    /**
    *@Description: 文章浏览统计
    */
    CmsApiRspBo recordAccess(CmsApiReqBo reqBo);
}

package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.DncpArticleManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpArticleManagerBusiRspBO;

/**
 * @Description:文章管理服务
 *
 */
public interface DncpArticleManagerBusiService {
    /**
     * 管理文章:新增、删除、修改
     *
     * @param reqBo
     * @return
     */
    DncpArticleManagerBusiRspBO managerArticle(DncpArticleManagerBusiReqBO reqBo);

    /**
     * 文章设定定时发布：定时发布
     * @param reqBo
     * @return
     */
    DncpArticleManagerBusiRspBO publishArticle(DncpArticleManagerBusiReqBO reqBo);
}

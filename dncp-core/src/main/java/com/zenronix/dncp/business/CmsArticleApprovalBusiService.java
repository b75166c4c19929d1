package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CmsArticleApprovalReqBo;
import com.zenronix.dncp.business.bo.CmsArticleApprovalRspBo;

/**
 * @Description: 文章审批服务接口
 *
 */
public interface CmsArticleApprovalBusiService {

    /**
     * 审批操作
     * @param reqBo
     * @return
     */
    CmsArticleApprovalRspBo approval(CmsArticleApprovalReqBo reqBo);

}

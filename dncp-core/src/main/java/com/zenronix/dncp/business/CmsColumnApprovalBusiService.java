package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CmsColumnApprovalReqBo;
import com.zenronix.dncp.business.bo.CmsColumnApprovalRspBo;

/**
 * @Description: 栏目审批服务接口
 *
 */
public interface CmsColumnApprovalBusiService {

    /**
     * 审批操作
     * @param reqBo
     * @return
     */
    CmsColumnApprovalRspBo approval(CmsColumnApprovalReqBo reqBo);

}

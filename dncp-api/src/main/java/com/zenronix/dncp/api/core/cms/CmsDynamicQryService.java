package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsDynamicQryReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsDynamicQryRspBo;

/**
 * 内容管理动态字段查询 Service 接口
 *
 */
public interface CmsDynamicQryService {

    /**
    *@Description: 字典数据查询“获取发布人、文章来源、文章状态、展示状态”
    */
    CmsDynamicQryRspBo queryField(CmsDynamicQryReqBo reqBo);
}

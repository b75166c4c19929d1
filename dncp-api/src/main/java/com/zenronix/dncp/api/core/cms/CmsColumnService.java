package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsColumnReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsColumnRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

/**
 * @Description: 栏目管理Service 接口
 */
public interface CmsColumnService {
    /**
     * 栏目列表查询
     */
    DncpRspPageBaseBO<CmsColumnDataBo> getListPage(CmsColumnReqBo reqBo);

    /**
    *@Description: 获取审批栏目列表
    */
    DncpRspPageBaseBO<CmsColumnDataBo> getListPageForApproval(CmsColumnReqBo reqBo);

    /**
     * 获取启用审批流栏目树形结构，未启用审批流的暂存状态栏目
     */
    CmsColumnRspBo queryColumnNode(CmsColumnReqBo reqBo);

    /**
     * 根据栏目ID查询栏目信息
     */
    CmsColumnRspBo queryByColumnId(CmsColumnReqBo reqBo);

    /**
     * 新增栏目信息
     */
    CmsColumnRspBo saveColumn(CmsColumnReqBo reqBo);

    /**
     * 更新栏目信息
     */
    CmsColumnRspBo updateColumn(CmsColumnReqBo reqBo);

    /**
     * 删除栏目信息
     */
    CmsColumnRspBo deleteColumn(CmsColumnReqBo reqBo);

    /**
    *@Description: 栏目发布
    */
    CmsColumnRspBo publishColumn(CmsColumnReqBo reqBo);
}

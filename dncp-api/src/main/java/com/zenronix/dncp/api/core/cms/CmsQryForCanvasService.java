package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsQryForCanvasReqBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsArticleDTO;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnDTO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

/**
 * 提供dncpcanvas层查询cms栏目、文章数据的服务接口
 *
 */
public interface CmsQryForCanvasService {

    /**
    *@Description: 查询栏目列表
    */
    DncpRspPageBaseBO<CmsColumnDTO> getColumnList(CmsQryForCanvasReqBo reqBo);
    /**
    *@Description: 查询文章列表
    */
    DncpRspPageBaseBO<CmsArticleDTO> getArticleList(CmsQryForCanvasReqBo reqBo);
}

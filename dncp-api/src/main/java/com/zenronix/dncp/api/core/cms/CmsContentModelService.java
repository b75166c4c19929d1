package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsContentModelReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsContentModelDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

/**
 * @Description: 内容模型Service 接口
 */
public interface CmsContentModelService {
    /**
     * 获取内容模型分页列表
     */
    DncpRspPageBaseBO<CmsContentModelDataBo> getListPage(CmsContentModelReqBo reqBo);

    /**
    *@Description: 获取所有内容模型
    */
    CmsContentModelRspBo getContentModelList(CmsContentModelReqBo reqBo);

    /**
     * 根据内容模型id查询
     */
    CmsContentModelRspBo getById(CmsContentModelReqBo reqBo);
    /**
     * 新增内容模型信息
     */
    CmsContentModelRspBo saveContentModel(CmsContentModelReqBo reqBo);

    /**
     * 更新内容模型信息
     */
    CmsContentModelRspBo updateContentModel(CmsContentModelReqBo reqBo);

    /**
     * 删除内容模型信息
     */
    CmsContentModelRspBo deleteContentModel(CmsContentModelReqBo reqBo);
}

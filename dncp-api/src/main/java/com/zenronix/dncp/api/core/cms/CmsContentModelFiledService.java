package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsContentModelFiledReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelFiledRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsContentModelFiledDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

/**
 * @Description: 内容模型字段service
 */
public interface CmsContentModelFiledService {
    /**
     * 根据内容模型id查询字段列表
     */
    DncpRspPageBaseBO<CmsContentModelFiledDataBo> getListPage(CmsContentModelFiledReqBo reqBo);
    /**
     * 根据字段id查询
     */
    CmsContentModelFiledRspBo getById(CmsContentModelFiledReqBo reqBo);

    /**
     * 新增字段信息
     */
    CmsContentModelFiledRspBo saveContentModelField(CmsContentModelFiledReqBo reqBo);
    /**
     * 更新字段信息
     */
    CmsContentModelFiledRspBo updateContentModelField(CmsContentModelFiledReqBo reqBo);

    /**
     * 删除字段信息
     */
    CmsContentModelFiledRspBo deleteContentModelField(CmsContentModelFiledReqBo reqBo);
}

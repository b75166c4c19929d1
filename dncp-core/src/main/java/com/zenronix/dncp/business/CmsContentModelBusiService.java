package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CmsContentModelBusiReqBo;
import com.zenronix.dncp.business.bo.CmsContentModelBusiRspBo;

/**
 * @Description: 内容模型服务接口
 *
 */
public interface CmsContentModelBusiService {

    /**
     * 新增内容模型信息
     *
     * @param contentModelBusiReqBo
     * @return
     */
    CmsContentModelBusiRspBo saveContentModel(CmsContentModelBusiReqBo contentModelBusiReqBo);

    /**
     * 修改内容模型信息
     *
     * @param contentModelBusiReqBo
     * @return
     */
    CmsContentModelBusiRspBo updateContentModel(CmsContentModelBusiReqBo contentModelBusiReqBo);

    /**
     * 删除内容模型信息
     *
     * @param contentModelBusiReqBo
     * @return
     */
    CmsContentModelBusiRspBo deleteContentModel(CmsContentModelBusiReqBo contentModelBusiReqBo);

}

package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CmsContentModelFiledBusiReqBo;
import com.zenronix.dncp.business.bo.CmsContentModelFiledBusiRspBo;

/**
 * @Description: 内容模型字段接口服务类
 *
 */
public interface CmsContentModelFiledBusiService {

    /**
     * 新增内容模型字段信息
     *
     * @param modelFieldBusiReqBo
     * @return
     */
    CmsContentModelFiledBusiRspBo saveContentModelField(CmsContentModelFiledBusiReqBo modelFieldBusiReqBo);

    /**
     * 修改内容模型字段信息
     *
     * @param modelFieldBusiReqBo
     * @return
     */
    CmsContentModelFiledBusiRspBo updateContentModelField(CmsContentModelFiledBusiReqBo modelFieldBusiReqBo);

    /**
     * 删除内容模型字段信息
     *
     * @param modelFieldBusiReqBo
     * @return
     */
    CmsContentModelFiledBusiRspBo deleteContentModelField(CmsContentModelFiledBusiReqBo modelFieldBusiReqBo);

}

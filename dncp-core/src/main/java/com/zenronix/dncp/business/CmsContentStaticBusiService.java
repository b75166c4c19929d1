package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CmsContentStaticBusiReqBo;
import com.zenronix.dncp.business.bo.CmsContentStaticBusiRspBo;

/**
 * @Description: 内容静态化业务服务层接口
 *
 */
public interface CmsContentStaticBusiService {

    /**
     * 预览栏目信息
     * @param contentStaticBusiReqBo 请求参数
     * @return 处理结果
     */
    CmsContentStaticBusiRspBo previewColumn(CmsContentStaticBusiReqBo contentStaticBusiReqBo);

    /**
     * 预览文章信息
     * @param contentStaticBusiReqBo 请求参数
     * @return 处理结果
     */
    CmsContentStaticBusiRspBo previewArticle(CmsContentStaticBusiReqBo contentStaticBusiReqBo);

}

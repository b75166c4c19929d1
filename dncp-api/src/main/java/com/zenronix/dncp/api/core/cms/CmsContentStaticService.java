package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsContentStaticReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsContentStaticRspBo;

/**
 * @Description: 内容管理静态化Service 接口
 */
public interface CmsContentStaticService {
    /**
     * 栏目列表预览
     */
    CmsContentStaticRspBo previewColumn(CmsContentStaticReqBo reqBo);

    /**
     * 详情内容预览
     */
    CmsContentStaticRspBo previewArticle(CmsContentStaticReqBo reqBo);
    /**
     * 栏目列表静态化
     */
    CmsContentStaticRspBo staticColumn(CmsContentStaticReqBo reqBo);
}

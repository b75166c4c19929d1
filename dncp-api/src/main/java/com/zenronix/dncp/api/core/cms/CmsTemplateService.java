package com.zenronix.dncp.api.core.cms;

import com.zenronix.dncp.api.core.cms.bo.CmsTemplateReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsTemplateRspBo;

/**
 * dncp-cms-web 提供给前端接口
 *
 */
public interface CmsTemplateService {

    /**
    *@Description: 获取树节点
    */
    CmsTemplateRspBo getFolderAndChild(CmsTemplateReqBo reqBo);

    /**
    *@Description: 获取模板文件内容
    */
    CmsTemplateRspBo getTemplateContent(CmsTemplateReqBo reqBo);

    /**
    *@Description: 修改单个文件内容
    */
    CmsTemplateRspBo updateTemplate(CmsTemplateReqBo reqBo);

    /**
    *@Description: 删除文件or文件夹
    */
    CmsTemplateRspBo deleteTemplate(CmsTemplateReqBo reqBo);

    /**
    *@Description: 上传单个模板文件
    */
    CmsTemplateRspBo uploadTemplate(CmsTemplateReqBo reqBo);

    /**
    *@Description: 上传zip
    */
    CmsTemplateRspBo uploadZip(CmsTemplateReqBo reqBo);

    /**
    *@Description: 创建文件夹
    */
    CmsTemplateRspBo createFolder(CmsTemplateReqBo reqBo);
}

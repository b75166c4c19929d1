package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CmsTemplateBusiReqBo;
import com.zenronix.dncp.business.bo.CmsTemplateBusiRspBo;

/**
 * @Description: 模板服务接口
 *
 */
public interface CmsTemplateBusiService {

    /**
     * 修改模板信息
     * @param reqBo
     * @return
     */
    CmsTemplateBusiRspBo updateTemplate(CmsTemplateBusiReqBo reqBo);

    /**
     * 删除模板信息
     * @param reqBo
     * @return
     */
    CmsTemplateBusiRspBo deleteTemplate(CmsTemplateBusiReqBo reqBo);

    /**
     * 新增模板信息
     * @param reqBo
     * @return
     */
    CmsTemplateBusiRspBo saveTemplate(CmsTemplateBusiReqBo reqBo);

    /**
     * 保存模板zip信息
     * @param reqBo
     * @return
     */
    CmsTemplateBusiRspBo saveZip(CmsTemplateBusiReqBo reqBo);

    /**
     * 新增模板文件夹
     * @param reqBo
     * @return
     */
    CmsTemplateBusiRspBo createFolder(CmsTemplateBusiReqBo reqBo);

}

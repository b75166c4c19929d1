/*
 * Manages the fields of content models under /dncp-admin/dncp/contentModelField. Paged listing,
 * lookup, save, update and delete pass a CmsContentModelFiledReqBo to CmsContentModelFiledService,
 * while queryField passes a CmsDynamicQryReqBo to CmsDynamicQryService. Each endpoint returns the
 * service result as the JSON body without any checks of its own. The two services are injected
 * once through the constructor and are the only state the controller holds.
 */
package com.zenronix.dncp.controller.cms;

import com.zenronix.dncp.api.core.cms.CmsContentModelFiledService;
import com.zenronix.dncp.api.core.cms.CmsDynamicQryService;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelFiledReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelFiledRspBo;
import com.zenronix.dncp.api.core.cms.bo.CmsDynamicQryReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsDynamicQryRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsContentModelFiledDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * mop-dncp
 * 内容模型字段controller
 */
@Slf4j
@RestController
@RequestMapping("/dncp-admin/dncp/contentModelField")
public class CmsContentModelFieldController {

    /**
     * Used only by queryField; all other endpoints in this class go through
     * cmsContentModelFiledService.
     */
    private final CmsDynamicQryService cmsDynamicQryService;

    private final CmsContentModelFiledService cmsContentModelFiledService;

    public CmsContentModelFieldController(CmsDynamicQryService cmsDynamicQryService, CmsContentModelFiledService cmsContentModelFiledService) {
        this.cmsDynamicQryService = cmsDynamicQryService;
        this.cmsContentModelFiledService = cmsContentModelFiledService;
    }

    /**
     * 内容模型字段--分页查询内容模型字段
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/listContentModelField")
    @ResponseBody
    public DncpRspPageBaseBO<CmsContentModelFiledDataBo> listContentModelField(@RequestBody CmsContentModelFiledReqBo param) {
        return cmsContentModelFiledService.getListPage(param);
    }

    /**
     * 查询内容模型字段信息
     *
     * @param param 请求入参
     * @return 内容模型字段
     */
    @PostMapping("/queryContentModelById")
    @ResponseBody
    public CmsContentModelFiledRspBo queryContentModelById(@RequestBody CmsContentModelFiledReqBo param) {
        // The last path segment, /queryContentModelById, is also used in the content model
        // controller, and the different class prefix keeps the two routes apart. This one returns
        // a field record through getById.
        return cmsContentModelFiledService.getById(param);
    }

    /**
     * 新增内容模型字段信息
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/saveContentModelField")
    @ResponseBody
    public CmsContentModelFiledRspBo saveContentModelField(@RequestBody CmsContentModelFiledReqBo param) {
        return cmsContentModelFiledService.saveContentModelField(param);
    }

    /**
     * 修改内容模型字段信息
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/updateContentModelField")
    @ResponseBody
    public CmsContentModelFiledRspBo updateContentModelField(@RequestBody CmsContentModelFiledReqBo param) {
        return cmsContentModelFiledService.updateContentModelField(param);
    }

    /**
     * 根据Id删除内容模型字段信息
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/deleteContentModelField")
    @ResponseBody
    public CmsContentModelFiledRspBo deleteContentModelField(@RequestBody CmsContentModelFiledReqBo param) {
        // Deletion takes the same request type as save and update, and which of its fields
        // identifies the record is decided by the service.
        return cmsContentModelFiledService.deleteContentModelField(param);
    }

    /**
     * 查询模型字段接口
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/queryField")
    @ResponseBody
    public CmsDynamicQryRspBo queryField(@RequestBody CmsDynamicQryReqBo param) {
        // The only endpoint that uses the dynamic query service, with its own request and response
        // types, CmsDynamicQryReqBo and CmsDynamicQryRspBo.
        return cmsDynamicQryService.queryField(param);
    }
}

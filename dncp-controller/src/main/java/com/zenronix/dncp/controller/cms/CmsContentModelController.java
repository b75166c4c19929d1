/*
 * Handles content model administration under /dncp-admin/dncp/contentModel. Each POST endpoint
 * binds a CmsContentModelReqBo and forwards it to the single injected CmsContentModelService.
 * Endpoint names differ from service method names: listContentModel calls getListPage,
 * queryContentModelById calls getById and listToSelect calls getContentModelList, so tracing a
 * request means following that mapping. The class declares a logger through @Slf4j, but none of
 * its methods log.
 */
package com.zenronix.dncp.controller.cms;

import com.zenronix.dncp.api.core.cms.CmsContentModelService;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsContentModelRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsContentModelDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * mop-dncp
 * 内容模型controller
 */
@Slf4j
@RestController
@RequestMapping("/dncp-admin/dncp/contentModel")
public class CmsContentModelController {

    private final CmsContentModelService cmsContentModelService;

    public CmsContentModelController(CmsContentModelService cmsContentModelService) {
        this.cmsContentModelService = cmsContentModelService;
    }

    /**
     * 内容模型--获取内容模型列表分页服务
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/listContentModel")
    @ResponseBody
    public DncpRspPageBaseBO<CmsContentModelDataBo> listContentModel(@RequestBody CmsContentModelReqBo param) {
        // Only this listing endpoint returns the paged DncpRspPageBaseBO wrapper; all the others
        // return a CmsContentModelRspBo.
        return cmsContentModelService.getListPage(param);
    }

    /**
     * 内容模型--查询内容模型信息
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/queryContentModelById")
    @ResponseBody
    public CmsContentModelRspBo queryContentModelById(@RequestBody CmsContentModelReqBo param) {
        return cmsContentModelService.getById(param);
    }

    /**
     * 内容模型--查询发布的内容模型列表，不分页
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/listToSelect")
    @ResponseBody
    public CmsContentModelRspBo listToSelect(@RequestBody CmsContentModelReqBo param) {
        // Returns the whole selection list inside one CmsContentModelRspBo rather than a
        // DncpRspPageBaseBO, so no paging wrapper is involved in this response.
        return cmsContentModelService.getContentModelList(param);
    }

    /**
     * 内容模型--新增内容模型信息
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/saveContentModel")
    @ResponseBody
    public CmsContentModelRspBo saveContentModel(@RequestBody CmsContentModelReqBo param) {
        // Save, update and delete share the request type used for queries, so which fields each
        // action needs is enforced by the service and not at this layer.
        return cmsContentModelService.saveContentModel(param);
    }

    /**
     * 内容模型--修改内容模型信息
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/updateContentModel")
    @ResponseBody
    public CmsContentModelRspBo updateContentModel(@RequestBody CmsContentModelReqBo param) {
        return cmsContentModelService.updateContentModel(param);
    }

    /**
     * 内容模型--删除内容模型信息
     *
     * @param param 请求入参
     * @return 结果
     */
    @PostMapping("/deleteContentModel")
    @ResponseBody
    public CmsContentModelRspBo deleteContentModel(@RequestBody CmsContentModelReqBo param) {
        return cmsContentModelService.deleteContentModel(param);
    }
}

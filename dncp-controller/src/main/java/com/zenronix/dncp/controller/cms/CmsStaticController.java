/*
 * Exposes preview and static generation of CMS pages under /dncp-admin/dncp/static. Each endpoint
 * passes a CmsContentStaticReqBo to CmsContentStaticService and returns its CmsContentStaticRspBo.
 * Column preview, article preview and column static generation are three separate service calls,
 * and the controller adds no logic of its own.
 */
package com.zenronix.dncp.controller.cms;

import com.zenronix.dncp.api.core.cms.CmsContentStaticService;
import com.zenronix.dncp.api.core.cms.bo.CmsContentStaticReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsContentStaticRspBo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * mop-dncp
 * 静态化访问controller
 */
@RestController
@RequestMapping("/dncp-admin/dncp/static")
public class CmsStaticController {

    private final CmsContentStaticService cmsContentStaticService;

    public CmsStaticController(CmsContentStaticService cmsContentStaticService) {
        this.cmsContentStaticService = cmsContentStaticService;
    }

    /**
     * 预览栏目静态化页面
     *
     * @param param 栏目id
     * @return 结果
     */
    @PostMapping("/previewColumn")
    @ResponseBody
    public CmsContentStaticRspBo previewColumn(@RequestBody CmsContentStaticReqBo param) {
        // Both previews and the static call share the same request and response types, so which id
        // field is read depends on the service method.
        return cmsContentStaticService.previewColumn(param);
    }

    /**
     * 预览文章静态化页面
     *
     * @param param 文章id
     * @return 结果
     */
    @PostMapping("/previewArticle")
    @ResponseBody
    public CmsContentStaticRspBo previewArticle(@RequestBody CmsContentStaticReqBo param) {
        return cmsContentStaticService.previewArticle(param);
    }

    /**
     * 栏目静态化
     *
     * @param param 栏目id
     * @return 结果
     */
    @PostMapping("/staticColumn")
    @ResponseBody
    public CmsContentStaticRspBo staticColumn(@RequestBody CmsContentStaticReqBo param) {
        // This controller has a static-generation endpoint only for columns; articles can be
        // previewed here but not generated.
        return cmsContentStaticService.staticColumn(param);
    }
}

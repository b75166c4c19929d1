/*
 * Exposes CMS operations for outside callers under /dncp-admin/dncp/api as three POST endpoints.
 * Each one binds a JSON body and hands it unchanged to one of two injected services, then returns
 * the service result as the response body. The controller holds no state beyond the two service
 * references set once in the constructor and adds no validation, so every rule on the request is
 * enforced by the services.
 */
package com.zenronix.dncp.controller.cms;

import com.zenronix.dncp.api.core.cms.CmsApiService;
import com.zenronix.dncp.api.core.cms.CmsArticleQryApiService;
import com.zenronix.dncp.api.core.cms.bo.CmsApiReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsApiRspBo;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleQryApiReqBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsApiCustomFieldDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * mop-dncp
 * CMS对外服务controller
 */
@RestController
@RequestMapping("/dncp-admin/dncp/api")
public class CmsApiController {
    private final CmsApiService cmsApiService;

    private final CmsArticleQryApiService cmsArticleQryApiService;

    public CmsApiController(CmsApiService cmsApiService, CmsArticleQryApiService cmsArticleQryApiService) {
        this.cmsApiService = cmsApiService;
        this.cmsArticleQryApiService = cmsArticleQryApiService;
    }

    /**
     * 批量操作文章 上架/下架...
     *
     * @param reqBo reqBo
     */
    @PostMapping("/manageArticle")
    @ResponseBody
    public CmsApiRspBo manageArticleBatch(@RequestBody CmsApiReqBo reqBo) {
        // Batch article operations and access recording share the request type CmsApiReqBo and the
        // response type CmsApiRspBo, and both are served by cmsApiService.
        return cmsApiService.manageArticleBatch(reqBo);
    }

    /**
     * 记录访问
     *
     * @param reqBo reqBo
     */
    @PostMapping("/recordAccess")
    @ResponseBody
    public CmsApiRspBo recordAccess(@RequestBody CmsApiReqBo reqBo) {
        return cmsApiService.recordAccess(reqBo);
    }

    /**
     * 根据自定义字段查询文章
     *
     * @param reqBo reqBo
     */
    @PostMapping("/queryArticle")
    @ResponseBody
    public DncpRspPageBaseBO<CmsApiCustomFieldDataBo> queryArticle(@RequestBody CmsArticleQryApiReqBo reqBo) {
        // Custom-field article queries go to the separate query service and come back as a
        // DncpRspPageBaseBO page of CmsApiCustomFieldDataBo rather than a single response object.
        return cmsArticleQryApiService.queryArticle(reqBo);
    }
}

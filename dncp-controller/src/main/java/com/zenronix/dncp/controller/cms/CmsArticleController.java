/*
 * Maps article administration requests under /dncp-admin/dncp/article to POST endpoints that each
 * bind a JSON CmsArticleReqBo and return what the service gives back. Every endpoint shares that
 * one request type, so which of its fields matter depends on the service method called. Listing,
 * lookup, save, update, delete and recover go to cmsArticleService, while publishing alone goes to
 * cmsArticlePublishService. The controller holds only these two references, set in the
 * constructor, and performs no checks of its own.
 */
package com.zenronix.dncp.controller.cms;

import com.zenronix.dncp.api.core.cms.CmsArticlePublishService;
import com.zenronix.dncp.api.core.cms.CmsArticleService;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsArticleDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * mop-dncp
 * 文章controller
 */
@RestController
@RequestMapping("/dncp-admin/dncp/article")
public class CmsArticleController {
    private final CmsArticleService cmsArticleService;

    private final CmsArticlePublishService cmsArticlePublishService;

    public CmsArticleController(CmsArticleService cmsArticleService, CmsArticlePublishService cmsArticlePublishService) {
        this.cmsArticleService = cmsArticleService;
        this.cmsArticlePublishService = cmsArticlePublishService;
    }

    /**
     * 文章--获取文章列表分页服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("listArticle")
    @ResponseBody
    public DncpRspPageBaseBO<CmsArticleDataBo> queryListPage(@RequestBody CmsArticleReqBo reqBo) {
        // The path has no leading slash, but Spring still joins it to the class mapping, giving
        // /dncp-admin/dncp/article/listArticle. Paged results come back wrapped in
        // DncpRspPageBaseBO exactly as the service builds them.
        return cmsArticleService.getListPage(reqBo);
    }

    /**
     * 文章--审批获取文章列表分页服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("getListPageForApproval")
    @ResponseBody
    public DncpRspPageBaseBO<CmsArticleDataBo> getListPageForApproval(@RequestBody CmsArticleReqBo reqBo) {
        // Uses the same request and response types as the plain list, but the rows are produced by
        // the service's own getListPageForApproval method rather than by getListPage.
        return cmsArticleService.getListPageForApproval(reqBo);
    }

    /**
     * 文章--根据文章ID查询
     *
     * @param reqBo reqBo
     */
    @PostMapping("findByArticleId")
    @ResponseBody
    public CmsArticleRspBo findByArticleId(@RequestBody CmsArticleReqBo reqBo) {
        // Single-article endpoints from here on return CmsArticleRspBo instead of a page, so a
        // lookup miss or failure is reported inside that object by the service.
        return cmsArticleService.findByArticleId(reqBo);
    }

    /**
     * 文章--保存服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("saveArticle")
    @ResponseBody
    public CmsArticleRspBo saveArticle(@RequestBody CmsArticleReqBo reqBo) {
        return cmsArticleService.saveArticle(reqBo);
    }

    /**
     * 文章--修改服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("updateArticle")
    @ResponseBody
    public CmsArticleRspBo updateArticle(@RequestBody CmsArticleReqBo reqBo) {
        return cmsArticleService.updateArticle(reqBo);
    }

    /**
     * 文章--删除服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("deleteArticle")
    @ResponseBody
    public CmsArticleRspBo deleteArticle(@RequestBody CmsArticleReqBo reqBo) {
        return cmsArticleService.deleteArticle(reqBo);
    }

    /**
     * 文章--恢复服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("recoverArticle")
    @ResponseBody
    public CmsArticleRspBo recoverArticle(@RequestBody CmsArticleReqBo reqBo) {
        return cmsArticleService.recoverArticle(reqBo);
    }

    /**
     * 文章--发布服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("publishArticle")
    @ResponseBody
    public CmsArticleRspBo publishArticle(@RequestBody CmsArticleReqBo reqBo) {
        // Publishing is the only article action routed to cmsArticlePublishService, yet its
        // response type matches the other single-article endpoints, so callers handle it the same
        // way.
        return cmsArticlePublishService.publishArticle(reqBo);
    }
}

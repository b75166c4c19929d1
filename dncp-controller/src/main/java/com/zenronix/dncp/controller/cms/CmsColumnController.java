/*
 * Serves column management under /dncp-admin/dncp/cms/column. Paged lists, an approval list, a
 * tree query, lookup by id, save, update, delete and publish are all delegated to cmsColumnService
 * with a CmsColumnReqBo body. Two further endpoints, getColumnList and getArticleList, take a
 * CmsQryForCanvasReqBo and return paged DTOs from cmsQryForCanvasService for the canvas. Each
 * method forwards its bound body and returns the service result without extra checks. The two
 * service references are the only state the controller holds.
 */
package com.zenronix.dncp.controller.cms;

import com.zenronix.dncp.api.core.cms.CmsColumnService;
import com.zenronix.dncp.api.core.cms.CmsQryForCanvasService;
import com.zenronix.dncp.api.core.cms.bo.CmsColumnReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsColumnRspBo;
import com.zenronix.dncp.api.core.cms.bo.CmsQryForCanvasReqBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsArticleDTO;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnDTO;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * mop-dncp
 * CMS内容管理controller
 */
@RestController
@RequestMapping("/dncp-admin/dncp/cms/column")
public class CmsColumnController {

    private final CmsColumnService cmsColumnService;

    /**
     * Backs only the two canvas endpoints at the end of the class; every other endpoint uses
     * cmsColumnService.
     */
    private final CmsQryForCanvasService cmsQryForCanvasService;

    public CmsColumnController(CmsColumnService cmsColumnService, CmsQryForCanvasService cmsQryForCanvasService) {
        this.cmsColumnService = cmsColumnService;
        this.cmsQryForCanvasService = cmsQryForCanvasService;
    }

    /**
     * CMS--栏目--获取栏目列表分页服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("getListPage")
    @ResponseBody
    public DncpRspPageBaseBO<CmsColumnDataBo> getListPage(@RequestBody CmsColumnReqBo reqBo) {
        // Like every mapping here, the relative path is joined to the class prefix, so this is
        // served at /dncp-admin/dncp/cms/column/getListPage.
        return cmsColumnService.getListPage(reqBo);
    }

    /**
     * CMS--栏目审批--获取栏目列表分页服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("getListPageForApproval")
    @ResponseBody
    public DncpRspPageBaseBO<CmsColumnDataBo> getListPageForApproval(@RequestBody CmsColumnReqBo reqBo) {
        return cmsColumnService.getListPageForApproval(reqBo);
    }

    /**
     * CMS--栏目--查询树结构服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("queryColumnNode")
    @ResponseBody
    public CmsColumnRspBo queryColumnNode(@RequestBody CmsColumnReqBo reqBo) {
        // Unlike the list endpoints, this returns one CmsColumnRspBo rather than a page, and any
        // node structure arrives inside that object as the service builds it.
        return cmsColumnService.queryColumnNode(reqBo);
    }

    /**
     * CMS--栏目--根据栏目id查询服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("queryByColumnId")
    @ResponseBody
    public CmsColumnRspBo queryByColumnId(@RequestBody CmsColumnReqBo reqBo) {
        return cmsColumnService.queryByColumnId(reqBo);
    }

    /**
     * CMS--栏目--保存服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("saveColumn")
    @ResponseBody
    public CmsColumnRspBo saveColumn(@RequestBody CmsColumnReqBo reqBo) {
        // Save, delete, update and publish all take the same CmsColumnReqBo, so which fields are
        // required for each action is decided by the corresponding service method.
        return cmsColumnService.saveColumn(reqBo);
    }

    /**
     * CMS--栏目--删除服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("deleteColumn")
    @ResponseBody
    public CmsColumnRspBo deleteColumn(@RequestBody CmsColumnReqBo reqBo) {
        return cmsColumnService.deleteColumn(reqBo);
    }

    /**
     * CMS--栏目--修改服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("updateColumn")
    @ResponseBody
    public CmsColumnRspBo updateColumn(@RequestBody CmsColumnReqBo reqBo) {
        return cmsColumnService.updateColumn(reqBo);
    }

    /**
     * CMS--栏目--发布服务
     *
     * @param reqBo reqBo
     */
    @PostMapping("publishColumn")
    @ResponseBody
    public CmsColumnRspBo publishColumn(@RequestBody CmsColumnReqBo reqBo) {
        return cmsColumnService.publishColumn(reqBo);
    }

    /**
     * CMS--画布--栏目
     *
     * @param reqBo reqBo
     */
    @PostMapping("getColumnList")
    @ResponseBody
    public DncpRspPageBaseBO<CmsColumnDTO> getColumnList(@RequestBody CmsQryForCanvasReqBo reqBo) {
        // Column and article lists for the canvas share the request type CmsQryForCanvasReqBo but
        // return different DTOs: CmsColumnDTO here and CmsArticleDTO in the next endpoint.
        return cmsQryForCanvasService.getColumnList(reqBo);
    }

    /**
     * CMS--画布--文章
     *
     * @param reqBo reqBo
     */
    @PostMapping("getArticleList")
    @ResponseBody
    public DncpRspPageBaseBO<CmsArticleDTO> getArticleList(@RequestBody CmsQryForCanvasReqBo reqBo) {
        // Although it sits under the column prefix, this endpoint returns articles and is served
        // at /dncp-admin/dncp/cms/column/getArticleList.
        return cmsQryForCanvasService.getArticleList(reqBo);
    }
}

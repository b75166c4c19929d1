/*
 * Groups the column and article endpoints under /dncp-admin/dncp/column. Each binds a JSON body to
 * its request BO and returns the matching service's response unchanged. Seven services back seven
 * endpoints, three for columns and four for articles, and the controller adds no checks of its
 * own.
 */
package com.zenronix.dncp.controller.core;

import com.zenronix.dncp.api.core.canvas.DncpArticleDetailQueryService;
import com.zenronix.dncp.api.core.canvas.DncpArticleListQueryService;
import com.zenronix.dncp.api.core.canvas.DncpArticleManagerService;
import com.zenronix.dncp.api.core.canvas.DncpArticlePageQueryService;
import com.zenronix.dncp.api.core.canvas.DncpColumnListQueryService;
import com.zenronix.dncp.api.core.canvas.DncpColumnManagerService;
import com.zenronix.dncp.api.core.canvas.DncpColumnPageQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleDetailQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleDetailQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleManagerRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticlePageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticlePageQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnManagerRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnPageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpColumnPageQueryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dncp-admin/dncp/column")
public class DncpColumnController {
    /**
     * All seven fields are final and set only by the constructor, and each endpoint reads exactly
     * one of them.
     */
    private final DncpColumnPageQueryService dncpColumnPageQueryService;
    private final DncpColumnManagerService dncpColumnManagerService;
    private final DncpColumnListQueryService dncpColumnListQueryService;
    private final DncpArticlePageQueryService dncpArticlePageQueryService;
    private final DncpArticleManagerService dncpArticleManagerService;
    private final DncpArticleListQueryService dncpArticleListQueryService;
    private final DncpArticleDetailQueryService dncpArticleDetailQueryService;

    /**
     * The article services arrive in a different order from their fields, but assignments are by
     * name, so the order carries no meaning.
     */
    public DncpColumnController(DncpColumnPageQueryService dncpColumnPageQueryService, DncpColumnManagerService dncpColumnManagerService, DncpColumnListQueryService dncpColumnListQueryService, DncpArticlePageQueryService dncpArticlePageQueryService, DncpArticleListQueryService dncpArticleListQueryService, DncpArticleDetailQueryService dncpArticleDetailQueryService, DncpArticleManagerService dncpArticleManagerService) {
        this.dncpColumnPageQueryService = dncpColumnPageQueryService;
        this.dncpColumnManagerService = dncpColumnManagerService;
        this.dncpColumnListQueryService = dncpColumnListQueryService;
        this.dncpArticlePageQueryService = dncpArticlePageQueryService;
        this.dncpArticleListQueryService = dncpArticleListQueryService;
        this.dncpArticleDetailQueryService = dncpArticleDetailQueryService;
        this.dncpArticleManagerService = dncpArticleManagerService;
    }

    @PostMapping("/getColumnPageList")
    @ResponseBody
    public DncpColumnPageQueryRspBO getColumnPageList(@RequestBody DncpColumnPageQueryReqBO reqBo) {
        // The paged endpoint calls getColumnList on the page-query service, not on
        // dncpColumnListQueryService, so the two column queries stay on separate services.
        return dncpColumnPageQueryService.getColumnList(reqBo);
    }

    @PostMapping("/columnManager")
    @ResponseBody
    public DncpColumnManagerRspBO columnManager(@RequestBody DncpColumnManagerReqBO reqBo) {
        // All column changes go through columnManager, and the body is forwarded without being
        // read here.
        return dncpColumnManagerService.columnManager(reqBo);
    }

    @PostMapping("/getColumnList")
    @ResponseBody
    public DncpColumnListQueryRspBO getColumnList(@RequestBody DncpColumnListQueryReqBO reqBo) {
        // Unpaged column list, served by the list service that the paged endpoint above does not
        // use.
        return dncpColumnListQueryService.getColumnList(reqBo);
    }

    @PostMapping("/getArticlePageList")
    @ResponseBody
    public DncpArticlePageQueryRspBO getArticlePageList(@RequestBody DncpArticlePageQueryReqBO reqBo) {
        // Paged article query, kept apart from the unpaged getArticleList below, which has its own
        // service.
        return dncpArticlePageQueryService.getArticlePageList(reqBo);
    }

    @PostMapping("/managerArticle")
    @ResponseBody
    public DncpArticleManagerRspBO managerArticle(@RequestBody DncpArticleManagerReqBO reqBo) {
        // Article changes go to managerArticle, mirroring columnManager for columns.
        return dncpArticleManagerService.managerArticle(reqBo);
    }

    @PostMapping("/getArticleList")
    @ResponseBody
    public DncpArticleListQueryRspBO getArticleList(@RequestBody DncpArticleListQueryReqBO reqBo) {
        // Unpaged article list from DncpArticleListQueryService, using the same BO-in, BO-out
        // pass-through as the other six endpoints.
        return dncpArticleListQueryService.getArticleList(reqBo);
    }

    @PostMapping("/getArticleDetail")
    @ResponseBody
    public DncpArticleDetailQueryRspBO getArticleDetail(@RequestBody DncpArticleDetailQueryReqBO reqBo) {
        // Single-article detail; which article is fetched depends only on the BO fields the
        // service reads.
        return dncpArticleDetailQueryService.getArticleDetail(reqBo);
    }
}

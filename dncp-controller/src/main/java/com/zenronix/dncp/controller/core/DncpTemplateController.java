/*
 * Exposes template operations under /dncp-admin/dncp/template: listing, managing, detail lookup,
 * publishing, supplier and personal template lists, and setting a page cover. Each handler
 * forwards the JSON POST body unchanged to one of five injected services and returns that
 * service's response as the reply. The query service backs three routes, getTemplate,
 * getSupplierList and getMyTemplateList, which share the same request and response types. Each of
 * the other services backs one route.
 */
package com.zenronix.dncp.controller.core;

import com.zenronix.dncp.api.core.canvas.DncpPageCoverService;
import com.zenronix.dncp.api.core.canvas.DncpTemplateDetailQueryService;
import com.zenronix.dncp.api.core.canvas.DncpTemplateManagerService;
import com.zenronix.dncp.api.core.canvas.DncpTemplatePublishService;
import com.zenronix.dncp.api.core.canvas.DncpTemplateQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpPageCoverReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpPageCoverRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateDetailQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateDetailQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateManagerRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplatePublishReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplatePublishRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpTemplateQueryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模板
 */
@RestController
@RequestMapping("/dncp-admin/dncp/template")
public class DncpTemplateController {


    /**
     * Three handlers share this service. Their request type is the same, so which list comes back
     * depends only on the route and the service method it calls.
     */
    private final DncpTemplateQueryService dncpTemplateQueryService;

    private final DncpTemplateManagerService dncpTemplateManagerService;

    private final DncpTemplateDetailQueryService dncpTemplateDetailQueryService;

    private final DncpTemplatePublishService dncpTemplatePublishService;

    private final DncpPageCoverService dncpPageCoverService;

    /**
     * The parameter order differs from the field order. Spring resolves constructor arguments by
     * type, so each assignment must pair a parameter with the field of the same type, as done
     * here.
     */
    public DncpTemplateController(DncpTemplateQueryService dncpTemplateQueryService,
                                  DncpTemplateManagerService dncpTemplateManagerService,
                                  DncpTemplatePublishService dncpTemplatePublishService,
                                  DncpPageCoverService dncpPageCoverService,
                                  DncpTemplateDetailQueryService dncpTemplateDetailQueryService) {
        this.dncpTemplateQueryService = dncpTemplateQueryService;
        this.dncpTemplateManagerService = dncpTemplateManagerService;
        this.dncpTemplatePublishService = dncpTemplatePublishService;
        this.dncpPageCoverService = dncpPageCoverService;
        this.dncpTemplateDetailQueryService = dncpTemplateDetailQueryService;
    }

    @PostMapping(value = "getTemplate")
    @ResponseBody
    public DncpTemplateQueryRspBO getTemplate(@RequestBody DncpTemplateQueryReqBO reqBo) {
        return dncpTemplateQueryService.getTemplate(reqBo);
    }

    @PostMapping(value = "manageTemplate")
    @ResponseBody
    public DncpTemplateManagerRspBO manageTemplate(@RequestBody DncpTemplateManagerReqBO reqBo) {
        return dncpTemplateManagerService.manageTemplate(reqBo);
    }

    /**
     * Detail lookup has its own service and request and response types rather than reusing the
     * template query service.
     */
    @PostMapping(value = "getTemplateDetail")
    @ResponseBody
    public DncpTemplateDetailQueryRspBO getTemplateDetail(@RequestBody DncpTemplateDetailQueryReqBO reqBo) {
        return dncpTemplateDetailQueryService.getTemplateDetail(reqBo);
    }

    /**
     * Publishing goes through its own service, separate from manageTemplate. This controller
     * enforces no order between the two calls.
     */
    @PostMapping(value = "publishTemplate")
    @ResponseBody
    public DncpTemplatePublishRspBO publishTemplate(@RequestBody DncpTemplatePublishReqBO reqBo) {
        return dncpTemplatePublishService.publishTemplate(reqBo);
    }


    /**
     * 获取供应商列表
     */
    @PostMapping(value = "getSupplierList")
    @ResponseBody
    public DncpTemplateQueryRspBO getSupplierList(@RequestBody DncpTemplateQueryReqBO reqBo) {
        return dncpTemplateQueryService.getSupplierList(reqBo);
    }

    /**
     * 获取我的模板列表
     */
    @PostMapping(value = "getMyTemplateList")
    @ResponseBody
    public DncpTemplateQueryRspBO getMyTemplateList(@RequestBody DncpTemplateQueryReqBO reqBo) {
        return dncpTemplateQueryService.getMyTemplateList(reqBo);
    }


    /**
     * Setting a cover uses the page cover service, with its own request and response types, unlike
     * the other template routes.
     */
    @PostMapping(value = "setCover")
    @ResponseBody
    public DncpPageCoverRspBO setCover(@RequestBody DncpPageCoverReqBO reqBo) {
        return dncpPageCoverService.setCover(reqBo);
    }

}

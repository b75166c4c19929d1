/*
 * Exposes the canvas endpoints under the class-level canvas mapping. Each endpoint is a POST that
 * binds a JSON body to its request BO, calls one method on one injected service and returns that
 * service's response as the body. Ten services back ten endpoints one to one, covering page and
 * list queries, management, publishing, copying, static generation, existence checks and recovery.
 * No endpoint validates, transforms or catches anything here, so all rules and error handling sit
 * in the services.
 */
package com.zenronix.dncp.controller.core;

import com.zenronix.dncp.api.core.canvas.DncpCanvasCopyService;
import com.zenronix.dncp.api.core.canvas.DncpCanvasInfoQueryService;
import com.zenronix.dncp.api.core.canvas.DncpCanvasListQueryService;
import com.zenronix.dncp.api.core.canvas.DncpCanvasManagerService;
import com.zenronix.dncp.api.core.canvas.DncpCanvasPageQueryService;
import com.zenronix.dncp.api.core.canvas.DncpCanvasPublishService;
import com.zenronix.dncp.api.core.canvas.DncpCanvasStaticService;
import com.zenronix.dncp.api.core.canvas.DncpHaveCanvasService;
import com.zenronix.dncp.api.core.canvas.DncpPortalPageListQueryService;
import com.zenronix.dncp.api.core.canvas.DncpRecoveryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasCopyReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasCopyRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasInfoQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasInfoQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasManagerRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPageQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPublishReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPublishRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasStaticReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasStaticRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpHaveCanvasReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpHaveCanvasRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpPortalPageListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpPortalPageListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpRecoveryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpRecoveryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dncp-admin//dncp/canvas")
public class DncpCanvasController {

    /**
     * Each service field is read by exactly one endpoint and written only by the constructor.
     */
    private final DncpCanvasPageQueryService dncpCanvasPageQueryService;
    private final DncpCanvasManagerService dncpCanvasManagerService;
    private final DncpCanvasPublishService dncpCanvasPublishService;
    private final DncpCanvasCopyService dncpCanvasCopyService;
    private final DncpCanvasInfoQueryService dncpCanvasInfoQueryService;
    private final DncpCanvasListQueryService dncpCanvasListQueryService;
    private final DncpPortalPageListQueryService dncpPortalPageListQueryService;
    private final DncpHaveCanvasService dncpHaveCanvasService;
    private final DncpCanvasStaticService dncpCanvasStaticService;
    private final DncpRecoveryService dncpRecoveryService;
    /**
     * The parameter order differs from the field order, but each value is assigned by name.
     * Reordering parameters or assignments changes nothing as long as every service type appears
     * once.
     */
    public DncpCanvasController(DncpCanvasPageQueryService dncpCanvasPageQueryService,
                                DncpCanvasManagerService dncpCanvasManagerService,
                                DncpCanvasCopyService dncpCanvasCopyService,
                                DncpCanvasPublishService dncpCanvasPublishService,
                                DncpCanvasListQueryService dncpCanvasListQueryService,
                                DncpPortalPageListQueryService dncpPortalPageListQueryService,
                                DncpHaveCanvasService dncpHaveCanvasService,
                                DncpCanvasInfoQueryService dncpCanvasInfoQueryService,
                                DncpRecoveryService dncpRecoveryService,
                                DncpCanvasStaticService dncpCanvasStaticService) {
        this.dncpCanvasPageQueryService = dncpCanvasPageQueryService;
        this.dncpCanvasManagerService = dncpCanvasManagerService;
        this.dncpCanvasPublishService = dncpCanvasPublishService;
        this.dncpCanvasCopyService = dncpCanvasCopyService;
        this.dncpCanvasListQueryService = dncpCanvasListQueryService;
        this.dncpCanvasInfoQueryService = dncpCanvasInfoQueryService;
        this.dncpHaveCanvasService = dncpHaveCanvasService;
        this.dncpPortalPageListQueryService = dncpPortalPageListQueryService;
        this.dncpCanvasStaticService = dncpCanvasStaticService;
        this.dncpRecoveryService = dncpRecoveryService;
    }


    /**
     * Returns the page-query result for canvases; the controller reads none of the request's
     * fields and passes the BO through whole.
     */
    @PostMapping("/getCanvasPageList")
    @ResponseBody
    public DncpCanvasPageQueryRspBO getCanvasPageList(@RequestBody DncpCanvasPageQueryReqBO reqBo) {
        return dncpCanvasPageQueryService.getCanvasPageList(reqBo);
    }

    /**
     * Forwards the body to managerCanvas without reading it, so which change is made depends only
     * on the BO contents and the service.
     */
    @PostMapping("/managerCanvas")
    @ResponseBody
    public DncpCanvasManagerRspBO managerCanvas(@RequestBody DncpCanvasManagerReqBO reqBo) {
        return dncpCanvasManagerService.managerCanvas(reqBo);
    }

    /**
     * Publishing runs entirely in DncpCanvasPublishService; a failure there reaches the client
     * through whatever the service returns or throws.
     */
    @PostMapping("/publish")
    @ResponseBody
    public DncpCanvasPublishRspBO publish(@RequestBody DncpCanvasPublishReqBO reqBo) {
        return dncpCanvasPublishService.publish(reqBo);
    }

    /**
     * Copy requests go straight to the copy service; the controller adds no ids or defaults to the
     * BO.
     */
    @PostMapping("/copy")
    @ResponseBody
    public DncpCanvasCopyRspBO copy(@RequestBody DncpCanvasCopyReqBO reqBo) {
        return dncpCanvasCopyService.copy(reqBo);
    }

    /**
     * Mapped without a leading slash; Spring joins it to the class path the same way as "/copy".
     */
    @PostMapping("getCanvasInfo")
    @ResponseBody
    public DncpCanvasInfoQueryRspBO getCanvasInfo(@RequestBody DncpCanvasInfoQueryReqBO  reqBo){
        return dncpCanvasInfoQueryService.getCanvasInfo(reqBo);
    }

    /**
     * Returns the canvas list from its own list service, separate from the paged query behind
     * getCanvasPageList.
     */
    @PostMapping("getCanvasList")
    @ResponseBody
    public DncpCanvasListQueryRspBO getCanvasList(@RequestBody DncpCanvasListQueryReqBO reqBo){
        return dncpCanvasListQueryService.getCanvasList(reqBo);
    }
    /**
     * Portal page lists come from their own query service, and the request and response BOs are
     * specific to this endpoint.
     */
    @PostMapping("getPortalPageList")
    @ResponseBody
    public DncpPortalPageListQueryRspBO getPortalPageList(@RequestBody DncpPortalPageListQueryReqBO reqBo){
        return dncpPortalPageListQueryService.getPortalPageList(reqBo);
    }

    /**
     * The existence check is delegated to whetherHave, and the response BO is returned without the
     * controller reading it.
     */
    @PostMapping("whetherHave")
    @ResponseBody
    public DncpHaveCanvasRspBO whetherHave(@RequestBody DncpHaveCanvasReqBO reqBo){
        return dncpHaveCanvasService.whetherHave(reqBo);
    }

    /**
     * Static output is produced by DncpCanvasStaticService; this handler only binds the body and
     * returns the result.
     */
    @PostMapping("canvasStatic")
    @ResponseBody
    public DncpCanvasStaticRspBO canvasStatic(@RequestBody DncpCanvasStaticReqBO reqBo){
        return dncpCanvasStaticService.canvasStatic(reqBo);
    }

    @PostMapping("recovery")
    @ResponseBody
    public DncpRecoveryRspBO recovery(@RequestBody DncpRecoveryReqBO reqBo){
        // Recovery is the last delegated action. Like the rest, it has no try block here, so
        // service exceptions propagate out of the method unchanged.
        return dncpRecoveryService.recovery(reqBo);
    }

}

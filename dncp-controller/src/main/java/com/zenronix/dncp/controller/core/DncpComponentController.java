/*
 * Routes three component endpoints under /dncp-admin/dncp/component to three injected services,
 * one each: a paged query, a management call and an unpaged list. Every handler binds the JSON
 * body to its request BO and returns the service response as it is.
 */
package com.zenronix.dncp.controller.core;

import com.zenronix.dncp.api.core.canvas.DncpComponentListQueryService;
import com.zenronix.dncp.api.core.canvas.DncpComponentManagerService;
import com.zenronix.dncp.api.core.canvas.DncpComponentPageQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentManagerRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentPageQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpComponentPageQueryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dncp-admin/dncp/component")
public class DncpComponentController {
    /**
     * Final and set only in the constructor, so the three service references stay fixed for the
     * controller's life.
     */
    private final DncpComponentPageQueryService dncpComponentPageQueryService;
    private final DncpComponentManagerService dncpComponentManagerService;
    private final DncpComponentListQueryService dncpComponentListQueryService;

    public DncpComponentController(DncpComponentPageQueryService dncpComponentPageQueryService, DncpComponentManagerService dncpComponentManagerService, DncpComponentListQueryService dncpComponentListQueryService) {
        this.dncpComponentPageQueryService = dncpComponentPageQueryService;
        this.dncpComponentManagerService = dncpComponentManagerService;
        this.dncpComponentListQueryService = dncpComponentListQueryService;
    }

    /**
     * Paged component query, mapped without a leading slash, which Spring resolves the same as
     * "/getComponentPageList".
     */
    @PostMapping("getComponentPageList")
    @ResponseBody
    private DncpComponentPageQueryRspBO getComponentPageList(@RequestBody DncpComponentPageQueryReqBO reqBo) {
        return dncpComponentPageQueryService.getComponentPageList(reqBo);
    }

    @PostMapping("componentManager")
    @ResponseBody
    private DncpComponentManagerRspBO componentManager(@RequestBody DncpComponentManagerReqBO reqBo) {
        // Forwards component changes to componentManager without reading the body.
        return dncpComponentManagerService.componentManager(reqBo);
    }

    @PostMapping("getComponentList")
    @ResponseBody
    private DncpComponentListQueryRspBO getComponentList(@RequestBody DncpComponentListQueryReqBO reqBo) {
        // Unpaged component list, backed by a service separate from the paged query above.
        return dncpComponentListQueryService.getComponentList(reqBo);
    }

}

/*
 * Routes material-library calls under /dncp-admin/dncp/material to four services: group query,
 * group management, material query and material management. Every handler takes a JSON POST body
 * and passes it to one service method without checks or changes. It returns that service's
 * response object as the reply. Beyond the injected services, the controller keeps no state of its
 * own.
 */
package com.zenronix.dncp.controller.core;

import com.zenronix.dncp.api.core.canvas.DncpMaterialGroupManagerService;
import com.zenronix.dncp.api.core.canvas.DncpMaterialGroupQueryService;
import com.zenronix.dncp.api.core.canvas.DncpMaterialManagerService;
import com.zenronix.dncp.api.core.canvas.DncpMaterialQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupManagerRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialManagerRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialPageQryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialPageQryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialQueryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 素材库
 */
@RestController
@RequestMapping("/dncp-admin/dncp/material")
public class DncpMaterialController {


    /**
     * Each service comes in through the constructor and is final, so it is set once when Spring
     * builds the bean and shared by all requests.
     */
    private final DncpMaterialGroupQueryService dncpMaterialGroupQueryService;

    private final DncpMaterialGroupManagerService dncpMaterialGroupManagerService;

    private final DncpMaterialQueryService dncpMaterialQueryService;

    private final DncpMaterialManagerService dncpMaterialManagerService;


    /**
     * The parameter order differs from the field order. Spring resolves constructor arguments by
     * type, so each assignment below must pair a parameter with the field of the same type.
     */
    public DncpMaterialController(DncpMaterialGroupQueryService dncpMaterialGroupQueryService,
                                  DncpMaterialGroupManagerService dncpMaterialGroupManagerService,
                                  DncpMaterialManagerService dncpMaterialManagerService,
                                  DncpMaterialQueryService dncpMaterialQueryService) {
        this.dncpMaterialGroupQueryService = dncpMaterialGroupQueryService;
        this.dncpMaterialGroupManagerService = dncpMaterialGroupManagerService;
        this.dncpMaterialManagerService = dncpMaterialManagerService;
        this.dncpMaterialQueryService = dncpMaterialQueryService;
    }

    @PostMapping(value = "getGroup")
    @ResponseBody
    public DncpMaterialGroupQueryRspBO getGroup(@RequestBody DncpMaterialGroupQueryReqBO reqBo) {
        return dncpMaterialGroupQueryService.getGroup(reqBo);

    }

    @PostMapping(value = "managerGroup")
    @ResponseBody
    public DncpMaterialGroupManagerRspBO managerGroup(@RequestBody DncpMaterialGroupManagerReqBO reqBo) {
        return dncpMaterialGroupManagerService.managerGroup(reqBo);

    }

    /**
     * This is the plain material lookup. The paged lookup is the getMaterialPage route below,
     * which uses the same query service.
     */
    @PostMapping(value = "getMaterial")
    @ResponseBody
    public DncpMaterialQueryRspBO getMaterial(@RequestBody DncpMaterialQueryReqBO reqBo) {
        return dncpMaterialQueryService.getMaterial(reqBo);

    }

    @PostMapping(value = "managerMaterial")
    @ResponseBody
    public DncpMaterialManagerRspBO managerMaterial(@RequestBody DncpMaterialManagerReqBO reqBo) {
        return dncpMaterialManagerService.managerMaterial(reqBo);

    }


    /**
     * This method shares the Java name getMaterial with the handler above but takes a different
     * request type, so it is an overload. Clients tell the two apart only by route, getMaterial or
     * getMaterialPage, and this one calls the paged query.
     */
    @PostMapping(value = "getMaterialPage")
    @ResponseBody
    public DncpMaterialPageQryRspBO getMaterial(@RequestBody DncpMaterialPageQryReqBO reqBO) {
        return dncpMaterialQueryService.getMaterialPage(reqBO);
    }


}

/*
 * Serves one POST endpoint that looks up apply scopes through DncpApplyScopeQueryService, passing
 * the JSON body through and returning the service's reply.
 */
package com.zenronix.dncp.controller.core;

import com.zenronix.dncp.api.core.canvas.DncpApplyScopeQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpApplyScopeQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpApplyScopeQueryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring joins this class-level path with each handler's value to form the full route of getScope.
 */
@RestController
@RequestMapping("/dncp-admin//dncp/scope")
public class DncpScopeController {

    private final DncpApplyScopeQueryService dncpApplyScopeQueryService;

    public DncpScopeController(DncpApplyScopeQueryService dncpApplyScopeQueryService) {
        this.dncpApplyScopeQueryService = dncpApplyScopeQueryService;
    }

    /**
     * 获取安全域
     */
    @PostMapping(value = "getScope")
    @ResponseBody
    public DncpApplyScopeQueryRspBO getScope(@RequestBody DncpApplyScopeQueryReqBO reqBO) {
        // This handler does no validation of its own and returns whatever the service yields.
        return dncpApplyScopeQueryService.getScope(reqBO);
    }
}

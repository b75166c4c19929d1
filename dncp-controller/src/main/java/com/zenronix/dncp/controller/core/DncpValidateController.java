/*
 * Provides one POST endpoint, /dncp-admin/dncp/validate, that hands the JSON body to
 * DncpValidateService and returns its response as the reply, with no processing in between.
 */
package com.zenronix.dncp.controller.core;

import com.zenronix.dncp.api.core.canvas.DncpValidateService;
import com.zenronix.dncp.api.core.canvas.bo.DncpValidateReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpValidateRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dncp-admin/dncp")
public class DncpValidateController {
    /**
     * Set once by constructor injection when Spring creates the controller; nothing in the class
     * reassigns it.
     */
    private DncpValidateService dncpValidateService;

    public DncpValidateController(DncpValidateService dncpValidateService) {
        this.dncpValidateService = dncpValidateService;
    }

    @PostMapping(value = "validate")
    @ResponseBody
    public DncpValidateRspBO validate(@RequestBody DncpValidateReqBO reqBo) {
        return dncpValidateService.validate(reqBo);
    }
}

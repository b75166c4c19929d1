/*
 * Exposes one POST endpoint that binds a JSON body to DncpDictionaryReqBO and returns the answer
 * from DncpDictionaryService.getDictionary unchanged.
 */
package com.zenronix.dncp.controller.core;

import com.zenronix.dncp.api.core.canvas.DncpDictionaryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpDictionaryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpDictionaryRspBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dncp-admin/dncp/dic")
public class DncpDictionaryController {
    /**
     * Not final, but assigned only in the constructor and never changed afterwards in this class.
     */
    private DncpDictionaryService dncpDictionaryService;

    public DncpDictionaryController(DncpDictionaryService dncpDictionaryService) {
        this.dncpDictionaryService = dncpDictionaryService;
    }

    @PostMapping("queryDictionary")
    @ResponseBody
    public DncpDictionaryRspBO queryDictionary(@RequestBody DncpDictionaryReqBO reqBo){
        // The endpoint is named queryDictionary while the service method is getDictionary, and
        // nothing else happens between them.
        return dncpDictionaryService.getDictionary(reqBo);
    }
}

/*
 * Exposes the login and forgot-password POST endpoints under /dncp-admin/admin. Each handler reads
 * the caller's IP from the current HTTP request with RequestIpUtil and writes it into the request
 * body. It then hands the body to DncpLoginService and returns that service's response as the JSON
 * reply.
 */
package com.zenronix.dncp.controller.core;

import com.zenronix.dncp.api.core.canvas.DncpLoginService;
import com.zenronix.dncp.api.core.canvas.bo.DncpLoginReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpLoginRspBO;
import com.zenronix.dncp.utils.RequestIpUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 登录-控制器
 */
@RestController
@RequestMapping("/dncp-admin/admin")
public class DncpLoginController {

    /**
     * Spring injects a proxy here that resolves to the request being served on the current thread,
     * so this one controller instance reads each caller's own address.
     */
    @Autowired
    HttpServletRequest request;

    private final DncpLoginService dncpLoginService;

    public DncpLoginController(DncpLoginService dncpLoginService) {
        this.dncpLoginService = dncpLoginService;
    }

    @PostMapping(value = "login")
    @ResponseBody
    private DncpLoginRspBO login(@RequestBody DncpLoginReqBO reqBo) {
        // The IP is stamped before the service call so the service receives it with the rest of
        // the login data.
        reqBo.setDncpIp(RequestIpUtil.getClientIp(request));
        return dncpLoginService.login(reqBo);
    }


    @PostMapping(value = "forgetPassword")
    @ResponseBody
    private DncpLoginRspBO forgetPassword(@RequestBody DncpLoginReqBO reqBo) {
        // Set in the same way as in login before the body reaches the service.
        reqBo.setDncpIp(RequestIpUtil.getClientIp(request));
        return dncpLoginService.forgetPassword(reqBo);
    }
}

/*
 * Gives the request's remote address as reported by the servlet container.
 */
package com.zenronix.dncp.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求方IP
 */
public class RequestIpUtil {

    private RequestIpUtil() {
    }

    public static String getClientIp(HttpServletRequest request) {
        return request.getRemoteAddr();
    }
}

/*
 * For results whose type extends DncpRspBaseBO, beforeBodyWrite hands the body to DncpRspBuildUtil
 * with 0000 and 成功 just before serialisation. The exception handler instead builds a fresh
 * instance of the failing handler's declared return type and fills it with the business
 * exception's code and message.
 */
package com.zenronix.dncp.config;

import com.zenronix.dncp.base.DncpRspBaseBO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspBuildUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 出参统一处理：未设置返回编码的出参按成功返回；业务异常以接口的出参对象返回异常的编码和描述
 */
@RestControllerAdvice
public class DncpResponseAdvice implements ResponseBodyAdvice<Object> {

    private static final Logger log = LoggerFactory.getLogger(DncpResponseAdvice.class);

    @ExceptionHandler(DncpBusinessException.class)
    public Object handleBusinessException(DncpBusinessException e, HandlerMethod handlerMethod) throws Exception {
        // Logged at warn with code and message only; the exception object is not passed, so no
        // stack trace is recorded.
        log.warn("业务异常：{} {}", e.getMsgCode(), e.getMessage());
        // The declared return type needs an accessible no-argument constructor; an interface or a
        // type without one makes this throw, and no response BO is built.
        Object rspBo = handlerMethod.getMethod().getReturnType().getDeclaredConstructor().newInstance();
        DncpRspBuildUtil.buildRspInfo(rspBo, e.getMsgCode(), e.getMessage());
        return rspBo;
    }

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        // Only results typed as DncpRspBaseBO or a subclass reach beforeBodyWrite; any other body
        // is written as returned.
        return DncpRspBaseBO.class.isAssignableFrom(returnType.getParameterType());
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
                                  Class<? extends HttpMessageConverter<?>> selectedConverterType,
                                  ServerHttpRequest request, ServerHttpResponse response) {
        try {
            // A reflection failure is rethrown unchecked, because the overridden signature
            // declares no checked exceptions.
            DncpRspBuildUtil.buildRspInfo(body, "0000", "成功");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }
}

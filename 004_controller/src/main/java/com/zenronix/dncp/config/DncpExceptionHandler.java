package com.zenronix.dncp.config;

import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspBuildUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.method.HandlerMethod;

/**
 * 业务异常统一返回：以接口的出参对象返回异常的编码和描述
 */
@RestControllerAdvice
public class DncpExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(DncpExceptionHandler.class);

    @ExceptionHandler(DncpBusinessException.class)
    public Object handleBusinessException(DncpBusinessException e, HandlerMethod handlerMethod) throws Exception {
        log.warn("业务异常：{} {}", e.getMsgCode(), e.getMessage());
        Object rspBo = handlerMethod.getMethod().getReturnType().getDeclaredConstructor().newInstance();
        DncpRspBuildUtil.buildRspInfo(rspBo, e.getMsgCode(), e.getMessage());
        return rspBo;
    }
}

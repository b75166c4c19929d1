/*
 * Queries a remote dictionary endpoint for the configuration stored under one fixed key and
 * returns it as the response object. queryData builds a body holding a single-element configKeys
 * list, posts it as JSON, and maps the reply. Code "0" with non-empty data gives the parsed data
 * marked as success. Another code gives code "8888" with the remote message, and an empty reply
 * raises an exception.
 */
package com.zenronix.dncp.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtDictionaryService;
import com.zenronix.dncp.api.external.bo.DncpExtDictionaryReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtDictionaryRspBO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class DncpExtDictionaryServiceImpl implements DncpExtDictionaryService {
    private static final Logger log = LoggerFactory.getLogger(DncpExtDictionaryServiceImpl.class);

    @Value("${external.service.url:http://203.0.113.10/}")
    private String externalServiceUrl;

    @Value("${external.ditionary.path:dyc/sassnogateway/saas/common/user/noauth/queryData}")
    private String ditionaryPath;

    @Override
    public DncpExtDictionaryRspBO queryData(DncpExtDictionaryReqBO reqBo) {
        DncpExtDictionaryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpExtDictionaryRspBO.class);
        // Capacity 1 matches the single key added below.
        List<String> configKeys = new ArrayList<>(1);
        configKeys.add("UCC_CMS_SKU_IMPORT");

        JSONObject requestParam = new JSONObject();
        requestParam.put("configKeys", configKeys);
        // Logged at info on every call, and again at debug below when debug is on.
        log.info("调用商品导入接口入参：{}", requestParam.toJSONString());

        if (log.isDebugEnabled()) {
            log.debug("调用商品导入接口地址：{}", externalServiceUrl + ditionaryPath);
            log.debug("调用商品导入接口入参：{}", requestParam);
        }

        String result = HttpUtil.post(externalServiceUrl + ditionaryPath, requestParam.toJSONString());
        if (StrUtil.isEmpty(result)) {
            throw new DncpBusinessException("8888", "接口返回为空");
        }
        if (log.isDebugEnabled()) {
            log.debug("接口返回参数：{}", result.length() < 200 ? result.substring(0, result.length()) : result.substring(0, 200));
        }

        JSONObject resultObj = JSON.parseObject(result);
        // getString also renders a numeric 0 as "0", so the remote code may be a number or a
        // string.
        if ("0".equals(resultObj.getString("code"))) {
            if (StrUtil.isNotEmpty(resultObj.getString("data"))) {
                retBo = JSON.parseObject(resultObj.getString("data"), DncpExtDictionaryRspBO.class);
                retBo.setRespDesc("成功");
                retBo.setRespCode("0000");
            }
        } else {
            // A failed code is returned as an error response rather than thrown, unlike an empty
            // reply.
            retBo.setRespCode("8888");
            retBo.setRespDesc(resultObj.getString("message"));
        }
        return retBo;
    }
}

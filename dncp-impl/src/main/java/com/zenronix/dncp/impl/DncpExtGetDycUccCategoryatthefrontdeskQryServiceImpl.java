/*
 * Fetches the front-desk category tree from a remote service and returns the reply as the response
 * object. Only the request's order field is sent, in a JSON map. A reply code other than "0"
 * raises DncpBusinessException with the remote message; otherwise the reply is deserialized whole
 * and stamped with success code "0000".
 */
package com.zenronix.dncp.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtGetDycUccCategoryatthefrontdeskQryService;
import com.zenronix.dncp.api.external.bo.DncpExtGetDycUccCategoryatthefrontdeskQryReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtGetDycUccCategoryatthefrontdeskQryRspBo;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

// 前台类目树形结构查询接口
@Service("dncpExtGetDycUccCategoryatthefrontdeskQryService")
public class DncpExtGetDycUccCategoryatthefrontdeskQryServiceImpl implements DncpExtGetDycUccCategoryatthefrontdeskQryService {
    private static final Logger log = LoggerFactory.getLogger(DncpExtGetDycUccCategoryatthefrontdeskQryServiceImpl.class);

    @Value("${external.service.url:http://203.0.113.10/}")
    private String requestIp;

    @Value("${getDycUccCategoryatthefrontdeskQryAddr:dyc/busicommon/commodity/noauth/getDycUccCategoryatthefrontdeskQry}")
    private String getDycUccCategoryatthefrontdeskQryAddr;

    @Override
    public DncpExtGetDycUccCategoryatthefrontdeskQryRspBo getDycUccCategoryatthefrontdeskQry(DncpExtGetDycUccCategoryatthefrontdeskQryReqBo reqBo) {
        HashMap<String, Object> content = new HashMap<>(16);
        String searchGoodsUrl = requestIp + getDycUccCategoryatthefrontdeskQryAddr;

        // A null order is omitted from the body under fastjson's default serialization, leaving an
        // empty JSON object.
        content.put("order", reqBo.getOrder());

        log.info("商品中心-前台类目树形结构查询API-入参：{}", JSON.toJSONString(content));
        log.info("商品中心-前台类目树形结构查询API-url：{}", searchGoodsUrl);
        String resultData = HttpUtil.post(searchGoodsUrl, JSON.toJSONString(content));
        // Keeps at most 200 characters for the log: a 500-character reply logs characters 0 to
        // 199.
        String rspLog=resultData.length()<200?resultData.substring(0,resultData.length()):resultData.substring(0,200);
        log.info("商品中心-前台类目树形结构查询API-出参：{}", rspLog);
        String respCode = String.valueOf(JSON.parseObject(resultData).get("code"));
        if (!"0".equals(respCode)) {
            // The reply is parsed again here only to read its message.
            throw new DncpBusinessException("8888", String.valueOf(JSON.parseObject(resultData).get("message")));
        }
        // Mapping the full reply means the response type must mirror its top-level keys.
        DncpExtGetDycUccCategoryatthefrontdeskQryRspBo rspBo = JSONObject.parseObject(resultData, DncpExtGetDycUccCategoryatthefrontdeskQryRspBo.class);
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }
}

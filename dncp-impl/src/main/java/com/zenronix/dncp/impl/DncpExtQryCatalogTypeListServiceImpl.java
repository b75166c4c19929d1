/*
 * Queries catalog levels from a remote HTTP endpoint and returns the parsed reply.
 * qryCatalogTypeList posts the JSON of an empty map to the base URL plus the configured path and
 * logs the first 200 characters of the reply. It throws "8888" with the remote message when the
 * code is not "0", and otherwise maps the whole reply onto the response BO with code "0000".
 */
package com.zenronix.dncp.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtQryCatalogTypeListService;
import com.zenronix.dncp.api.external.bo.DncpExtQryCatalogTypeListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQryCatalogTypeListRspBo;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p>Title: DncpExtQryCatalogTypeListServiceImpl</p>
 */
@Service("dncpExtQryCatalogTypeListServiceImpl")
public class DncpExtQryCatalogTypeListServiceImpl implements DncpExtQryCatalogTypeListService {

    private static final Logger log = LoggerFactory.getLogger(DncpExtQryCatalogTypeListServiceImpl.class);

    /**
     * The path is appended with no separator, so this value needs a trailing slash, like the
     * default.
     */
    @Value("${external.service.url:http://203.0.113.10/}")
    private String requestIp;

    @Value("${searchCalatogLevelAddr:dyc/busicommon/commodity/noauth/searchCalatogLevel}")
    private String searchCalatogLevelAddr;

    @Override
    public DncpExtQryCatalogTypeListRspBo qryCatalogTypeList(DncpExtQryCatalogTypeListReqBo reqBo) {
        // No entries are added to this map, so the posted body is always "{}".
        Map<String, Object> content = new HashMap<>(16);
        String searchGoodsUrl = requestIp + searchCalatogLevelAddr;

        log.info("商品中心-商品类目查询API-入参：{}", JSON.toJSONString(content));
        log.info("商品中心-商品类目查询API-url：{}", searchGoodsUrl);
        String resultData = HttpUtil.post(searchGoodsUrl, JSON.toJSONString(content));

        // Replies shorter than 200 characters are logged whole, and longer ones are cut to their
        // first 200.
        String rspLog = resultData.length() < 200 ? resultData.substring(0, resultData.length()) : resultData.substring(0, 200);
        log.info("商品中心-商品类目查询API-出参：{}", rspLog);

        // String.valueOf turns a missing code into the text "null", which is not "0" and so
        // throws. A missing message likewise becomes the exception text "null".
        String respCode = String.valueOf(JSON.parseObject(resultData).get("code"));
        if (!"0".equals(respCode)) {
            throw new DncpBusinessException("8888", String.valueOf(JSON.parseObject(resultData).get("message")));
        }

        // The full reply, not just its data field, is bound to the BO.
        DncpExtQryCatalogTypeListRspBo rspBo = JSONObject.parseObject(resultData, DncpExtQryCatalogTypeListRspBo.class);
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        return rspBo;
    }
}

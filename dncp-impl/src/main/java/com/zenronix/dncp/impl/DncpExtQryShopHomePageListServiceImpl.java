/*
 * Searches shops by shop-or-supplier name and brand through a remote HTTP endpoint.
 * qryShopHomePageList copies those two request fields into a map and posts it as JSON to the base
 * URL plus the configured path. It logs a truncated reply and throws "8888" on any code other than
 * "0". Otherwise it binds the whole reply to the response BO and marks it "0000".
 */
package com.zenronix.dncp.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtQryShopHomePageListService;
import com.zenronix.dncp.api.external.bo.DncpExtQryShopHomePageListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQryShopHomePageListRspBo;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("dncpExtQryShopHomePageListService")
public class DncpExtQryShopHomePageListServiceImpl implements DncpExtQryShopHomePageListService {

    private static final Logger log = LoggerFactory.getLogger(DncpExtQryShopHomePageListServiceImpl.class);

    /**
     * The path is appended with no separator, so this value must end with a slash.
     */
    @Value("${external.service.url:http://203.0.113.10/}")
    private String requestIp;

    @Value("${qryShopHomePageListAddr:dyc/busicommon/store/noauth/qryShopHomePageList}")
    private String qryShopHomePageListAddr;

    @Override
    public DncpExtQryShopHomePageListRspBo qryShopHomePageList(DncpExtQryShopHomePageListReqBo reqBo) {
        Map<String, Object> content = new HashMap<>(16);
        String searchGoodsUrl = requestIp + qryShopHomePageListAddr;
        // Only these two request fields are forwarded. By default fastjson leaves out map entries
        // whose value is null, so an unset name is simply absent from the body.
        content.put("shopOrSupplierName",reqBo.getShopOrSupplierName());
        content.put("brandName",reqBo.getBrandName());

        log.info("商品中心-店铺查询API-入参：{}", JSON.toJSONString(content));
        log.info("商品中心-店铺查询API-url：{}", searchGoodsUrl);
        String resultData = HttpUtil.post(searchGoodsUrl, JSON.toJSONString(content));

        // A 50-character reply is logged whole, and a 500-character one is cut at 200.
        String rspLog = resultData.length() < 200 ? resultData.substring(0, resultData.length()) : resultData.substring(0, 200);
        log.info("商品中心-店铺查询API-出参：{}", rspLog);

        // A missing code becomes the string "null" and fails the "0" check.
        String respCode = String.valueOf(JSON.parseObject(resultData).get("code"));
        if (!"0".equals(respCode)) {
            throw new DncpBusinessException("8888", String.valueOf(JSON.parseObject(resultData).get("message")));
        }

        // The whole reply is bound here, and the two setters that follow replace any respCode or
        // respDesc read from it.
        DncpExtQryShopHomePageListRspBo rspBo = JSONObject.parseObject(resultData, DncpExtQryShopHomePageListRspBo.class);
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        return rspBo;
    }
}

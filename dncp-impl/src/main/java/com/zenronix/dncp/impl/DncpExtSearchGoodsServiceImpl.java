/*
 * Runs a goods search through a remote HTTP endpoint. searchGoods first requires a non-empty
 * collection of supplier ids. It then sends the sort column, supplier ids, pool id and paging
 * values as JSON to the base URL plus the configured path. A code other than "0" throws "8888"
 * with the remote message; otherwise the whole reply is bound to the response BO and marked
 * "0000".
 */
package com.zenronix.dncp.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtSearchGoodsService;
import com.zenronix.dncp.api.external.bo.DncpExtSearchGoodsReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtSearchGoodsRspBo;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("dncpExtSearchGoodsServiceImpl")
public class DncpExtSearchGoodsServiceImpl implements DncpExtSearchGoodsService {


    private static final Logger log = LoggerFactory.getLogger(DncpExtSearchGoodsServiceImpl.class);

    /**
     * The path is appended without a separator, so this value must end in a slash.
     */
    @Value("${external.service.url:http://203.0.113.10/}")
    private String requestIp;

    @Value("${searchGoodsAddr:dyc/busicommon/commodity/noauth/searchGoods}")
    private String searchGoodsAddr;

    @Override
    public DncpExtSearchGoodsRspBo searchGoods(DncpExtSearchGoodsReqBo reqBo) {
        // This must run before the request is built, so an empty supplier list fails with "0001"
        // without any HTTP call.
        validateRequestParam(reqBo);
        Map<String, Object> content = new HashMap<>(16);
        String searchGoodsUrl = requestIp + searchGoodsAddr;
        // The sort column, pool id and paging values are not checked, and fastjson's default
        // serialization drops null ones from the body.
        content.put("orderByColumn", reqBo.getOrderByColumn());
        // Supplier ids have been checked above before they are sent.
        content.put("supplierIds", reqBo.getSupplierIds());
        content.put("poolId", reqBo.getPoolId());
        content.put("pageNo", reqBo.getPageNo());
        content.put("pageSize", reqBo.getPageSize());

        log.info("商品中心-商品信息查询（搜索引擎）API-入参：{}", JSON.toJSONString(content));
        log.info("商品中心-商品信息查询（搜索引擎）API-url：{}", searchGoodsUrl);
        String resultData = HttpUtil.post(searchGoodsUrl, JSON.toJSONString(content));

        // A short reply is logged whole, and one of 200 characters or more is cut to its first
        // 200.
        String rspLog = resultData.length() < 200 ? resultData.substring(0, resultData.length()) : resultData.substring(0, 200);
        log.info("商品中心-商品信息查询（搜索引擎）API-出参：{}", rspLog);

        // String.valueOf gives "null" for a missing code, so such a reply throws, with the message
        // also "null" if absent.
        String respCode = String.valueOf(JSON.parseObject(resultData).get("code"));
        if (!"0".equals(respCode)) {
            throw new DncpBusinessException("8888", String.valueOf(JSON.parseObject(resultData).get("message")));
        }

        // The full reply is bound, and the setters that follow override any respCode or respDesc
        // taken from it.
        DncpExtSearchGoodsRspBo rspBo = JSONObject.parseObject(resultData, DncpExtSearchGoodsRspBo.class);
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        return rspBo;
    }

    /**
     * CollectionUtils.isEmpty is true for both null and an empty collection, so either one throws
     * "0001". A list with one element passes, even if that element is null.
     */
    private void validateRequestParam(DncpExtSearchGoodsReqBo reqBo) {

        if (CollectionUtils.isEmpty(reqBo.getSupplierIds())) {
            throw new DncpBusinessException("0001", "入参供应商id【supplierIds】不能为空");
        }
    }
}

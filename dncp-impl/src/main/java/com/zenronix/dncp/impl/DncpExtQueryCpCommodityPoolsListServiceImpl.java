/*
 * Lists commodity pools through a remote HTTP endpoint. queryCpCommodityPoolsList sends the pool
 * name, pool code and paging values as JSON to the base URL plus the configured path, then logs
 * the reply and its code. It throws "8888" with the remote message when the code is not "0".
 * Otherwise it binds the full reply to the response BO, logging the BO before and after marking it
 * "0000".
 */
package com.zenronix.dncp.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtQueryCpCommodityPoolsListService;
import com.zenronix.dncp.api.external.bo.DncpExtQueryCpCommodityPoolsListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQueryCpCommodityPoolsListRspBo;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("dncpExtQueryCpCommodityPoolsListService")
public class DncpExtQueryCpCommodityPoolsListServiceImpl implements DncpExtQueryCpCommodityPoolsListService {

    private static final Logger log = LoggerFactory.getLogger(DncpExtQueryCpCommodityPoolsListServiceImpl.class);

    /**
     * The path is joined with no separator, so a trailing slash is required here.
     */
    @Value("${external.service.url:http://203.0.113.10/}")
    private String requestIp;

    @Value("${queryCpCommodityPoolsListAddr:dyc/busicommon/commodity/noauth/queryCpCommodityPoolsList}")
    private String queryCpCommodityPoolsListAddr;

    @Override
    public DncpExtQueryCpCommodityPoolsListRspBo queryCpCommodityPoolsList(DncpExtQueryCpCommodityPoolsListReqBo reqBo) {
        // Fields are forwarded unchecked, and fastjson's default serialization leaves null values
        // out of the body.
        Map<String, Object> content = new HashMap<>(16);
        String searchGoodsUrl = requestIp + queryCpCommodityPoolsListAddr;
        content.put("poolName", reqBo.getPoolName());
        content.put("poolCode", reqBo.getPoolCode());
        content.put("pageNo", reqBo.getPageNo());
        content.put("pageSize", reqBo.getPageSize());

        log.info("商品中心-商品池列表查询API-入参：{}", JSON.toJSONString(content));
        log.info("商品中心-商品池列表查询API-url：{}", searchGoodsUrl);
        String resultData = HttpUtil.post(searchGoodsUrl, JSON.toJSONString(content));

        // A 150-character reply is logged in full, and anything from 200 characters up is cut to
        // its first 200.
        String rspLog = resultData.length() < 200 ? resultData.substring(0, resultData.length()) : resultData.substring(0, 200);
        log.info("商品中心-商品池列表查询API-出参：{}", rspLog);

        String respCode = String.valueOf(JSON.parseObject(resultData).get("code"));
        // This is logged before the check, so a failing code is recorded even though an exception
        // follows. An absent code logs as "null".
        log.info("respCode：{}",respCode);
        if (!"0".equals(respCode)) {
            throw new DncpBusinessException("8888", String.valueOf(JSON.parseObject(resultData).get("message")));
        }

        DncpExtQueryCpCommodityPoolsListRspBo rspBo = JSONObject.parseObject(resultData, DncpExtQueryCpCommodityPoolsListRspBo.class);
        // This first log shows the BO as bound from the reply, and the second shows it after the
        // success codes have replaced any bound values.
        log.info("rspBo出参：{}",rspBo);
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        log.info("rspBo出参：{}",rspBo);
        return rspBo;
    }
}

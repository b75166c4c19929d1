/*
 * Queries a remote service for CP channel information by code, name or ID and returns the reply as
 * the response object. The three request fields go into a map that is posted as JSON. A reply code
 * other than "0" raises DncpBusinessException with the remote message; otherwise the whole reply
 * is deserialized and marked as success.
 */
package com.zenronix.dncp.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtEstoreQueryCpChannelListService;
import com.zenronix.dncp.api.external.bo.DncpExtEstoreQueryCpChannelListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtEstoreQueryCpChannelListRspBo;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

// 查询CP频道列表接口
@Service("dncpExtEstoreQueryCpChannelListService")
public class DncpExtEstoreQueryCpChannelListServiceImpl implements DncpExtEstoreQueryCpChannelListService {
    private static final Logger log = LoggerFactory.getLogger(DncpExtEstoreQueryCpChannelListServiceImpl.class);

    @Value("${external.service.url:http://203.0.113.10/}")
    private String requestIp;

    @Value("${queryCpChannelListAddr:dyc/busicommon/commodity/noauth/queryCpChannelList}")
    private String queryCpChannelListAddr;

    @Override
    public DncpExtEstoreQueryCpChannelListRspBo queryCpChannelList(DncpExtEstoreQueryCpChannelListReqBo reqBo) {
        HashMap<String, Object> content = new HashMap<>(16);
        String searchGoodsUrl = requestIp + queryCpChannelListAddr;

        // Fields left null are dropped from the JSON body under fastjson's default serialization.
        content.put("channelCode", reqBo.getChannelCode());
        content.put("channelName", reqBo.getChannelName());
        content.put("channelId", reqBo.getChannelId());

        log.info("商品中心-查询频道信息API-入参：{}", JSON.toJSONString(content));
        log.info("商品中心-查询频道信息API-url：{}", searchGoodsUrl);
        String resultData = HttpUtil.post(searchGoodsUrl, JSON.toJSONString(content));
        // Only the first 200 characters reach the log; shorter replies are logged whole.
        String rspLog=resultData.length()<200?resultData.substring(0,resultData.length()):resultData.substring(0,200);
        log.info("商品中心-查询频道信息API-出参：{}", rspLog);
        // String.valueOf turns a missing code into "null", which fails the check below.
        String respCode = String.valueOf(JSON.parseObject(resultData).get("code"));
        if (!"0".equals(respCode)) {
            throw new DncpBusinessException("8888", String.valueOf(JSON.parseObject(resultData).get("message")));
        }
        // The whole reply, not a data member, is mapped, so response fields must match top-level
        // keys of the reply.
        DncpExtEstoreQueryCpChannelListRspBo rspBo = JSONObject.parseObject(resultData, DncpExtEstoreQueryCpChannelListRspBo.class);
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }
}

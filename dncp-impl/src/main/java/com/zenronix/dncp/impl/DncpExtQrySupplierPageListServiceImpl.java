/*
 * Fetches a paged supplier drop-down list from a remote HTTP endpoint. qrySupplierPageList sends
 * the page number and size, plus the organisation name when one is given, as JSON to the base URL
 * plus the configured path. A code other than "0" throws "8888". Otherwise only the reply's data
 * field is bound to the response BO, which is then marked "0000".
 */
package com.zenronix.dncp.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.external.DncpExtQrySupplierPageListService;
import com.zenronix.dncp.api.external.bo.DncpExtQrySupplierPageListReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtQrySupplierPageListRspBO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("dncpExtQrySupplierPageListService")
public class DncpExtQrySupplierPageListServiceImpl implements DncpExtQrySupplierPageListService {

    private static final Logger log = LoggerFactory.getLogger(DncpExtQrySupplierPageListServiceImpl.class);

    /**
     * The path is appended directly, so a trailing slash is needed.
     */
    @Value("${external.service.url:http://203.0.113.10/}")
    private String requestIp;

    @Value("${qrySupDropDownPageList:dyc/saas/common/enterprise/noauth/qrySupDropDownList}")
    private String qrySupDropDownPageList;

    @Override
    public DncpExtQrySupplierPageListRspBO qrySupplierPageList(DncpExtQrySupplierPageListReqBO reqBO) {
        // The parse below overwrites this, so this instance is never returned.
        DncpExtQrySupplierPageListRspBO rspBO = new DncpExtQrySupplierPageListRspBO();
        Map<String, Object> content = new HashMap<>(16);
        String searchGoodsUrl = requestIp + qrySupDropDownPageList;

        // Paging values are put even when null, and fastjson's default serialization then leaves
        // them out of the body.
        content.put("pageNo", reqBO.getPageNo());
        content.put("pageSize", reqBO.getPageSize());
        // The request's orgName is sent under the key orgNameWeb, and only when it is neither null
        // nor empty.
        if (!StringUtils.isEmpty(reqBO.getOrgName())){
            content.put("orgNameWeb", reqBO.getOrgName());
        }

        log.info("会员中心-查询供应商信息API-入参：{}", JSON.toJSONString(content));
        log.info("会员中心-查询供应商信息API-url：{}", searchGoodsUrl);
        String resultData = HttpUtil.post(searchGoodsUrl, JSON.toJSONString(content));

        String rspLog = resultData.length() < 200 ? resultData.substring(0, resultData.length()) : resultData.substring(0, 200);
        log.info("会员中心-查询供应商信息API-出参：{}", rspLog);

        // An absent code reads as "null" through String.valueOf and so throws.
        String respCode = String.valueOf(JSON.parseObject(resultData).get("code"));
        if (!"0".equals(respCode)) {
            throw new DncpBusinessException("8888", String.valueOf(JSON.parseObject(resultData).get("message")));
        }
        // Unlike the other services, only the data object is bound here: its JSON text is taken
        // through String.valueOf and parsed again into the BO.
        String data = String.valueOf(JSON.parseObject(resultData).get("data"));
        rspBO = JSON.parseObject(data, DncpExtQrySupplierPageListRspBO.class);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}

/*
 * Lists SKUs from a remote commodity service, filtered by supplier organization, status, code,
 * name and source, and paged by pageNo and pageSize. The filters are copied into a map posted as
 * JSON. A reply code other than "0" raises DncpBusinessException carrying the remote message;
 * otherwise the whole reply is deserialized into the response and marked as success.
 */
package com.zenronix.dncp.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtGetSkuManagementListQryService;
import com.zenronix.dncp.api.external.bo.DncpExtGetSkuManagementListQryReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtGetSkuManagementListQryRspBo;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

// 查询商品列表信息接口
@Service("dncpExtGetSkuManagementListQryService")
public class DncpExtGetSkuManagementListQryServiceImpl implements DncpExtGetSkuManagementListQryService {
    private static final Logger log = LoggerFactory.getLogger(DncpExtGetSkuManagementListQryServiceImpl.class);

    @Value("${external.service.url:http://203.0.113.10/}")
    private String requestIp;

    @Value("${getSkuManagementListQryAddr:dyc/busicommon/commodity/noauth/getSkuManagementListQry}")
    private String getSkuManagementListQryAddr;

    @Override
    public DncpExtGetSkuManagementListQryRspBo getSkuManagementListQry(DncpExtGetSkuManagementListQryReqBo reqBo) {
        // Initial capacity 16 leaves room for the seven keys put below without resizing.
        HashMap<String, Object> content = new HashMap<>(16);
        String searchGoodsUrl = requestIp + getSkuManagementListQryAddr;

        content.put("supplierOrgId", reqBo.getSupplierOrgId());
        content.put("status", reqBo.getStatus());
        // Paging values are passed through as given; no defaults or range checks are applied here.
        content.put("pageNo", reqBo.getPageNo());
        content.put("pageSize", reqBo.getPageSize());
        content.put("skuCode", reqBo.getSkuCode());
        content.put("skuName", reqBo.getSkuName());
        // Filters left null are omitted from the body by fastjson's default serialization, so the
        // remote side sees them as absent.
        content.put("skuSource", reqBo.getSkuSource());

        log.info("商品中心-商品列表查询（过滤）服务API-入参：{}", JSON.toJSONString(content));
        log.info("商品中心-商品列表查询（过滤）服务API-url：{}", searchGoodsUrl);
        String resultData = HttpUtil.post(searchGoodsUrl, JSON.toJSONString(content));
        String rspLog=resultData.length()<200?resultData.substring(0,resultData.length()):resultData.substring(0,200);
        log.info("商品中心-商品列表查询（过滤）服务API-出参：{}", rspLog);
        // A numeric or string 0 both become "0" via String.valueOf, so either form passes.
        String respCode = String.valueOf(JSON.parseObject(resultData).get("code"));
        if (!"0".equals(respCode)) {
            throw new DncpBusinessException("8888", String.valueOf(JSON.parseObject(resultData).get("message")));
        }
        DncpExtGetSkuManagementListQryRspBo rspBo = JSONObject.parseObject(resultData, DncpExtGetSkuManagementListQryRspBo.class);
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }
}

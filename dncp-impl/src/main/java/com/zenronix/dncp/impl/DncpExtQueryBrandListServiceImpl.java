/*
 * Lists a supplier's brands through a remote HTTP endpoint. queryBrandList forwards the brand
 * name, supplier id and supplier shop id as a JSON body to the base URL plus the configured path,
 * then logs up to 200 characters of the reply. It throws "8888" with the remote message unless the
 * code is "0", and otherwise binds the full reply to the response BO with code "0000".
 */
package com.zenronix.dncp.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtQueryBrandListService;
import com.zenronix.dncp.api.external.bo.DncpExtQueryBrandListReqBo;
import com.zenronix.dncp.api.external.bo.DncpExtQueryBrandListRspBo;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p>Title: DncpExtQueryBrandListServiceImpl</p>
 */
@Service("dncpExtQueryBrandListService")
public class DncpExtQueryBrandListServiceImpl implements DncpExtQueryBrandListService {

    private static final Logger log = LoggerFactory.getLogger(DncpExtQueryBrandListServiceImpl.class);

    /**
     * This value needs a trailing slash, because the path is concatenated without one.
     */
    @Value("${external.service.url:http://203.0.113.10/}")
    private String requestIp;

    @Value("${queryBrandListAddr:dyc/busicommon/commodity/noauth/queryBrandList}")
    private String queryBrandListAddr;

    @Override
    public DncpExtQueryBrandListRspBo queryBrandList(DncpExtQueryBrandListReqBo reqBo) {
        Map<String, Object> content = new HashMap<>(16);
        String searchGoodsUrl = requestIp + queryBrandListAddr;
        // No field is checked, so any of the three may be null, and fastjson then omits it from
        // the JSON body.
        content.put("brandName",reqBo.getBrandName());
        content.put("supplierId",reqBo.getSupplierId());
        content.put("supplierShopId",reqBo.getSupplierShopId());

        log.info("商品中心-供应商品牌列表服务API-入参：{}", JSON.toJSONString(content));
        log.info("商品中心-供应商品牌列表服务API-url：{}", searchGoodsUrl);
        String resultData = HttpUtil.post(searchGoodsUrl, JSON.toJSONString(content));

        // A 120-character reply is logged whole, while a 900-character one logs characters 0 to
        // 199.
        String rspLog = resultData.length() < 200 ? resultData.substring(0, resultData.length()) : resultData.substring(0, 200);
        log.info("商品中心-供应商品牌列表服务API-出参：{}", rspLog);

        // A missing code turns into "null" and is treated as a failure.
        String respCode = String.valueOf(JSON.parseObject(resultData).get("code"));
        if (!"0".equals(respCode)) {
            throw new DncpBusinessException("8888", String.valueOf(JSON.parseObject(resultData).get("message")));
        }

        // The entire reply is bound here, and the two setters then replace any respCode or
        // respDesc read from it.
        DncpExtQueryBrandListRspBo rspBo = JSONObject.parseObject(resultData, DncpExtQueryBrandListRspBo.class);
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        return rspBo;
    }
}

/*
 * Sends a SKU import request to a remote HTTP endpoint and turns its JSON reply into the response
 * object. skuImport first checks three required fields, then posts the whole request, serialized
 * as JSON, to the base URL joined with the import path. A reply whose code is "0" and whose data
 * is non-empty becomes the response. Any other code becomes an error response carrying the remote
 * message, while an empty reply raises an exception.
 */
package com.zenronix.dncp.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtCommoditySkuImport;
import com.zenronix.dncp.api.external.bo.DcnpExtCommoditySkuImportReqBO;
import com.zenronix.dncp.api.external.bo.DcnpExtCommoditySkuImportRspBO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class DncpExtCommoditySkuImportImpl implements DncpExtCommoditySkuImport {
    private static final Logger log = LoggerFactory.getLogger(DncpExtCommoditySkuImportImpl.class);

    /**
     * Joined to the path by plain concatenation, so the base must end with a slash and the path
     * must not start with one.
     */
    @Value("${external.service.url:http://203.0.113.10/}")
    private String externalServiceUrl;

    @Value("${external.sku.import.path:dyc/busicommon/commodity/noauth/cmsSkuImportList}")
    private String skuImportPath;

    @Override
    public DcnpExtCommoditySkuImportRspBO skuImport(DcnpExtCommoditySkuImportReqBO reqBo) {
        validateRequestParam(reqBo);
        // Default success response, returned unchanged when the code is "0" but data is empty.
        DcnpExtCommoditySkuImportRspBO retBo = DncpRspUtil.getSuccessRspBo(DcnpExtCommoditySkuImportRspBO.class);

        String requestParam = JSON.toJSONString(reqBo);
        if (log.isDebugEnabled()) {
            log.debug("调用商品导入接口地址：{}", externalServiceUrl + skuImportPath);
            log.debug("调用商品导入接口入参：{}", requestParam);
        }
        String result = HttpUtil.post(externalServiceUrl + skuImportPath, requestParam);
        if (StrUtil.isEmpty(result)) {
            throw new DncpBusinessException("8888", "接口返回为空");
        }
        if (log.isDebugEnabled()) {
            // Logs at most the first 200 characters: a 350-character reply logs characters 0 to
            // 199, and a 150-character reply is logged whole.
            log.debug("接口返回参数：{}", result.length() < 200 ? result.substring(0, result.length()) : result.substring(0, 200));
        }

        JSONObject resultObj = JSON.parseObject(result);
        if ("0".equals(resultObj.getString("code"))) {
            if (StrUtil.isNotEmpty(resultObj.getString("data"))) {
                retBo = JSON.parseObject(resultObj.getString("data"), DcnpExtCommoditySkuImportRspBO.class);
                retBo.setRespDesc("成功");
                retBo.setRespCode("0000");
            }
        } else {
            // A non-zero code does not throw; the caller gets code "8888" with the remote message
            // instead.
            retBo.setRespCode("8888");
            retBo.setRespDesc(resultObj.getString("message"));
        }
        return retBo;
    }

    /**
     * Fields are checked in order (url, orgId, userId), and the first null or empty one raises
     * code "0001".
     */
    private void validateRequestParam(DcnpExtCommoditySkuImportReqBO reqBo) {
        if (StrUtil.isEmpty(reqBo.getUrl())) {
            throw new DncpBusinessException("0001", "模板文件地址不能为空");
        }
        if (StrUtil.isEmpty(reqBo.getOrgId())) {
            throw new DncpBusinessException("0001", "机构ID不能为空");
        }
        if (StrUtil.isEmpty(reqBo.getUserId())) {
            throw new DncpBusinessException("0001", "用户ID不能为空");
        }
    }
}

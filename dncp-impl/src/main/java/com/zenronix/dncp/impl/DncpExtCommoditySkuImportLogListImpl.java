/*
 * Asks a remote HTTP service for the import log list of an organization and maps the JSON reply
 * onto the response object. getLogList requires orgId, copies the request into a JSON object, adds
 * a fixed import type and the orgId as outImpId, and posts it. Code "0" with data yields the data
 * with success fields. Another code yields code "8888" with the remote message, and an empty reply
 * throws.
 */
package com.zenronix.dncp.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtCommoditySkuImportLogList;
import com.zenronix.dncp.api.external.bo.DncpExtCommoditySkuImportLogListReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtCommoditySkuImportLogListRspBO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class DncpExtCommoditySkuImportLogListImpl implements DncpExtCommoditySkuImportLogList {
    private static final Logger log = LoggerFactory.getLogger(DncpExtCommoditySkuImportLogListImpl.class);

    @Value("${external.service.url:http://203.0.113.10/}")
    private String externalServiceUrl;

    @Value("${external.import.log.list.path:dyc/saas/common/usc/noauth/qryFileImpLogList}")
    private String importLogListPath;

    @Override
    public DncpExtCommoditySkuImportLogListRspBO getLogList(DncpExtCommoditySkuImportLogListReqBO reqBo) {
        validateRequestParam(reqBo);
        DncpExtCommoditySkuImportLogListRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpExtCommoditySkuImportLogListRspBO.class);


        // Serializing and reparsing gives a mutable JSON object, so extra keys can be set on top
        // of the request's own fields.
        JSONObject requestObj = JSON.parseObject(JSON.toJSONString(reqBo));
        requestObj.put("impType", "UCC_CMS_SKU_IMPORT");
        // The organization ID is therefore sent under outImpId as well as under whatever key the
        // request serializes it to.
        requestObj.put("outImpId", reqBo.getOrgId());

        if (log.isDebugEnabled()) {
            log.debug("调用商品导入接口地址：{}", externalServiceUrl + importLogListPath);
            log.debug("调用商品导入接口入参：{}", requestObj);
        }
        String result = HttpUtil.post(externalServiceUrl + importLogListPath, requestObj.toJSONString());
        if (StrUtil.isEmpty(result)) {
            throw new DncpBusinessException("8888", "接口返回为空");
        }
        if (log.isDebugEnabled()) {
            log.debug("接口返回参数：{}", result.length() < 200 ? result.substring(0, result.length()) : result.substring(0, 200));
        }

        JSONObject resultObj = JSON.parseObject(result);
        if ("0".equals(resultObj.getString("code"))) {
            if (StrUtil.isNotEmpty(resultObj.getString("data"))) {
                // The data object replaces the default response outright, so only the two fields
                // set next are guaranteed.
                retBo = JSON.parseObject(resultObj.getString("data"), DncpExtCommoditySkuImportLogListRspBO.class);
                retBo.setRespDesc("成功");
                retBo.setRespCode("0000");
            }
        } else {
            retBo.setRespCode("8888");
            retBo.setRespDesc(resultObj.getString("message"));
        }
        return retBo;
    }

    /**
     * Only orgId is required here, and a null or empty value raises code "0001" before any call is
     * made.
     */
    private void validateRequestParam(DncpExtCommoditySkuImportLogListReqBO reqBo) {
        if (StrUtil.isEmpty(reqBo.getOrgId())) {
            throw new DncpBusinessException("0001", "机构ID不能为空");
        }
    }
}

/*
 * Forwards a shop lookup to a remote HTTP endpoint and turns its JSON reply into a response BO.
 * getSupperInfo first checks the shop id, then posts the whole request BO as JSON to the base URL
 * joined with the configured path. It then reads the reply's code field: "0" with a non-empty data
 * field yields the parsed data stamped "0000", and any other code yields "8888" with the remote
 * message.
 */
package com.zenronix.dncp.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.external.DncpExtGetSupperInfoService;
import com.zenronix.dncp.api.external.bo.DncpExtGetSupperInfoReqBO;
import com.zenronix.dncp.api.external.bo.DncpExtGetSupperInfoRspBO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description : 查询供应商信息实现类
 * @PROJECT_NAME : dncp
 * @PACKAGE_NAME : com.zenronix.dncp.impl
 */
@Service("dncpExtGetSupperInfoService")
public class DncpExtGetSupperInfoServiceImpl implements DncpExtGetSupperInfoService {

	private static final Logger log = LoggerFactory.getLogger(DncpExtGetSupperInfoServiceImpl.class);

	/**
	 * The base URL is joined to the path with no separator, so it must end in a slash, as the
	 * default does.
	 */
	@Value("${external.service.url:http://203.0.113.10/}")
	private String externalServiceUrl;

	@Value("${external.supper.info.path:dyc/busicommon/store/noauth/qryParam}")
	private String supperInfoQueryAddr;



	@Override
	public DncpExtGetSupperInfoRspBO getSupperInfo(DncpExtGetSupperInfoReqBO reqBo) {

		// ObjectUtil.isEmpty treats null and an empty string alike, so both stop the call with
		// "0001" before any HTTP request is made.
		if(ObjectUtil.isEmpty(reqBo.getShopId())) {
			throw new DncpBusinessException("0001", "店铺ID不能为空");
		}

		// This BO is what gets returned when the remote code is "0" but the data field is empty.
		DncpExtGetSupperInfoRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpExtGetSupperInfoRspBO.class);
		String requestParam = JSON.toJSONString(reqBo);

		if (log.isDebugEnabled()) {
			log.debug("调用商品导入接口地址：{}", externalServiceUrl + supperInfoQueryAddr);
			log.debug("调用商品导入接口入参：{}", requestParam);
		}

		String result = HttpUtil.post(externalServiceUrl + supperInfoQueryAddr, requestParam);
		// An empty reply throws "8888" here, before the JSON parse.
		if (StrUtil.isEmpty(result)) {
			throw new DncpBusinessException("8888", "接口返回为空");
		}

		if (log.isDebugEnabled()) {
			// A 120-character reply is logged whole, while a 350-character reply logs only its
			// first 200 characters.
			log.debug("接口返回参数：{}", result.length() < 200 ? result.substring(0, result.length()) : result.substring(0, 200));
		}

        JSONObject resultObj = JSON.parseObject(result);
        // A missing code field reads as null, which fails this test and falls into the "8888"
        // branch.
        if("0".equals(resultObj.getString("code"))){
            if(StrUtil.isNotEmpty(resultObj.getString("data"))){
                // The parsed data replaces the default BO entirely, so only fields present in data
                // survive, and the codes set next overwrite any bound ones.
                retBo = JSON.parseObject(resultObj.getString("data"), DncpExtGetSupperInfoRspBO.class);

                retBo.setRespDesc("成功");
				retBo.setRespCode("0000");

            }
        }else{
			retBo.setRespCode("8888");
			retBo.setRespDesc(resultObj.getString("message"));
		}


		return retBo;
	}

}

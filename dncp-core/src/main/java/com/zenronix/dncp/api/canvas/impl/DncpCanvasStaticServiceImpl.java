/*
 * Validates a static-generation request for one canvas and forwards it to the business service's
 * dealCanvasStatic. The response starts as a success response. Properties of the business result
 * with matching names then overwrite it, so the business outcome decides the returned fields.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.api.core.canvas.DncpCanvasStaticService;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasStaticReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasStaticRspBO;
import com.zenronix.dncp.business.DncpCanvasPublishBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasPublishBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasPublishBusiRspBO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("dncpCanvasStaticService")
public class DncpCanvasStaticServiceImpl implements DncpCanvasStaticService {

    private static final Logger log = LoggerFactory.getLogger(DncpCanvasStaticServiceImpl.class);

    private final DncpCanvasPublishBusiService dncpCanvasPublishBusiService;

    public DncpCanvasStaticServiceImpl(DncpCanvasPublishBusiService dncpCanvasPublishBusiService){
        this.dncpCanvasPublishBusiService = dncpCanvasPublishBusiService;
    }

    @Override
    public DncpCanvasStaticRspBO canvasStatic(DncpCanvasStaticReqBO reqBo) {
        validateRequestParam(reqBo);
        DncpCanvasStaticRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpCanvasStaticRspBO.class);
        DncpCanvasPublishBusiReqBO busiReqBo = new DncpCanvasPublishBusiReqBO();
        // Only properties with matching names and types are copied into the business request;
        // everything else on busiReqBo stays unset.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        DncpCanvasPublishBusiRspBO busiRetBo = dncpCanvasPublishBusiService.dealCanvasStatic(busiReqBo);
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    private void validateRequestParam(DncpCanvasStaticReqBO reqBo){
        if(null == reqBo){
            throw new DncpBusinessException("0001", "请求参数为空");
        }
        // ObjectUtil.isEmpty rejects a null canvas ID, and also an empty value if the ID is a
        // string or collection.
        if(ObjectUtil.isEmpty(reqBo.getCanvasId())){
            throw new DncpBusinessException("0001", "画布ID不能为空");
        }
    }

}

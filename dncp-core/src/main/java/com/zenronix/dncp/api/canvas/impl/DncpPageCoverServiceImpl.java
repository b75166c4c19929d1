/*
 * Sets a page's cover: it requires a page ID, copies the request onto a business request, calls
 * updateCover, and converts the business response into the API response through a fastjson round
 * trip.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpPageCoverService;
import com.zenronix.dncp.api.core.canvas.bo.DncpPageCoverReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpPageCoverRspBO;
import com.zenronix.dncp.business.DncpPageCoverBusiService;
import com.zenronix.dncp.business.bo.DncpPageCoverBusiReqBO;
import com.zenronix.dncp.business.bo.DncpPageCoverBusiRspBO;
import com.zenronix.dncp.exception.DncpBusinessException;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 门户-画布-封面管理数据接口层处理服务实现
 */
@Service("dncpPageCoverService")
public class DncpPageCoverServiceImpl implements DncpPageCoverService {

    private final DncpPageCoverBusiService dncpPageCoverBusiService;

    public DncpPageCoverServiceImpl(DncpPageCoverBusiService dncpPageCoverBusiService) {
        this.dncpPageCoverBusiService = dncpPageCoverBusiService;
    }

    @Override
    public DncpPageCoverRspBO setCover(DncpPageCoverReqBO reqBo) {
        // 参数校验
        if (ObjectUtil.isEmpty(reqBo.getPageId())) {
            throw new DncpBusinessException("0001", "页面ID不能为空");
        }

        // 2.1、封装业务服务层的入参对象
        DncpPageCoverBusiReqBO busiReqBo = new DncpPageCoverBusiReqBO();
        BeanUtils.copyProperties(reqBo, busiReqBo);

        // 2.2、调用业务服务层完成处理，接收返回参数
        DncpPageCoverBusiRspBO busiRetBo = dncpPageCoverBusiService.updateCover(busiReqBo);

        // 3、转换出参对象的字段名并赋值
        DncpPageCoverRspBO retBo = JSON.parseObject(JSON.toJSONString(busiRetBo), DncpPageCoverRspBO.class);

        // 4.1、封装出参对象并交给上游调用方
        return retBo;
    }
}

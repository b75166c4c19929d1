/*
 * Lists the portal pages of a project. It requires a project code, copies the request onto a
 * DncpPortalPO condition, and forces pageStatus to 1 before querying the mapper. The returned POs
 * are converted to DncpPortalDataBO through a fastjson round trip and set on a response
 * initialised as a success.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpPortalPageListQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpPortalPageListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpPortalPageListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPortalDataBO;
import com.zenronix.dncp.dao.DncpPortalMapper;
import com.zenronix.dncp.dao.po.DncpPortalPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 门户-画布-门户页面列表查询数据接口层处理服务实现
 */
@Service("dncpPortalPageListQueryService")
public class DncpPortalPageListQueryServiceImpl implements DncpPortalPageListQueryService {

    private final DncpPortalMapper dncpPortalMapper;

    public DncpPortalPageListQueryServiceImpl(DncpPortalMapper dncpPortalMapper) {
        this.dncpPortalMapper = dncpPortalMapper;
    }

    @Override
    public DncpPortalPageListQueryRspBO getPortalPageList(DncpPortalPageListQueryReqBO reqBo) {
        // 1、参数校验
        validateRequestParam(reqBo);

        // 2.1、定义出参对象并初始化
        DncpPortalPageListQueryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpPortalPageListQueryRspBO.class);

        // 2.2、生成查询条件并查询返回结果
        DncpPortalPO conditionPo = new DncpPortalPO();
        BeanUtils.copyProperties(reqBo, conditionPo);
        // This is set after the bean copy, so a pageStatus carried by the request cannot override
        // it.
        conditionPo.setPageStatus(1);
        List<DncpPortalPO> portalPoList = dncpPortalMapper.getList(conditionPo);
        // Conversion is by property name, so PO fields without a matching DncpPortalDataBO
        // property are dropped.
        List<DncpPortalDataBO> pageList = JSON.parseArray(JSON.toJSONString(portalPoList), DncpPortalDataBO.class);

        // 3、处理返回
        retBo.setPageList(pageList);

        // 返回最终处理成功的出参对象
        return retBo;
    }

    /**
     * 参数校验
     * @param reqBo 入参对象
     */
    private void validateRequestParam(DncpPortalPageListQueryReqBO reqBo) {
        // 项目编码
        if (StrUtil.isEmpty(reqBo.getProjectCode())) {
            // This check uses error code "8888", whereas the other validations shown use "0001",
            // so callers matching on codes see a different value here.
            throw new DncpBusinessException("8888", "项目编码不能为空");
        }
    }

}

/*
 * Validates a canvas publish request, loads the canvases it names, and splits them into home-page
 * canvases (scope page ending in "_INDEX") and all others before handing both lists to the
 * business publish service. validateRequestParam runs first and may fill in the publish time, so
 * the value is already on the request when its properties are copied into the business request.
 * The owner of the first loaded canvas is written onto the request. One call may not carry two
 * home-page canvases for the same scope page. Only the business service's response code and
 * description are carried into the API response.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpCanvasPublishService;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPublishReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasPublishRspBO;
import com.zenronix.dncp.business.DncpCanvasPublishBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasPublishBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasPublishBusiRspBO;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpScopePageMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.enums.DncpCanvasPublishEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("dncpCanvasPublishService")
public class DncpCanvasPublishServiceImpl implements DncpCanvasPublishService {

    /**
     * Loads the requested canvases by ID. The list it returns is later split in place into index
     * and non-index canvases.
     */
    private final DncpCanvasMapper dncpCanvasMapper;

    private final DncpScopePageMapper dncpScopePageMapper;

    private final DncpCanvasPublishBusiService dncpCanvasPublishBusiService;

    public DncpCanvasPublishServiceImpl(DncpCanvasPublishBusiService dncpCanvasPublishBusiService,
                                        DncpCanvasMapper dncpCanvasMapper,
                                        DncpScopePageMapper dncpScopePageMapper) {
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpScopePageMapper = dncpScopePageMapper;
        this.dncpCanvasPublishBusiService = dncpCanvasPublishBusiService;
    }

    @Override
    public DncpCanvasPublishRspBO publish(DncpCanvasPublishReqBO reqBo) {
        // Must run before the property copy below, because for instant publish or instant take-off
        // it can set the publish time on reqBo.
        validateRequestParam(reqBo);
        List<DncpCanvasPO> canvasPoList = dncpCanvasMapper.getListByIds(reqBo.getCanvasIdList());
        // This fails only when none of the IDs match any canvas. If just some match, publishing
        // goes on with the ones that were found.
        if(CollectionUtil.isEmpty(canvasPoList)){
            throw new DncpBusinessException("8888", "画布不存在");
        }
        // The owner is taken from the first loaded canvas alone and overwrites whatever the caller
        // sent. The property copy below then passes it on to the business request.
        reqBo.setOwner(canvasPoList.get(0).getOwner());
        // 校验同一个适用范围同时只能发布一条首页效果配置
        // 过滤出所有首页的画布
        List<DncpCanvasPO> indexCanvas = canvasPoList.stream()
                                                     .filter(item -> item.getCanvasScopePage().endsWith("_INDEX"))
                                                     .collect(Collectors.toList());
        // 按照适用范围分组
        Map<String, List<DncpCanvasPO>> scopeIndexGroup =  canvasPoList.stream()
                                                     .filter(item -> item.getCanvasScopePage().endsWith("_INDEX"))
                                                     .collect(Collectors.groupingBy(DncpCanvasPO::getCanvasScopePage));
        // Example: scope pages A_INDEX, A_INDEX and B_INDEX form groups of sizes 2 and 1, so the
        // call fails on A_INDEX. Non-index canvases never enter these groups and may share a scope
        // page.
        for(Map.Entry<String, List<DncpCanvasPO>> entry: scopeIndexGroup.entrySet()){
            if(1 < entry.getValue().size()){
                throw new DncpBusinessException("8888", "同一适用范围不能同时发布两条首页信息！");
            }
        }
        // 剩余的为非首页的画布
        canvasPoList.removeAll(indexCanvas);
        DncpCanvasPublishBusiReqBO busiReqBO = new DncpCanvasPublishBusiReqBO();
        BeanUtils.copyProperties(reqBo, busiReqBO);
        // After removeAll, canvasPoList holds only the non-index canvases, so the two lists passed
        // on do not overlap.
        busiReqBO.setIndexCanvasList(indexCanvas);
        busiReqBO.setNotIndexCanvasList(canvasPoList);
        DncpCanvasPublishBusiRspBO busiRspBO = dncpCanvasPublishBusiService.publish(busiReqBO);
        // Only the response code and description reach the API response. Any other field of
        // busiRspBO is not carried over.
        return DncpRspUtil.getRspBo(busiRspBO.getRespCode(), busiRspBO.getRespDesc(), DncpCanvasPublishRspBO.class);
    }

    /**
     * Checks run in order, and the first failure throws with code "0001". The publish type must be
     * non-null before the enum lookup below.
     */
    private void validateRequestParam(DncpCanvasPublishReqBO reqBo){
        if(null == reqBo){
            throw new DncpBusinessException("0001", "入参不能为空");
        }
        if(CollectionUtil.isEmpty(reqBo.getCanvasIdList())){
            throw new DncpBusinessException("0001", "画布ID不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getUserId())){
            throw new DncpBusinessException("0001", "用户者ID不能为空");
        }
        if(null == reqBo.getCanvasPublishType()){
            throw new DncpBusinessException("0001", "发布类型不能为空");
        }
        // The request is rejected when the publish type code resolves to the ILLEGAL constant.
        if(DncpCanvasPublishEnum.ILLEGAL.equals(DncpCanvasPublishEnum.getByCode(reqBo.getCanvasPublishType()))){
            throw new DncpBusinessException("0001", "发布类型非法");
        }
        // 定时发布时，上架时间不能为空
        if(DncpCanvasPublishEnum.TIMING.getCode().equals(reqBo.getCanvasPublishType())){
            if(null == reqBo.getCanvasPublishTime()){
                throw new DncpBusinessException("0001", "定时发布时，上架时间不能为空");
            }
        }else if(DncpCanvasPublishEnum.INSTANTLY.getCode().equals(reqBo.getCanvasPublishType())
                || DncpCanvasPublishEnum.INSTANTLYTAKEOFF.getCode().equals(reqBo.getCanvasPublishType())){
            if(null == reqBo.getCanvasPublishTime()){
                reqBo.setCanvasPublishTime(new Date());
            }
        }
    }

}

/*
 * Returns all published canvases that match a project and owner, with every static resource path
 * turned into a full URL. getCanvasList validates the request, copies its fields into a lookup
 * object and forces the published status. It queries the canvas mapper and converts the results to
 * DncpCanvasDataBO through a JSON round trip. fileAccessUrl is normalised in init, which must run
 * before queries so that the prefix ends in a slash. An empty result yields an empty list rather
 * than null.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpCanvasListQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasListQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasListQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpCanvasDataBO;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @ Description: 查询画布列表业务实现
 */
@Service("dncpCanvasListQueryService")
public class DncpCanvasListQueryServiceImpl implements DncpCanvasListQueryService {

    private final DncpCanvasMapper dncpCanvasMapper;

    private final DncpPageMapper dncpPageMapper;

    /**
     * Base prepended to each canvas's stored resource path; the empty default becomes "/" after
     * init.
     */
    @Value("${file.access.url:}")
    private String fileAccessUrl;

    public DncpCanvasListQueryServiceImpl(DncpCanvasMapper dncpCanvasMapper,
                                          DncpPageMapper dncpPageMapper) {
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpPageMapper = dncpPageMapper;
    }

    @PostConstruct
    public void init() {
        // Ensures exactly one "/" separates the base from relative paths, for example "base" and
        // "res/a" give "base/res/a".
        if (!fileAccessUrl.endsWith("/")) {
            fileAccessUrl += "/";
        }
    }

    @Override
    public DncpCanvasListQueryRspBO getCanvasList(DncpCanvasListQueryReqBO reqBo) {

        this.validateRequestParam(reqBo);

        DncpCanvasListQueryRspBO retBo = new DncpCanvasListQueryRspBO();
        List<DncpCanvasDataBO> canvasList = new ArrayList<>();

        DncpCanvasPO canvasPo = new DncpCanvasPO();
        BeanUtils.copyProperties(reqBo, canvasPo);
        // The published status is always set and replaces any status the request carried.
        canvasPo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_PUBLISHED);
        List<DncpCanvasPO> canvasPoList = dncpCanvasMapper.getList(canvasPo);
        if (CollectionUtil.isNotEmpty(canvasPoList)) {
            // Serialising and re-parsing maps each canvas PO to DncpCanvasDataBO by matching field
            // names.
            canvasList = JSON.parseArray(JSON.toJSONString(canvasPoList), DncpCanvasDataBO.class);
            // peek changes each DncpCanvasDataBO in place when collect runs, so canvasList itself
            // holds the prefixed paths.
            canvasList.stream()
                    .peek(item -> item.setStaticResourcePath(fileAccessUrl + item.getStaticResourcePath()))
                    .collect(Collectors.toList());
        }
        retBo.setCanvasList(canvasList);
        return retBo;
    }

    private void validateRequestParam(DncpCanvasListQueryReqBO reqBo) {
        // Project code and owner are required because they are copied into the canvas lookup as
        // filters.
        if (null == reqBo) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        if (StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }

        if (StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
    }
}

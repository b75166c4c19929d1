/*
 * Answers a validation request with dictionary data and, as a side effect, resets static-resource
 * data for stored canvases and pages. The dictionary lookup is serialized into the response first.
 * Then every non-group canvas and every page is updated one row at a time. Within each page group,
 * page sequence numbers are rebuilt from zero in pageId order.
 */
package com.zenronix.dncp.api.canvas.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpValidateService;
import com.zenronix.dncp.api.core.canvas.bo.DncpValidateReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpValidateRspBO;
import com.zenronix.dncp.atom.DncpDictionaryAtomService;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomReqBO;
import com.zenronix.dncp.atom.bo.DncpDictionaryAtomRspBO;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.utils.DncpFileUtil;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class DncpValidateServiceImpl implements DncpValidateService {

    private static final Logger log = LoggerFactory.getLogger(DncpValidateServiceImpl.class);

    private final DncpDictionaryAtomService dncpDictionaryAtomService;
    private final DncpCanvasMapper dncpCanvasMapper;
    private final DncpPageMapper dncpPageMapper;

    private final DncpFileUtil dncpFileUtil;

    public DncpValidateServiceImpl(DncpDictionaryAtomService dncpDictionaryAtomService,
                                   DncpCanvasMapper dncpCanvasMapper,
                                   DncpPageMapper dncpPageMapper,
                                   DncpFileUtil dncpFileUtil) {
        this.dncpDictionaryAtomService = dncpDictionaryAtomService;
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpPageMapper = dncpPageMapper;
        this.dncpFileUtil = dncpFileUtil;
    }

    @Override
    public DncpValidateRspBO validate(DncpValidateReqBO reqBo) {
        // 查询数据字典信息
        DncpDictionaryAtomReqBO atomReqBo = new DncpDictionaryAtomReqBO();
        BeanUtils.copyProperties(reqBo, atomReqBo);
        // Builds the dictionary query from request properties that share names with the query
        // object.
        DncpDictionaryAtomRspBO atomRetBo = dncpDictionaryAtomService.queryDicInfo(atomReqBo);

        DncpValidateRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpValidateRspBO.class);
        BeanUtils.copyProperties(reqBo, retBo);
        // The response carries the dictionary map as a JSON string; the row updates below do not
        // change it.
        retBo.setValidateResult(JSON.toJSONString(atomRetBo.getDicMap()));

        // 1. 重置非分组画布的静态资源标识及路径
        DncpCanvasPO canvasQryPo = new DncpCanvasPO();
        canvasQryPo.setIsGroup(0);
        List<DncpCanvasPO> canvasPos = dncpCanvasMapper.getList(canvasQryPo);
        // One update object is reused for every canvas. Each pass sets the id and both fields
        // again, so a field added later must also be set every pass, or the previous row's value
        // is written.
        DncpCanvasPO updatePo = new DncpCanvasPO();
        // 设置静态资源[静态资源路径]
        canvasPos.forEach(item -> {
            updatePo.setCanvasId(item.getCanvasId());
            updatePo.setStaticFlag(0);
            // The path is derived from the canvas owner and the canvas id rendered as text.
            updatePo.setStaticResourcePath(dncpFileUtil.getStaticFilePath(item.getOwner(), item.getCanvasId().toString()));
            dncpCanvasMapper.updateById(updatePo);
        });

        // 2. 按分组重置页面的静态资源及页面顺序
        DncpPagePO pageQryPo = new DncpPagePO();
        // Queries pages with an empty condition object, then groups them by group id; a page with
        // a null group id makes groupingBy throw NullPointerException.
        List<DncpPagePO> dncpPagePos = dncpPageMapper.getList(pageQryPo);
        Map<Long, List<DncpPagePO>> dncpPageMap = dncpPagePos.stream().collect(Collectors.groupingBy(DncpPagePO::getGroupId));
        Iterator<Map.Entry<Long, List<DncpPagePO>>> iterator = dncpPageMap.entrySet().iterator();
        DncpPagePO pageUpdatePo = new DncpPagePO();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<DncpPagePO>> entry = iterator.next();
            // Sorting by pageId fixes the order. Example: pages 42, 7 and 19 in one group get
            // sequences 2, 0 and 1.
            List<DncpPagePO> pageList = entry.getValue().stream().sorted(Comparator.comparing(DncpPagePO::getPageId)).collect(Collectors.toList());
            // A fresh counter per group restarts numbering at 0. AtomicInteger is used because the
            // lambda can only capture an effectively final variable.
            AtomicInteger sequence = new AtomicInteger();
            // 设置静态资源[静态资源路径]、页面顺序
            pageList.forEach(item -> {
                pageUpdatePo.setPageId(item.getPageId());
                pageUpdatePo.setPageSequence(sequence.getAndIncrement());
                pageUpdatePo.setStaticFlag(0);
                pageUpdatePo.setStaticResourcePath(dncpFileUtil.getStaticFilePath(item.getOwner(), item.getPageId().toString()));
                dncpPageMapper.updateById(pageUpdatePo);
            });
        }

        // Only the dictionary result is reported; the update calls' return values are not checked.
        return retBo;
    }
}

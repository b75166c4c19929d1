/*
 * Copies an existing canvas into a new unpublished canvas with a fresh id. If the source is a
 * canvas group, it also copies the group's valid pages under the new canvas id. The source row is
 * loaded and altered in place into the copy, then inserted. Pages are then fetched by the source
 * id from the request, given new ids and static paths, and inserted in one batch.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.business.DncpCanvasCopyBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasCopyBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasCopyBusiRspBO;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpFileUtil;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.Sequence;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * C端画布-画布复制 实现类
 */
@Service("dncpCanvasCopyBusiService")
public class DncpCanvasCopyBusiServiceImpl implements DncpCanvasCopyBusiService {

    private final DncpCanvasMapper dncpCanvasMapper;
    private final DncpPageMapper dncpPageMapper;
    /**
     * Builds the static resource path for both the canvas copy and each page copy, from the owner
     * and the new id.
     */
    private final DncpFileUtil dncpFileUtil;

    public DncpCanvasCopyBusiServiceImpl(DncpCanvasMapper dncpCanvasMapper,
                                         DncpPageMapper dncpPageMapper,
                                         DncpFileUtil dncpFileUtil) {
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpPageMapper = dncpPageMapper;
        this.dncpFileUtil = dncpFileUtil;
    }

    /**
     * C端画布-画布复制
     */
    @Override
    public DncpCanvasCopyBusiRspBO copy(DncpCanvasCopyBusiReqBO reqBo) {

        // 校验画布是否存在，并获取画布数据
        DncpCanvasPO canvasPo = new DncpCanvasPO();
        canvasPo.setCanvasId(reqBo.getCanvasId());
        // The probe object is replaced by the loaded row, so the setters below turn that loaded
        // row into the copy's data.
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);
        if (ObjectUtil.isEmpty(canvasPo)) {
            throw new DncpBusinessException("8888", "画布不存在");
        }

        // 获取当前时间
        Date nowTime = dncpCanvasMapper.getDbDate();

        // 获取新的画布ID
        Long canvasId = Sequence.nextId();

        // 设置画布副本数据
        canvasPo.setCanvasId(canvasId);
        // For example, a canvas named "Home" is copied as "Home-副本". The code comes from the
        // request, not from the source canvas.
        canvasPo.setCanvasName(canvasPo.getCanvasName() + "-副本");
        canvasPo.setCanvasCode(reqBo.getCanvasCode());
        // Status, static flag and the publish type, time and lapse time are all reset, so the copy
        // starts as an unpublished draft whatever state the source was in.
        canvasPo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_NOT_PUBLISH);
        canvasPo.setStaticFlag(0);
        canvasPo.setStaticResourcePath(dncpFileUtil.getStaticFilePath(canvasPo.getOwner(), canvasId.toString()));
        canvasPo.setCanvasPublishType(null);
        canvasPo.setCanvasPublishTime(null);
        canvasPo.setCanvasLapseTime(null);
        canvasPo.setCreateTime(nowTime);
        canvasPo.setCreator(reqBo.getUserId());
        canvasPo.setUpdater(null);
        canvasPo.setUpdateTime(null);

        // 复制画布
        try {
            dncpCanvasMapper.insert(canvasPo);
        } catch (Exception e) {
            // Insert failures are wrapped with the database message under code 8888.
            throw new DncpBusinessException("8888", "副本数据入库异常：" + e.getMessage());
        }

        // 判断是否为画布组
        if (1 == canvasPo.getIsGroup()) {
            // 查询原画布组的有效页面
            List<DncpPagePO> pageList = dncpPageMapper.getListByGroupId(
                    Collections.singletonList(reqBo.getCanvasId()), "1");
            // The page query uses reqBo's canvas id, because canvasPo already carries the new id.
            // A group with no valid pages throws here, after the canvas copy has been inserted.
            if (CollectionUtil.isEmpty(pageList)) {
                throw new DncpBusinessException("8888", "此画布组没有有效的页面数据");
            }

            // 遍历页面列表，并复制页面
            DncpCanvasPO finalCanvasPo = canvasPo;
            // finalCanvasPo exists because canvasPo is reassigned when loaded and cannot be
            // captured by the lambda.
            pageList.forEach(item -> {
                item.setPageId(Sequence.nextId());
                item.setGroupId(finalCanvasPo.getCanvasId());
                // like the canvas copy: the page's own static file, not the original page's
                item.setStaticFlag(0);
                // The path uses the page id assigned a few lines above, so that assignment must
                // come first.
                item.setStaticResourcePath(dncpFileUtil.getStaticFilePath(item.getOwner(), item.getPageId().toString()));
                item.setCreator(reqBo.getUserId());
                item.setCreateTime(nowTime);
                item.setUpdater(null);
                item.setUpdateTime(null);
            });

            try {
                dncpPageMapper.insertBatch(pageList);
            } catch (Exception e) {
                throw new DncpBusinessException("8888", "副本页面数据入库异常：" + e.getMessage());
            }
        }

        // The response is a plain success result and does not carry the new canvas id.
        return DncpRspUtil.getSuccessRspBo(DncpCanvasCopyBusiRspBO.class);
    }

}

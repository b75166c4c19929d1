/*
 * Creates, groups and deletes digital-canvas material records, and managerMaterial picks the
 * action from the request's operate type. An add inserts one record built from the request itself
 * or, when a material list is given, one record per list item in a single batch insert. Ids come
 * from Sequence and creation times are read from the database. Grouping and deletion each build a
 * DncpMaterialPO from the request and pass it to the material mapper. Failures surface as
 * DncpBusinessException with code "8888", except deleting an unknown material, which only logs.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.business.DncpMaterialManagerBusiService;
import com.zenronix.dncp.business.bo.DncpMaterialManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpMaterialManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpMaterialMapper;
import com.zenronix.dncp.dao.po.DncpMaterialPO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.Sequence;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 数字画布素材管理服务
 */
@Service("dncpMaterialManagerBusiService")
public class DncpMaterialManagerBusiServiceImpl implements DncpMaterialManagerBusiService {

    private static final Logger log = LoggerFactory.getLogger(DncpMaterialManagerBusiServiceImpl.class);

    private final DncpMaterialMapper dncpMaterialMapper;
    private final DncpCanvasMapper dncpCanvasMapper;
    private final FileClient fileClient;

    public DncpMaterialManagerBusiServiceImpl(DncpMaterialMapper dncpMaterialMapper,
                                              DncpCanvasMapper dncpCanvasMapper,
                                              FileClient fileClient) {
        this.dncpMaterialMapper = dncpMaterialMapper;
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.fileClient = fileClient;
    }

    @Override
    public DncpMaterialManagerBusiRspBO managerMaterial(DncpMaterialManagerBusiReqBO reqBo) {
        DncpMaterialManagerBusiRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpMaterialManagerBusiRspBO.class);
        // The response starts as a success object and echoes every request property whose name and
        // type match a response property.
        BeanUtils.copyProperties(reqBo, retBo);
        // Only ADD, UPDATE and DELETE do work; any other constant falls to default and returns the
        // success response unchanged.
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())) {
            // 添加数字素材信息
            case ADD:
                // 素材批量入库
                if (CollectionUtil.isNotEmpty(reqBo.getMaterialList())) {
                    retBo.setMaterialIdList(addMaterialInfoBatch(reqBo));
                } else {
                    retBo.setMaterialId(addMaterialInfo(reqBo));
                }
                break;
            // 素材分组
            case UPDATE:
                groupMaterial(reqBo);
                break;
            // 删除素材信息
            case DELETE:
                deleteMaterial(reqBo);
                break;
            default:
                break;
        }
        return retBo;
    }

    private List<Long> addMaterialInfoBatch(DncpMaterialManagerBusiReqBO reqBo) {
        // The time is read once, so every row of the batch carries the same creation time.
        Date nowTime = dncpCanvasMapper.getDbDate();
        List<Long> materialIdList = new ArrayList<>(reqBo.getMaterialList().size());
        List<DncpMaterialPO> materialPoList = new ArrayList<>(reqBo.getMaterialList().size());
        // Ids are drawn in list order, so materialIdList lines up with the request's materialList;
        // three items give three ids in the same order.
        reqBo.getMaterialList().forEach(item -> {
            Long materialId = Sequence.nextId();
            materialIdList.add(materialId);
            DncpMaterialPO materialPo = new DncpMaterialPO();
            // Request-level fields are copied first, and the item's material fields set below then
            // replace any copied from the request.
            BeanUtils.copyProperties(reqBo, materialPo);
            materialPo.setMaterialId(materialId);
            materialPo.setMaterialName(item.getMaterialName());
            materialPo.setMaterialSize(item.getMaterialSize());
            materialPo.setMaterialPath(item.getMaterialPath());
            materialPo.setVideoFormat(item.getVideoFormat());
            materialPo.setPictureSize(item.getPictureSize());
            materialPo.setThumbnail(item.getThumbnail());
            materialPo.setCreator(reqBo.getUserId());
            materialPo.setCreateTime(nowTime);
            materialPoList.add(materialPo);
        });
        try {
            dncpMaterialMapper.insertBatch(materialPoList);
        } catch (Exception e) {
            throw new DncpBusinessException("8888", "素材信息入库返回值小于1");
        }
        return materialIdList;
    }

    private Long addMaterialInfo(DncpMaterialManagerBusiReqBO reqBo) {
        Long materialId = Sequence.nextId();
        DncpMaterialPO materialPo = new DncpMaterialPO();
        BeanUtils.copyProperties(reqBo, materialPo);
        materialPo.setMaterialId(materialId);
        materialPo.setCreator(reqBo.getUserId());
        materialPo.setCreateTime(dncpCanvasMapper.getDbDate());
        // insert reports the number of affected rows, and fewer than one means no row was written.
        int result = dncpMaterialMapper.insert(materialPo);
        if (result < 1) {
            throw new DncpBusinessException("8888", "素材信息入库返回值小于1");
        }
        return materialId;
    }


    private void groupMaterial(DncpMaterialManagerBusiReqBO reqBo) {
        // 素材分组
        List<Long> materialIdList = reqBo.getMaterialIdList();
        DncpMaterialPO materialPo = new DncpMaterialPO();
        BeanUtils.copyProperties(reqBo, materialPo);
        materialPo.setUpdater(reqBo.getUserId());
        materialPo.setUpdateTime(dncpCanvasMapper.getDbDate());
        int result = dncpMaterialMapper.groupMaterial(materialPo);
        // Every requested id must be affected: with three ids and two updated rows, 2 < 3 and the
        // call fails.
        if (result < materialIdList.size()) {
            throw new DncpBusinessException("8888", "素材信息分组返回值小于1");
        }
    }

    private void deleteMaterial(DncpMaterialManagerBusiReqBO reqBo) {
        DncpMaterialPO materialPo = new DncpMaterialPO();
        materialPo.setMaterialId(reqBo.getMaterialId());
        DncpMaterialPO dbMaterialPo = dncpMaterialMapper.getModelBy(materialPo);
        // A missing material is only logged and the method returns, so the response still reports
        // success.
        if (ObjectUtil.isEmpty(dbMaterialPo)) {
            log.error("素材不存在！");
            return;
        }
        // 删除素材
        int result = dncpMaterialMapper.deleteBy(dbMaterialPo);
        if (result < 1) {
            throw new DncpBusinessException("8888", "删除素材信息返回值小于1");
        }
    }

}

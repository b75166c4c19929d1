/*
 * Routes a material-group request by its operate code to add, update or delete a group row through
 * DncpMaterialGroupMapper. The response is a success object with the request's properties copied
 * in, and an add also returns the generated group ID. Instead of checking affected-row counts,
 * each mapper call is wrapped in a try block that logs the exception message and rethrows it as a
 * business exception. An update or delete that matches no row therefore still returns success.
 * After a group delete, the material rows found under that group ID are deleted by their keys in a
 * single call.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.business.DncpMaterialGroupManagerBusiService;
import com.zenronix.dncp.business.bo.DncpMaterialGroupManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpMaterialGroupManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpMaterialGroupMapper;
import com.zenronix.dncp.dao.DncpMaterialMapper;
import com.zenronix.dncp.dao.po.DncpMaterialGroupPO;
import com.zenronix.dncp.dao.po.DncpMaterialPO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.Sequence;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 素材分组管理服务
 */
@Service("dncpMaterialGroupManagerBusiService")
public class DncpMaterialGroupManagerBusiServiceImpl implements DncpMaterialGroupManagerBusiService {

    private static final Logger log = LoggerFactory.getLogger(DncpMaterialGroupManagerBusiServiceImpl.class);

    private final DncpMaterialGroupMapper dncpMaterialGroupMapper;
    private final DncpCanvasMapper dncpCanvasMapper;
    private final DncpMaterialMapper dncpMaterialMapper;
    private final FileClient fileClient;


    public DncpMaterialGroupManagerBusiServiceImpl(DncpMaterialGroupMapper dncpMaterialGroupMapper,
                                                   DncpCanvasMapper dncpCanvasMapper,
                                                   DncpMaterialMapper dncpMaterialMapper,
                                                   FileClient fileClient) {

        this.dncpMaterialGroupMapper = dncpMaterialGroupMapper;
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpMaterialMapper = dncpMaterialMapper;
        this.fileClient = fileClient;
    }

    @Override
    public DncpMaterialGroupManagerBusiRspBO managerGroup(DncpMaterialGroupManagerBusiReqBO reqBo) {

        DncpMaterialGroupManagerBusiRspBO retBo = DncpRspUtil
                .getSuccessRspBo(DncpMaterialGroupManagerBusiRspBO.class);
        BeanUtils.copyProperties(reqBo, retBo);

        // Unlike the other managers, every case here ends with a break, and an unmatched enum
        // constant reaches the empty default, which returns the copied success response.
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())) {
            case ADD:
                Long groupId = addMaterialGroup(reqBo);
                retBo.setGroupId(groupId);

                break;

            case UPDATE:
                updateMaterialGroup(reqBo);
                break;

            case DELETE:
                deleteMaterialGroup(reqBo);

                break;

            default:
        }

        return retBo;
    }

    private Long addMaterialGroup(DncpMaterialGroupManagerBusiReqBO reqBo) {

        Long groupId = Sequence.nextId();

        // The time comes from the database, not the JVM clock, the same as in the other services
        // here.
        Date nowTime = dncpCanvasMapper.getDbDate();

        DncpMaterialGroupPO groupPo = new DncpMaterialGroupPO();
        // Request fields are copied first, so the generated ID, the creator and the create time
        // set afterwards replace any values the request carried for them.
        BeanUtils.copyProperties(reqBo, groupPo);
        groupPo.setGroupId(groupId);
        groupPo.setCreator(reqBo.getUserId());
        groupPo.setCreateTime(nowTime);

        try {
            // The insert's return count is ignored, so only a thrown exception marks a failure.
            // The catch logs only the message, not the stack trace, before mapping the error to
            // "8888".
            dncpMaterialGroupMapper.insert(groupPo);

            return groupId;
        } catch (Exception e) {
            log.error("组别信息入库异常：{}", e.getMessage());
            throw new DncpBusinessException("8888", "组别信息入库异常");
        }
    }

    private void updateMaterialGroup(DncpMaterialGroupManagerBusiReqBO reqBo) {

        Date nowTime = dncpCanvasMapper.getDbDate();
        DncpMaterialGroupPO groupPo = new DncpMaterialGroupPO();
        // Null request fields are copied too, so the PO passed to updateById mirrors the request
        // apart from the updater and the update time set next.
        BeanUtils.copyProperties(reqBo, groupPo);
        groupPo.setUpdater(reqBo.getUserId());
        groupPo.setUpdateTime(nowTime);

        try {
            // As with the insert, the update count is ignored, so an update that matches no row
            // still counts as success.
            dncpMaterialGroupMapper.updateById(groupPo);
        } catch (Exception e) {
            log.error("组别信息更新异常：{}", e.getMessage());
            throw new DncpBusinessException("8888", "组别信息更新异常");
        }

    }

    private void deleteMaterialGroup(DncpMaterialGroupManagerBusiReqBO reqBo) {

        DncpMaterialGroupPO groupPo = new DncpMaterialGroupPO();
        // The group ID is the only criterion set for the delete.
        groupPo.setGroupId(reqBo.getGroupId());

        try {
            dncpMaterialGroupMapper.deleteBy(groupPo);
        } catch (Exception e) {
            log.error("组别信息删除异常：{}", e.getMessage());
            throw new DncpBusinessException("8888", "组别信息删除异常");
        }

        //删除该组别下的数据库素材信息
        List<DncpMaterialPO> meterialList = dncpMaterialMapper
                .getListByGroupId(reqBo.getGroupId());

        // A null or empty list skips the material delete, so a group with no materials only loses
        // its group row.
        if (CollectionUtil.isNotEmpty(meterialList)) {
            log.info("该分组下有素材信息，开始同步删除素材信息及文件存储服务器上的文件。");
            // Only the keys are collected. For example, materials with IDs 5 and 9 become [5, 9],
            // which is passed to deleteByKeys in one call.
            List<Long> materialIds = meterialList.stream().map(DncpMaterialPO::getMaterialId).collect(
                    Collectors.toList());
            dncpMaterialMapper.deleteByKeys(materialIds);

        }

    }


}

/*
 * Routes a component request by its operate code to add, update or delete component rows through
 * DncpComponentMapper. The response is a success object with the request's properties echoed back,
 * plus the new ID on add. Each operation checks the mapper's affected-row count and throws a
 * business exception when it is below 1. An update has two paths. A non-empty ID list triggers a
 * batch update of scope and updater only. Without a list, all copied request fields go to a
 * single-row update. Times come from the database through DncpCanvasMapper.getDbDate.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.zenronix.dncp.business.DncpComponentManagerBusiService;
import com.zenronix.dncp.business.bo.DncpComponentManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpComponentManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpComponentMapper;
import com.zenronix.dncp.dao.po.DncpComponentPO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.Sequence;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 组件管理服务
 */
@Service("dncpComponentManagerBusiService")
public class DncpComponentManagerBusiServiceImpl implements DncpComponentManagerBusiService {


    private final DncpComponentMapper dncpComponentMapper;
    private final DncpCanvasMapper dncpCanvasMapper;

    public DncpComponentManagerBusiServiceImpl(DncpComponentMapper dncpComponentMapper,
                                               DncpCanvasMapper dncpCanvasMapper) {
        this.dncpComponentMapper = dncpComponentMapper;
        this.dncpCanvasMapper = dncpCanvasMapper;
    }

    @Override
    public DncpComponentManagerBusiRspBO componentManager(DncpComponentManagerBusiReqBO reqBo) {

        DncpComponentManagerBusiRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpComponentManagerBusiRspBO.class);

        // The copy runs before the switch, so on ADD the generated ID set afterwards replaces any
        // componentId copied from the request.
        BeanUtils.copyProperties(reqBo, retBo);

        // Unknown operate types return success without changes.
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())) {
            case ADD:
                Long componentId = addComponent(reqBo);
                retBo.setComponentId(componentId);
                break;

            case UPDATE:
                updateComponent(reqBo);

                break;

            case DELETE:
                deleteComponent(reqBo);
            // DELETE has no break and falls into the empty default, so the switch ends exactly as
            // it would with a break.
            default:
        }


        return retBo;
    }


    private Long addComponent(DncpComponentManagerBusiReqBO reqBo) {

        Long componentId = Sequence.nextId();
        // A single database timestamp fills both the create and the update time, so a new row
        // starts with the two times equal.
        Date nowTime = dncpCanvasMapper.getDbDate();

        DncpComponentPO componentPo = new DncpComponentPO();
        BeanUtils.copyProperties(reqBo, componentPo);
        componentPo.setComponentId(componentId);
        componentPo.setCreateTime(nowTime);
        componentPo.setCreator(reqBo.getUserId());
        componentPo.setUpdateTime(nowTime);
        componentPo.setUpdater(reqBo.getUserId());
        // ObjectUtil.isEmpty treats null as empty. A request without a status therefore stores 1,
        // and a status the request did carry, copied above, is kept.
        if (ObjectUtil.isEmpty(reqBo.getComponentStatus())) {
            componentPo.setComponentStatus(1);
        }

        int result = dncpComponentMapper.insert(componentPo);
        if (1 > result) {
            throw new DncpBusinessException("8888", "组件信息入库返回值小于1");
        }

        return componentId;

    }


    private void updateComponent(DncpComponentManagerBusiReqBO reqBo) {

        DncpComponentPO componentPo = new DncpComponentPO();

        int result;
        // A non-empty ID list selects the batch path. For example, the list [11, 12] sends scope,
        // update time and updater for both IDs in one call. Any other fields in the request are
        // ignored on this path.
        if (CollectionUtil.isNotEmpty(reqBo.getComponentIdList())) {
            componentPo.setComponentIdList(reqBo.getComponentIdList());
            componentPo.setComponentScope(reqBo.getComponentScope());
            componentPo.setUpdateTime(dncpCanvasMapper.getDbDate());
            componentPo.setUpdater(reqBo.getUserId());

            result = dncpComponentMapper.updateByIdList(componentPo);
        } else {
            // Without an ID list, every same-named request field is copied, nulls included, and a
            // single-row update is made.
            BeanUtils.copyProperties(reqBo, componentPo);
            componentPo.setUpdateTime(dncpCanvasMapper.getDbDate());
            componentPo.setUpdater(reqBo.getUserId());

            result = dncpComponentMapper.updateById(componentPo);
        }

        // The check covers both paths. In a batch it passes once at least one row changed, even if
        // only one of the two IDs in [11, 12] matched.
        if (1 > result) {
            throw new DncpBusinessException("8888", "组件信息更新返回值小于1");
        }
    }

    private void deleteComponent(DncpComponentManagerBusiReqBO reqBo) {

        DncpComponentPO componentPo = new DncpComponentPO();
        // Only the component ID is set, so the delete receives that one criterion and nothing else
        // from the request.
        componentPo.setComponentId(reqBo.getComponentId());

        int result = dncpComponentMapper.deleteBy(componentPo);
        if (1 > result) {
            throw new DncpBusinessException("8888", "组件信息删除返回值小于1");
        }
    }


}

/*
 * Routes a column request by its operate code to add, update or delete one column row, each
 * through DncpColumnMapper. Each of the three throws a business exception when the mapper reports
 * fewer than one affected row. The response starts as a success object with the request's
 * same-named properties copied in, and an add also sets the generated column ID on it. Create and
 * update times come from DncpCanvasMapper.getDbDate, so they are read from the database and not
 * from the JVM clock. Deleting a column then deletes the articles that carry its column ID.
 */
package com.zenronix.dncp.business.impl;

import com.zenronix.dncp.business.DncpColumnManagerBusiService;
import com.zenronix.dncp.business.bo.DncpColumnManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpColumnManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpArticleMapper;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpColumnMapper;
import com.zenronix.dncp.dao.po.DncpArticlePO;
import com.zenronix.dncp.dao.po.DncpColumnPO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.Sequence;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 栏目管理服务
 */
@Service("dncpColumnManagerBusiService")
public class DncpColumnManagerBusiServiceImpl implements DncpColumnManagerBusiService {

    private final DncpColumnMapper dncpColumnMapper;
    private final DncpCanvasMapper dncpCanvasMapper;
    private final DncpArticleMapper dncpArticleMapper;

    public DncpColumnManagerBusiServiceImpl(DncpColumnMapper dncpColumnMapper,
                                            DncpCanvasMapper dncpCanvasMapper,
                                            DncpArticleMapper dncpArticleMapper) {
        this.dncpColumnMapper = dncpColumnMapper;
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpArticleMapper = dncpArticleMapper;


    }

    @Override
    public DncpColumnManagerBusiRspBO columnManager(DncpColumnManagerBusiReqBO reqBo) {

        DncpColumnManagerBusiRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpColumnManagerBusiRspBO.class);

        // The copy runs before the switch, so on ADD the generated ID set afterwards replaces any
        // columnId the request carried.
        BeanUtils.copyProperties(reqBo, retBo);

        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())) {
            case ADD:
                Long columnId = addColumn(reqBo);
                retBo.setColumnId(columnId);
                break;

            case UPDATE:
                updateColumn(reqBo);

                break;

            case DELETE:
                // DELETE has no break and falls into the empty default, which ends the switch in
                // the same way a break would.
                deleteColumn(reqBo);
            default:
        }


        return retBo;
    }

    private Long addColumn(DncpColumnManagerBusiReqBO reqBo) {

        // The ID is generated in the application before the insert, so it can be returned without
        // reading it back from the database.
        Long columnId = Sequence.nextId();

        DncpColumnPO columnPo = new DncpColumnPO();
        BeanUtils.copyProperties(reqBo, columnPo);
        columnPo.setColumnId(columnId);
        columnPo.setCreator(reqBo.getUserId());
        // Every column inserted through this path gets customFlag 1, whatever value the request
        // held.
        columnPo.setCustomFlag(1);
        columnPo.setCreateTime(dncpCanvasMapper.getDbDate());

        int result = dncpColumnMapper.insert(columnPo);

        if (result < 1) {
            throw new DncpBusinessException("8888", "栏目信息入库返回值小于1");
        }

        return columnId;

    }


    private void updateColumn(DncpColumnManagerBusiReqBO reqBo) {
        DncpColumnPO columnPo = new DncpColumnPO();
        // Spring's copyProperties also copies null values, so a field left empty in the request is
        // null in the PO that goes to updateById.
        BeanUtils.copyProperties(reqBo, columnPo);
        columnPo.setUpdater(reqBo.getUserId());
        columnPo.setUpdateTime(dncpCanvasMapper.getDbDate());

        int result = dncpColumnMapper.updateById(columnPo);

        if (result < 1) {
            throw new DncpBusinessException("8888", "栏目信息更新返回值小于1");
        }
    }

    private void deleteColumn(DncpColumnManagerBusiReqBO reqBo) {

        // The column ID, project code and owner are the only criteria set on the PO that the
        // delete receives.
        DncpColumnPO columnPo = new DncpColumnPO();
        columnPo.setColumnId(reqBo.getColumnId());
        columnPo.setProjectCode(reqBo.getProjectCode());
        columnPo.setOwner(reqBo.getOwner());

        int result = dncpColumnMapper.deleteByColumn(columnPo);

        if (result < 1) {
            throw new DncpBusinessException("8888", "栏目信息删除返回值小于1");
        }

        //删除该栏目下的资讯信息
        DncpArticlePO articlePo = new DncpArticlePO();
        articlePo.setColumnId(reqBo.getColumnId());

        // This step is reached only after the column delete affected at least one row. Its own
        // count is not checked, so a column with no articles still deletes successfully.
        dncpArticleMapper.deleteBy(articlePo);

    }


}

/*
 * MyBatis mapper for DncpTemplatePO rows. Besides the standard statements, it offers
 * deleteByLogical next to deleteBy, getSelfList, a canvas-instance update and a lookup of the
 * template tied to a canvas id.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpTemplatePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpTemplateMapper {

    int insert(DncpTemplatePO record);

    int deleteBy(DncpTemplatePO record);

    int deleteByLogical(DncpTemplatePO record);

    int updateById(DncpTemplatePO record);

    int updateBy(@Param("set") DncpTemplatePO record, @Param("where") DncpTemplatePO where);

    int getCheckBy(DncpTemplatePO record);

    DncpTemplatePO getModelBy(DncpTemplatePO record);
    
    List<DncpTemplatePO> getList(DncpTemplatePO record);

    List<DncpTemplatePO> getListPage(DncpTemplatePO record, Page<DncpTemplatePO> page);

    void insertBatch(List<DncpTemplatePO> records);

    List<DncpTemplatePO> getSelfList(DncpTemplatePO record);

    int updateCanvasInstance(DncpTemplatePO record);

    /**
     * canvasId is bound under that name, and the result is a single PO.
     */
    DncpTemplatePO getTemplateByRelCanvasId(@Param("canvasId") Long canvasId);
}

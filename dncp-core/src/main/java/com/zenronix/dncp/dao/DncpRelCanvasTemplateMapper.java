/*
 * MyBatis mapper for DncpRelCanvasTemplatePO rows with the standard insert, delete, update and
 * query statements. It adds a query that returns bare template ids for one owner.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpRelCanvasTemplatePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpRelCanvasTemplateMapper {

    int insert(DncpRelCanvasTemplatePO record);

    int deleteBy(DncpRelCanvasTemplatePO record);

    int updateById(DncpRelCanvasTemplatePO record);

    int updateBy(@Param("set") DncpRelCanvasTemplatePO record, @Param("where") DncpRelCanvasTemplatePO where);

    int getCheckBy(DncpRelCanvasTemplatePO record);

    DncpRelCanvasTemplatePO getModelBy(DncpRelCanvasTemplatePO record);
    
    List<DncpRelCanvasTemplatePO> getList(DncpRelCanvasTemplatePO record);

    List<DncpRelCanvasTemplatePO> getListPage(DncpRelCanvasTemplatePO record, Page<DncpRelCanvasTemplatePO> page);

    void insertBatch(List<DncpRelCanvasTemplatePO> records);

    /**
     * The Java parameter self is bound under the name owner, so the statement refers to owner. The
     * result is a list of Long ids, not PO rows.
     */
    List<Long> getTemplateIds(@Param("owner") String self);
}

/*
 * MyBatis mapper for DncpEnableComponentPO records, with single and batch inserts, deletes,
 * updates and filtered or paged reads, and with MyBatis supplying the implementation through
 * @Mapper.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpEnableComponentPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpEnableComponentMapper {

    int insert(DncpEnableComponentPO record);

    int deleteBy(DncpEnableComponentPO record);

    @Deprecated
    int updateById(DncpEnableComponentPO record);

    /**
     * Binding record as set and where as where keeps the new column values apart from the match
     * condition within one statement.
     */
    int updateBy(@Param("set") DncpEnableComponentPO record, @Param("where") DncpEnableComponentPO where);

    int getCheckBy(DncpEnableComponentPO record);

    DncpEnableComponentPO getModelBy(DncpEnableComponentPO record);
    
    List<DncpEnableComponentPO> getList(DncpEnableComponentPO record);

    List<DncpEnableComponentPO> getListPage(DncpEnableComponentPO record, Page<DncpEnableComponentPO> page);

    void insertBatch(List<DncpEnableComponentPO> records);

}

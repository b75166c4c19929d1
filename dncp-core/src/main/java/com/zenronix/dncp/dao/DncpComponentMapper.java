/*
 * MyBatis mapper for DncpComponentPO records. MyBatis supplies the implementation behind @Mapper,
 * and for each statement a PO argument serves as the value carrier or as the filter.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpComponentPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpComponentMapper {

    int insert(DncpComponentPO record);

    int deleteBy(DncpComponentPO record);

    int updateById(DncpComponentPO record);

    int updateBy(@Param("set") DncpComponentPO record, @Param("where") DncpComponentPO where);

    int getCheckBy(DncpComponentPO record);

    DncpComponentPO getModelBy(DncpComponentPO record);
    
    List<DncpComponentPO> getList(DncpComponentPO record);

    List<DncpComponentPO> getListPage(DncpComponentPO record, Page<DncpComponentPO> page);

    void insertBatch(List<DncpComponentPO> records);

    /**
     * The id list is bound to the statement under the name componentIds, so the SQL refers to it
     * by that name rather than by position.
     */
    List<DncpComponentPO> getListByIds(@Param("componentIds") List<Long> componentIds);

    int updateByIdList(DncpComponentPO record);
}

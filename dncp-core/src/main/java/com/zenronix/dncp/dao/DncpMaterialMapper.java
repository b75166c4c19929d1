/*
 * MyBatis mapper for DncpMaterialPO records. Besides the standard insert, delete, update and query
 * statements, it reads materials by group id, runs groupMaterial on a record and deletes by a list
 * of ids.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpMaterialPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpMaterialMapper {

    int insert(DncpMaterialPO record);

    int deleteBy(DncpMaterialPO record);

    @Deprecated
    int updateById(DncpMaterialPO record);

    int updateBy(@Param("set") DncpMaterialPO record, @Param("where") DncpMaterialPO where);

    int getCheckBy(DncpMaterialPO record);

    DncpMaterialPO getModelBy(DncpMaterialPO record);
    
    List<DncpMaterialPO> getList(DncpMaterialPO record);

    List<DncpMaterialPO> getListPage(DncpMaterialPO record, Page<DncpMaterialPO> page);

    void insertBatch(List<DncpMaterialPO> records);

    int groupMaterial(DncpMaterialPO record);

    List<DncpMaterialPO> getListByGroupId(@Param("groupId") Long groupId);

    /**
     * The id list is bound as materialIds, and the int result is the number of rows the delete
     * affected.
     */
    int deleteByKeys(@Param("materialIds") List<Long> materialIds);
}

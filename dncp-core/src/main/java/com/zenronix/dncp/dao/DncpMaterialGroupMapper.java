/*
 * MyBatis mapper for DncpMaterialGroupPO records with the usual insert, delete, update and query
 * statements. It adds getListAndMaterialCount, a list variant whose rows come back as the same PO
 * type.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpMaterialGroupPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpMaterialGroupMapper {

    int insert(DncpMaterialGroupPO record);

    int deleteBy(DncpMaterialGroupPO record);

    int updateById(DncpMaterialGroupPO record);

    int updateBy(@Param("set") DncpMaterialGroupPO record, @Param("where") DncpMaterialGroupPO where);

    int getCheckBy(DncpMaterialGroupPO record);

    DncpMaterialGroupPO getModelBy(DncpMaterialGroupPO record);
    
    List<DncpMaterialGroupPO> getList(DncpMaterialGroupPO record);

    List<DncpMaterialGroupPO> getListAndMaterialCount(DncpMaterialGroupPO record);

    /**
     * The paged read takes the same filter record as getList together with a Page object for the
     * paging request.
     */
    List<DncpMaterialGroupPO> getListPage(DncpMaterialGroupPO record, Page<DncpMaterialGroupPO> page);

    void insertBatch(List<DncpMaterialGroupPO> records);

}

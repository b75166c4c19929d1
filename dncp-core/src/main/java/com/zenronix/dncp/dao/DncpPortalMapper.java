/*
 * MyBatis mapper for DncpPortalPO records with insert, delete, update, single-row, list, paged and
 * batch-insert statements, implemented by MyBatis through @Mapper.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpPortalPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpPortalMapper {

    int insert(DncpPortalPO record);

    int deleteBy(DncpPortalPO record);

    @Deprecated
    int updateById(DncpPortalPO record);

    /**
     * record is bound as set and where as where, so the new values and the match condition travel
     * in two separate POs.
     */
    int updateBy(@Param("set") DncpPortalPO record, @Param("where") DncpPortalPO where);

    int getCheckBy(DncpPortalPO record);

    DncpPortalPO getModelBy(DncpPortalPO record);
    
    List<DncpPortalPO> getList(DncpPortalPO record);

    List<DncpPortalPO> getListPage(DncpPortalPO record, Page<DncpPortalPO> page);

    void insertBatch(List<DncpPortalPO> records);

}

/*
 * MyBatis mapper for DncpScopePagePO rows with the standard insert, delete, update, single, list,
 * paged and batch statements, and with MyBatis generating the implementation behind @Mapper.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpScopePagePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpScopePageMapper {

    int insert(DncpScopePagePO record);

    int deleteBy(DncpScopePagePO record);

    @Deprecated
    int updateById(DncpScopePagePO record);

    int updateBy(@Param("set") DncpScopePagePO record, @Param("where") DncpScopePagePO where);

    int getCheckBy(DncpScopePagePO record);

    DncpScopePagePO getModelBy(DncpScopePagePO record);
    
    List<DncpScopePagePO> getList(DncpScopePagePO record);

    List<DncpScopePagePO> getListPage(DncpScopePagePO record, Page<DncpScopePagePO> page);

    /**
     * Returns void, so a caller gets no row count back from a batch insert, unlike the int
     * returned by insert.
     */
    void insertBatch(List<DncpScopePagePO> records);

}

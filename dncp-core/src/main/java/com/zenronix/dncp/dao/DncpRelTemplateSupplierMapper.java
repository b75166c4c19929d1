/*
 * MyBatis mapper for DncpRelTemplateSupplierPO rows. It offers single and batch inserts, deletes
 * and updates driven by a PO used as values or filter, plus single, list and paged reads.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpRelTemplateSupplierPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpRelTemplateSupplierMapper {

    int insert(DncpRelTemplateSupplierPO record);

    int deleteBy(DncpRelTemplateSupplierPO record);

    @Deprecated
    int updateById(DncpRelTemplateSupplierPO record);

    int updateBy(@Param("set") DncpRelTemplateSupplierPO record, @Param("where") DncpRelTemplateSupplierPO where);

    int getCheckBy(DncpRelTemplateSupplierPO record);

    DncpRelTemplateSupplierPO getModelBy(DncpRelTemplateSupplierPO record);
    
    List<DncpRelTemplateSupplierPO> getList(DncpRelTemplateSupplierPO record);

    List<DncpRelTemplateSupplierPO> getListPage(DncpRelTemplateSupplierPO record, Page<DncpRelTemplateSupplierPO> page);

    /**
     * insertBatch returns void, so unlike insert it reports no affected-row count to the caller.
     */
    void insertBatch(List<DncpRelTemplateSupplierPO> records);

}

/*
 * MyBatis mapper for DncpPagePO records whose extra statements read pages, and delete them, by
 * group id together with a page type string.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpPagePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpPageMapper {

    int insert(DncpPagePO record);

    int deleteBy(DncpPagePO record);

    int updateById(DncpPagePO record);

    int updateBy(@Param("set") DncpPagePO record, @Param("where") DncpPagePO where);

    int getCheckBy(DncpPagePO record);

    DncpPagePO getModelBy(DncpPagePO record);
    
    List<DncpPagePO> getList(DncpPagePO record);

    List<DncpPagePO> getListPage(DncpPagePO record, Page<DncpPagePO> page);

    void insertBatch(List<DncpPagePO> records);

    /**
     * Although the Java parameter is named groupId, it is a list bound as groupIdList alongside
     * pageType, so one query covers several groups.
     */
    List<DncpPagePO> getListByGroupId(@Param("groupIdList") List<Long> groupId, @Param("pageType") String pageType);

    void deleteByGroupId(@Param("groupId") Long groupId, @Param("pageType") String pageType);
}

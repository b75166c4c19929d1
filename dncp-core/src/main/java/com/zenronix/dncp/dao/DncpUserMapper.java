/*
 * MyBatis mapper for DncpUserPO rows with the standard statements. It adds checks by user name or
 * phone and by related user code, and a lookup by a list of user ids bound as userIds.
 */
package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpUserPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DncpUserMapper {

    int insert(DncpUserPO record);

    int deleteBy(DncpUserPO record);

    int updateById(DncpUserPO record);

    int updateBy(@Param("set") DncpUserPO record, @Param("where") DncpUserPO where);

    int getCheckBy(DncpUserPO record);

    DncpUserPO getModelBy(DncpUserPO record);
    
    List<DncpUserPO> getList(DncpUserPO record);

    List<DncpUserPO> getListPage(DncpUserPO record, Page<DncpUserPO> page);

    void insertBatch(List<DncpUserPO> records);

    /**
     * Returns a single DncpUserPO rather than a count, unlike getCheckBy, which returns an int.
     */
    DncpUserPO checkUserNameOrPhone(DncpUserPO dncpUserPO);

    DncpUserPO checkRelUserCode(DncpUserPO record);

    List<DncpUserPO> getListById(@Param("userIds")List<Long> userIds);
}

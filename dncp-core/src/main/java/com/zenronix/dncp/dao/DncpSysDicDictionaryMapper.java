/*
 * MyBatis mapper, also registered as a Spring repository, whose getList takes a
 * DncpSysDicDictionaryPO as its query parameter and returns the matching dictionary rows.
 */
package com.zenronix.dncp.dao;

import com.zenronix.dncp.dao.po.DncpSysDicDictionaryPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 字典表 Mapper; getDbDate 取数据库当前时间
 */
@Mapper
@Repository
public interface DncpSysDicDictionaryMapper {

    List<DncpSysDicDictionaryPO> getList(DncpSysDicDictionaryPO record);

    Date getDbDate();

}

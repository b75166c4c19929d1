package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CerePlatformRolePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for platform roles. It has only the generic operations, and each is bound by
 * method name to a statement in the mapper XML.
 */
@Mapper
@Repository
public interface CerePlatformRoleMapper {
	 /**
     * 插入
     *
     * @param cerePlatformRolePO
     * @return int
     */
    public int insert(CerePlatformRolePO cerePlatformRolePO);
    
    /**
     * 删除
     *
     * @param cerePlatformRolePO
     * @return int
     */
    public int deleteBy(CerePlatformRolePO cerePlatformRolePO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cerePlatformRolePO
     * @return int
     */
    public int updateById(CerePlatformRolePO cerePlatformRolePO);
    /**
     * The first argument carries the values to write and the second the match conditions. The
     * statement tells them apart only by the names set and where, so those names must not change.
     */
    public int updateBy(@Param("set") CerePlatformRolePO setCerePlatformRolePOModel, 
    		@Param("where") CerePlatformRolePO whereCerePlatformRolePOModel);
   

    /**
     * 检查
     *
     * @param cerePlatformRolePO
     * @return int
     */
    public int getCheckBy(CerePlatformRolePO cerePlatformRolePO);

    /**
     * 查询单个对象
     *
     * @param cerePlatformRolePO
     * @return CerePlatformRolePO
     */
    public CerePlatformRolePO getModelBy(CerePlatformRolePO cerePlatformRolePO);
    
    /**
     * 根据对象查询列表
     *
     * @param cerePlatformRolePO
     * @return List<CerePlatformRolePO>
     */
    public List<CerePlatformRolePO> getList(CerePlatformRolePO cerePlatformRolePO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cerePlatformRolePO
     * @param page
     * @return List<CerePlatformRolePO>
     */
    public List<CerePlatformRolePO> getListPage(CerePlatformRolePO cerePlatformRolePO, Page<CerePlatformRolePO> page);
    
     /**
     * 批量插入
     * @param cerePlatformRolePOList
     */
    public void insertBatch(List<CerePlatformRolePO> cerePlatformRolePOList);

}

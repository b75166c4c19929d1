package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CerePlatformRolePermissionPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for the role-to-permission link rows. findPermissionIdsByRoleId returns bare ids rather
 * than objects, so callers get a List of Long.
 */
@Mapper
@Repository
public interface CerePlatformRolePermissionMapper {
	 /**
     * 插入
     *
     * @param cerePlatformRolePermissionPO
     * @return int
     */
    public int insert(CerePlatformRolePermissionPO cerePlatformRolePermissionPO);
    
    /**
     * 删除
     *
     * @param cerePlatformRolePermissionPO
     * @return int
     */
    public int deleteBy(CerePlatformRolePermissionPO cerePlatformRolePermissionPO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cerePlatformRolePermissionPO
     * @return int
     */
    @Deprecated
    public int updateById(CerePlatformRolePermissionPO cerePlatformRolePermissionPO);
    /**
     * The set object supplies the new values and the where object supplies the filter. updateById
     * is marked deprecated here, which makes this the update path callers are steered to.
     */
    public int updateBy(@Param("set") CerePlatformRolePermissionPO setCerePlatformRolePermissionPOModel, 
    		@Param("where") CerePlatformRolePermissionPO whereCerePlatformRolePermissionPOModel);
   

    /**
     * 检查
     *
     * @param cerePlatformRolePermissionPO
     * @return int
     */
    public int getCheckBy(CerePlatformRolePermissionPO cerePlatformRolePermissionPO);

    /**
     * 查询单个对象
     *
     * @param cerePlatformRolePermissionPO
     * @return CerePlatformRolePermissionPO
     */
    public CerePlatformRolePermissionPO getModelBy(CerePlatformRolePermissionPO cerePlatformRolePermissionPO);
    
    /**
     * 根据对象查询列表
     *
     * @param cerePlatformRolePermissionPO
     * @return List<CerePlatformRolePermissionPO>
     */
    public List<CerePlatformRolePermissionPO> getList(CerePlatformRolePermissionPO cerePlatformRolePermissionPO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cerePlatformRolePermissionPO
     * @param page
     * @return List<CerePlatformRolePermissionPO>
     */
    public List<CerePlatformRolePermissionPO> getListPage(CerePlatformRolePermissionPO cerePlatformRolePermissionPO, Page<CerePlatformRolePermissionPO> page);
    
     /**
     * 批量插入
     * @param cerePlatformRolePermissionPOList
     */
    public void insertBatch(List<CerePlatformRolePermissionPO> cerePlatformRolePermissionPOList);

	/**
	 * 根据roleId查找拥有的permission
	 * Title: findPermissionIdsByRoleId
	 * @param roleId
	 * @return List<Long>
	 */
	public List<Long> findPermissionIdsByRoleId(@Param(value="roleId") Long roleId);
}

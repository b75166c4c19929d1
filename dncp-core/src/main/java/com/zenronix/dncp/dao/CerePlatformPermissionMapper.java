package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CerePlatformPermissionPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * MyBatis mapper for platform permissions; each method binds to the SQL statement with the same id
 * in the mapper XML, so renaming a method or a named parameter needs the matching XML change too.
 */
@Mapper
@Repository
public interface CerePlatformPermissionMapper {
	 /**
     * 插入
     *
     * @param cerePlatformPermissionPO
     * @return int
     */
    public int insert(CerePlatformPermissionPO cerePlatformPermissionPO);
    
    /**
     * 删除
     *
     * @param cerePlatformPermissionPO
     * @return int
     */
    public int deleteBy(CerePlatformPermissionPO cerePlatformPermissionPO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cerePlatformPermissionPO
     * @return int
     */
    public int updateById(CerePlatformPermissionPO cerePlatformPermissionPO);
    /**
     * Two objects of the same type are bound under the names set and where. The SQL reads new
     * values from set and filter values from where, so swapping the arguments updates the wrong
     * rows. Passing an empty where object may leave the update unfiltered, depending on the XML.
     */
    public int updateBy(@Param("set") CerePlatformPermissionPO setCerePlatformPermissionPOModel, 
    		@Param("where") CerePlatformPermissionPO whereCerePlatformPermissionPOModel);
   

    /**
     * 检查
     *
     * @param cerePlatformPermissionPO
     * @return int
     */
    public int getCheckBy(CerePlatformPermissionPO cerePlatformPermissionPO);

    /**
     * 查询单个对象
     *
     * @param cerePlatformPermissionPO
     * @return CerePlatformPermissionPO
     */
    public CerePlatformPermissionPO getModelBy(CerePlatformPermissionPO cerePlatformPermissionPO);
    
    /**
     * 根据对象查询列表
     *
     * @param cerePlatformPermissionPO
     * @return List<CerePlatformPermissionPO>
     */
    public List<CerePlatformPermissionPO> getList(CerePlatformPermissionPO cerePlatformPermissionPO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cerePlatformPermissionPO
     * @param page
     * @return List<CerePlatformPermissionPO>
     */
    public List<CerePlatformPermissionPO> getListPage(CerePlatformPermissionPO cerePlatformPermissionPO, Page<CerePlatformPermissionPO> page);

     /**
     * 批量插入
     * @param cerePlatformPermissionPOList
     */
    public void insertBatch(List<CerePlatformPermissionPO> cerePlatformPermissionPOList);

	/**
	 * 根据用户编码，查询出用户所拥有的所有目录权限
	 * Title: findAllCatalogByUserIdAndResourceType
	 * @param platformUserId
	 * @param resourceType 资源类型
	 * @return List<CerePlatformPermissionPO>
	 */
	public List<CerePlatformPermissionPO> findAllCatalogByUserIdAndResourceType(@Param(value="platformUserId") Long platformUserId, @Param(value="resourceType") String resourceType);

	/**
	 * 根据用户编码，查询出其所拥有的目录权限,再查出下属子目录及其权限
	 * @param platformUserId
	 * @return List<CerePlatformPermissionPO>
	 */
	public List<CerePlatformPermissionPO> findAllCatalogByUserId(@Param(value="platformUserId") Long platformUserId);
	
	/**
	 * 查询最大序号
	 * Title: getMaxSort
	 * @return Integer
	 */
	public Integer getMaxSort();
	
	/**
	 * 更新访问地址
	 * @param cerePlatformPermissionPO
	 * @return int
	 */
	public int updateAccessUrl(CerePlatformPermissionPO cerePlatformPermissionPO);
}

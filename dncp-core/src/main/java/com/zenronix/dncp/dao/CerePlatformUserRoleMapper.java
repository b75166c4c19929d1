package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CerePlatformUserRolePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for user-to-role link rows. getRolesByUserId takes a whole object instead of a named id,
 * so the XML reads whichever fields of that object it needs.
 */
@Mapper
@Repository
public interface CerePlatformUserRoleMapper {
	 /**
     * 插入
     *
     * @param cerePlatformUserRolePO
     * @return int
     */
    public int insert(CerePlatformUserRolePO cerePlatformUserRolePO);
    
    /**
     * 删除
     *
     * @param cerePlatformUserRolePO
     * @return int
     */
    public int deleteBy(CerePlatformUserRolePO cerePlatformUserRolePO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cerePlatformUserRolePO
     * @return int
     */
    @Deprecated
    public int updateById(CerePlatformUserRolePO cerePlatformUserRolePO);
    public int updateBy(@Param("set") CerePlatformUserRolePO setCerePlatformUserRolePOModel, 
    		@Param("where") CerePlatformUserRolePO whereCerePlatformUserRolePOModel);
   

    /**
     * 检查
     *
     * @param cerePlatformUserRolePO
     * @return int
     */
    public int getCheckBy(CerePlatformUserRolePO cerePlatformUserRolePO);

    /**
     * 查询单个对象
     *
     * @param cerePlatformUserRolePO
     * @return CerePlatformUserRolePO
     */
    public CerePlatformUserRolePO getModelBy(CerePlatformUserRolePO cerePlatformUserRolePO);
    
    /**
     * 根据对象查询列表
     *
     * @param cerePlatformUserRolePO
     * @return List<CerePlatformUserRolePO>
     */
    public List<CerePlatformUserRolePO> getList(CerePlatformUserRolePO cerePlatformUserRolePO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cerePlatformUserRolePO
     * @param page
     * @return List<CerePlatformUserRolePO>
     */
    public List<CerePlatformUserRolePO> getListPage(CerePlatformUserRolePO cerePlatformUserRolePO, Page<CerePlatformUserRolePO> page);
    
     /**
     * 批量插入
     * @param cerePlatformUserRolePOList
     */
    public void insertBatch(List<CerePlatformUserRolePO> cerePlatformUserRolePOList);

	/**
	 * 根据用户获取角色
	 * @param po
	 * @return List<CerePlatformUserRolePO>
	 */
	public List<CerePlatformUserRolePO> getRolesByUserId(CerePlatformUserRolePO po);
}

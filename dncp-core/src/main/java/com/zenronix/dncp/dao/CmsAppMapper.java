package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CmsAppPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for applications. getDefaultApp takes no argument, so the rule for which application is
 * the default is held entirely in its SQL.
 */
@Mapper
@Repository
public interface CmsAppMapper {
	 /**
     * 插入
     *
     * @param cmsAppPO
     * @return int
     */
    public int insert(CmsAppPO cmsAppPO);
    
    /**
     * 删除
     *
     * @param cmsAppPO
     * @return int
     */
    public int deleteBy(CmsAppPO cmsAppPO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cmsAppPO
     * @return int
     */
    @Deprecated
    public int updateById(CmsAppPO cmsAppPO);
    /**
     * The update values come from set and the row filter from where. updateById is deprecated in
     * this mapper, so updates go through this method.
     */
    public int updateBy(@Param("set") CmsAppPO setCmsAppPOModel, 
    		@Param("where") CmsAppPO whereCmsAppPOModel);
   

    /**
     * 检查
     *
     * @param cmsAppPO
     * @return int
     */
    public int getCheckBy(CmsAppPO cmsAppPO);

    /**
     * 查询单个对象
     *
     * @param cmsAppPO
     * @return CmsAppPO
     */
    public CmsAppPO getModelBy(CmsAppPO cmsAppPO);
    
    /**
     * 根据对象查询列表
     *
     * @param cmsAppPO
     * @return List<CmsAppPO>
     */
    public List<CmsAppPO> getList(CmsAppPO cmsAppPO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cmsAppPO
     * @param page
     * @return List<CmsAppPO>
     */
    public List<CmsAppPO> getListPage(CmsAppPO cmsAppPO, Page<CmsAppPO> page);
    
     /**
     * 批量插入
     * @param cmsAppPOList
     */
    public void insertBatch(List<CmsAppPO> cmsAppPOList);
	
	/**
	 * 查找默认的应用
	 * Title: getDefaultApp
	 * @return CmsAppPO
	 */
	public CmsAppPO getDefaultApp();
	
}

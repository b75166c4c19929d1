package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CmsRelesionPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for CmsRelesion records. It has only the generic CRUD methods, each bound by method name
 * to a statement in the mapper XML.
 */
@Mapper
@Repository
public interface CmsRelesionMapper {
	 /**
     * 插入
     *
     * @param cmsRelesionPO
     * @return int
     */
    public int insert(CmsRelesionPO cmsRelesionPO);
    
    /**
     * 删除
     *
     * @param cmsRelesionPO
     * @return int
     */
    public int deleteBy(CmsRelesionPO cmsRelesionPO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cmsRelesionPO
     * @return int
     */
    @Deprecated
    public int updateById(CmsRelesionPO cmsRelesionPO);
    /**
     * Update values come from set and row conditions from where. updateById is deprecated in this
     * mapper, so this is the update path.
     */
    public int updateBy(@Param("set") CmsRelesionPO setCmsRelesionPOModel, 
    		@Param("where") CmsRelesionPO whereCmsRelesionPOModel);
   

    /**
     * 检查
     *
     * @param cmsRelesionPO
     * @return int
     */
    public int getCheckBy(CmsRelesionPO cmsRelesionPO);

    /**
     * 查询单个对象
     *
     * @param cmsRelesionPO
     * @return CmsRelesionPO
     */
    public CmsRelesionPO getModelBy(CmsRelesionPO cmsRelesionPO);
    
    /**
     * 根据对象查询列表
     *
     * @param cmsRelesionPO
     * @return List<CmsRelesionPO>
     */
    public List<CmsRelesionPO> getList(CmsRelesionPO cmsRelesionPO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cmsRelesionPO
     * @param page
     * @return List<CmsRelesionPO>
     */
    public List<CmsRelesionPO> getListPage(CmsRelesionPO cmsRelesionPO, Page<CmsRelesionPO> page);
    
     /**
     * 批量插入
     * @param cmsRelesionPOList
     */
    public void insertBatch(List<CmsRelesionPO> cmsRelesionPOList);

}

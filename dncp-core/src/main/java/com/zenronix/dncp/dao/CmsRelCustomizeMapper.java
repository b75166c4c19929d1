package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CmsRelCustomizePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for the CmsRelCustomize records. It has only the generic CRUD methods, each bound by name
 * to the mapper XML.
 */
@Mapper
@Repository
public interface CmsRelCustomizeMapper {
	 /**
     * 插入
     *
     * @param cmsRelCustomizePO
     * @return int
     */
    public int insert(CmsRelCustomizePO cmsRelCustomizePO);
    
    /**
     * 删除
     *
     * @param cmsRelCustomizePO
     * @return int
     */
    public int deleteBy(CmsRelCustomizePO cmsRelCustomizePO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cmsRelCustomizePO
     * @return int
     */
    @Deprecated
    public int updateById(CmsRelCustomizePO cmsRelCustomizePO);
    /**
     * The set argument holds the values to write and the where argument selects the rows.
     * updateById is deprecated in this mapper.
     */
    public int updateBy(@Param("set") CmsRelCustomizePO setCmsRelCustomizePOModel, 
    		@Param("where") CmsRelCustomizePO whereCmsRelCustomizePOModel);
   

    /**
     * 检查
     *
     * @param cmsRelCustomizePO
     * @return int
     */
    public int getCheckBy(CmsRelCustomizePO cmsRelCustomizePO);

    /**
     * 查询单个对象
     *
     * @param cmsRelCustomizePO
     * @return CmsRelCustomizePO
     */
    public CmsRelCustomizePO getModelBy(CmsRelCustomizePO cmsRelCustomizePO);
    
    /**
     * 根据对象查询列表
     *
     * @param cmsRelCustomizePO
     * @return List<CmsRelCustomizePO>
     */
    public List<CmsRelCustomizePO> getList(CmsRelCustomizePO cmsRelCustomizePO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cmsRelCustomizePO
     * @param page
     * @return List<CmsRelCustomizePO>
     */
    public List<CmsRelCustomizePO> getListPage(CmsRelCustomizePO cmsRelCustomizePO, Page<CmsRelCustomizePO> page);
    
     /**
     * 批量插入
     * @param cmsRelCustomizePOList
     */
    public void insertBatch(List<CmsRelCustomizePO> cmsRelCustomizePOList);

}

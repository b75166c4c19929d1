package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CmsTemplateFilePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for template files. getModelPrimaryKey looks up a single row by templateFileId alone, and
 * getListByIds takes a list of templateIds.
 */
@Mapper
@Repository
public interface CmsTemplateFileMapper {
	 /**
     * 插入
     *
     * @param cmsTemplateFilePO
     * @return int
     */
    public int insert(CmsTemplateFilePO cmsTemplateFilePO);
    
    /**
     * 删除
     *
     * @param cmsTemplateFilePO
     * @return int
     */
    public int deleteBy(CmsTemplateFilePO cmsTemplateFilePO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cmsTemplateFilePO
     * @return int
     */
    public int updateById(CmsTemplateFilePO cmsTemplateFilePO);
    public int updateBy(@Param("set") CmsTemplateFilePO setCmsTemplateFilePOModel, 
    		@Param("where") CmsTemplateFilePO whereCmsTemplateFilePOModel);
   

    /**
     * 检查
     *
     * @param cmsTemplateFilePO
     * @return int
     */
    public int getCheckBy(CmsTemplateFilePO cmsTemplateFilePO);

    /**
     * 查询单个对象
     *
     * @param cmsTemplateFilePO
     * @return CmsTemplateFilePO
     */
    public CmsTemplateFilePO getModelBy(CmsTemplateFilePO cmsTemplateFilePO);
    
    /**
     * 根据templateFileId查询单个对象
     * @param templateFileId
     * @return
     */
    public CmsTemplateFilePO getModelPrimaryKey(@Param(value = "templateFileId") Long templateFileId);

    /**
     * 根据对象查询列表
     *
     * @param cmsTemplateFilePO
     * @return List<CmsTemplateFilePO>
     */
    public List<CmsTemplateFilePO> getList(CmsTemplateFilePO cmsTemplateFilePO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cmsTemplateFilePO
     * @param page
     * @return List<CmsTemplateFilePO>
     */
    public List<CmsTemplateFilePO> getListPage(CmsTemplateFilePO cmsTemplateFilePO, Page<CmsTemplateFilePO> page);
    
     /**
     * 批量插入
     * @param cmsTemplateFilePOList
     */
    public void insertBatch(List<CmsTemplateFilePO> cmsTemplateFilePOList);

	/**
	 * 根据模板id集合查询列表
	 * @param templateIds
	 * @return
	 */
	public List<CmsTemplateFilePO> getListByIds(@Param(value = "templateIds") List<Long> templateIds);
	
}

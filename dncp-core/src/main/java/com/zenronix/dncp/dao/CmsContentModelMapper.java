package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CmsContentModelPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for content models. It also runs DDL against each model's content table: create, drop,
 * adding and renaming columns, indexes and foreign keys. Each checkXxxExists method returns a
 * String that callers use to confirm whether the matching DDL step took effect. The start and end
 * arguments bound the id range handled in each batch.
 */
@Mapper
@Repository
public interface CmsContentModelMapper {
	 /**
     * 插入
     *
     * @param cmsContentModelPO
     * @return int
     */
    public int insert(CmsContentModelPO cmsContentModelPO);
    
    /**
     * 删除
     *
     * @param cmsContentModelPO
     * @return int
     */
    public int deleteBy(CmsContentModelPO cmsContentModelPO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cmsContentModelPO
     * @return int
     */
    public int updateById(CmsContentModelPO cmsContentModelPO);
    /**
     * The set argument carries the new values and the where argument carries the match conditions.
     * These two names are what the XML refers to.
     */
    public int updateBy(@Param("set") CmsContentModelPO setCmsContentModelPOModel, 
    		@Param("where") CmsContentModelPO whereCmsContentModelPOModel);
   

    /**
     * 检查
     *
     * @param cmsContentModelPO
     * @return int
     */
    public int getCheckBy(CmsContentModelPO cmsContentModelPO);

    /**
     * 查询单个对象
     *
     * @param cmsContentModelPO
     * @return CmsContentModelPO
     */
    public CmsContentModelPO getModelBy(CmsContentModelPO cmsContentModelPO);
    
    /**
     * 根据对象查询列表
     *
     * @param cmsContentModelPO
     * @return List<CmsContentModelPO>
     */
    public List<CmsContentModelPO> getList(CmsContentModelPO cmsContentModelPO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cmsContentModelPO
     * @param page
     * @return List<CmsContentModelPO>
     */
    public List<CmsContentModelPO> getListPage(CmsContentModelPO cmsContentModelPO, Page<CmsContentModelPO> page);
    
     /**
     * 批量插入
     * @param cmsContentModelPOList
     */
    public void insertBatch(List<CmsContentModelPO> cmsContentModelPOList);
	/**
	 * 校验模型信息是否已存在
	 * Title: modelExist
	 * @param cmsContentModelPO
	 * @return CmsContentModelPO
	 */
	public CmsContentModelPO modelExist(CmsContentModelPO cmsContentModelPO);
    
	/**
	 * 创建模型对应的内容表
	 * Title: createTable
	 * @param tableName
	 */
	public void createTable(@Param("tableName")String tableName);
	
	/**
	 * 回滚模型时删除已创建的表
	 * Title: dropTable
	 * @param cmTableName
	 */
	public void dropTable(@Param("cmTableName")String cmTableName);
	
	/**
	 * 根据栏目Id获取其对应的模型信息
	 * Title: getModelByColumnId
	 * @param columnId
	 * @return CmsContentModelPO
	 */
	public CmsContentModelPO getModelByColumnId(@Param("columnId")Long columnId);
	
	/**
	 * 添加 article_id 字段并设置非空
	 * @param tableName
	 */
	public void addArticleIdColumn(@Param("tableName") String tableName);
	
	/**
	 * 设置 article_id 索引
	 * @param tableName
	 */
	public void setArticleIdIndex(@Param("tableName") String tableName);
	
	/**
	 * 设置 article_id 外键
	 * @param tableName
	 */
	public void setArticleIdForeignKey(@Param("tableName") String tableName);
	
	/**
	 * 设置 article_id 的值
	 * @param tableName
	 * @param start
	 * @param end
	 */
	public void setArticleIdValue(@Param("tableName") String tableName, @Param("start") Integer start, @Param("end") Integer end);
	
	/**
	 * 修改主键 id 为 mdiy_id
	 * @param tableName
	 */
	public void renameBasicIdToMdiyId(@Param("tableName") String tableName);
	
	/**
	 * 检查表是否存在，用于判断整个表更新是否成功
	 * @param tableName
	 */
	public String checkTableExists(@Param("tableName") String tableName);
	
	/**
	 * 检查字段是否存在，用于判断增加字段是否成功
	 * @param tableName
	 * @param columnName
	 */
	public String checkColumnExists(@Param("tableName") String tableName, @Param("columnName") String columnName);
	
	/**
	 * 检查索引是否存在，用于判断增加索引是否成功
	 * @param tableName
	 * @param indexName
	 * @return
	 */
	public String checkIndexExists(@Param("tableName") String tableName, @Param("indexName") String indexName);
	
	/**
	 * 检查外键是否存在，用于判断增加外键是否成功
	 * @param tableName
	 * @param columnName
	 */
	public String checkForeignKeyExists(@Param("tableName") String tableName, @Param("columnName") String columnName);
	
	/**
	 * 删除无效数据
	 * @param tableName
	 * @param start
	 * @param end
	 */
	public int deleteUnrelatedArticleData(@Param("tableName") String tableName, @Param("start") Integer start, @Param("end") Integer end);
	
	/**
	 * 获取最小的 id 值
	 * @param tableName
	 */
	public Integer getMinBasicId(@Param("tableName") String tableName);

	/**
	 * 获取用于删除无效数据时的最小 id 值
	 * @param tableName
	 */
	public Integer getMinBasicIdForDelete(@Param("tableName") String tableName);	
	
	/**
	 * 关闭外键
	 * @param tableName
	 */
	public void colseForeignKey(@Param("tableName") String tableName);
	
	/**
	 * 开启外键
	 * @param tableName
	 */
	public void openForeignKey(@Param("tableName") String tableName);
	
}

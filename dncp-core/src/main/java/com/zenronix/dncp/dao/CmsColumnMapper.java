package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CmsColumnPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for content columns, which form a tree through a parent id and an owner. Besides the
 * generic CRUD it has tree queries, such as the root nodes, the children of a node, and a column
 * with its descendants, plus batch status updates over id lists.
 */
@Mapper
@Repository
public interface CmsColumnMapper {
	 /**
     * 插入
     *
     * @param cmsColumnPO
     * @return int
     */
    public int insert(CmsColumnPO cmsColumnPO);
    
    /**
     * 删除
     *
     * @param cmsColumnPO
     * @return int
     */
    public int deleteBy(CmsColumnPO cmsColumnPO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cmsColumnPO
     * @return int
     */
    public int updateById(CmsColumnPO cmsColumnPO);
    /**
     * The set argument holds the new values and the where argument holds the conditions. Both are
     * the same PO type, so the compiler cannot catch swapped arguments.
     */
    public int updateBy(@Param("set") CmsColumnPO setCmsColumnPOModel, 
    		@Param("where") CmsColumnPO whereCmsColumnPOModel);
   

    /**
     * 检查
     *
     * @param cmsColumnPO
     * @return int
     */
    public int getCheckBy(CmsColumnPO cmsColumnPO);

    /**
     * 查询单个对象
     *
     * @param cmsColumnPO
     * @return CmsColumnPO
     */
    public CmsColumnPO getModelBy(CmsColumnPO cmsColumnPO);
    
    /**
     * 根据对象查询列表
     *
     * @param cmsColumnPO
     * @return List<CmsColumnPO>
     */
    public List<CmsColumnPO> getList(CmsColumnPO cmsColumnPO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cmsColumnPO
     * @param page
     * @return List<CmsColumnPO>
     */
    public List<CmsColumnPO> getListPage(CmsColumnPO cmsColumnPO, Page<CmsColumnPO> page);
    
     /**
     * 批量插入
     * @param cmsColumnPOList
     */
    public void insertBatch(List<CmsColumnPO> cmsColumnPOList);
	/**
	 * 校验栏目模板是否还在使用
	 * Title: validateTemplate
	 * @param cmsColumnPO
	 * @return List<CmsColumnPO>
	 */
	public List<CmsColumnPO> validateTemplate(CmsColumnPO cmsColumnPO);
	
	/**
	 * 加载栏目根节点，首次加载时调用
	 * Title: queryRootColumn
	 * @param owner
	 * @return List<CmsColumnPO>
	 */
	public List<CmsColumnPO> queryRootColumn(@Param("owner") String owner);
	
	/**
	 * 查询指定栏目节点之下的子栏目
	 * Title: queryColumnNode
	 * @param owner
	 * @param columnParentId
	 * @return List<CmsColumnPO>
	 */
	public List<CmsColumnPO> queryColumnNode(@Param("owner") String owner, @Param("columnParentId") Long columnParentId);

	/**
	 * 根据文章id查找栏目信息
	 * @param articleId
	 * @return
	 */
	public CmsColumnPO getColumnByArticleId(@Param("articleId") Long articleId);

	/**
	 * 根据栏目id集合查找栏目信息
	 * @param columnIds
	 * @return
	 */
	public List<CmsColumnPO> getListByIds(@Param(value = "columnIds") List<Long> columnIds);

	/**
	 * 根据栏目id，查找栏目及其子孙节点的栏目id集合
	 */
	public List<Long> queryChildIdsByColumnId(@Param(value = "columnId") Long columnId);

	/**
	 * 根据栏目id查找栏目信息
	 * @param columnId
	 * @return
	 */
	public CmsColumnPO getByColumnId(@Param(value = "columnId") Long columnId);
	/**
	 * 根据栏目编码查找栏目
	 * @param columnCode
	 * @return
	 */
	public CmsColumnPO getByColumnCode(@Param(value = "columnCode") String columnCode);
	/**
	 * 根据条件获取栏目列表
	 * @param categoryCategoryId
	 * @param sizeNum
	 * @return
	 */
	public List<CmsColumnPO> queryColumnByCategoryIdAndWebsiteIdAndModelId(@Param(value = "categoryCategoryId") Long categoryCategoryId, @Param(value = "sizeNum") Integer sizeNum);

	/**
	 * 根据栏目ID集合批量更新状态
	 * Title: updateStatusByIds
	 * @param status
	 * @param columnIds
	 */
	public void updateStatusByIds(@Param("status") Integer status, @Param("columnIds") List<Long> columnIds);

	/**
	 * 查询栏目树的信息
	 * 对应栏目中的查询，但是需要查询更少字段的栏目信息
	 * @param po
	 * @return
	 */
	public List<CmsColumnPO> getListForCanvas(CmsColumnPO po);

	/**
	 * 查找栏目树，并实现分页
	 * @param po
	 * @param page
	 * @return
	 */
	public List<CmsColumnPO> getListForCanvasPage(CmsColumnPO po, Page<CmsColumnPO> page);

	/**
     * 根据栏目ID集合批量更新至停用中的“发布失败”
     * Title: updateStatusFail
     * @param columnList
     */
    public void updateStatusFail(@Param("columnList") List<CmsColumnPO> columnList);

    /**
     * 根据栏目ID集合批量更新至发布中的“发布成功”
     * @param columnList
     */
    public void updateStatusSuccess(@Param("columnList") List<Long> columnList);

	/**
	 * 获取指定id集合下的所有栏目id集合
	 * @param columnIds
	 * @return
	 */
	public List<Long> getIdListByIds(@Param("columnIds") List<Long> columnIds);

	/**
	 * 查找所有栏目id及其父栏目id
	 * @return
	 */
	public List<CmsColumnPO> getIdAndParentIds();

	/**
	 * 根据父栏目id集合，更新对应的父栏目类型
	 * @param parentColumnIds
	 */
	public void updateColumnTypeByIds(@Param("parentColumnIds") List<Long> parentColumnIds);

	/**
	 * 查找待审批的栏目信息
	 * @param po
	 * @param page
	 * @return
	 */
	List<CmsColumnPO> getApproveList(CmsColumnPO po, Page<CmsColumnPO> page);
	/**
	 * 统计符合条件的栏目数量
	 * @param po
	 * @return
	 */
	int countColumn(CmsColumnPO po);
}

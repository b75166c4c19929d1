package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for content model fields. alterTable, insertBySQL, updateBySQL, dynamicQuery and
 * dynamicLikeQuery take the table name and the column names as strings, which the XML places into
 * the statement text. Callers decide which table and columns those strings name.
 */
@Mapper
@Repository
public interface CmsContentModelFieldMapper {
	 /**
     * 插入
     *
     * @param cmsContentModelFieldPO
     * @return int
     */
    public int insert(CmsContentModelFieldPO cmsContentModelFieldPO);
    
    /**
     * 删除
     *
     * @param cmsContentModelFieldPO
     * @return int
     */
    public int deleteBy(CmsContentModelFieldPO cmsContentModelFieldPO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cmsContentModelFieldPO
     * @return int
     */
    @Deprecated
    public int updateById(CmsContentModelFieldPO cmsContentModelFieldPO);
    /**
     * New values are bound as set and the filter as where. updateById is deprecated in this
     * mapper, so this is the update method to use.
     */
    public int updateBy(@Param("set") CmsContentModelFieldPO setCmsContentModelFieldPOModel, 
    		@Param("where") CmsContentModelFieldPO whereCmsContentModelFieldPOModel);
   

    /**
     * 检查
     *
     * @param cmsContentModelFieldPO
     * @return int
     */
    public int getCheckBy(CmsContentModelFieldPO cmsContentModelFieldPO);

    /**
     * 查询单个对象
     *
     * @param cmsContentModelFieldPO
     * @return CmsContentModelFieldPO
     */
    public CmsContentModelFieldPO getModelBy(CmsContentModelFieldPO cmsContentModelFieldPO);
    
    /**
     * 根据对象查询列表
     *
     * @param cmsContentModelFieldPO
     * @return List<CmsContentModelFieldPO>
     */
    public List<CmsContentModelFieldPO> getList(CmsContentModelFieldPO cmsContentModelFieldPO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cmsContentModelFieldPO
     * @param page
     * @return List<CmsContentModelFieldPO>
     */
    public List<CmsContentModelFieldPO> getListPage(CmsContentModelFieldPO cmsContentModelFieldPO, Page<CmsContentModelFieldPO> page);
    
     /**
     * 批量插入
     * @param cmsContentModelFieldPOList
     */
    public void insertBatch(List<CmsContentModelFieldPO> cmsContentModelFieldPOList);

	/**
	 * 校验字段属性是否已存在
	 * Title: validateFieldName
	 * @param cmsContentModelFieldPO
	 * @return CmsContentModelFieldPO
	 */
	public CmsContentModelFieldPO validateFieldName(CmsContentModelFieldPO cmsContentModelFieldPO);

	/**
	 * 添加、更新字段时改变表结构
	 * Title: alterTable
	 * @param cmTableName
	 * @param filedMap
	 * @param type
	 */
	public void alterTable(@Param("cmTableName") String cmTableName, @Param("filedMap")Map filedMap, @Param("type")String type);

	/**
	 * 动态插入
	 * Title: insertBySQL
	 * @param table
	 * @param fields
	 * @return int
	 */
	public int insertBySQL(
			@Param("table")String table,
			@Param("fields")Map fields);


	/**
	 * 动态更新，返回更新的记录数
	 * @param table
	 * @param values
	 * @param wheres
	 * @return
	 */
	public int updateBySQL(
			@Param("table") String table,
			@Param("values") Map<String, String> values,
			@Param("wheres") Map<String, Long> wheres);

    /**
     * 动态查询
     * @param table
     * @param wheres
     * @return
     */
    public List<Map<String,Object>> dynamicQuery(@Param("table") String table, @Param("wheres") Map<String, Long> wheres);



    /**
	 * 动态模糊查询，返回多条记录
	 * @param table 查询的表名
	 * @param wheres 查询的条件字段
	 * @param page
	 * @return
	 */
	public List<Map<String, Object>> dynamicLikeQuery(@Param("table") String table, @Param("wheres") Map<String, Long> wheres, Page<CmsContentModelFieldPO> page);

	/**
	 * 根据栏目id获取字段信息
	 * @param columnIds
	 * @return
	 */
	public List<CmsContentModelFieldPO> getListByColumnIds(@Param("columnIds") List<Long> columnIds);

}

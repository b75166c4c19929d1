package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpColumnPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for the DncpColumn rows. deleteByColumn is a separate delete from deleteBy, and
 * getChildColumn filters the children of the given column ids by a columnStatus value.
 */
@Mapper
@Repository
public interface DncpColumnMapper {
	 /**
     * 插入
     *
     * @param dncpColumnPO
     * @return int
     */
    public int insert(DncpColumnPO dncpColumnPO);
    
    /**
     * 删除
     *
     * @param dncpColumnPO
     * @return int
     */
    public int deleteBy(DncpColumnPO dncpColumnPO);
    
    /**
     * 按栏目删除
     *
     * @param dncpColumnPO
     * @return int
     */
    public int deleteByColumn(DncpColumnPO dncpColumnPO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param dncpColumnPO
     * @return int
     */
    public int updateById(DncpColumnPO dncpColumnPO);
    public int updateBy(@Param("set") DncpColumnPO setDncpColumnPOModel, 
    		@Param("where") DncpColumnPO whereDncpColumnPOModel);
   

    /**
     * 检查
     *
     * @param dncpColumnPO
     * @return int
     */
    public int getCheckBy(DncpColumnPO dncpColumnPO);

    /**
     * 查询单个对象
     *
     * @param dncpColumnPO
     * @return DncpColumnPO
     */
    public DncpColumnPO getModelBy(DncpColumnPO dncpColumnPO);
    
    /**
     * 根据对象查询列表
     *
     * @param dncpColumnPO
     * @return List<DncpColumnPO>
     */
    public List<DncpColumnPO> getList(DncpColumnPO dncpColumnPO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param dncpColumnPO
     * @param page
     * @return List<DncpColumnPO>
     */
    public List<DncpColumnPO> getListPage(DncpColumnPO dncpColumnPO, Page<DncpColumnPO> page);
    
     /**
     * 批量插入
     * @param dncpColumnPOList
     */
    public void insertBatch(List<DncpColumnPO> dncpColumnPOList);
    
    /**
     * 根据栏目id集合和栏目状态查询子栏目
     * @param columnIdList
     * @param columnStatus
     * @return List<DncpColumnPO>
     */
    public List<DncpColumnPO> getChildColumn(@Param("columnIdList") List<Long> columnIdList,
			@Param("columnStatus") Integer columnStatus);

	/**
	 * 查询下级栏目在当前语言版本存在的栏目id
	 * Title: getValidateColumnList
	 * @param po
	 * @return  List<DncpColumnPO>
	 */
	public List<DncpColumnPO> getValidateColumnList(DncpColumnPO po);

}

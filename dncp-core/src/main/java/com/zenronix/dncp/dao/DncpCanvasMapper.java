package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpCanvasPO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for canvases. getDbDate reads the database server's clock, which lets timestamps follow
 * the database instead of the application host. publishCanvas and takeDownCanvas each return an
 * int from their statements.
 */
@Mapper
@Repository
public interface DncpCanvasMapper {
	 /**
     * 插入
     *
     * @param dncpCanvasPO
     * @return int
     */
    public int insert(DncpCanvasPO dncpCanvasPO);
    
    /**
     * 删除
     *
     * @param dncpCanvasPO
     * @return int
     */
    public int deleteBy(DncpCanvasPO dncpCanvasPO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param dncpCanvasPO
     * @return int
     */
    public int updateById(DncpCanvasPO dncpCanvasPO);
    /**
     * New values come from set and the filter from where. The XML matches them only by these
     * names.
     */
    public int updateBy(@Param("set") DncpCanvasPO setDncpCanvasPOModel, 
    		@Param("where") DncpCanvasPO whereDncpCanvasPOModel);
   

    /**
     * 检查
     *
     * @param dncpCanvasPO
     * @return int
     */
    public int getCheckBy(DncpCanvasPO dncpCanvasPO);

    /**
     * 查询单个对象
     *
     * @param dncpCanvasPO
     * @return DncpCanvasPO
     */
    public DncpCanvasPO getModelBy(DncpCanvasPO dncpCanvasPO);
    
    /**
     * 根据对象查询列表
     *
     * @param dncpCanvasPO
     * @return List<DncpCanvasPO>
     */
    public List<DncpCanvasPO> getList(DncpCanvasPO dncpCanvasPO);
    
    /**
     * 根据id查询列表
     *
     * @param canvasIdList
     * @return List<DncpCanvasPO>
     */
    public List<DncpCanvasPO> getListByIds(@Param("canvasIdList") List<Long> canvasIdList);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param dncpCanvasPO
     * @param page
     * @return List<DncpCanvasPO>
     */
    public List<DncpCanvasPO> getListPage(DncpCanvasPO dncpCanvasPO, Page<DncpCanvasPO> page);
    
     /**
     * 批量插入
     * @param dncpCanvasPOList
     */
    public void insertBatch(List<DncpCanvasPO> dncpCanvasPOList);
    
	/**
	 * 获取数据库服务器当前时间
	 * @return
	 */
	Date getDbDate();

	/**
	 * 下架画布发布信息，从已发布表中删除相关数据，更新画布状态为“已下架”
	 * @param dncpCanvasPO
	 * @return
	 */
	int takeDownCanvas(DncpCanvasPO dncpCanvasPO);

	/**
	 * 发布画布信息，先从对应的已发布表中删除原有的相关数据，再插入相关数据
	 * @param dncpCanvasPO
	 * @return
	 */
	int publishCanvas(DncpCanvasPO dncpCanvasPO);

}

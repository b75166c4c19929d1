package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.DncpArticlePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for the DncpArticle rows. publicArticle, getListByArticleId and deleteByArticleId all
 * work on an articleIdList. Each returns an int count where it has one, so callers can compare
 * that count with the list size.
 */
@Mapper
@Repository
public interface DncpArticleMapper {
	 /**
     * 插入
     *
     * @param dncpArticlePO
     * @return int
     */
    public int insert(DncpArticlePO dncpArticlePO);
    
    /**
     * 删除
     *
     * @param dncpArticlePO
     * @return int
     */
    public int deleteBy(DncpArticlePO dncpArticlePO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param dncpArticlePO
     * @return int
     */
    public int updateById(DncpArticlePO dncpArticlePO);
    /**
     * The set argument holds the new values and the where argument holds the conditions. Swapping
     * them compiles without error but changes the wrong rows.
     */
    public int updateBy(@Param("set") DncpArticlePO setDncpArticlePOModel, 
    		@Param("where") DncpArticlePO whereDncpArticlePOModel);
   

    /**
     * 检查
     *
     * @param dncpArticlePO
     * @return int
     */
    public int getCheckBy(DncpArticlePO dncpArticlePO);

    /**
     * 查询单个对象
     *
     * @param dncpArticlePO
     * @return DncpArticlePO
     */
    public DncpArticlePO getModelBy(DncpArticlePO dncpArticlePO);
    
    /**
     * 根据对象查询列表
     *
     * @param dncpArticlePO
     * @return List<DncpArticlePO>
     */
    public List<DncpArticlePO> getList(DncpArticlePO dncpArticlePO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param dncpArticlePO
     * @param page
     * @return List<DncpArticlePO>
     */
    public List<DncpArticlePO> getListPage(DncpArticlePO dncpArticlePO, Page<DncpArticlePO> page);
    
     /**
     * 批量插入
     * @param dncpArticlePOList
     */
    public void insertBatch(List<DncpArticlePO> dncpArticlePOList);

	/**
	 * 根据articleId发布文章
	 * Title: publicArticle
	 * @param articleIdList
	 * @return  int
	 */
	public int publicArticle(@Param("articleIdList") List<Long> articleIdList);

	/**
	 * 根据articleId集合查询列表
	 * Title: getListByArticleId
	 * @param articleIdList
	 * @return  List<DncpArticlePO>
	 */
	public List<DncpArticlePO> getListByArticleId(@Param("articleIdList") List<Long> articleIdList);

	/**
	 * 根据articleId集合删除
	 * Title: deleteByArticleId
	 * @param articleIdList
	 * @return  int
	 */
	public int deleteByArticleId(@Param("articleIdList") List<Long> articleIdList);

}

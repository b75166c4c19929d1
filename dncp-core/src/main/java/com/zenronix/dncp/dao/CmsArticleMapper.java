package com.zenronix.dncp.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.dao.po.CmsArticlePO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface CmsArticleMapper {
	 /**
     * 插入
     *
     * @param cmsArticlePO
     * @return int
     */
    public int insert(CmsArticlePO cmsArticlePO);
    
    /**
     * 删除
     *
     * @param cmsArticlePO
     * @return int
     */
    public int deleteBy(CmsArticlePO cmsArticlePO);
    
    /**
     * 根据id数字<p>
     * 跟新某条数据 按
     *
     * @param cmsArticlePO
     * @return int
     */
    public int updateById(CmsArticlePO cmsArticlePO);
    public int updateBy(@Param("set") CmsArticlePO setCmsArticlePOModel, 
    		@Param("where") CmsArticlePO whereCmsArticlePOModel);
   

    /**
     * 检查
     *
     * @param cmsArticlePO
     * @return int
     */
    public int getCheckBy(CmsArticlePO cmsArticlePO);

    /**
     * 查询单个对象
     *
     * @param cmsArticlePO
     * @return CmsArticlePO
     */
    public CmsArticlePO getModelBy(CmsArticlePO cmsArticlePO);
    
    /**
     * 根据对象查询列表
     *
     * @param cmsArticlePO
     * @return List<CmsArticlePO>
     */
    public List<CmsArticlePO> getList(CmsArticlePO cmsArticlePO);
 
    /**
     * 根据对象查询列表（分页）
     *
     * @param cmsArticlePO
     * @param page
     * @return List<CmsArticlePO>
     */
    public List<CmsArticlePO> getListPage(CmsArticlePO cmsArticlePO, Page<CmsArticlePO> page);
    
     /**
     * 批量插入
     * @param cmsArticlePOList
     */
    public void insertBatch(List<CmsArticlePO> cmsArticlePOList);
    
	/**
	 * 根据ID集合查找文章记录
	 * @param articleIds
	 * @return
	 */
	public List<CmsArticlePO> getListByIds(@Param(value = "articleIds") List<Long> articleIds);

	/**
	 * 根据ID集合查找文章记录，主要用于删除数据前的查询
	 * @param articleIds
	 * @return
	 */
	public List<CmsArticlePO> getListDetailByIds(@Param(value = "articleIds") List<Long> articleIds);

	/**
	 * 根据栏目id查找文章记录
	 * @param columnId
	 * @param status
	 * @return
	 */
	public List<CmsArticlePO> getListByColumnId(@Param(value = "columnId") Long columnId, @Param(value = "status") Integer status);

	/**
	 * 根据栏目id集合查找文章记录
	 */
	public List<CmsArticlePO> getListByColumnIds(@Param(value = "columnIds") List<Long> columnIds);

	/**
     * 根据ID集合批量更新
     */
    public int updateStatusByIds(@Param("status") int status, @Param(value = "articleIds") List<Long> articleIds);

    /**
     * 根据栏目id集合统计文章数量
     * @param treeIds
     * @param needApprove
     * @return
     */
    public int countArticleByColumnIds(@Param("columnIds") Long[] treeIds, @Param("needApprove") boolean needApprove);

    /**
     * 根据栏目id集合分页查找文章
     * @param columnIds
     * @param order
     * @param needApprove
     * @param offSet
     * @param sizeNum
     * @return
     */
    public List<CmsArticlePO> selectByColumnIds(@Param("columnIds") Long[] columnIds, @Param("order") boolean order,
    		@Param("needApprove") boolean needApprove, @Param("offSet") Integer offSet, @Param("sizeNum") Integer sizeNum);

    /**
     * 查找同栏目下的上一篇或下一篇文章
     * @param articleId
     * @param columnId
     * @param flag
     * @return
     */
    public CmsArticlePO getNextOrPrevious(@Param("articleId") Long articleId, @Param("columnId") Long columnId, @Param("flag") boolean flag);

    /**
     * 根据文章id集合删除文章
     * @param articleList
     * @return
     */
    public int deleteByArticleIds(@Param("articleList") List<Long> articleList);

    /**
     * 记录文章访问
     * @param articleId
     * @return
     */
    public int recordAccess(@Param("articleId") Long articleId);

    /**
     * 查找文章列表，并实现分页
     * @param po
     * @param page
     * @return
     */
    public List<CmsArticlePO> getListForCanvasPage(CmsArticlePO po, Page<CmsArticlePO> page);

    /**
     * 根据文章集合批量更新至“发布失败”
     * @param articleList
     */
    public void updateStatusFail(@Param("articleList") List<CmsArticlePO> articleList);

    /**
     * 根据文章ID集合批量更新至“发布成功”
     * @param articleList
     */
    public void updateStatusSuccess(@Param("articleList") List<Long> articleList);

    /**
     * 查找指定id集合中已存在的文章id
     * @param articleIds
     * @return
     */
    public List<Long> getExsitId(@Param("articleIds") List<Long> articleIds);

    /**
     * 查找待审批的文章信息
     * @param po
     * @param page
     * @return
     */
    public List<CmsArticlePO> getApproveList(CmsArticlePO po, Page<CmsArticlePO> page);

    /**
     * 检查文章是否重复
     * @param po
     * @return
     */
    public int checkRepeat(CmsArticlePO po);
	
}

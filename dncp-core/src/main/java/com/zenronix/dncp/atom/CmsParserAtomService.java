package com.zenronix.dncp.atom;

import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;
import com.zenronix.dncp.dao.po.CmsContentModelPO;

import java.util.List;
import java.util.Map;

/**
 * 数息-基础单元：数据集标签
 */
public interface CmsParserAtomService {


    /**
     * 通过栏目ID查询所有父级Id
     * @param columnId
     * @return
     */
    Long[] queryChildIdsByColumnId(Long columnId);

    /**
     * 统计推荐文章数
     * @param columnIds 推荐的栏目ID集合
     * @param isShowOnColumn 是否要显示在栏目中
     * @return
     */
    int countArticleByColumnIds(Long[] columnIds, boolean isShowOnColumn);
    /**
     * 查询该栏目下的子栏目（递归查询并且去掉无关或非法栏目）
     * @param columnId
     * @param categoryCode
     * @return
     */
    Long[] queryChildrenCategoryIds(Long columnId, String categoryCode);

    /**
     * 查找栏目下推荐的文章集合
     * @param columnIds 推荐的栏目ID集合
     * @param isShowOnColumn    是否要显示在栏目中
     * @param isShowOnIndex     是否要显示在首页中
     * @param pageNumber        查询第N页数据
     * @param number            每页多少数据
     * @return
     */
    List<CmsArticlePO> getArticlesByColumnIds(Long[] columnIds, boolean isShowOnColumn, boolean isShowOnIndex, int pageNumber, int number);

    /**
     * 根据模型ID查询自定义字段列表的数据
     * @param cmId
     * @return
     */
    List<CmsContentModelFieldPO> getFieldByCmId(Long cmId);

    /**
     * 根据模型ID查询模型信息
     * @param cmId
     * @return
     */
    CmsContentModelPO getModelByCmId(Long cmId);
    /**
     * Runs a caller-supplied SQL string with named Long parameters; each result row comes back as
     * a map of column name to value. Bind variable values through params rather than joining them
     * into the SQL text, so the statement stays fixed.
     */
    List<Map<String,Object>> queryBySql(String sql, Map<String,Long> params);
    /**
     * 通过栏目Id查询栏目下一级子栏目信息
     * @param columnId
     * @param status
     * @return
     */
    List<CmsColumnPO> queryChildListByColumnId(long columnId, Integer status);
    /**
     * 通过栏目Id查询栏目平级栏目信息
     * @param columnId
     * @param status
     * @return
     */
    List<CmsColumnPO> querySibling(long columnId, Integer status);
    /**
     * 通过栏目Id得到父级栏目与平级栏，顶层放一个
     * @param columnId
     * @param status
     * @return
     */
    List<CmsColumnPO> queryTopSiblingListByColumnId(long columnId, Integer status);

    /**
     * 通过栏目Id查询所有子组,有序
     * @param columnId
     * @param status
     * @return
     */
    List<CmsColumnPO> queryChild(long columnId, Integer status);

    /**
     * 通过栏目Id查询栏目下的文章列表
     * @param columnId
     * @param status
     * @return
     */
    List<CmsArticlePO> queryArticleListByColumnId(long columnId, Integer status);
}

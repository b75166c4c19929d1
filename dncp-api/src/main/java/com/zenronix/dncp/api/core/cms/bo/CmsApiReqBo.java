/*
 * Request parameters for the external CMS API. They carry an operation code (0 delete, 1 recover,
 * 2 offline, 3 publish), a column, single or listed article ids, and article data for batch
 * import. Lombok's equals and hashCode also compare DncpReqBaseBO's fields.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.api.core.cms.bo.dto.CmsApiArticleDataBo;
import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
*@Description: 对外接口请求参数
*/
@Data
@ToString()
@EqualsAndHashCode(callSuper = true)
public class CmsApiReqBo extends DncpReqBaseBO {


    /**
     * Explicit version id, so the serialized form stays stable across builds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文章id
     */
    private Long articleId;

    /**
     * 操作类型 0删除 1恢复 2下线 3发布
     */
    private Integer operationType;

    /**
     * 栏目id
     */
    private Long columnId;


    /**
     * 文章id集合
     */
    private List<Long> articleIds;

    /**
     * 批量导入的文章数据
     */
    private List<CmsApiArticleDataBo> articleList;



}

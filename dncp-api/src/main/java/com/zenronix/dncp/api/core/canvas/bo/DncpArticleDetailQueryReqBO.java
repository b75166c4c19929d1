/*
 * Requests one article's details by its ID, adding only that ID to the inherited request fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文章详情查询请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpArticleDetailQueryReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 文章ID
     */
    private Long articleId;
}

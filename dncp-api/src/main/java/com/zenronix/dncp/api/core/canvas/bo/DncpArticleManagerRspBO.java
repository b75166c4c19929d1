/*
 * Returns the ID of the article a management operation acted on, next to the inherited response
 * fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文章管理响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpArticleManagerRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 文章ID
     */
    private Long articleId;
}

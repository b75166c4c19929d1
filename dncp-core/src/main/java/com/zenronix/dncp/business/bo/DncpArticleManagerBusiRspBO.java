/*
 * Article-management response returning an article id beside the DncpRspBaseBO fields, which
 * equality also compares.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文章管理业务响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpArticleManagerBusiRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 文章ID
     */
    private Long articleId;
}

/*
 * Pages article query results by binding the generic paged response base to DncpArticleDataBO
 * rows; it declares no fields of its own.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpArticleDataBO;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文章分页查询响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpArticlePageQueryRspBO extends DncpRspPageBaseBO<DncpArticleDataBO> {

    private static final long serialVersionUID = 1L;
}

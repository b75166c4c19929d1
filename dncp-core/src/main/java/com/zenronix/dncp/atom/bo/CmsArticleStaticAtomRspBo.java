/*
 * Response for the article static-page step with no fields of its own; all content comes from
 * DncpRspBaseBO.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数息-基础单元：文章页静态化 出参
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsArticleStaticAtomRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

}

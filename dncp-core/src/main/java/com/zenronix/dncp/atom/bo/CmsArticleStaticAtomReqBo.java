/*
 * Request for the article static-page step, carrying a list of article rows and a single article
 * id; equality also includes the DncpReqBaseBO fields.
 */
package com.zenronix.dncp.atom.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 数息-基础单元：文章页静态化
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsArticleStaticAtomReqBo extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /** 文章信息列表 */
    private List<CmsArticlePO> articleList;
    /** 文章id */
    private Long articleId;

}

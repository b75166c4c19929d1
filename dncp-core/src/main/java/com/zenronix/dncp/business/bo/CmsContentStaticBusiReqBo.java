/*
 * Preview request holding whole column and article rows rather than their ids; equality also
 * includes the DncpReqBaseBO fields.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 内容预览 业务入参
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsContentStaticBusiReqBo extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /** 栏目信息 */
    private CmsColumnPO column;
    /** 文章信息 */
    private CmsArticlePO article;

}

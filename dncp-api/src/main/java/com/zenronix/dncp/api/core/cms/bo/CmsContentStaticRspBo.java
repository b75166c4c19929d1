/*
 * Returns the rendered page content of a static generation or preview call as one string.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 内容静态化/预览 出参
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsContentStaticRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /** 渲染后的页面内容 */
    private String content;

}

/*
 * Preview response returning the rendered page as one string beside the DncpRspBaseBO fields.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 内容预览 业务出参
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsContentStaticBusiRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /** 渲染后的页面内容 */
    private String content;

}

/*
 * Response object returning a template file's id and OSS key, with Lombok-generated accessors.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality includes inherited DncpRspBaseBO fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsTemplateBusiRspBo extends DncpRspBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 文件id
     */
    private Long templateFileId;

    /**
     * OSS Key
     */
    private String templateFileOssKey;
}

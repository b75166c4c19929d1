/*
 * Represents one template file or directory node, linked to its parent node by ID, with its OSS
 * key and optionally its text content, as a serializable Lombok bean.
 */
package com.zenronix.dncp.api.core.cms.bo.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsTemplateDataBo implements Serializable {

    /**
     * Keep this constant unchanged so that previously serialized instances still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文件ID
     */
    private Long templateFileId;

    /**
     * 文件名称
     */
    private String templateFileName;

    /**
     * 是否是目录（0-否，1-是）
     */
    private Integer templateFileIsDir;

    /**
     * 是否是根目录（0-否，1-是）
     */
    private Integer templateFileIsRoot;

    /**
     * 文件OSS KEY值
     */
    private String templateFileOssKey;

    /**
     * 父节点ID
     */
    private Long templateFileParentId;

    /**
     * 文件内容
     */
    private String fileContent;
}

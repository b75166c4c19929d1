/*
 * Node of the template file tree: a file or directory with a parent link, flags for directory and
 * root, the storage key of its stored copy, and its text content. CmsStaticData inserts such rows
 * and reads templateFileId back after the insert.
 */
package com.zenronix.dncp.dao.po;

import lombok.Data;

import java.io.Serializable;

@Data
public class CmsTemplateFilePO implements Serializable {

    /**
     * Fixed value, so serialized objects stay readable across builds as long as the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 6251809932463815240L;

    /**
     * 文件ID
     */
    private Long templateFileId;

    /**
     * 文件名称
     */
    private String templateFileName;

    /**
     * 是否是目录
     */
    private Integer templateFileIsDir;

    /**
     * 是否是根目录
     */
    private Integer templateFileIsRoot;

    /**
     * 文件存储KEY值
     */
    private String templateFileOssKey;

    /**
     * 父节点ID
     */
    private Long templateFileParentId;

    /**
     * 文件内容
     */
    private String templateContent;
}

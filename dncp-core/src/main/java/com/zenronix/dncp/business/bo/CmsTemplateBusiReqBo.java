/*
 * Request object for template file operations, carrying an uploaded multipart file, text content
 * and the file's tree placement (parent, folder and root flags, OSS key, project path); Lombok
 * generates its accessors, equals, hashCode and toString.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.springframework.web.multipart.MultipartFile;

/**
 * equals and hashCode also compare fields inherited from DncpReqBaseBO, so requests that differ
 * only in base fields are unequal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class CmsTemplateBusiReqBo extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 表单文件对象
     */
    private MultipartFile file;

    /**
     * 文件id
     */
    private Long templateFileId;

    /**
     * 文件名称
     */
    private String templateFileName;

    /**
     * 是否是文件夹
     */
    private Integer templateFileIsDir;

    /**
     * 所属文件夹id
     */
    private Integer templateFileBasicId;

    /**
     * 是否是根节点
     */
    private Integer templateFileIsRoot;

    /**
     * OSS Key
     */
    private String templateFileOssKey;

    /**
     * 父文件夹ID
     */
    private Long templateFileParentId;

    /**
     * 文件内容
     */
    private String fileContent;

    /**
     * 文件在项目中的路径
     */
    private String tempFilePath;

}

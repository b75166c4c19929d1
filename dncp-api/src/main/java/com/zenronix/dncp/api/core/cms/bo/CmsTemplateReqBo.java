/*
 * Holds a template file request: an optional upload through Spring's MultipartFile, plus the
 * node's id, name, directory and root flags, storage key, parent id and text content.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.springframework.web.multipart.MultipartFile;

/**
 * Lombok generates the accessors, and equality and hash code also compare the fields inherited
 * from the base request.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CmsTemplateReqBo extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    private MultipartFile file;

    private Long templateFileId;

    private String templateFileName;

    private Integer templateFileIsDir;

    private Integer templateFileBasicId;

    private Integer templateFileIsRoot;

    private String templateFileOssKey;

    private Long  templateFileParentId;

    private String fileContent;

}

/*
 * Returns one template file node with its id, name, directory and root flags, storage key, parent
 * id and content, together with a list of related template data entries.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.api.core.cms.bo.dto.CmsTemplateDataBo;
import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code cover the inherited response fields as well as the fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CmsTemplateRspBo extends DncpRspBaseBO{

    private static final long serialVersionUID = 1L;

    private Long templateFileId;

    private String templateFileName;

    private Integer templateFileIsDir;

    private Integer templateFileIsRoot;

    private String templateFileOssKey;

    private Long templateFileParentId;

    private String fileContent;

    private  List<CmsTemplateDataBo> templateDataList;
}

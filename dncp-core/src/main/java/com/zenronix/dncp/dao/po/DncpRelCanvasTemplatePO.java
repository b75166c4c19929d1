/*
 * Links one canvas to one template by ID, keeping the template type and project code with the link
 * plus create and update audit stamps; Lombok @Data supplies accessors, equals and hashCode.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * @Desc: 画布模板关系
 */
@Data
public class DncpRelCanvasTemplatePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 关系id
     */
    private Long relId;

    /**
     * 画布id
     */
    private Long canvasId;

    /**
     * 模板id
     */
    private Long templateId;

    /**
     * 模板类型
     */
    private String templateType;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建人
     */
    private String creator;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 修改人
     */
    private String updater;
}

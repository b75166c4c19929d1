/*
 * Carries one material group: its ID, name, material type, owning user, project code, and create
 * and update audit fields. Lombok @Data generates getters, setters, equals, hashCode and toString
 * over every field. The last two fields, material owner and material count, sit beside the group
 * columns and serve per-group material counting.
 */
package com.zenronix.dncp.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 素材分组表PO
 */
@Data
public class DncpMaterialGroupPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 组别ID
     */
    private Long groupId;

    /**
     * 组别名称
     */
    private String groupName;

    /**
     * 素材类型
     */
    private Integer materialType;

    /**
     * 拥有者
     */
    private String owner;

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
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新人
     */
    private String updater;

    /**
     * 素材拥有者，用于统计组内素材数量
     */
    private String materialOwner;

    /**
     * 组内素材数量
     */
    private Integer materialCount;
}

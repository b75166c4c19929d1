/*
 * One material group row: its ID, name, material type, the number of materials in the group, and
 * its creation time.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 素材分组数据BO
 */
@Data
public class DncpMaterialGroupDataBO implements Serializable {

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
     * 组内素材数量
     */
    private Integer materialCount;

    /**
     * 创建时间
     */
    private Date createTime;
}

/*
 * Holds a project code together with its enabled component IDs packed into one comma-separated
 * string; Lombok @Data generates the accessors.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * @Desc: 项目启用组件
 */
@Data
public class DncpEnableComponentPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 启用组件ID列表，逗号分隔
     */
    private String componetList;
}

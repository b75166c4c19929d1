/*
 * Common caller fields, user ID, owner, project code and org ID, that the request BOs extend
 * either directly or through the paged request base.
 */
package com.zenronix.dncp.base;

import java.io.Serializable;

import lombok.Data;

/**
 * 请求基础对象
 */
@Data
public class DncpReqBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 当前用户ID
     */
    private String userId;

    /**
     * 所属者
     */
    private String owner;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 机构ID
     */
    private String orgId;
}

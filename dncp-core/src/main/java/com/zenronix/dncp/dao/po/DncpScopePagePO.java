/*
 * Serializable data holder whose getters, setters, equals, hashCode and toString are generated by
 * Lombok's @Data; it has no logic of its own.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * @Desc: 范围页面配置
 */
@Data
public class DncpScopePagePO implements Serializable {
    /**
     * Fixed serialization version; changing it stops earlier serialized copies from deserializing.
     */
    private static final long serialVersionUID = 3743539410485251944L;

    private Long pageId;

    private String scopeCode;

    private String scopeName;

    private String pageCode;

    /**
     * The generated setter keeps the caller's list reference, so later edits to that list show
     * here.
     */
    private List<String> pageCodeList;

    private String pageName;

    private Integer status;

    private String projectCode;

    private Integer maximum;

    private Integer freeSpace;

    private Date createTime;

    private Date createTimeStart;

    private Date createTimeEnd;

    private String creator;

    private Date updateTime;

    private Date updateTimeStart;

    private Date updateTimeEnd;

    private String updater;

    private String orderBy;

}

/*
 * Serializable data holder with Lombok @Data generating its getters, setters, equals, hashCode and
 * toString; it carries no behaviour beyond that.
 */
package com.zenronix.dncp.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 字典数据
 * </p>
 *
 */

@Data
public class DncpSysDicDictionaryPO implements Serializable {

    /**
     * Fixed serialization version; changing it stops earlier serialized copies from deserializing.
     */
    private static final long serialVersionUID = 5707390795322959293L;

    /**
     * All fields are object types, so any value never set reads as null rather than zero or false.
     */
    private String code;

    /**
     * 父CODE
     */
    private String pCode;

    /**
     * 系统标识
     */
    private String sysCode;

    /**
     * 标题
     */
    private String title;

    /**
     * 排序
     */
    private Integer orderId;

    /**
     * 描述信息
     */
    private String descrip;

    /**
     * 创建人
     */
    private Long createUid;

    /**
     * 创建时间
     */
    private Date createTm;

    private Date createTmStart;

    private Date createTmEnd;

    /**
     * 修改人
     */
    private Long updateUid;

    /**
     * 修改时间
     */
    private Date updateTm;

    private Date updateTmStart;

    private Date updateTmEnd;

    /**
     * 删除标志
     */
    private Integer delFlag;

    /**
     * 自定义排序
     */
    private String orderBy;

    /**
     * The generated setter keeps the caller's list reference, so later edits to that list show
     * here.
     */
    private List<String> pCodeList;
}

/*
 * Filter criteria for listing templates: type, name, scope, custom and free flags, a creation-time
 * range, a supplier condition, a sort string and a recycle-bin switch. recycleFlag starts as
 * false, so a query is outside the recycle bin unless the caller sets it to true.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * Lombok's equals and hashCode here also compare the inherited base fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpTemplateQueryReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    /**
     * 模板类型
     */
    private String templateType;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 作用范围
     */
    private String templateScope;

    /**
     * 作用页面
     */
    private String templateScopePage;

    /**
     * 是否自定义，0非自定义，1自定义
     */
    private Integer customFlag;

    /**
     * 创建开始时间
     */
    private Date createTimeStart;

    /**
     * 创建结束时间
     */
    private Date createTimeEnd;

    /**
     * 是否免费,0免付费，1免费
     */
    private Integer freeFlag;

    /**
     * 默认条件
     */
    private String templateSupplierId;
    /**
     * Sort order as a raw string; this class does not check or parse it.
     */
    private String orderBy;
    /**
     * 回收站标志，false或null表示不是回收站
     */
    private Boolean recycleFlag = false;
}

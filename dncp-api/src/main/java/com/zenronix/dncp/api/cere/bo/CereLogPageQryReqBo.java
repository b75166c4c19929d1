/*
 * Holds the filters for a paged log query: user and platform names, module, keyword, a
 * creation-time window, request IP and result code. The paging fields come from DncpReqPageBaseBO.
 */
package com.zenronix.dncp.api.cere.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 日志分页查询请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CereLogPageQryReqBo extends DncpReqPageBaseBO {

    /**
     * Fixes the serialization version so serialized copies of this request stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户名称
     */
    private String platformUserName;

    /**
     * 平台名称
     */
    private String platformName;

    /**
     * 功能模块
     */
    private String module;

    /**
     * 检索关键字
     */
    private String searchKey;

    /**
     * 时间范围
     */
    private Date createTimeStart;
    /**
     * Upper bound paired with createTimeStart above.
     */
    private Date createTimeEnd;

    /**
     * 请求ip
     */
    private String requestIp;

    /**
     * 操作结果
     */
    private Integer operateResult;
}

/*
 * Serializable holder for a template, covering its status, pricing, type, scope, ownership and
 * project. It carries the pages it contains, so one object holds a whole template; Lombok
 * generates the accessors.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class DncpTemplateDataBO implements Serializable {

    private static final long serialVersionUID = 1L;

    //模板Id
    private Long templateId;

    //模板名称
    private String templateName;

    //模板状态，0草稿，1发布，2编辑
    private Integer templateStatus;

    //是否为免费模板标识:0-否/1是
    private Integer freeFlag;

    //对外销售价，当0时免费，否则收费
    private BigDecimal templateSellingPrice;

    //模板缩略图
    private String thumbnail;

    //模板类型，A:模板类/B:素材类
    private String templateType;

    //模板范围标识码 ，选择的是页面：存页面ID，选择功能域：存功能域ID
    private String templateScope;

    //解释为：P:页面/M:模块/菜单
    private String templateScopePage;

    //是否是组合模板,0:单页面模板/1:组合模板
    private Integer isGroup;

    //所属账号
    private String owner;

    //是否定制模板:0-否/1是
    private Integer customFlag;

    //项目Id
    private String projectCode;

    private Date createTime;

    /**
     * Pages nested in the template; they serialize with it, and Lombok's equals and hashCode
     * compare this list too.
     */
    private List<DncpPageDataBO> pageDataList;
}

/*
 * Holds one canvas record as a mutable, serializable business object: identity, terminal and scope
 * codes alongside their description strings, content and thumbnail, status, publish type and time
 * window, template link, ordering, static-resource settings, audit fields and its nested page
 * data. Serializing it also serializes pageDataList, so that succeeds only if the list and each
 * DncpPageDataBO in it are serializable.
 */
package com.zenronix.dncp.api.core.canvas.bo.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, toString, and equals and hashCode over every field, including
 * pageDataList, so changing any field after placing an instance in a hash-based set or map changes
 * its hash and can make it unfindable there.
 */
@Data
public class DncpCanvasDataBO implements Serializable {

    /**
     * Java serialization compares this value when reading a stream, and a mismatch throws
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 画布流水ID
     */
    private Long canvasId;

    /**
     * 画布名称
     */
    private String canvasName;

    /**
     * 画布所用终端
     */
    private String canvasTerminal;

    /**
     * 画布类型
     */
    private Integer canvasType;

    /**
     * 画布所有链接
     */
    private String canvasUrl;

    /**
     * 画布所用终端描述
     */
    private String canvasTerminalDesc;

    /**
     * 画布使用范围
     */
    private String canvasScope;

    /**
     * 画布使用范围编码描述
     */
    private String canvasScopeDesc;

    /**
     * 画布使用范围页面
     */
    private String canvasScopePage;

    /**
     * 画布使用范围页面描述
     */
    private String canvasScopePageDesc;

    /**
     * 画面编码
     */
    private String canvasCode;

    /**
     * 画布内容
     */
    private String canvasContent;

    /**
     * 画布缩略图
     */
    private String canvasThumbnail;

    /**
     * 画布状态
     */
    private Integer canvasStatus;

    /**
     * 画布状态描述
     */
    private String canvasStatusDesc;

    /**
     * 画布来源终端
     */
    private String channelCode;

    /**
     * 画布版本号
     */
    private String canvasVersion;

    /**
     * 画布发布类型
     */
    private Integer canvasPublishType;

    /**
     * 画布发布类型描述
     */
    private String canvasPublishTypeDesc;

    /**
     * 画布发布时间
     */
    private Date canvasPublishTime;

    /**
     * 画布失效时间
     */
    private Date canvasLapseTime;

    /**
     * 是否属于项目群
     */
    private Integer isGroup;

    /**
     * 画布负责人
     */
    private String owner;


    /**
     * 工程编码
     */
    private String projectCode;

    /**
     * 画布记录创建时间
     */
    private Date createTime;

    /**
     * 画布记录创建人
     */
    private String creator;

    /**
     * 画布记录更新时间
     */
    private Date updateTime;

    /**
     * 画布记录更新人
     */
    private String updater;

    /**
     * 画布最后操作人
     */
    private String lastOperator;

    /**
     * 模板ID
     */
    private Long templateId;

    /**
     * 模板类型
     */
    private String templateType;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 顺序号
     */
    private Integer orderId;

    /**
     * 是否需要静态化
     */
    private Integer staticFlag;

    /**
     * 静态化链接
     */
    private String staticResourcePath;

    /**
     * 页面数据列表
     */
    private List<DncpPageDataBO> pageDataList;
}

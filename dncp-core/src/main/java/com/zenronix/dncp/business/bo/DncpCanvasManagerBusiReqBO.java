/*
 * Canvas-management request in which operateType names the operation. The other fields describe
 * one canvas: its attributes, its template link, its sort order, the page it belongs to and a list
 * of DncpCanvasDataBO entries. Type, status, publish type, group flag and order are Integer
 * values. Terminal, scope and scope page are plain strings. The class does not fix the meaning of
 * any of these values. Equality also compares the DncpReqBaseBO fields.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpCanvasDataBO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 画布管理请求对象
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class DncpCanvasManagerBusiReqBO extends DncpReqBaseBO {
    private static final long serialVersionUID = 1L;

    //操作类型
    private String operateType;
    //画布ID
    private Long canvasId;
    //画布名称
    private String canvasName;
    //画布端
    private String canvasTerminal;
    //画布类型
    private Integer canvasType;
    //画布URL
    private String canvasUrl;
    //投放位置
    private String canvasScope;
    //投放页面id
    private String canvasScopePage;
    //画布编码
    private String canvasCode;
    //画布内容
    private String canvasContent;
    //自定义内容
    private String canvasSelfContent;
    //画布缩略图
    private String canvasThumbnail;
    //画布状态
    private Integer canvasStatus;
    //画布发布类型
    private Integer canvasPublishType;
    //对接渠道
    private String channelCode;
    //模板类型
    private String templateType;
    //模板id
    private Long templateId;
    //模板性质
    private Integer isGroup;
    //排序
    private Integer orderId;
    //画布数据List
    private List<DncpCanvasDataBO> canvasDataBOList;
    //画布页面id
    private Long pageId;
}

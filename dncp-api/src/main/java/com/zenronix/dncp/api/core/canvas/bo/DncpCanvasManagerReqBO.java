/*
 * Request object for managing a canvas (拼版). One object carries the operation type, the canvas
 * identity, its display and placement settings, its status and publish values, its template link
 * and a list of canvas data items. Lombok @Data generates the accessors. Equality and hashing also
 * take in the inherited request fields.
 */
package com.zenronix.dncp.api.core.canvas.bo;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpCanvasDataBO;
import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description: 拼版功能组管理
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpCanvasManagerReqBO extends DncpReqBaseBO {
    /**
     * Fixed serialization version. Changing it makes instances that were serialized earlier
     * incompatible.
     */
    private static final long serialVersionUID = 1L;
    //操作类型
    private String operateType;
    //拼版ID
    private Long canvasId;
    //拼版名称
    private String canvasName;
    //拼版端
    private String canvasTerminal;
    //拼版类型
    private Integer canvasType;
    //拼版URL
    private String canvasUrl;
    //投放位置
    private String canvasScope;
    //投放页面id
    private String canvasScopePage;
    //拼版编码
    private String canvasCode;
    //拼版内容
    private String canvasContent;
    //自定义内容
    private String canvasSelfContent;
    //拼版缩略图
    private String canvasThumbnail;
    //拼版状态
    private Integer canvasStatus;
    //拼版发布类型
    private Integer canvasPublishType;
    //对接渠道
    private String channelCode;
    //模板类型
    private String templateType;
    //页面id
    private Long templateId;
    //模板性质
    private Integer isGroup;
    //排序
    private Integer orderId;
    //拼版数据List
    private List<DncpCanvasDataBO> canvasDataBOList;
    //拼版页面id
    private Long pageId;
}

/*
 * Can return one column's details or a column tree in columnList, built from CmsColumnNodeDataBo
 * nodes. Compared with the request, it adds display names next to the IDs: columnUrlName,
 * columnListUrlName and columnParentName. It also adds the resolved columnPath and the channel
 * mark columnGroup. needApprove keeps the same meaning as in the request: 0 for no approval, 1 for
 * approval required.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.api.core.cms.bo.dto.CmsColumnNodeDataBo;
import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 栏目管理 出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CmsColumnRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /** 栏目树节点 */
    private List<CmsColumnNodeDataBo> columnList;
    /** 栏目id */
    private Long columnId;
    /** 栏目编码 */
    private String columnCode;
    /** 栏目名称 */
    private String columnTitle;
    /** 描述 */
    private String columnDescription;
    /** 栏目小图路径 */
    private String columnSmallimg;
    /** 栏目类型 */
    private Integer columnType;
    /** 文章模板id */
    private Long columnUrl;
    /** 文章模板名称 */
    private String columnUrlName;
    /** 列表模板id */
    private Long columnListUrl;
    /** 列表模板名称 */
    private String columnListUrlName;
    /** 路径 */
    private String columnPath;
    /** 顺序 */
    private Integer columnSort;
    /** 默认相关性 */
    private String columnFieldOne;
    /** 默认排序 */
    private String columnFieldTwo;
    /** 内容模型id */
    private Long columnCmId;
    /** 父级id */
    private Long columnParentId;
    /** 父级名称 */
    private String columnParentName;
    /** 频道标识 */
    private String columnGroup;
    /** 适配终端 */
    private Integer columnTerminal;
    /** 栏目状态 */
    private Integer columnStatus;
    /** 发布时间 */
    private Date publishTime;
    /** 下线时间 */
    private Date lapseTime;
    /** 是否需要审批,0不需要，1需要 */
    private Integer needApprove;
}

/*
 * Serializable view of a sales channel: code, name, status, channel type and new/old flag, each of
 * the last three paired with a display-text field, plus scene IDs and names, display order and
 * create/update audit fields.
 */
package com.zenronix.dncp.api.external.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class DycEstoreCpChannelInfoBO implements Serializable {

    /**
     * An explicit serialVersionUID fixes the serialized version, so the JVM does not compute one
     * from the class structure.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 状态：0-停用，1-启用
     */
    private Integer channelStatus;

    /**
     * 状态描述：0-停用，1-启用
     */
    private String channelStatusText;

    /**
     * 创建人 id
     */
    private String createOperId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 新老渠道标识
     */
    private Integer type;

    /**
     * 新老渠道标识描述
     */
    private String typeText;

    /**
     * 渠道类型
     */
    private Integer relatedType;

    /**
     * 渠道类型描述
     */
    private String relatedTypeText;

    /**
     *渠道id
     */
    private Long channelId;

    /**
     * 场景id
     */
    private List<Integer> sceneIds;

    /**
     * 场景名称
     */
    private List<String> sceneNames;

    /**
     *序号
     */
    private Integer viewOrder;

    /**
     * 最后修改人id
     */
    private String updateOperId;

    /**
     * 最后修改时间
     */
    private Date updateTime;

}

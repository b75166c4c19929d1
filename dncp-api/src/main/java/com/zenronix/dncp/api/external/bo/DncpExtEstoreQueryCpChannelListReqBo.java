/*
 * Request to list channels, filtered by channel code, channel name or channel ID, on top of the
 * inherited caller fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询频道列表入参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtEstoreQueryCpChannelListReqBo extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 频道编码
     */
    private String channelCode;
    /**
     * 频道名称
     */
    private String channelName;
    /**
     * 频道id
     */
    private Long channelId;
}

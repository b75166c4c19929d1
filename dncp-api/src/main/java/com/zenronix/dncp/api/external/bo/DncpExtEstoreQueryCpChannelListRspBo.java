/*
 * Response to the channel list query: an unpaged list of channel info records alongside the base
 * response code and description.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 查询频道列表出参BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtEstoreQueryCpChannelListRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 频道列表
     */
    private List<DycEstoreCpChannelInfoBO> rows;
}

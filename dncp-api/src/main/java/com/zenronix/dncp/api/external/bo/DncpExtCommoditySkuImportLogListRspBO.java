/*
 * Carries one SKU import log record: its ids, type and time, the total, success and failure
 * counts, the result code and text, the remark, the importer, the attachments and the column
 * settings. It extends the paged response base, and Lombok generates accessors plus equals and
 * hashCode that also compare the base class fields.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 商品SKU导入日志响应参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtCommoditySkuImportLogListRspBO extends DncpRspPageBaseBO {

    /**
     * This serialization version is fixed, so changing it stops instances serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = -2736404242770731383L;

    /**
     * 导入标识
     */
    private Long impId;


    /**
     * 外部导入标识
     */
    private Long outImpId;


    /**
     * 导入类型
     */
    private String impType;


    /**
     * 导入时间
     */
    private Date impTime;


    /**
     * 导入总数量
     */
    private Long impCount;


    /**
     * 成功数量
     */
    private Long successCount;


    /**
     * 失败数量
     */
    private Long failureCount;


    /**
     * 导入结果
     */
    private Integer impResult;


    /**
     * 导入结果描述
     */
    private String impResultStr;


    /**
     * 导入处理备注
     */
    private String impRemark;


    /**
     * 导入人
     */
    private Long memId;


    /**
     * 附件URL
     */
    private List<CommonAnnoxDto> fileUrl;


    /**
     * 列配置
     */
    private String dataColumns;

}

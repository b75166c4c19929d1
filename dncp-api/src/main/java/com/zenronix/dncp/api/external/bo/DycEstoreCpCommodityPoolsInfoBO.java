/*
 * Serializable data holder for one commodity pool record, with Lombok @Data generating its
 * getters, setters, equals, hashCode and toString. It groups the pool's identity, its SKU count,
 * remark, creator and updater audit names and times, and label and relation counts. Status and
 * related SKU type each come as a numeric code paired with a separate display text field, and
 * nothing in the class keeps the code and its text in step.
 */
package com.zenronix.dncp.api.external.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * @description: 商品池信息
 **/
@Data
public class DycEstoreCpCommodityPoolsInfoBO implements Serializable {

    /**
     * A fixed version ID lets Java serialization read back instances written before compatible
     * field changes, while changing it makes those earlier streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 序列号
     */
    private Integer serialNumber;

    /**
     * 商品池ID
     */
    private Long poolId;

    /**
     * 商品池名称
     */
    private String poolName;

    /**
     * 商品池编码
     */
    private String poolCode;

    /**
     * 商品池状态
     */
    private Integer poolStatus;

    /**
     * 商品池状态描述
     */
    private String poolStatusDesc;

    /**
     * 商品池SKU数量
     */
    private Long poolSkuNum;

    /**
     * 商品池关联SKU类型
     */
    private Long relSkuType;

    /**
     * 商品池关联SKU类型描述
     */
    private String relSkuTypeDesc;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建单位
     */
    private String createCompany;

    /**
     * 创建人
     */
    private String createName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改人
     */
    private String updateName;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 已关联标签个数
     */
    private Integer connectLabelNum;

    /**
     * 是否展示已关联标签个数
     */
    private Long isShowLabelNum;

    /**
     * 关联数量
     */
    private Integer relNum;


}

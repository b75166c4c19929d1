package com.zenronix.dncp.api.external.bo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, and equals/hashCode over every field below, so
 * adding a field changes equality and printing too. With no final fields, the generated
 * constructor takes no arguments. The getters and setters pass the Date and List objects by
 * reference, so changing a returned value changes this object as well. Because equals and hashCode
 * depend on mutable fields, an instance used as a map key or kept in a hash set stops being found
 * once any field changes.
 */
@Data
public class DycUccSkuManagementListQryBO {

    //商品编码
    private Long commodityId;
    //供应商店铺id
    private Long supplierShopId;
    //商品名称
    private String commodityName;
    //供应商商品编码
    private String commodityCode;
    //商品编排状态
    private Integer commodityStatus;
    //商品状态描述
    private String commodityStatusDesc;
    //商品主图
    private String priPicUrl;
    //物料编码
    private Long skuId;
    //销售价格
    private BigDecimal salePrice;
    //市场价
    private BigDecimal marketPrice;
    //物料名称
    private String skuName;
    //供应商物料编码
    private String skuCode;
    //物料来源
    private Integer skuSource;
    //供应商ID
    private Long supplierId;
    //供应商名称
    private String supplierName;
    //一级材料编码
    private String materialCode;
    //一级材料名称
    private String materialName;
    //品牌 ID
    private Long brandId;
    //品牌
    private String brandName;
    //来源分类
    private Integer sourceAssort;
    //物料状态
    private Integer skuStatus;
    //物料状态描述
    private String skuStatusDesc;
    //已销售数量
    private Integer soldNumber;
    //物料审批状态
    private Integer skuApprovalStatus;
    //物料审批状态描述
    private String skuApprovalStatusDesc;
    //计量单位 ID
    private Long measureId;
    //计量单位
    private String measureName;
    //结算计量单位
    private String settlementUnit;
    //四级目录分类
    private Long l4mgCategoryId;
    //四级目录分类
    private String l4mgCategoryName;
    //商品类型
    private Long commodityTypeId;
    //生产厂商 ID
    private Long vendorId;
    //生产厂商
    private String vendorName;
    //平台上架时间
    private Date onShelveTime;
    //供应商上架时间
    private Date upTime;
    //下架时间
    private Date downTime;
    //协议价格
    private BigDecimal agreementPrice;
    //折扣
    private BigDecimal discount;
    //阶梯价格开关
    private Integer switchOn;
    //阶梯价格
    private List<DycUccLadderPriceBO> ladderPriceInfo;
    //合同起订量
    private BigDecimal totalNum;
    //起售数量
    private Integer sell;
    //商品扩展字段1
    private String commodityExpand1;
    //其他来源编码
    private String otherSourceCode;
    //其他来源名称
    private String otherSourceName;
    //审核生效时间
    private Date auditTime;
    //审批状态
    private Integer approvalStatus;
    //审批状态描述
    private String approvalStatusDesc;
    //创建时间
    private Date createTime;
    //商品加价率
    private BigDecimal markupRate;
    //商品SPU
    private String extSpuId;
    //商品类型
    private String commodityTypeName;
    //下架类型
    private String downTypeDesc;
    //分类ID
    private Long catalogId;
    //下架原因
    private String downReason;
    //分类
    private String catalogName;
    //最晚更新时间
    private Date updateTime;
    //商品主图
    private String mainPic;
    //供货关系
    private String agrModel;
    //供货关系字符串形式
    private String agrModelStr;
}

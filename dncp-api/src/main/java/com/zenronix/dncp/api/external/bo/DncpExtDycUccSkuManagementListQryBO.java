/*
 * Carries one SKU row of a product-list query as a plain serializable bean. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString for every field, so the class has no
 * logic and no required call order. Commodity-level, SKU-level and approval data sit side by side,
 * and status codes come with matching description strings.
 */
package com.zenronix.dncp.api.external.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 查询SKU列表实体
 */
@Data
public class DncpExtDycUccSkuManagementListQryBO implements Serializable {

	/**
	 * Fixed value, so instances serialized earlier still deserialize after fields are added;
	 * changing it breaks reading those earlier instances.
	 */
	private static final long serialVersionUID = 1763450251906247948L;

	/**
	 * 任务ID
	 */
	private Long taskId;


	/**
	 * Boxed Integer, so null (not set) stays distinct from every numeric value.
	 */
	private Integer isJoinTransfer;


	/**
	 * 商品Id
	 */
	private Long commodityId;


	/**
	 * 供应商商铺
	 */
	private Long supplierShopId;

	/**
	 * 商品名称
	 */
	private String commodityName;

	/**
	 * 商品编码
	 */
	private String commodityCode;

	/**
	 * 商品状态 1：上架 2：下架待审批； 3：审批不通过；4：待上架；5下架审批通过即下单下架；6：供应商申请下架
	 */
	private Integer commodityStatus;

	/**
	 * 商品状态描述
	 */
	private String commodityStatusDesc;

	/**
	 * 商品SKU ID
	 */
	private Long skuId;

	/**
	 * SKU名称
	 */
	private String skuName;

	/**
	 * SKU编码
	 */
	private String skuCode;

	/**
	 * 商品sku来源
	 */
	private Integer skuSource;

	/**
	 * 商品sku出处
	 */
	private Integer sourceAssort;

	/**
	 * sku商品状态：1：上架 2：下架待审批； 3：审批不通过；4：待上架；5下架审批通过即下单下架；6：供应商申请下架
	 */
	private Integer skuStatus;

	/**
	 * sku商品状态描述
	 */
	private String skuStatusDesc;

	/**
	 * 审批状态:1未提交 2审批中 3审批通过 4审批不通过
	 */
	private Integer skuApprovalStatus;

	/**
	 * 审批状态描述
	 */
	private String skuApprovalStatusDesc;


	/**
	 * 商品SKU的ExtSkuId，或者不传（创建商品）
	 * <p>
	 * 商品外部编码
	 */
	private String extSkuId;

	/**
	 * 计量单位id
	 */
	private Long measureId;

	/**
	 * 计量单位名
	 */
	private String measureName;

	/**
	 * 结算单位
	 */
	private String settlementUnit;

	/**
	 * 四级管理类目ID
	 */
	private Long l4mgCategoryId;

	/**
	 * 四级管理类目名称
	 */
	private String l4mgCategoryName;

	/**
	 * 商品类型ID
	 */
	private Long commodityTypeId;


	/**
	 * 物料编码
	 */
	private String materialCode;

	private String materialName;

	/**
	 * 品牌id
	 */
	private Long brandId;

	/**
	 * 品牌名称
	 */
	private String brandName;

	/**
	 * 主供应商Id
	 */
	private Long vendorId;

	/**
	 * 供应商名称
	 */
	private String vendorName;

	/**
	 * 上架时间
	 */
	private Date onShelveTime;

	/**
	 * 上架时间
	 */
	private Date upTime;

	/**
	 * 下架时间
	 */
	private Date downTime;

	/**
	 * SKU基准价
	 */
	private BigDecimal marketPrice;

	/**
	 * SKU协议价
	 */
	private BigDecimal agreementPrice;

	/**
	 * SKU价格
	 */
	private BigDecimal salePrice;

	/**
	 * SKU折扣
	 */
	private BigDecimal discount;

	/**
	 * 阶梯价开关，0-关闭，1-打开
	 */
	private Integer switchOn;

	/**
	 * 阶梯价信息，阶梯价开关为1时生效
	 */
	private List<DycUccLadderPriceBO> ladderPriceInfo;


	/**
	 * SKU库存
	 */
	private BigDecimal totalNum;


	/**
	 * 商品销售额
	 */
	private Integer sell;


	private String commodityExpand1;


	/**
	 * 集采中心编码
	 */
	private String otherSourceCode;


	/**
	 * 集采中心名称
	 */
	private String otherSourceName;


	/**
	 * 审批时间
	 */
	private Date auditTime;


	/**
	 * Kept apart from skuApprovalStatus; nothing in this class links the two, so whoever fills the
	 * object must set each one.
	 */
	private Integer approvalStatus;

	/**
	 * Nothing here derives this text from approvalStatus, so the caller must keep the code and the
	 * description consistent.
	 */
	private String approvalStatusDesc;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 价差
	 */
	private BigDecimal markupRate;

	private String extSpuId;

	/**
	 * Stored beside vendorId and vendorName with no synchronisation between the pairs.
	 */
	private Long supplierId;

	private String supplierName;

	/**
	 * 品类名称
	 */
	private String commodityTypeName;

	private String downTypeDesc;

	private Long catalogId;

	private String downReason;

	private String catalogName;

	private Date updateTime;

	private String mainPic;

	/**
	 * 协议模型
	 */
	private String agrModel;

	/**
	 * Set separately from agrModel; this class does not convert one into the other.
	 */
	private String agrModelStr;

	/**
	 * 已申请量
	 */
	private BigDecimal soldNumber;
}

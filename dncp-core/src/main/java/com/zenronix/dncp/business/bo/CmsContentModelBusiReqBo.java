/*
 * Content model request on top of the paging request base, carrying model id, tips name and table
 * name; Lombok equality also compares superclass fields.
 */
package com.zenronix.dncp.business.bo;

import com.zenronix.dncp.base.DncpReqPageBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

//内容模型请求对象

@Data //无参的get/set/toString/hashCode/equal/canEqual
@EqualsAndHashCode(callSuper = true)
public class CmsContentModelBusiReqBo extends DncpReqPageBaseBO{



	private static final long serialVersionUID = 1L;
	
	// 模型id
	private Long cmId;

    // 模型提示语名称
    private String cmTipsName;
    
    // 模型表名称
    private String cmTableName;

}

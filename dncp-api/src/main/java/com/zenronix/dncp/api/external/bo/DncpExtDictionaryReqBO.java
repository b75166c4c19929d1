/*
 * Request for the commodity import configuration lookup; it adds no fields to the inherited user,
 * owner, project and org.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品导入配置查询请求参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtDictionaryReqBO extends DncpReqBaseBO {

    private static final long serialVersionUID = 1L;
}

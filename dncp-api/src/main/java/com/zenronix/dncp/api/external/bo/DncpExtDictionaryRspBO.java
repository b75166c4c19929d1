/*
 * Response for the import configuration lookup, returning dictionary rows as untyped maps rather
 * than a typed BO, next to the base response code and description.
 */
package com.zenronix.dncp.api.external.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

/**
 * 商品导入配置查询响应参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DncpExtDictionaryRspBO extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 字典项（configKey、code、name）
     */
    private List<Map<String, Object>> rows;
}

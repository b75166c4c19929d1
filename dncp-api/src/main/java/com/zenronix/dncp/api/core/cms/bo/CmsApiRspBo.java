/*
 * Response of the external CMS API, built on DncpRspBaseBO. After a batch import it returns the
 * article ids as a list.
 */
package com.zenronix.dncp.api.core.cms.bo;

import com.zenronix.dncp.base.DncpRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;
import java.util.Map;

/**
*@Description: 对外接口出参
*/
@Data
@ToString()
@EqualsAndHashCode(callSuper = true)
public class CmsApiRspBo extends DncpRspBaseBO {


    private static final long serialVersionUID = 1L;

    /**
    *@Description: 批量导入的反参
    */
    private List<Long> articleIds;

    /**
     * Article ids looked up by a String key.
     */
    private Map<String,Long> articleIdMap;

}

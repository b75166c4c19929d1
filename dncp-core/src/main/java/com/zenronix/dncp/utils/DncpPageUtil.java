/*
 * Builds a Page for a paged request, defaulting to page 1 and size 10.
 */
package com.zenronix.dncp.utils;

import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.base.DncpReqPageBaseBO;

import org.springframework.beans.BeanUtils;

public class DncpPageUtil {

    public static <T> Page<T> getPage(DncpReqPageBaseBO reqBo){
        Page<T> page;
        if(reqBo.getPageNo()!= null && reqBo.getPageNo() > 1){
            // Past the first page, the Page is built directly, with a size of 10 when none is
            // given, and reqBo is left untouched.
            page = new Page<T>(reqBo.getPageNo(), reqBo.getPageSize()!=null ? reqBo.getPageSize() : 10);
        }else {
            // Otherwise reqBo itself is rewritten with defaults, then copied onto the Page by
            // matching property names.
            page = new Page<T>();
            if(reqBo.getPageNo() == null || reqBo.getPageNo() < 1){
                reqBo.setPageNo(1);
            }
            if(reqBo.getPageSize() == null || reqBo.getPageSize() < 1){
                reqBo.setPageSize(10);
            }
            BeanUtils.copyProperties(reqBo, page);
        }
        return page;
    }

}

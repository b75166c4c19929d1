/*
 * Declares four operations that all accept a DncpLoginReqBO and return a DncpLoginRspBO; only
 * getCode also takes a CereCacheKeyEnum.
 */
package com.zenronix.dncp.api.core.canvas;

import com.zenronix.dncp.api.core.canvas.bo.DncpLoginReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpLoginRspBO;
import com.zenronix.dncp.enums.CereCacheKeyEnum;

public interface DncpLoginService {

    DncpLoginRspBO login(DncpLoginReqBO reqBO);

    DncpLoginRspBO logout(DncpLoginReqBO reqBO);

    DncpLoginRspBO forgetPassword(DncpLoginReqBO reqBO);

    /**
     * The extra CereCacheKeyEnum argument is the only input beyond the shared request object.
     */
    DncpLoginRspBO getCode(DncpLoginReqBO reqBO, CereCacheKeyEnum cacheKeyEnum);
}

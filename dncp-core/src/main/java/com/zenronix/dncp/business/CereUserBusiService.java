package com.zenronix.dncp.business;

import com.zenronix.dncp.business.bo.CereUserBusiReqBo;
import com.zenronix.dncp.business.bo.CereUserBusiRspBo;

/**
 * User account maintenance, including password and personal-information changes.
 */
public interface CereUserBusiService {

    /**
     * 新增操作
     *
     * @param userBusiReqBo
     * @return
     */
    CereUserBusiRspBo save(CereUserBusiReqBo userBusiReqBo);

    /**
     * 修改操作
     *
     * @param userBusiReqBo
     * @return
     */
    CereUserBusiRspBo update(CereUserBusiReqBo userBusiReqBo);

    /**
     * 删除操作
     *
     * @param userBusiReqBo
     * @return
     */
    CereUserBusiRspBo delete(CereUserBusiReqBo userBusiReqBo);

    /**
     * 修改密码
     *
     * @param userBusiReqBo
     * @return
     */
    CereUserBusiRspBo updatePassword(CereUserBusiReqBo userBusiReqBo);

    /**
     * 修改个人信息
     *
     * @param userBusiReqBo
     * @return
     */
    CereUserBusiRspBo updatePhone(CereUserBusiReqBo userBusiReqBo);

    /**
     * 重置密码
     *
     * @param userBusiReqBo
     * @return
     */
    CereUserBusiRspBo resetPassword(CereUserBusiReqBo userBusiReqBo);

}

package com.zenronix.dncp.api.cere;

import com.zenronix.dncp.api.cere.bo.CereUserReqBo;
import com.zenronix.dncp.api.cere.bo.CereUserRspBo;
import com.zenronix.dncp.api.cere.bo.dto.CereUserDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

/**
 * 用户管理
 */
public interface CereUserService {


    /**
     * 用户筛选分页
     *
     * @param cereUserReqBo
     */
    DncpRspPageBaseBO<CereUserDataBo> qryPageList(CereUserReqBo cereUserReqBo);


    /**
     * 用户详情
     *
     * @param cereUserReqBo
     */
    CereUserRspBo getById(CereUserReqBo cereUserReqBo);

    /**
     * 用户创建
     *
     * @param cereUserReqBo
     */
    CereUserRspBo save(CereUserReqBo cereUserReqBo);

    /**
     * 用户更新
     *
     * @param cereUserReqBo
     */
    CereUserRspBo update(CereUserReqBo cereUserReqBo);

    /**
     * 用户删除
     *
     * @param cereUserReqBo
     */
    CereUserRspBo delete(CereUserReqBo cereUserReqBo);

    /**
     * 通过用户名称获取用户
     *
     * @param cereUserReqBo
     */
    CereUserRspBo getByName(CereUserReqBo cereUserReqBo);

    /**
     * 用户密码更新
     *
     * @param cereUserReqBo
     */
    CereUserRspBo updatePassword(CereUserReqBo cereUserReqBo);

    /**
     * 手机号更新
     *
     * @param cereUserReqBo
     */
    CereUserRspBo updatePhone(CereUserReqBo cereUserReqBo);

    /**
     * 获取手机号
     *
     * @param cereUserReqBo
     */
    CereUserRspBo getPhone(CereUserReqBo cereUserReqBo);

    /**
     * 用户密码重置
     *
     * @param cereUserReqBo
     */
    CereUserRspBo resetPassword(CereUserReqBo cereUserReqBo);
}

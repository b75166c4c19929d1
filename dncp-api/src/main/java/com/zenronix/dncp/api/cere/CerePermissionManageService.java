/*
 * Declares the menu-management operations (save, update, delete and enable/disable). Each takes a
 * CerePermissionManageReqBo and returns a CerePermissionManageRspBo, so one request and response
 * pair serves all four calls.
 */
package com.zenronix.dncp.api.cere;

import com.zenronix.dncp.api.cere.bo.CerePermissionManageReqBo;
import com.zenronix.dncp.api.cere.bo.CerePermissionManageRspBo;

public interface CerePermissionManageService {
    /**
     * 保存菜单
     */
    CerePermissionManageRspBo save(CerePermissionManageReqBo cerePermissionManageReqBo);

    /**
     * 修改菜单
     *
     * @param cerePermissionManageReqBo:修改菜单传参
     */
    CerePermissionManageRspBo update(CerePermissionManageReqBo cerePermissionManageReqBo);

    /**
     * 删除菜单
     */
    CerePermissionManageRspBo delete(CerePermissionManageReqBo cerePermissionManageReqBo);

    /**
     * 设置菜单启用停用状态
     */
    CerePermissionManageRspBo stopOrStart(CerePermissionManageReqBo cerePermissionManageReqBo);

}

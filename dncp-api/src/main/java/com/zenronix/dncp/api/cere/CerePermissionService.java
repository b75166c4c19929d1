package com.zenronix.dncp.api.cere;

import com.zenronix.dncp.api.cere.bo.CerePermissionReqBo;
import com.zenronix.dncp.api.cere.bo.CerePermissionRspBo;
import com.zenronix.dncp.api.cere.bo.dto.CerePermissionDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;

/**
 * 权限查询服务
 */
public interface CerePermissionService {
    /**
     * 获取当前用户下的权限列表
     */
    CerePermissionRspBo getAllByUserId(CerePermissionReqBo cerePermissionDto);

    /**
     * 获取最大权限顺序号
     *
     * @param cerePermissionDto:资源对象信息
     */
    CerePermissionRspBo getMaxSort(CerePermissionReqBo cerePermissionDto);

    /**
     * 菜单分页查询
     */
    DncpRspPageBaseBO<CerePermissionDataBo> getListPage(CerePermissionReqBo cereReqPageBaseDto);

    /**
     * 菜单详情
     */
    CerePermissionRspBo getById(CerePermissionReqBo cerePermissionDto);

    /**
     * 获取所有权限
     */
    CerePermissionRspBo getAllPermission(CerePermissionReqBo cerePermissionDto);
}

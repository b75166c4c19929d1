/*
 * Returns a user's details with a masked name, phone and email, plus role data kept two ways: full
 * role entries in roles and bare IDs in ids. addRole builds the entry list one role at a time, and
 * setIds then derives ids from it, so setIds must run after the last addRole.
 */
package com.zenronix.dncp.api.cere.bo;

import com.zenronix.dncp.api.cere.bo.dto.CereRoleDataBo;
import com.zenronix.dncp.base.DncpRspBaseBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户管理应答
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CereUserRspBo extends DncpRspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long platformUserId;

    /**
     * 用户名
     */
    private String username;

    /**
     * 昵称(脱敏)
     */
    private String name;

    /**
     * 手机号(脱敏)
     */
    private String phone;

    /**
     * 邮箱(脱敏)
     */
    private String email;

    /**
     * 所属单位
     */
    private String companyId;

    /**
     * 状态
     */
    private Integer state;

    /**
     * 关联用户编码
     */
    private String relUserCode;

    /**
     * 密码到期时间
     */
    private Date passwordExpTime;

    /**
     * 角色
     */
    private List<CereRoleDataBo> roles;

    /**
     * 角色ID
     */
    private List<Long> ids;

    public void addRole(Long roleId, String roleName) {
        // Created lazily on the first call, so roles stays null until a role is added; duplicate
        // IDs are not checked.
        if (roles == null) {
            roles = new ArrayList<>();
        }
        CereRoleDataBo role = new CereRoleDataBo();
        role.setRoleId(roleId);
        role.setRoleName(roleName);
        roles.add(role);
    }

    /**
     * 由角色列表取角色ID
     */
    public void setIds() {
        // After addRole(3L, "a") and addRole(5L, "b"), ids becomes [3, 5]; a null roles list gives
        // null, not an empty list. This no-argument method overloads the list setter that @Data
        // generates.
        ids = roles == null ? null : roles.stream().map(CereRoleDataBo::getRoleId).collect(Collectors.toList());
    }
}

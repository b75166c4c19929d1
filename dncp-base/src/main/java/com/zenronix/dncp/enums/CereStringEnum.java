/*
 * Maps each resource type constant to the lowercase code string returned by getCode, such as MENU
 * to menu.
 */
package com.zenronix.dncp.enums;

/**
 * 权限资源类型
 */
public enum CereStringEnum {
    /**
     * 目录
     */
    CATALOG("catalog"),
    /**
     * 菜单
     */
    MENU("menu"),
    /**
     * 按钮
     */
    BUTTON("button");

    private final String code;

    CereStringEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

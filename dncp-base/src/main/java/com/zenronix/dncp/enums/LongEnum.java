/*
 * Pairs Long codes with Chinese names; getByName scans the constants in declaration order to turn
 * a name back into its code.
 */
package com.zenronix.dncp.enums;

/**
 * Long 型常量: 权限所属项目、根节点
 */
public enum LongEnum {
    /**
     * 平台
     */
    PLATFORM(1L, "平台"),
    /**
     * 根节点
     */
    ROOT(0L, "根节点");

    private final Long code;
    private final String name;

    LongEnum(Long code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 按名称取编码, 未知名称返回 null
     */
    public static Long getByName(String name) {
        for (LongEnum item : values()) {
            // Exact, case-sensitive match on the name; a null argument never equals a name, so it
            // falls through to the null result.
            if (item.name.equals(name)) {
                return item.code;
            }
        }
        return null;
    }

    public Long getCode() {
        return code;
    }
}

/*
 * Distinguishes templates (1) from canvases (2) as recovery types, with lookup by code and a
 * membership test.
 */
package com.zenronix.dncp.enums;

import java.util.Arrays;

/**
 * 回收类型
 */
public enum DncpRecoveryTypeEnum {
    /**
     * 模板
     */
    TEMPLATE(1),
    /**
     * 画布
     */
    CANVAS(2);

    private Integer code;

    DncpRecoveryTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static DncpRecoveryTypeEnum getByCode(Integer code) {
        for (DncpRecoveryTypeEnum value : DncpRecoveryTypeEnum.values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        // No fallback constant exists here, so null or any code other than 1 and 2 returns null.
        return null;
    }

    public static boolean contain(Integer code) {
        // Uses the same match rule as getByCode, so contain(code) is true exactly when
        // getByCode(code) is not null.
        return Arrays.stream(DncpRecoveryTypeEnum.values()).anyMatch(e -> e.getCode().equals(code));
    }
}

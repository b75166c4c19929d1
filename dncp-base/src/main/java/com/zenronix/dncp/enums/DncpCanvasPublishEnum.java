/*
 * Lists publish actions (immediate, scheduled, immediate take-down) with Integer codes and maps a
 * code back to its constant.
 */
package com.zenronix.dncp.enums;

public enum DncpCanvasPublishEnum {
    INSTANTLY(0, "立即发布"),
    TIMING(1, "定时发布"),
    INSTANTLYTAKEOFF(2, "立即下架"),
    ILLEGAL(999, "非法");

    private final Integer code;
    private final String desc;

    DncpCanvasPublishEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static DncpCanvasPublishEnum getByCode(Integer code) {
        for (DncpCanvasPublishEnum type : values()) {
            // Integer.equals compares values, so any boxed 1 finds TIMING, while null or an
            // unlisted value such as 3 falls through to ILLEGAL.
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return ILLEGAL;
    }
}

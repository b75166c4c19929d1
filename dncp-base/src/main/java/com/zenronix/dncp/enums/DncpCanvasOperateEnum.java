/*
 * Names the operations performed on a canvas, each with a string code and a description, and
 * resolves a code back to its constant.
 */
package com.zenronix.dncp.enums;

public enum DncpCanvasOperateEnum {
    ADD("1", "新增"),
    UPDATE("2", "更新"),
    DELETE("3", "删除"),
    PUBLISH("4", "发布"),
    TAKE_DOWN("5", "下架"),
    ALLOCATION("6", "分配"),
    WITHDRAW("7", "撤回"),
    REMOVE("8", "移除"),
    SORT("9", "排序"),
    RECOVERY("10", "恢复"),
    ILLEGAL("0", "非法");

    private final String code;
    private final String desc;

    DncpCanvasOperateEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static DncpCanvasOperateEnum getByCode(String code) {
        for (DncpCanvasOperateEnum operate : values()) {
            // Calling equals on the constant's code means a null argument just fails to match.
            // Unknown codes such as "11" and the code "0" both end at ILLEGAL.
            if (operate.getCode().equals(code)) {
                return operate;
            }
        }
        return ILLEGAL;
    }
}

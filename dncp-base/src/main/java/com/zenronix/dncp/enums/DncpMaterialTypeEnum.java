/*
 * Identifies material panel types by an Integer code and a name, and looks a code up to its
 * constant, falling back to ILLEGAL.
 */
package com.zenronix.dncp.enums;

/**
 * 素材面板类型
 */
public enum DncpMaterialTypeEnum {
    /**
     * 图片类型
     */
    PICTURE(1, "picture"),
    /**
     * 视频类型
     */
    VIDEO(2, "video"),
    /**
     * excel类型
     */
    EXCEL(3, "excel"),
    ILLEGAL(4, "非法");

    private Integer code;
    private String desc;

    DncpMaterialTypeEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public static DncpMaterialTypeEnum getByCode(Integer code) {
        for (DncpMaterialTypeEnum item : values()) {
            // Null or an unlisted code such as 5 returns ILLEGAL, and code 4 also resolves to
            // ILLEGAL itself.
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return ILLEGAL;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Each enum constant is a single shared instance, so a code set here is what every later
     * getByCode call compares against.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

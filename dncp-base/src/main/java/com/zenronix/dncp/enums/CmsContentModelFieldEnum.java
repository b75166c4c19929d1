/*
 * Maps each content-model field type to a numeric id, a display label and a front-end component
 * code. getById resolves an id to its constant, and toMap turns every constant into an
 * id-string-to-label map.
 */
package com.zenronix.dncp.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 字段类型
 */
public enum CmsContentModelFieldEnum {
    // 1.单行文本、2.多行文本、3.HTML文本、 4.整型、5.小数、6.日期、7.图片、8.附件、9.下拉框、10.单选框、11.复选框 12.视频上传
    TEXT(1, "单行", "TyInput"),
    TEXTAREA(2, "多行", "TyTextarea"),
    HTML(3, "html", "TyUeditor"),
    INT(4, "整型", "TyInputNumber"),
    FLOAT(5, "小数", "TyInputDecimal"),
    DATE(6, "日期", "TyDatePicker"),
    IMAGE(7, "图片", "TyUploadImage"),
    ATTACH(8, "附件", "TyUploadFile"),
    OPTION(9, "下拉框", "TySelect"),
    RADIO(10, "单选", "TyRadio"),
    CHECKBOX(11, "多选", "TyCheckbox"),
    VIDEO(12, "视频", "TyUploadVideo"),
    INSERT_SEARCH(13, "搜索输入框", "TyInputSearch"),
    OUTSIZE_FILE(14, "超大文件","TyOversizeFile"),
    NEW_SEARCH(15, "新搜索框", ""),
    SEARCH_BUTTON(16, "新搜索框", "TyButton")
    ;
    private int id;
    private String text;
    private String code;

    CmsContentModelFieldEnum(int id, String text, String code) {
        this.id = id;
        this.text = text;
        this.code = code;
    }

    public int toInt() {
        return id;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the label, not the constant name, so toMap and string concatenation show text such
     * as 多行 for TEXTAREA.
     */
    @Override
    public String toString() {
        return this.text;
    }

    public static Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        for (CmsContentModelFieldEnum e : CmsContentModelFieldEnum.values()) {
            // The key is the id as a decimal string, so DATE gives "6" mapped to 日期. The ids are
            // distinct, so no entry overwrites another, even though two labels repeat.
            map.put(e.toInt() + "", e.toString());
        }
        return map;
    }


    public static CmsContentModelFieldEnum getById(int id) {
        // Scans the constants in order and returns null for any id outside 1 to 16, so callers
        // must check the result.
        return Arrays.stream(CmsContentModelFieldEnum.values()).filter(e -> e.toInt() == id).findFirst().orElse(null);
    }
}

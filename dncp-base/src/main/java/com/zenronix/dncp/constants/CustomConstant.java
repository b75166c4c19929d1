/*
 * Collects shared constants: response map keys and codes, paging keys, keys for UCC calls,
 * sensitive-word markup patterns and audit outcomes. The three regex strings are Java-escaped, so
 * each backslash pair reaches the regex engine as one backslash. BEGIN matches text like {ms:abc}
 * and lazily captures abc, END matches {/ms:abc}, and VALUE captures the text between square
 * brackets. SUCCESS_CODE and FAIL_CODE are strings, not numbers.
 */
package com.zenronix.dncp.constants;

public class CustomConstant {

    /**
     * String marker 'none'; compare it with equals, not ==, since it is text.
     */
    public static final String NONE = "none";

    // 返回结果中code成功的标识
    public static final String SUCCESS_CODE = "0";

    // 返回结果中code失败的标识
    public static final String FAIL_CODE = "1";

    // 返回结果中的message字段
    public static final String MESSAGE = "message";

    // 返回结果中的code字段
    public static final String CODE = "code";

    // 返回结果中的data字段
    public static final String RESULT_DATA = "data";

    // 查询结果中的rows字段
    public static final String RESULT_ROWS = "rows";

    // 查询条件中的pageNo字段
    public static final String PAGE_NO = "pageNo";

    // 查询条件中的pageSize字段
    public static final String PAGE_SIZE = "pageSize";

    // 查询结果中的recordsTotal字段
    public static final String RECORDS_TOTAL = "recordsTotal";

    // 调用UCC返回中的查询商品id参数
    public static final String UCC_SKU_LIST = "skuIds";

    // 调用UCC返回中的查询商品id参数
    public static final String UCC_EXPORT_SKU_ID = "exportSkuIds";

    // 调用UCC返回中的商品类型参数
    public static final String UCC_COMMODITY_TYPE = "commodityType";

    // 调用UCC返回的商品是否有效标识
    public static final Integer UCC_SKU_STATUS_VALID = 3;

    /**
     * Valid-status value for the old system, 2, beside UCC_SKU_STATUS_VALID's 3; both are boxed
     * Integer, so compare with equals.
     */
    public static final Integer OLD_SYS_UCC_SKU_STATUS_VALID = 2;

    /**
     * 定制化模板 其他系统常量
     */
    public static final String CUSTOMIZE_OTHER_SYSTEM = "999";

    /**
     * 敏感词审核开始正则符号
     */
    public static final String BEGIN_REGX_PATTERN = "\\{ms:(.*?)\\}";

    /**
     * 敏感词审核结束正则符号
     */
    public static final String END_REGX_PATTERN = "\\{/ms:(.*?)\\}";

    /**
     * 敏感词审核结果正则符号
     */
    public static final String VALUE_REGX_PATTERN = "\\[(.*?)\\]";

    /**
     * 审核结果 通过
     */
    public static final String PASS = "PASS";

    /**
     * 审核结果 需人工
     */
    public static final String REVIEW = "REVIEW";

    /**
     * 审核结果 错误
     */
    public static final String ERROR = "ERROR";

    /**
     * 短信内容长度超过给定值时进行省略
     */
    public static final int CONTENT_LENGTH = 499;
}

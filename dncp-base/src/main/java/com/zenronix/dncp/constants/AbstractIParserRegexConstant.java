/*
 * Holds two URL checks for the parser: the list marker and the .html ending.
 */
package com.zenronix.dncp.constants;

public abstract class AbstractIParserRegexConstant {
    /**
     * 调用细筛接口 分析URL需要包含list
     */
    public static final String PAGE_LIST = "list";

    /**
     * 可以处理的URL格式#必须为.html结尾
     */
    public static final String HTML_SUFFIX = ".html";
}

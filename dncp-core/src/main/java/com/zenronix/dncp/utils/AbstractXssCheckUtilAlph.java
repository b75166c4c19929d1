/*
 * A boundary-aware variant of the blacklist check: a keyword from the configured pipe-separated
 * list rejects the input only when it stands alone. That means it is preceded by the start of the
 * text, a space or '<', and followed by a space or '>'. checkArticleParam chooses the rich-text or
 * general list by field type, passes empty content or an empty list, and delegates to
 * checkParamXss. checkParamXss normalises the keyword list and tests every occurrence of each
 * keyword with checkKeywordBoundary. A standalone match throws DncpBusinessException with code
 * 8888; otherwise true is returned.
 */
package com.zenronix.dncp.utils;

import cn.hutool.core.text.CharSequenceUtil;

import com.zenronix.dncp.config.DncpXssProperties;
import com.zenronix.dncp.enums.CmsContentModelFieldEnum;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * XSS攻击检查工具类
 * 按关键字边界匹配黑名单，减少误判
 */
public abstract class AbstractXssCheckUtilAlph {

    private static final Logger log = LoggerFactory.getLogger(AbstractXssCheckUtilAlph.class);

    /**
     * 检查文章数据是否包含xss攻击关键字
     * @param dncpXssProperties 配置属性
     * @param fieldType 字段类型
     * @param content 文章内容
     * @return true:通过安全检查，不通过时抛出异常
     * @throws DncpBusinessException 业务异常
     */
    public static boolean checkArticleParam(DncpXssProperties dncpXssProperties, final Integer fieldType,
                                            final String content) throws DncpBusinessException {
        // 空内容直接通过校验
        if (StringUtils.isEmpty(content)) {
            return true;
        }

        // 统一转换为小写进行校验
        String normalizedContent = content.toLowerCase();

        // 获取对应的黑名单配置
        String blackList = dncpXssProperties.getBlackListScript();

        // 富文本字段使用专用黑名单
        if (fieldType == CmsContentModelFieldEnum.HTML.toInt()) {
            // For HTML fields, an empty rich-text list ends the check here, so the empty check
            // below only matters for other field types.
            blackList = dncpXssProperties.getRichTextBlackScript();
            // 富文本未配置黑名单则视为通过
            if (StringUtils.isEmpty(blackList)) {
                return true;
            }
        }

        // 空黑名单直接通过校验
        if (StringUtils.isEmpty(blackList)) {
            // StringUtils.isEmpty also covers a null list, so split is never reached with null.
            return true;
        }

        // The content is already lower case; checkParamXss lowers it again, which leaves it
        // unchanged.
        return checkParamXss(blackList, normalizedContent);
    }

    /**
     * 检查所有入参是否包括xss攻击关键字
     * @param blackScript     黑名单脚本
     * @param parameterStr   参数字符串
     * @return                   校验结果（true:通过，不通过时抛出异常）
     * @throws DncpBusinessException 业务异常
     */
    public static boolean checkParamXss(String blackScript, final String parameterStr)
            throws DncpBusinessException {


        // 黑名单过滤（支持 trim、非空判断），过滤空白字符串，去重，避免重复检查
        String[] blackKeywords = Arrays.stream(blackScript.split("\\|"))
                .map(String::trim)// 去除空白
                .filter(CharSequenceUtil::isNotBlank)// 过滤空字符串
                .distinct()// 去重（避免重复检查）
                .toArray(String[]::new);

        // 将参数转换为小写进行统一比较
        String lowerParam = parameterStr.toLowerCase();

        // 逐个检查是否包含黑名单关键字
        for (String keyword : blackKeywords) {

            // The keywords were trimmed, cleared of blanks and de-duplicated but not lower-cased,
            // so an entry containing upper-case letters never matches.
            int keywordLength = keyword.length();// 关键字长度
            // indexOf returns -1 when the keyword is absent, so the loop below runs only for
            // keywords that occur.
            int keywordIndex = lowerParam.indexOf(keyword);// 检查关键字是否存在
            // 如果找到黑名单关键字
            while (keywordIndex != -1) {
                // 检查关键字是否被空格或<> 包围
                boolean isBoundaryValid = checkKeywordBoundary(lowerParam, keywordIndex, keywordLength);
                // Only a standalone occurrence throws. With keyword "script", "<script>" is
                // blocked, but "javascript:" and "scripts" pass because of the 'a' before and the
                // 's' after.
                if(isBoundaryValid){
                    // 构造并抛出异常信息
                    String errorMsg = String.format("xss防攻击拦截，原因：包含特殊字符：%s", keyword);
                    throw new DncpBusinessException("8888", errorMsg);
                }
                // Searching again from keywordIndex + 1 visits every occurrence, so an embedded
                // first hit does not hide a later standalone one: in "xscript script " the second
                // hit, at index 8, throws.
                keywordIndex = lowerParam.indexOf(keyword, keywordIndex + 1);
            }
        }
        // 所有校验通过
        return true;
    }

    /**
     * 检查关键字边界：前面为开头、空格或 <，后面为空格或 >
     *
     * @param lowerParam    参数字符串
     * @param keywordIndex  关键字索引
     * @param keywordLength 关键字长度
     * @return              true:关键字独立出现，需要拦截
     */
    private static boolean checkKeywordBoundary(String lowerParam, int keywordIndex, int keywordLength){
        // keywordIndex - 1 is read only when keywordIndex is above zero, because ||
        // short-circuits.
        int paramLength = lowerParam.length();

        // 检查前面字符是否为开头、空格或 <
        boolean isPrefixValid = (keywordIndex == 0) ||
                (lowerParam.charAt(keywordIndex - 1) == ' ') ||
                (lowerParam.charAt(keywordIndex - 1) == '<');

        // 检查后面字符是否为空格或 >
        boolean isSuffixValid = (keywordIndex + keywordLength < paramLength) &&
                ((lowerParam.charAt(keywordIndex + keywordLength) == ' ') ||
                (lowerParam.charAt(keywordIndex + keywordLength) == '>'));

        // The start of the text counts as a boundary but the end does not, so "alert script"
        // passes (6 + 6 is not below 12) while "alert script " is blocked.
        return isPrefixValid && isSuffixValid;
    }
}

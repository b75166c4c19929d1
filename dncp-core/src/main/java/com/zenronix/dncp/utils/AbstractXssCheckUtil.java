/*
 * Blacklist screening of request text. The input is lower-cased and rejected with a
 * DncpBusinessException carrying code 8888 as soon as any non-blank entry of a pipe-separated
 * keyword list from DncpXssProperties appears anywhere in it as a substring. checkArticleParam
 * chooses the list by field type, using the rich-text list for HTML fields and the general script
 * list otherwise, while checkParamXss always uses the general list. Both return true when no
 * keyword matches.
 */
package com.zenronix.dncp.utils;

import com.zenronix.dncp.config.DncpXssProperties;
import com.zenronix.dncp.enums.CmsContentModelFieldEnum;
import com.zenronix.dncp.exception.DncpBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public abstract class AbstractXssCheckUtil {
    private final static Logger log = LoggerFactory.getLogger(AbstractXssCheckUtil.class);

    /**
     * 检查文章数据是否包含xss攻击关键
     * @param dncpXssProperties
     * @param fieldType
     * @param content 文章内容
     * @return true:通过安全检查，不通过时抛出异常
     */
    public static boolean checkArticleParam(DncpXssProperties dncpXssProperties, final Integer fieldType,
                                            final String content) throws DncpBusinessException {
        // Null or empty content passes before any properties are read.
        if(StringUtils.isEmpty(content)){
           return true;
        }
        String temp = content.toLowerCase();//防注入关健字符校验
        String s = dncpXssProperties.getBlackListScript();
        // fieldType is unboxed for this int comparison, so it must not be null.
        if (fieldType == CmsContentModelFieldEnum.HTML.toInt()) {//如果是html内容，则校验是否配置富文本黑名单，没配置则不校验
            s = dncpXssProperties.getRichTextBlackScript();
            if(StringUtils.isEmpty(s)) return true;
        }
        // The pipe is escaped because split takes a regex, so "script|onerror" yields two
        // keywords. Keywords are compared as written, so only lower-case entries can match the
        // lower-cased text.
        String[] injStra = s.split("\\|");
        for (int l = 0; l < injStra.length; l++) {
            if(AbstractStringUtil.isBlank(injStra[l])) continue;
            // This is a plain substring match: a keyword "on" would also reject "json".
            if (temp.indexOf(injStra[l]) >= 0) {
                // The message carries the whole lower-cased input and the matching keyword.
                String msg = "xss防攻击拦截"
                        + "，原因：特殊字符，"
                        + "传入str=" + temp + ",包含特殊字符：" + injStra[l];
                throw new DncpBusinessException("8888", msg);
            }
        }
        return true;
    }


    /**
     * 检查所有入参是否包括xss攻击
     * @param dncpXssProperties
     * @param parameterStr
     * @return true:通过安全检查，不通过时抛出异常
     * @throws DncpBusinessException
     */
    public static boolean checkParamXss(DncpXssProperties dncpXssProperties, final String parameterStr) throws DncpBusinessException {
        //防注入关健字符校验
        String s = dncpXssProperties.getBlackListScript();
        String[] injStra = s.split("\\|");
        // There is no empty-input shortcut here, so parameterStr must not be null; an empty string
        // matches no non-blank keyword and passes.
        String temp = parameterStr.toLowerCase();
        for (int l = 0; l < injStra.length; l++) {
            if(AbstractStringUtil.isBlank(injStra[l])) continue;
            if (temp.indexOf(injStra[l]) >= 0) {
                String msg = "xss防攻击拦截"
                        + "，原因：特殊字符，"
                        + "传入str=" + temp + ",包含特殊字符：" + injStra[l];
                throw new DncpBusinessException("8888", msg);
            }
        }
        return true;
    }
}

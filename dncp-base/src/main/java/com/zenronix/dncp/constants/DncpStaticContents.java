/*
 * Precompiled regexes, built once and shared, that pull the sections out of a .tpl component
 * template, each capturing the section body in group 1.
 */
package com.zenronix.dncp.constants;

import java.util.regex.Pattern;

/**
 * 页面静态化时从组件模板(.tpl)中截取各部分内容的正则，group(1)为截取的内容。
 * template取第一个&lt;template&gt;到最后一个&lt;/template&gt;之间（允许嵌套）；其余部分用同名标签包裹，如&lt;data&gt;...&lt;/data&gt;。
 */
public class DncpStaticContents {

    private DncpStaticContents() {
    }

    /** 模板 */
    public static final Pattern TEMPLATE = Pattern.compile("<template>([\\s\\S]*)</template>");

    /** 样式 */
    public static final Pattern STYLE = Pattern.compile("<style[^>]*>([\\s\\S]*?)</style>");

    /** data */
    public static final Pattern DATA = tag("data");

    /** 方法 */
    public static final Pattern METHOD = tag("methods");

    /** 计算属性 */
    public static final Pattern COMPUTED = tag("computed");

    /** 监视函数 */
    public static final Pattern WATCH = tag("watch");

    /** 监测滚动 */
    public static final Pattern SCROLL = tag("scroll");

    /** 添加监测滚动 */
    public static final Pattern ADD_SCROLL = tag("addScroll");

    /** mounted */
    public static final Pattern MOUNTED = tag("mounted");

    private static Pattern tag(String name) {
        // Reluctant matching stops at the first closing tag, so for <data>x</data><data>y</data> a
        // single find captures only x.
        return Pattern.compile("<" + name + ">([\\s\\S]*?)</" + name + ">");
    }
}

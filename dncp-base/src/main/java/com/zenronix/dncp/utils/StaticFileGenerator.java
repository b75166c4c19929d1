/*
 * Renders a static page by filling a page template with fragments taken from per-component
 * templates. The caller configures the instance through its Builder, then calls generate. generate
 * walks the component list from pageContent and runs regex patterns from DncpStaticContents over
 * each component's template, substituting placeholders first. For each section it appends capture
 * group 1 to a per-section buffer: style, template, data, watch, scroll, computed, methods,
 * mounted and so on. Finally each buffer, plus page-level values from pageSelfContent and the
 * URLs, replaces its placeholder in the page template.
 */
package com.zenronix.dncp.utils;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.wnameless.json.flattener.JsonFlattener;
import com.github.wnameless.json.unflattener.JsonUnflattener;
import com.zenronix.dncp.constants.DncpStaticContents;
import com.zenronix.dncp.enums.DncpStaticTemplateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Holds the inputs that generate reads; they are set only through the Builder, and navbarPaths is
 * consumed while generating.
 */
public class StaticFileGenerator {

    /**
     * 店铺id
     */
    private String owner;

    /**
     * 页面内容
     */
    private String pageContent;

    /**
     * 页面属性
     */
    private String pageSelfContent;

    /**
     * 商城主域名
     */
    private String mallUrl;

    /**
     * DNCP服务主域名
     */
    private String dncpUrl;

    /**
     * 导航路径
     */
    private LinkedList<String> navbarPaths;

    /**
     * 生成静态文件内容
     *
     * @return 静态文件内容
     */
    public String generate() {
        // Host template; every section collected below ends up substituted into it.
        String pageTemplateContent = DncpStaticTemplateEnum.getTemplateContentByType(DncpStaticTemplateEnum.PAGE.getType());

        // One buffer per page section; fragments are appended in component order, so the output
        // keeps the order of the input array.
        StringBuilder styleStrBuilder = new StringBuilder();
        StringBuilder methodStrBuilder = new StringBuilder();
        StringBuilder mountedStrBuilder = new StringBuilder();
        StringBuilder templateStrBuilder = new StringBuilder();
        StringBuilder susFrameStrBuilder = new StringBuilder();
        StringBuilder dataStrBuilder = new StringBuilder();
        StringBuilder computedStrBuilder = new StringBuilder();
        StringBuilder watchStrBuilder = new StringBuilder();
        StringBuilder scrollStrBuilder = new StringBuilder();
        StringBuilder addScrollStrBuilder = new StringBuilder();

        // Tracks component types already seen, so each type contributes its style block only once.
        List<String> componetList = new ArrayList<>();
        // pageContent must be a JSON array of objects carrying "type" and "i". pageSelfContent
        // must be a JSON object providing marginR, marginB and conversWidth.
        List<JSONObject> pageContentArray = JSON.parseArray(pageContent, JSONObject.class);
        JSONObject pageSelfObj = JSON.parseObject(pageSelfContent);

        for (JSONObject componentItem : pageContentArray) {
            // Runs before the duplicate check, so every component instance adds its markup, data,
            // methods and other sections, even when its type repeats.
            dealComponentData(componentItem, pageSelfObj, templateStrBuilder, susFrameStrBuilder, dataStrBuilder, computedStrBuilder,
                    watchStrBuilder, scrollStrBuilder, addScrollStrBuilder, methodStrBuilder, mountedStrBuilder);
            // Example: types [navbar, banner, navbar] give three template fragments but only two
            // style blocks, one for navbar and one for banner.
            if (componetList.contains(componentItem.getString("type"))) {
                continue;
            }
            componetList.add(componentItem.getString("type"));
            dealComponentStyle(styleStrBuilder, componentItem);
        }
        // StrUtil.replace replaces every occurrence of the placeholder, not only the first.
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#marginRTpl#", pageSelfObj.getString("marginR"));
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#marginBTpl#", pageSelfObj.getString("marginB"));
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#methodsTpl#", methodStrBuilder.toString());
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#mountedTpl#", mountedStrBuilder.toString());
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#styleTpl#", styleStrBuilder.toString());
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#templateTpl#", templateStrBuilder.toString());

        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#computedTpl#", computedStrBuilder.toString());
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#dataTpl#", dataStrBuilder.toString());
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#watchTpl#", watchStrBuilder.toString());
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#scrollTpl#", scrollStrBuilder.toString());
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#addScrollTpl#", addScrollStrBuilder.toString());
        // Sus-frame markup was routed to its own buffer in dealComponentData, so it lands at this
        // placeholder rather than inside #templateTpl#.
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#susFrameTpl#", susFrameStrBuilder.toString());

        // Runs after the sections are inserted, so #imgUrl#, #htmlToMall# and #widthPage# tokens
        // left inside inserted fragments are also filled here. This matters for style blocks,
        // whose #imgUrl# dealComponentStyle does not replace.
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#imgUrl#", dncpUrl);
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#htmlToMall#", mallUrl);
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#widthPage#", pageSelfObj.getString("conversWidth"));
        // The parsed component array is serialised again and embedded in the page as data.
        pageTemplateContent = StrUtil.replace(pageTemplateContent, "#layoutComponentsData#", JSON.toJSONString(pageContentArray));
        return pageTemplateContent;
    }

    private String dealSusFrame(String pageTemplateContent, StringBuilder styleStrBuilder, StringBuilder methodsStrBuilder,
                                StringBuilder dataStrBuilder, StringBuilder computedStrBuilder) {
        if (pageTemplateContent.contains(DncpStaticTemplateEnum.SUS_FRAME.getType())) {
            String susFrameTemplate = DncpStaticTemplateEnum.getTemplateContentByType(DncpStaticTemplateEnum.SUS_FRAME.getType());
            // 样式
            Matcher matcher = DncpStaticContents.STYLE.matcher(susFrameTemplate);
            if (matcher.find()) {
                styleStrBuilder.append(matcher.group(1));
            }
            // 方法
            matcher = DncpStaticContents.METHOD.matcher(susFrameTemplate);
            if (matcher.find()) {
                methodsStrBuilder.append(matcher.group(1));
            }
            // data
            matcher = DncpStaticContents.DATA.matcher(susFrameTemplate);
            if (matcher.find()) {
                dataStrBuilder.append(matcher.group(1));
            }

            // 计算属性
            matcher = DncpStaticContents.COMPUTED.matcher(susFrameTemplate);
            if (matcher.find()) {
                computedStrBuilder.append(matcher.group(1));
            }

            // template
            matcher = DncpStaticContents.TEMPLATE.matcher(susFrameTemplate);
            if (matcher.find()) {
                pageTemplateContent = StrUtil.replace(pageTemplateContent, "#susFrameTpl#", matcher.group(1));
            }
        } else {
            pageTemplateContent = StrUtil.replace(pageTemplateContent, "#susFrameTpl#", "");
        }
        return pageTemplateContent;
    }

    /**
     * Called once per component type, so &id& takes the "i" of that type's first instance. Only
     * the first STYLE match is used, and a template without a style block adds nothing.
     */
    private void dealComponentStyle(StringBuilder styleStrBuilder, JSONObject componentItem) {
        String componentContent = DncpStaticTemplateEnum.getTemplateContentByType(componentItem.getString("type"));
        componentContent = StrUtil.replace(componentContent, "&id&", componentItem.getString("i"));
        componentContent = StrUtil.replace(componentContent, "#htmlToMall#", mallUrl);
        componentContent = StrUtil.replace(componentContent, "#storeShopId#", owner);

        Matcher matcher = DncpStaticContents.STYLE.matcher(componentContent);
        if (matcher.find()) {
            styleStrBuilder.append(matcher.group(1));
        }
    }

    /**
     * Extracts every non-style section from one component's template. Each pattern takes only its
     * first match, and a section that is absent is skipped without error. The order of the
     * placeholder substitutions below does not affect the result, because each replacement targets
     * a distinct token.
     */
    private void dealComponentData(JSONObject componentObj, JSONObject templateSelfObj,
                                   StringBuilder templateStrBuilder, StringBuilder susFrameStrBuilder, StringBuilder dataStrBuilder,
                                   StringBuilder computedStrBuilder, StringBuilder watchStrBuilder, StringBuilder scrollStrBuilder,
                                   StringBuilder addScrollStrBuilder, StringBuilder methodStrBuilder, StringBuilder mountedStrBuilder) {
        String componentContent = DncpStaticTemplateEnum.getTemplateContentByType(componentObj.getString("type"));
        componentContent = StrUtil.replace(componentContent, "&id&", componentObj.getString("i"));
        // Each navbar component takes the next three paths from the front of the shared list, in
        // the order index, enterprise, we. A second navbar therefore gets entries four to six. The
        // guard only checks that the list is non-empty.
        if (DncpStaticTemplateEnum.NAVBAR.getType().equals(componentObj.getString("type")) && ObjectUtil.isNotEmpty(navbarPaths)) {
            componentContent = StrUtil.replace(componentContent, "#htmlToIndex#", navbarPaths.removeFirst());
            componentContent = StrUtil.replace(componentContent, "#htmlToEnterprise#", navbarPaths.removeFirst());
            componentContent = StrUtil.replace(componentContent, "#htmlToWe#", navbarPaths.removeFirst());
        }
        componentContent = StrUtil.replace(componentContent, "#htmlToMall#", mallUrl);
        componentContent = StrUtil.replace(componentContent, "#storeShopId#", owner);
        componentContent = StrUtil.replace(componentContent, "#imgUrl#", dncpUrl);
        // Embeds the component's own JSON in its template, so its rendered code can read the
        // component's settings.
        componentContent = StrUtil.replace(componentContent, "#componentContent#", componentObj.toJSONString());

        Matcher matcher = DncpStaticContents.TEMPLATE.matcher(componentContent);
        if (matcher.find()) {
            // Sus-frame components go to a separate buffer that generate places at #susFrameTpl#;
            // all other components go to the main template buffer.
            if (DncpStaticTemplateEnum.SUS_FRAME.getType().equals(componentObj.getString("type"))) {
                // &canvasWidth& becomes the page's conversWidth, so the component markup is sized
                // to the page canvas.
                susFrameStrBuilder.append(StrUtil.replace(matcher.group(1), "&canvasWidth&", templateSelfObj.getString("conversWidth")));
            } else {
                templateStrBuilder.append(StrUtil.replace(matcher.group(1), "&canvasWidth&", templateSelfObj.getString("conversWidth")));
            }
        }

        // data
        matcher = DncpStaticContents.DATA.matcher(componentContent);
        if (matcher.find()) {
            dataStrBuilder.append(matcher.group(1));
        }

        // 监视函数
        matcher = DncpStaticContents.WATCH.matcher(componentContent);
        if (matcher.find()) {
            // Watch code gets the page's marginB substituted for #marginB#.
            watchStrBuilder.append(StrUtil.replace(matcher.group(1), "#marginB#", templateSelfObj.getString("marginB")));
        }

        // 监测滚动
        matcher = DncpStaticContents.SCROLL.matcher(componentContent);
        if (matcher.find()) {
            scrollStrBuilder.append(matcher.group(1));
        }

        // 添加监测滚动
        matcher = DncpStaticContents.ADD_SCROLL.matcher(componentContent);
        if (matcher.find()) {
            addScrollStrBuilder.append(matcher.group(1));
        }

        // 计算属性
        matcher = DncpStaticContents.COMPUTED.matcher(componentContent);
        if (matcher.find()) {
            computedStrBuilder.append(matcher.group(1));
        }

        // 方法
        matcher = DncpStaticContents.METHOD.matcher(componentContent);
        if (matcher.find()) {
            methodStrBuilder.append(matcher.group(1));
        }

        // mounted
        matcher = DncpStaticContents.MOUNTED.matcher(componentContent);
        if (matcher.find()) {
            mountedStrBuilder.append(matcher.group(1));
        }
    }

    /**
     * 合并canvas属性内容
     *
     * @param target 合并的目标
     * @param soruce 合并的源
     * @return 合并后的内容
     */
    private JSONObject mergeCanvasContent(JSONObject target, JSONObject soruce) {
        Map<String, Object> targetFlatMap = JsonFlattener.flattenAsMap(JSON.toJSONString(target));
        Map<String, Object> sourceFlatMap = JsonFlattener.flattenAsMap(JSON.toJSONString(soruce));
        targetFlatMap.putAll(sourceFlatMap);
        return JSON.parseObject(JsonUnflattener.unflatten(targetFlatMap));
    }

    /**
     * Entry point for configuration: set fields on the returned Builder, then call build and
     * generate.
     */
    public static Builder builder() {
        return new StaticFileGenerator.Builder();
    }

    /**
     * Copies the builder's fields by reference. The navbarPaths list is therefore the caller's own
     * list, and generate removes entries from it.
     */
    public StaticFileGenerator(StaticFileGenerator.Builder builder) {
        this.owner = builder.owner;
        this.pageContent = builder.pageContent;
        this.pageSelfContent = builder.pageSelfContent;
        this.mallUrl = builder.mallUrl;
        this.dncpUrl = builder.dncpUrl;
        this.navbarPaths = builder.navbarPaths;
    }

    /**
     * Collects the six inputs fluently. Each setter returns the same builder, and a setter called
     * twice keeps the last value.
     */
    public static final class Builder {
        private String owner;
        private String pageContent;
        private String pageSelfContent;
        private String mallUrl;
        private String dncpUrl;
        private LinkedList<String> navbarPaths;

        private Builder() {
        }

        /**
         * Performs no validation; values left unset stay null until generate reads them.
         */
        public StaticFileGenerator build() {
            return new StaticFileGenerator(this);
        }

        public StaticFileGenerator.Builder owner(String owner) {
            this.owner = owner;
            return this;
        }

        public StaticFileGenerator.Builder pageContent(String pageContent) {
            this.pageContent = pageContent;
            return this;
        }

        public StaticFileGenerator.Builder pageSelfContent(String pageSelfContent) {
            this.pageSelfContent = pageSelfContent;
            return this;
        }

        public StaticFileGenerator.Builder mallUrl(String mallUrl) {
            this.mallUrl = mallUrl;
            return this;
        }

        public StaticFileGenerator.Builder dncpUrl(String dncpUrl) {
            this.dncpUrl = dncpUrl;
            return this;
        }

        /**
         * Give three paths per navbar component in the page, in index, enterprise, we order,
         * because generate consumes them in that sequence.
         */
        public StaticFileGenerator.Builder navbarPaths(LinkedList<String> navbarPaths) {
            this.navbarPaths = navbarPaths;
            return this;
        }

    }
}

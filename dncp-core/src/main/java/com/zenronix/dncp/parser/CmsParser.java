/*
 * Renders CMS page templates in two stages: the custom ms tags and field references are rewritten
 * into plain FreeMarker, then FreeMarker renders the result against a data model built from the
 * app, column, article and caller values. Each opening tag has its rows queried immediately and
 * stored under a numbered key, and the tag text becomes a list over that key with the loop
 * variable named field. As a result, field means the current row inside a tag and the page's own
 * article or column outside one. getPageSize reuses the same tag scanning and article count to
 * tell the caller how many list pages a column needs.
 */
package com.zenronix.dncp.parser;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.atom.CmsParserAtomService;
import com.zenronix.dncp.constants.CustomConstant;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.po.CmsAppPO;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsContentModelFieldPO;
import com.zenronix.dncp.dao.po.CmsContentModelPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.KeyUtil;

import freemarker.core.TemplateClassResolver;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

/**
 * CMS模板解析。模板是FreeMarker模板，另加ms标签：
 * <pre>
 * ${app.appName} ${column.columnTitle} ${article.articleTitle} ${curPageNo} ${previous.articleTitle}  应用、栏目、文章及调用方传入的值
 * [field.xxx]                                     当前对象的字段：文章模板中为文章（含内容模型自定义字段），栏目模板中为栏目；标签内为当前行
 * {ms:arclist size=10 ispaging=true deep=true order=true columnId=1}...{/ms:arclist}  栏目文章列表，ispaging按curPageNo分页
 * {ms:channel type=son|level|top size=10 columnId=1}...{/ms:channel}                 下级、平级、上级平级栏目
 * ${page.cur} ${page.total} ${page.rows} ${page.index} ${page.pre} ${page.next}      分页信息（模板有分页列表时）
 * </pre>
 * 文章行另有url（文章页地址），栏目行另有url（栏目首页地址）。
 */
@Component
public class CmsParser {

    private static final Pattern BEGIN = Pattern.compile(CustomConstant.BEGIN_REGX_PATTERN);
    private static final Pattern END = Pattern.compile(CustomConstant.END_REGX_PATTERN);
    private static final Pattern VALUE = Pattern.compile(CustomConstant.VALUE_REGX_PATTERN);
    /**
     * Captures key=value pairs whose value may be wrapped in single or double quotes; a value
     * stops at whitespace or a quote, so a quoted value with spaces keeps only its first word.
     */
    private static final Pattern ATTR = Pattern.compile("(\\w+)\\s*=\\s*[\"']?([^\\s\"']*)[\"']?");

    private static final String ARCLIST = "arclist";
    private static final String CHANNEL = "channel";
    private static final String FIELD = "field";
    private static final String CUR_PAGE_NO = "curPageNo";
    /**
     * Rows per arclist when no size is given; channel tags do not use it and pass null instead.
     */
    private static final int DEFAULT_SIZE = 10;

    private final CmsParserAtomService cmsParserAtomService;

    private final CmsColumnMapper cmsColumnMapper;

    /**
     * One FreeMarker Configuration shared by every parse call and set up only in the constructor.
     */
    private final Configuration configuration;

    public CmsParser(CmsParserAtomService cmsParserAtomService, CmsColumnMapper cmsColumnMapper) {
        this.cmsParserAtomService = cmsParserAtomService;
        this.cmsColumnMapper = cmsColumnMapper;
        this.configuration = new Configuration(Configuration.VERSION_2_3_31);
        this.configuration.setDefaultEncoding("UTF-8");
        // The "computer" format prints numbers without grouping, so 12345 renders as 12345 rather
        // than 12,345, which keeps IDs usable inside URLs.
        this.configuration.setNumberFormat("computer");
        this.configuration.setDateTimeFormat("yyyy-MM-dd HH:mm:ss");
        // Classic compatibility makes undefined or null values render as empty text instead of
        // failing the whole page.
        this.configuration.setClassicCompatible(true);
        // With this resolver, the ?new built-in cannot instantiate any class named in template
        // text.
        this.configuration.setNewBuiltinClassResolver(TemplateClassResolver.ALLOWS_NOTHING_RESOLVER);
        // FreeMarker does not log the error itself; failures reach the caller through the business
        // exception at the end of parse.
        this.configuration.setLogTemplateExceptions(false);
    }

    /**
     * Column page with no caller values; the empty map makes curPageNo default to 1.
     */
    public String parse(String template, CmsAppPO app, CmsColumnPO column) {
        return parse(template, app, column, null, new HashMap<>(1));
    }

    public String parse(String template, CmsAppPO app, CmsColumnPO column, Map<String, Object> map) {
        return parse(template, app, column, null, map);
    }

    public String parse(String template, CmsAppPO app, CmsColumnPO column, CmsArticlePO article) {
        return parse(template, app, column, article, new HashMap<>(1));
    }

    /**
     * 解析模板
     *
     * @param template 模板内容
     * @param app      应用
     * @param column   栏目
     * @param article  文章，栏目页为null
     * @param map      调用方传入的值，如curPageNo、listLinkPath、previous、next
     * @return 页面内容
     */
    public String parse(String template, CmsAppPO app, CmsColumnPO column, CmsArticlePO article, Map<String, Object> map) {
        Map<String, Object> root = new HashMap<>(16);
        if (map != null) {
            // Caller-supplied articles, such as previous and next, become maps so they get the
            // same Date handling as the main article. Keys named app, column, article or field are
            // overwritten by the puts below.
            map.forEach((key, value) -> root.put(key, value instanceof CmsArticlePO ? toMap(value) : value));
        }
        root.put("app", toMap(app));
        root.put("column", toMap(column));
        root.put("article", toMap(article));
        // Outside any ms tag, field is the current article together with its content-model fields
        // on article pages, or the column on column pages; inside a tag, the list variable of the
        // same name shadows it.
        root.put(FIELD, article == null ? columnRow(column) : articleRow(article, column, true));
        // The value is parsed from its toString, so both 3 and "3" give page 3, while a
        // non-numeric value throws NumberFormatException before anything renders.
        int curPageNo = root.get(CUR_PAGE_NO) == null ? 1 : Integer.parseInt(root.get(CUR_PAGE_NO).toString());

        StringBuffer source = new StringBuffer();
        Matcher begin = BEGIN.matcher(template);
        // Tags are numbered in document order as ms_0, ms_1 and so on, so a template with two
        // arclist tags issues two separate queries.
        int tagNo = 0;
        while (begin.find()) {
            String tagName = "ms_" + tagNo++;
            Map<String, String> attrs = attrs(begin.group(1));
            // The query runs during scanning. A paging arclist also writes page into root, so when
            // several paging lists appear, the last one's page data wins.
            root.put(tagName, tagData(attrs, column, curPageNo, root));
            begin.appendReplacement(source, Matcher.quoteReplacement("<#list " + tagName + " as " + FIELD + ">"));
        }
        begin.appendTail(source);
        // Closing tags are not paired with openings at this stage; any mismatch or bad nesting
        // surfaces only when FreeMarker compiles the result.
        String ftl = END.matcher(source).replaceAll("</#list>");
        Matcher value = VALUE.matcher(ftl);
        source = new StringBuffer();
        while (value.find()) {
            String expr = value.group(1);
            // A field reference becomes ${(field.xxx)!}, where the parentheses and ! make a
            // missing row or missing property print nothing. A trailing slash is dropped first, so
            // field.title/ becomes ${(field.title)!}. Any other match is kept as written.
            String replacement = expr.startsWith(FIELD + ".") ? "${(" + StrUtil.removeSuffix(expr, "/") + ")!}" : value.group();
            value.appendReplacement(source, Matcher.quoteReplacement(replacement));
        }
        value.appendTail(source);

        try {
            Template ftlTemplate = new Template("cms", new StringReader(source.toString()), configuration);
            StringWriter out = new StringWriter();
            ftlTemplate.process(root, out);
            return out.toString();
        } catch (Exception e) {
            // FreeMarker compile and render errors end up here with code 8888; errors from tag
            // queries and unknown tags arise above, outside this try, and propagate unchanged.
            throw new DncpBusinessException("8888", "模板解析失败：" + e.getMessage(), e);
        }
    }

    /**
     * 栏目列表模板的页数：模板中分页文章列表(ispaging=true)按size分页的页数，无分页列表时为1
     */
    public int getPageSize(CmsAppPO app, String template, CmsColumnPO column) {
        Matcher begin = BEGIN.matcher(template);
        // Only the first paging arclist decides the count; any later ones are ignored.
        while (begin.find()) {
            Map<String, String> attrs = attrs(begin.group(1));
            if (ARCLIST.equals(attrs.get("name")) && "true".equals(attrs.get("ispaging"))) {
                int size = size(attrs);
                int count = cmsParserAtomService.countArticleByColumnIds(columnIds(attrs, column), needApprove(column));
                // Ceiling division with a minimum of 1: 25 articles at size 10 gives (25+9)/10 = 3
                // pages, and 0 articles still gives 1. The size must be positive, because 0 throws
                // ArithmeticException.
                return Math.max(1, (count + size - 1) / size);
            }
        }
        return 1;
    }

    private List<Map<String, Object>> tagData(Map<String, String> attrs, CmsColumnPO column, int curPageNo,
                                              Map<String, Object> root) {
        // The tag name is the first word of the tag text, as split by attrs.
        String name = attrs.get("name");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (ARCLIST.equals(name)) {
            int size = size(attrs);
            Long[] columnIds = columnIds(attrs, column);
            boolean paging = "true".equals(attrs.get("ispaging"));
            // A non-paging list always shows the first rows, whatever curPageNo is.
            int pageNo = paging ? curPageNo : 1;
            List<CmsArticlePO> articles = cmsParserAtomService.getArticlesByColumnIds(columnIds,
                    "true".equals(attrs.get("order")), needApprove(column), (pageNo - 1) * size, size);
            Map<Long, CmsColumnPO> columns = new HashMap<>(4);
            // The cache is seeded with the current column, so each distinct article column is
            // fetched at most once per tag. A lookup that returns null is not stored by
            // computeIfAbsent, so that column is fetched again for the next article that needs it.
            columns.put(column.getColumnId(), column);
            for (CmsArticlePO item : articles) {
                CmsColumnPO itemColumn = columns.computeIfAbsent(item.getArticleColumnId(), cmsColumnMapper::getByColumnId);
                // List rows leave out content-model fields, since those cost one table query per
                // article in customFields.
                rows.add(articleRow(item, itemColumn, false));
            }
            if (paging) {
                // page is put in root, so it is visible to the whole template, not only to this
                // loop.
                root.put("page", page(column, columnIds, size, pageNo));
            }
        } else if (CHANNEL.equals(name)) {
            // A non-numeric columnId throws NumberFormatException.
            long columnId = attrs.containsKey("columnId") ? Long.parseLong(attrs.get("columnId")) : column.getColumnId();
            // When size is absent, null is passed so the atom service chooses the limit;
            // DEFAULT_SIZE is not applied here.
            Integer size = attrs.containsKey("size") ? size(attrs) : null;
            String type = attrs.getOrDefault("type", "son");
            List<CmsColumnPO> columns;
            if ("level".equals(type)) {
                columns = cmsParserAtomService.querySibling(columnId, size);
            } else if ("top".equals(type)) {
                columns = cmsParserAtomService.queryTopSiblingListByColumnId(columnId, size);
            } else {
                columns = cmsParserAtomService.queryChildListByColumnId(columnId, size);
            }
            // A null result from the service renders as an empty loop.
            if (columns != null) {
                columns.forEach(item -> rows.add(columnRow(item)));
            }
        } else {
            // An unknown tag name stops the parse before any FreeMarker work starts.
            throw new DncpBusinessException("8888", "不支持的模板标签：" + name);
        }
        return rows;
    }

    private Map<String, Object> page(CmsColumnPO column, Long[] columnIds, int size, int pageNo) {
        int rows = cmsParserAtomService.countArticleByColumnIds(columnIds, needApprove(column));
        // For example, 25 rows at size 10 on page 3 give total 3, pre pointing to list2 and next
        // empty. The empty strings at either end let templates test whether a link exists.
        int total = Math.max(1, (rows + size - 1) / size);
        Map<String, Object> page = new HashMap<>(8);
        page.put("cur", pageNo);
        page.put("total", total);
        page.put("rows", rows);
        page.put("index", pageUrl(column, 1));
        page.put("pre", pageNo > 1 ? pageUrl(column, pageNo - 1) : "");
        page.put("next", pageNo < total ? pageUrl(column, pageNo + 1) : "");
        return page;
    }

    private String pageUrl(CmsColumnPO column, int pageNo) {
        // Page 1 uses the column's index URL; a later page uses a list file named by its number,
        // so page 2 maps to list2.json under the column code.
        if (pageNo == 1) {
            return KeyUtil.getColumnUrl(column.getColumnCode());
        }
        return KeyUtil.getFileAccessUrl() + "upload/cms/column/" + column.getColumnCode() + "/list" + pageNo + ".json";
    }

    private Long[] columnIds(Map<String, String> attrs, CmsColumnPO column) {
        Long columnId = attrs.containsKey("columnId") ? Long.valueOf(attrs.get("columnId")) : column.getColumnId();
        // The deep attribute is passed as written, or as null when absent, and the atom service
        // turns the start column into the ID list.
        return cmsParserAtomService.queryChildrenCategoryIds(columnId, attrs.get("deep"));
    }

    private boolean needApprove(CmsColumnPO column) {
        // The comparison is called on the constant, so a column with no approval flag counts as
        // not needing approval.
        return DncpDictionaryConstants.Code.NEED_APPROVAL.equals(column.getNeedApprove());
    }

    private int size(Map<String, String> attrs) {
        // A non-numeric size throws NumberFormatException.
        return attrs.containsKey("size") ? Integer.parseInt(attrs.get("size")) : DEFAULT_SIZE;
    }

    /**
     * "arclist size=10 ispaging=true" -> {name=arclist, size=10, ispaging=true}
     */
    private Map<String, String> attrs(String tag) {
        // A trailing slash, as on a self-closing tag, is removed before splitting.
        String trimmed = StrUtil.removeSuffix(tag.trim(), "/").trim();
        Map<String, String> attrs = new HashMap<>(8);
        // The name is everything before the first space; with no space, Hutool returns the whole
        // text, so "arclist" gives name arclist and no attributes. An attribute literally called
        // name would overwrite this value.
        attrs.put("name", StrUtil.subBefore(trimmed, " ", false));
        Matcher matcher = ATTR.matcher(StrUtil.subAfter(trimmed, " ", false));
        while (matcher.find()) {
            // When a key repeats, the last occurrence wins.
            attrs.put(matcher.group(1), matcher.group(2));
        }
        return attrs;
    }

    private Map<String, Object> columnRow(CmsColumnPO column) {
        Map<String, Object> row = toMap(column);
        row.put("url", KeyUtil.getColumnUrl(column.getColumnCode()));
        return row;
    }

    /**
     * 文章行：文章字段、文章页地址，withCustom时加上栏目内容模型的自定义字段
     */
    private Map<String, Object> articleRow(CmsArticlePO article, CmsColumnPO column, boolean withCustom) {
        Map<String, Object> row = toMap(article);
        // A stored article URL wins when it is non-blank; otherwise one is built from the column
        // code and article ID, with a null code when the column is unknown.
        row.put("url", StrUtil.isNotBlank(article.getArticleUrl()) ? article.getArticleUrl()
                : KeyUtil.getArticleUrl(column == null ? null : column.getColumnCode(), article.getArticleId()));
        if (withCustom && column != null && column.getColumnCmId() != null) {
            // Custom values are added after the article's own properties, so a model field that
            // shares a property name replaces it.
            row.putAll(customFields(column.getColumnCmId(), article.getArticleId()));
        }
        return row;
    }

    private Map<String, Object> customFields(Long cmId, Long articleId) {
        CmsContentModelPO model = cmsParserAtomService.getModelByCmId(cmId);
        List<CmsContentModelFieldPO> fields = cmsParserAtomService.getFieldByCmId(cmId);
        // A missing model or a model with no fields gives an empty map, so no table query is made.
        if (model == null || CollectionUtil.isEmpty(fields)) {
            return Collections.emptyMap();
        }
        Map<String, Long> where = new HashMap<>(1);
        where.put("article_id", articleId);
        // The model's own table is queried by article_id, and only the first returned row is used.
        List<Map<String, Object>> rows = cmsParserAtomService.queryBySql(model.getCmTableName(), where);
        Map<String, Object> values = new HashMap<>(fields.size());
        if (CollectionUtil.isNotEmpty(rows)) {
            // Columns are matched to fields ignoring case, and each value is stored under the
            // field's declared name; a column price matched to field Price is stored as Price.
            rows.get(0).forEach((key, value) -> fields.stream()
                    .filter(field -> key.equalsIgnoreCase(field.getFieldFieldName()))
                    .forEach(field -> values.put(field.getFieldFieldName(), toTemplateValue(value))));
        }
        return values;
    }

    private Map<String, Object> toMap(Object bean) {
        if (bean == null) {
            return null;
        }
        Map<String, Object> map = BeanUtil.beanToMap(bean);
        // Every Date property is converted here, so templates always get date-time values.
        map.replaceAll((key, value) -> toTemplateValue(value));
        return map;
    }

    /**
     * java.util.Date在模板中无法确定是日期还是时间，转为Timestamp按日期时间输出
     */
    private Object toTemplateValue(Object value) {
        // A Timestamp is treated by FreeMarker as a date-time, so the value prints using the
        // yyyy-MM-dd HH:mm:ss pattern set in the constructor.
        return value instanceof Date && !(value instanceof Timestamp) ? new Timestamp(((Date) value).getTime()) : value;
    }
}

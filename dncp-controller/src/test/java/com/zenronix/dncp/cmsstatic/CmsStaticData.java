/*
 * Test fixture component that writes CMS rows through the mappers and puts template text into file
 * storage, so static-page tests can render against real data. template() inserts a template-file
 * row and uploads the same text under a fresh folder, then returns the row id. column() points a
 * new column at those template ids. articles() fills that column. stored() reads back what
 * rendering wrote. A caller therefore creates templates first, then the column, then its articles.
 * Each name gets a System.nanoTime suffix so rows from earlier runs rarely clash.
 */
package com.zenronix.dncp.cmsstatic;

import cn.hutool.core.io.IoUtil;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsTemplateFileMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsTemplateFilePO;
import com.zenronix.dncp.utils.KeyUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Rows for the CMS static-page tests: template files (row + stored file), columns and articles with unique names.
 */
@Component
class CmsStaticData {

    /**
     * List-page template: ${...} placeholders take the column title, app name and page counters,
     * and the {ms:arclist size=2 ispaging=true} block repeats its li once per listed article, with
     * [field.*] tags filled from each article.
     */
    static final String LIST_TEMPLATE = "<h1>${column.columnTitle}</h1><p>${app.appName}</p>"
            + "<ul>{ms:arclist size=2 ispaging=true}<li><a href=\"[field.url]\">[field.articleTitle]</a></li>{/ms:arclist}</ul>"
            + "<span>${page.cur}/${page.total}</span>";

    /**
     * Article-page template: the title comes through a [field.*] tag, the content and column title
     * through ${...} placeholders, and a link to the following article through ${next.*}.
     */
    static final String ARTICLE_TEMPLATE = "<h1>[field.articleTitle]</h1><div>${article.articleContent}</div>"
            + "<i>${column.columnTitle}</i><a href=\"${next.url}\">${next.articleTitle}</a>";

    /**
     * Used both to upload template text in template() and to download rendered output in stored().
     */
    private final FileClient fileClient;
    private final CmsTemplateFileMapper templateFileMapper;
    private final CmsColumnMapper columnMapper;
    private final CmsArticleMapper articleMapper;

    CmsStaticData(FileClient fileClient, CmsTemplateFileMapper templateFileMapper, CmsColumnMapper columnMapper,
                  CmsArticleMapper articleMapper) {
        this.fileClient = fileClient;
        this.templateFileMapper = templateFileMapper;
        this.columnMapper = columnMapper;
        this.articleMapper = articleMapper;
    }

    /**
     * Appends the current System.nanoTime reading to the prefix, so unique("c") gives "c" followed
     * by that number's digits.
     */
    static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** A template file row (with its content) and its stored file, as uploadTemplateFile leaves an html file. */
    Long template(String content) {
        // A fresh folder per call keeps templates from different tests apart: for folder "/t123",
        // the row key is "/t123/tpl.html" and the upload goes to the key prefix plus "/t123" with
        // file name "tpl.html".
        String folder = unique("/t");
        CmsTemplateFilePO po = new CmsTemplateFilePO();
        po.setTemplateFileName("tpl.html");
        po.setTemplateFileOssKey(folder + "/tpl.html");
        po.setTemplateFileIsDir(1);
        po.setTemplateFileIsRoot(2);
        po.setTemplateContent(content);
        // Relies on insert writing the generated id back into po, because the return value is read
        // from po afterwards.
        templateFileMapper.insert(po);
        // Stores the same text as templateContent, so the database row and the stored file agree.
        fileClient.uploadFileByInputStream(KeyUtil.getTemplateKeyPrefixForUpload() + folder, "tpl.html",
                IoUtil.toStream(content, StandardCharsets.UTF_8));
        return po.getTemplateFileId();
    }

    /**
     * Stores the list template id in columnListUrl and the article template id in columnUrl, as
     * the column mapper expects these references.
     */
    CmsColumnPO column(Long parentId, Long listTemplateId, Long articleTemplateId) {
        CmsColumnPO column = new CmsColumnPO();
        column.setColumnCode(unique("c"));
        column.setColumnTitle(unique("Column "));
        column.setColumnType(1);
        column.setColumnParentId(parentId);
        column.setColumnListUrl(listTemplateId);
        column.setColumnUrl(articleTemplateId);
        columnMapper.insert(column);
        // Returns the row as read back from the database rather than the object that was inserted.
        return columnMapper.getByColumnId(column.getColumnId());
    }

    /** Articles "<prefix>1".."<prefix>n" in edit status, in id order. */
    List<CmsArticlePO> articles(CmsColumnPO column, String prefix, int n) {
        List<CmsArticlePO> list = new ArrayList<>();
        // Numbering starts at 1, so prefix "a" with n=3 gives titles a1, a2, a3 and contents
        // "content of a1" to "content of a3"; n=0 returns an empty list.
        for (int i = 1; i <= n; i++) {
            CmsArticlePO article = new CmsArticlePO();
            article.setArticleTitle(prefix + i);
            article.setArticleContent("content of " + prefix + i);
            article.setArticleColumnId(column.getColumnId());
            articleMapper.insert(article);
            // The list keeps the inserted objects themselves, in insertion order.
            list.add(article);
        }
        return list;
    }

    /**
     * Takes the full storage key, including any prefix, and decodes the downloaded stream as
     * UTF-8.
     */
    String stored(String key) {
        return IoUtil.readUtf8(fileClient.downLoadToInputStream(key));
    }
}

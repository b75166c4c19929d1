/*
 * Declares an empty public class in the task package, with no fields or methods.
 */
package com.zenronix.dncp.task.bo;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsAppMapper;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsTemplateFileMapper;
import com.zenronix.dncp.dao.po.CmsAppPO;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsTemplateFilePO;
import com.zenronix.dncp.parser.CmsParser;
import com.zenronix.dncp.utils.GzipUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import lombok.Builder;
import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lombok generates accessors and a builder; every collaborator below must be set through the
 * builder, because call() uses them without null checks.
 */
@Data
@Builder
public class PartitionColumnStatic implements Callable<Object> {

    private static final Logger log = LoggerFactory.getLogger(PartitionColumnStatic.class);
    /**
     * Filter condition and page passed together to getListPage, so one instance handles one page
     * of matching columns.
     */
    private CmsColumnPO conditionPo;
    /**
     * When true, each upload is passed through encrypt() before it is stored.
     */
    private boolean resourceEncrypt;
    private CmsParser cmsParser;
    private FileClient fileClient;
    private Page page;
    private CmsAppMapper cmsAppMapper;
    private CmsArticleMapper cmsArticleMapper;
    private CmsTemplateFileMapper cmsTemplateFileMapper;
    private CmsColumnMapper cmsColumnMapper;

    @Override
    public Object call() throws Exception {
        // Columns are read through the shared column mapper, and the same mapper later writes
        // their status.
        List<CmsColumnPO> columnList = cmsColumnMapper.getListPage(conditionPo, page);

        // Columns without a list template id are dropped here, so they are neither rendered nor
        // given the static status.
        columnList = columnList.stream().filter(item -> item.getColumnListUrl() != null).collect(Collectors.toList());

        CmsAppPO appPo = cmsAppMapper.getDefaultApp();
        // Template ids are collected into a set so that each template is fetched and read only
        // once, even when several columns share it.
        Set<Long> columnTemplateIds = columnList.stream().map(CmsColumnPO::getColumnListUrl)
                .collect(Collectors.toSet());

        Map<Long, String> columnTempalteContentMap = getColumnTemplateContentMap(columnTemplateIds);

        Set<Long> articleTemplateIds = columnList.stream().map(CmsColumnPO::getColumnUrl)
                .collect(Collectors.toSet());

        // The article template map is built once here and shared by every column's doArticleStatic
        // call.
        Map<Long, String> articleTemplateContentMap = getColumnTemplateContentMap(articleTemplateIds);

        List<Long> staticSuccessColumnIds = new ArrayList<>();
        for (CmsColumnPO columnPo : columnList) {
            // A column whose template lookup failed gets null here and is skipped; its articles
            // are skipped too.
            String templateContent = columnTempalteContentMap.get(columnPo.getColumnListUrl());

            if (StrUtil.isBlank(templateContent)) {
                log.error("未获取到栏目【{}】的列表模板内容，栏目静态化失败。", columnPo.getColumnCode());
                continue;
            }

            //若采用分布布局，计算获取页数
            //若采用文档布局，则为1页
            int pageSize = cmsParser.getPageSize(appPo, templateContent, columnPo);

            // One map is reused for every page of the column; each page overwrites both keys
            // before parsing.
            Map map = new HashMap<>();
            boolean pageFailed = false;
            for (int i = 0; i < pageSize; i++) {

                // The link path is the same for every page; only curPageNo tells the pages apart.
                String pagePath = new StringBuilder().append(KeyUtil.getColumnKeyPrefix())
                        .append(columnPo.getColumnCode()).append("/").append("list").toString();

                map.put("listLinkPath", pagePath);
                // Page numbers passed to the parser are one-based, while the loop index is
                // zero-based.
                map.put("curPageNo", i + 1);

                String pageContent;
                try {
                    pageContent = cmsParser.parse(templateContent, appPo, columnPo, map);
                } catch (Exception e) {
                    log.error("栏目【{}】静态化失败。", columnPo.getColumnCode(), e);
                    // A failed page is skipped, and the column is not counted as a success
                    // below.
                    pageFailed = true;
                    continue;
                }

                // The regex matches a slash followed by a double quote, and each match becomes a
                // backslash followed by a double quote, so a/"b turns into a\"b.
                pageContent = pageContent.replaceAll("/\"", "\\\\\"");
                String fileName;
                // Page 1 is stored as index.json, and page i+1 as list(i+1).json, for example
                // list2.json and list3.json.
                if (i == 0) {
                    fileName = "index.json";
                } else {
                    fileName = "list" + (i + 1) + ".json";
                }

                //资源内容，加密的话，需要对文档内容进行gzip压缩才行
                if (resourceEncrypt) {
                    pageContent = encrypt(pageContent);
                }


                String filePath = KeyUtil.getColumnKeyPrefix() + columnPo.getColumnCode();
                // The upload goes into the folder named by the column key prefix plus the column
                // code; the returned path is used only for the log line.
                filePath = fileClient.uploadFileByInputStream(filePath, fileName, IoUtil.toStream(pageContent,
                        StandardCharsets.UTF_8));
                log.info("栏目{}静态化成功，路径：{}", columnPo.getColumnCode(), filePath);
            }
            //栏目列表静态化后，进行文章静态化
            doArticleStatic(appPo, columnPo, articleTemplateContentMap.get(columnPo.getColumnUrl()));
            //栏目静态化成功，放入更新状态的集合中
            if (!pageFailed) {
                // A parser page count of zero runs no page uploads, leaves pageFailed false, and
                // still counts the column as a success. Articles are processed even when a page
                // failed.
                staticSuccessColumnIds.add(columnPo.getColumnId());
            }
        }
        // A single bulk update covers all successful columns, and it is skipped when there are
        // none.
        if (CollectionUtil.isNotEmpty(staticSuccessColumnIds)) {
            cmsColumnMapper.updateStatusByIds(DncpDictionaryConstants.Code.COLUMN_STATUS_STATIC,
                    staticSuccessColumnIds);
        }
        // The same result is returned whether or not any column or article failed; failures show
        // up only in the log.
        return "SUCCESS";
    }

    /**
     * Renders and uploads every article of the column that is still in edit status. Articles that
     * fail to parse are skipped and keep their status.
     */
    private void doArticleStatic(CmsAppPO appPo, CmsColumnPO columnPo, String articleTemplateContent) {
        if (StrUtil.isBlank(articleTemplateContent)) {
            log.error("未获取到栏目【{}】的文章模板内容，栏目下的文章静态化失败。", columnPo.getColumnCode());
            return;
        }
        String articlePath = KeyUtil.getArticleKeyPrefix() + columnPo.getColumnCode() + "/";

        // Only articles in the edit status code are selected, so ones already marked static are
        // not redone on a later run.
        List<CmsArticlePO> articleList = cmsArticleMapper.getListByColumnId(columnPo.getColumnId(),
                DncpDictionaryConstants.Code.COLUMN_STATUS_EDIT);

        List<Long> sataticSuccessArticleIds = new ArrayList<>();
        for (CmsArticlePO articlePo : articleList) {
            //往文章中放入栏目内容，为文章内容解析 ${}使用
            articlePo.setColumnPo(columnPo);
            // The column and the static time are set before parsing so that the template's
            // expressions can read them from the article.
            articlePo.setStaticTime(DateTime.now());
            String content;
            try {
                content = cmsParser.parse(articleTemplateContent, appPo, columnPo, articlePo, new HashMap(1));
            } catch (Exception e) {
                log.error("文章【{}】静态化失败，文章ID：{}", articlePo.getArticleTitle(),
                        articlePo.getArticleId(), e);
                continue;
            }

            //资源文件加密
            String encryptContent = content;
            if (resourceEncrypt) {
                encryptContent = encrypt(encryptContent);
            }

            // Each article is stored as <articleId>.html under the article prefix plus the column
            // code.
            String filePath =
                    fileClient.uploadFileByInputStream(articlePath, articlePo.getArticleId() + ".html",
                            IoUtil.toStream(encryptContent, StandardCharsets.UTF_8));

            sataticSuccessArticleIds.add(articlePo.getArticleId());

            log.info("栏目【{}-{}】文章【{}】静态化成功，路径：{}", columnPo.getColumnTitle(), columnPo.getColumnCode(),
                    articlePo.getArticleTitle(), filePath);

        }
        if (CollectionUtil.isNotEmpty(sataticSuccessArticleIds)) {
            cmsArticleMapper.updateStatusByIds(DncpDictionaryConstants.Code.COLUMN_STATUS_STATIC,
                    sataticSuccessArticleIds);
        }
    }


    /**
     * Builds a map from template file id to template text. On an empty lookup, or on any failure
     * while building the map, it returns an empty map.
     */
    private Map<Long, String> getColumnTemplateContentMap(Set<Long> columnTemplateIds) {
        List<CmsTemplateFilePO> columnTemplatePos =
                cmsTemplateFileMapper.getListByIds(new ArrayList<>(columnTemplateIds));
        if (CollectionUtil.isEmpty(columnTemplatePos)) {
            log.error("模板文件不存在");
            return new HashMap<>(1);
        }

        Map<Long, String> contentMap = new HashMap<>(1);

        try {
            // Collectors.toMap throws if any value is null or an id repeats. A single template
            // that cannot be read therefore leaves the map empty for the whole batch.
            contentMap =
                    columnTemplatePos.stream().collect(Collectors.toMap(CmsTemplateFilePO::getTemplateFileId,
                            templateFile -> getTemplateContent(templateFile)));
        } catch (Exception e) {
            log.error("获取模板内容失败。", e);
        }
        return contentMap;
    }

    /**
     * 获取模板内容
     *
     * @param templateFilePO 模板文件信息
     */
    private String getTemplateContent(CmsTemplateFilePO templateFilePO) {
        // Template text stored inline on the record takes priority over downloading the file.
        if (StrUtil.isNotBlank(templateFilePO.getTemplateContent())) {
            return templateFilePO.getTemplateContent();
        }

        String templatePath = KeyUtil.getTemplateKeyPrefixForUpload() + templateFilePO.getTemplateFileOssKey();

        log.info("模板路径：{}", templatePath);
        try {
            InputStream fileIs = fileClient.downLoadToInputStream(templatePath);
            return IoUtil.read(fileIs, StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.error("获取模板内容失败。", e);
            // Null signals a failed download to getColumnTemplateContentMap.
            return null;
        }
    }

    /**
     * gzip压缩，并base64加密
     */
    private String encrypt(String pageContent) {
        try {
            // The content is gzip-compressed first and the compressed bytes are then
            // Base64-encoded into text for the UTF-8 upload.
            return Base64.encode(GzipUtil.compressGzip(pageContent));
        } catch (Exception e) {
            // If compression fails, the original text is returned, so that file is uploaded
            // without encoding.
            return pageContent;
        }
    }
}

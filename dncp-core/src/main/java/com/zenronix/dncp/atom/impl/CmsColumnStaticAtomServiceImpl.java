/*
 * Renders CMS columns into paged JSON files and uploads them to file storage, then records a
 * success or failure status for each column. columnStatic first resolves the target columns
 * through getColumnList, then loads every referenced template and reads its text into a map keyed
 * by template file id. Each column is then rendered by doStatic and doColumnStatic through
 * CmsParser. Columns that fail are written with updateStatusFail, and the rest with
 * updateStatusSuccess. The resourceEncrypt flag decides whether page text is gzipped and
 * Base64-encoded before upload.
 */
package com.zenronix.dncp.atom.impl;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.atom.CmsColumnStaticAtomService;
import com.zenronix.dncp.atom.bo.CmsColumnStaticAtomReqBo;
import com.zenronix.dncp.atom.bo.CmsColumnStaticAtomRspBo;
import com.zenronix.dncp.dao.CmsAppMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsTemplateFileMapper;
import com.zenronix.dncp.dao.po.CmsAppPO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.dao.po.CmsTemplateFilePO;
import com.zenronix.dncp.parser.CmsParser;
import com.zenronix.dncp.utils.GzipUtil;
import com.zenronix.dncp.utils.KeyUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class CmsColumnStaticAtomServiceImpl implements CmsColumnStaticAtomService {
    private static final Logger log = LoggerFactory.getLogger(CmsColumnStaticAtomServiceImpl.class);

    /**
     * Defaults to false when the property is absent, so pages are uploaded as plain JSON text.
     */
    @Value("${dncp.static.resource.encrypt:false}")
    private boolean resourceEncrypt;

    @Autowired
    private CmsParser cmsParser;

    private final FileClient fileClient;

    private final CmsColumnMapper cmsColumnMapper;

    private final CmsTemplateFileMapper cmsTemplateFileMapper;

    private final CmsAppMapper cmsAppMapper;

    public CmsColumnStaticAtomServiceImpl(CmsColumnMapper cmsColumnMapper, FileClient fileClient, CmsTemplateFileMapper cmsTemplateFileMapper, CmsAppMapper cmsAppMapper) {
        this.cmsColumnMapper = cmsColumnMapper;
        this.fileClient = fileClient;
        this.cmsTemplateFileMapper = cmsTemplateFileMapper;
        this.cmsAppMapper = cmsAppMapper;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Async("dncpExecutor")
    public CmsColumnStaticAtomRspBo columnStatic(CmsColumnStaticAtomReqBo reqBo) {
        log.info("开始静态化栏目。");
        CmsColumnStaticAtomRspBo retBo = new CmsColumnStaticAtomRspBo();
        // The response starts as failure ("8888") and changes to "0000" only after the per-column
        // loop, so every early return below reports failure.
        retBo.setRespCode("8888");
        retBo.setRespDesc("失败");

        CmsAppPO appPo = cmsAppMapper.getDefaultApp();

        List<CmsColumnPO> columnList = getColumnList(reqBo.getColumnList(), reqBo.getColumnId());

        //静态化失败的栏目，记为失败状态，不更新为成功状态
        List<CmsColumnPO> failedColumnList = new ArrayList<>();

        // This list is empty only when no columns were resolved, because map keeps one entry per
        // column even when its template id is null.
        List<Long> templateIds = columnList.stream().map(CmsColumnPO::getColumnListUrl).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(templateIds)) {
            log.error("栏目未配置模板信息，静态化失败。");
            columnList.forEach(columnPo -> columnPo.setColumnDescription("栏目未配置模板信息，静态化失败。"));
            failedColumnList.addAll(columnList);
            recordFailedColumn(failedColumnList);
            return retBo;
        }

        List<CmsTemplateFilePO> templateFileList = cmsTemplateFileMapper.getListByIds(templateIds);
        if (templateFileList.isEmpty()) {
            log.error("未获取到栏目配置的模板信息，静态化失败。");
            columnList.forEach(columnPo -> columnPo.setColumnDescription("未获取到栏目配置的模板信息，静态化失败。"));
            failedColumnList.addAll(columnList);
            recordFailedColumn(failedColumnList);
            return retBo;
        }

        Map<Long, String> tempalteContentMap;
        try {
            // Collectors.toMap throws NullPointerException when getTemplateContent returns null
            // after a failed download, and IllegalStateException on a repeated template file id.
            // Either way the whole batch is marked failed in the catch below.
            tempalteContentMap = templateFileList.stream().collect(Collectors.toMap(CmsTemplateFilePO::getTemplateFileId, this::getTemplateContent));
        } catch (Exception e) {
            log.error("获取栏目模板内容失败。", e);
            columnList.forEach(columnPo -> columnPo.setColumnDescription("获取栏目模板内容失败。"));
            failedColumnList.addAll(columnList);
            recordFailedColumn(failedColumnList);
            return retBo;
        }
        for (CmsColumnPO columnPo : columnList) {
            String templateContent = tempalteContentMap.get(columnPo.getColumnListUrl());
            // The column is reloaded by id, so rendering uses its stored fields rather than the
            // request copy.
            CmsColumnPO staticColumnPo = cmsColumnMapper.getByColumnId(columnPo.getColumnId());
            CmsColumnPO staticFailedColumnPo = doStatic(staticColumnPo, templateContent, appPo);
            if (staticFailedColumnPo != null) {
                failedColumnList.add(staticFailedColumnPo);
            }
        }

        if (CollectionUtil.isNotEmpty(failedColumnList)) {
            recordFailedColumn(failedColumnList);
            // Failed entries are reloaded objects, so they are matched to request entries by
            // column id.
            List<Long> failedColumnIds = failedColumnList.stream().map(CmsColumnPO::getColumnId).collect(Collectors.toList());
            columnList.removeIf(columnPo -> failedColumnIds.contains(columnPo.getColumnId()));
        }

        if (CollectionUtil.isNotEmpty(columnList)) {
            List<Long> columnIds = columnList.stream().map(CmsColumnPO::getColumnId).collect(Collectors.toList());
            cmsColumnMapper.updateStatusSuccess(columnIds);
        }

        // Success is reported even when some columns failed, because those failures are already
        // recorded per column.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Resolves which columns to render. The request list is used when it is given; otherwise the
     * single column with columnId is looked up. Any column with no template id and a positive
     * parent id is swapped for its parent, if that parent has a template. Example: column 12 has
     * no template and parent 5, and column 5 has template 7, so 5 takes the place of 12. A column
     * with no template and no parent stays in the list.
     */
    private List<CmsColumnPO> getColumnList(List<CmsColumnPO> columnList, Long columnId) {
        if (CollectionUtil.isEmpty(columnList) && ObjectUtil.isNotNull(columnId)) {
            CmsColumnPO columnPo = new CmsColumnPO();
            columnPo.setColumnId(columnId);
            columnPo = cmsColumnMapper.getModelBy(columnPo);

            // Wrapped in an ArrayList because singletonList is immutable and removeAll/addAll
            // follow; a null lookup result yields an empty list.
            columnList = columnPo == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(columnPo));
        }

        if (CollectionUtil.isNotEmpty(columnList)) {
            List<CmsColumnPO> noTemplateColumnList = columnList.stream().filter(columnPo -> ObjectUtil.isNull(columnPo.getColumnListUrl()) && ObjectUtil.isNotNull(columnPo.getColumnParentId()) && columnPo.getColumnParentId() > 0).collect(Collectors.toList());

            if (CollectionUtil.isNotEmpty(noTemplateColumnList)) {
                // removeAll compares with CmsColumnPO.equals. A parent that is already in the list
                // is added a second time by the addAll below.
                columnList.removeAll(noTemplateColumnList);

                List<Long> parentColumnIds = noTemplateColumnList.stream().map(CmsColumnPO::getColumnParentId).collect(Collectors.toList());
                CmsColumnPO columnQryPo = new CmsColumnPO();
                columnQryPo.setColumnIds(parentColumnIds);
                List<CmsColumnPO> parentColumnList = cmsColumnMapper.getList(columnQryPo);
                // Parents that have no template themselves are dropped, so their children are left
                // out of this run altogether.
                parentColumnList = parentColumnList.stream().filter(columnPo -> ObjectUtil.isNotNull(columnPo.getColumnListUrl())).collect(Collectors.toList());
                columnList.addAll(parentColumnList);
            }
        }
        return columnList;
    }

    /**
     * The description set on each entry before this call is what the mapper receives with the
     * failed status.
     */
    private void recordFailedColumn(List<CmsColumnPO> failedColumnList) {
        cmsColumnMapper.updateStatusFail(failedColumnList);
    }

    /**
     * 执行静态化
     *
     * @param columnPo        栏目实体
     * @param templateContent 模板内容
     * @param appPo           应用实体
     * @return 失败时返回该栏目实体，成功时返回null
     */
    private CmsColumnPO doStatic(CmsColumnPO columnPo, String templateContent, CmsAppPO appPo) {
        // A null or blank template covers two cases: a column with no template id, and a template
        // missing from the loaded map.
        if (StrUtil.isBlank(templateContent)) {
            log.error("栏目【{}】模板文件为空，不执行静态化。", columnPo.getColumnTitle());
            columnPo.setColumnDescription("为获取到栏目配置的模板内容，静态化失败。");
            return columnPo;
        }
        try {
            doColumnStatic(columnPo, templateContent, appPo);
        } catch (Exception e) {
            log.error("栏目【{}】静态化失败。", columnPo.getColumnTitle(), e);
            columnPo.setColumnDescription("栏目静态化失败。");
            return columnPo;
        }
        return null;
    }


    /**
     * Renders pageSize pages and uploads each one under the column key prefix plus the column
     * code. With pageSize 3 the files are index.json, list2.json and list3.json. With pageSize 0
     * nothing is uploaded, yet doStatic still reports success. Any parser or upload exception
     * propagates to doStatic.
     */
    private void doColumnStatic(CmsColumnPO columnPo, String templateContent, CmsAppPO appPo) {
        //渲染
        int pageSize = cmsParser.getPageSize(appPo, templateContent, columnPo);
        // One map is reused for every page. Only curPageNo changes between iterations;
        // listLinkPath is the same value each time.
        Map map = new HashMap<>();
        for (int i = 0; i < pageSize; i++) {
            String pagePath = KeyUtil.getColumnKeyPrefix() + columnPo.getColumnCode() + "/" + "list";
            map.put("listLinkPath", pagePath);
            map.put("curPageNo", i + 1);
            String pageContent = cmsParser.parse(templateContent, appPo, columnPo, map);

            //上传
            String fileName;
            if (i == 0) {
                fileName = "index.json";
            } else {
                fileName = "list" + (i + 1) + ".json";
            }
            if (resourceEncrypt) {
                pageContent = encrypt(pageContent);
            }
            String filePath = KeyUtil.getColumnKeyPrefix() + columnPo.getColumnCode();
            // The returned storage path replaces filePath and is used only for the log line.
            filePath = fileClient.uploadFileByInputStream(filePath, fileName, IoUtil.toStream(pageContent, StandardCharsets.UTF_8));
            log.info("栏目{}静态化成功，路径：{}", columnPo.getColumnCode(), filePath);
        }
    }

    /**
     * 获取模板内容
     *
     * @param templateFilePO 模板文件实体
     * @return 模板内容
     */
    private String getTemplateContent(CmsTemplateFilePO templateFilePO) {
        // Content stored inline on the record is used before any download from file storage.
        if (StrUtil.isNotBlank(templateFilePO.getTemplateContent())) {
            return templateFilePO.getTemplateContent();
        }
        String templatePath = KeyUtil.getTemplateKeyPrefixForUpload() + templateFilePO.getTemplateFileOssKey();
        log.info("模板路径：{}", templatePath);
        // try-with-resources closes the download stream. Any failure returns null, which the toMap
        // call in columnStatic turns into a batch failure.
        try (InputStream fileIs = fileClient.downLoadToInputStream(templatePath)) {
            return IoUtil.read(fileIs, StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.error("获取模板内容失败。", e);
            return null;
        }
    }

    /**
     * Gzip压缩后Base64编码，失败时返回原内容
     *
     * @param pageContent 内容
     * @return 编码后内容
     */
    private String encrypt(String pageContent) {
        try {
            // On any compression or encoding error the raw page text is returned, so a single
            // upload can still be unencoded while the flag is on.
            return Base64.encode(GzipUtil.compressGzip(pageContent));
        } catch (Exception e) {
            return pageContent;
        }
    }
}

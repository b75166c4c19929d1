/*
 * Previews single columns and articles, and generates static pages for columns in parallel
 * batches. Both preview methods validate IDs, load the column (and, for an article, its article
 * first), require the relevant template URL on the column, and hand the loaded POs to the business
 * service together with the copied request fields. staticColumn counts the matching columns and
 * cuts them into pages of pageSize. It builds one PartitionColumnStatic task per page, carrying
 * the shared condition, mappers, parser, file client and encryption flag. It submits all tasks to
 * the injected pool and then waits on each in turn, turning any failure or timeout into a
 * RuntimeException.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.util.ObjectUtil;

import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.dncp.api.core.cms.CmsContentStaticService;
import com.zenronix.dncp.api.core.cms.bo.CmsContentStaticReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsContentStaticRspBo;
import com.zenronix.dncp.business.CmsContentStaticBusiService;
import com.zenronix.dncp.business.bo.CmsContentStaticBusiReqBo;
import com.zenronix.dncp.business.bo.CmsContentStaticBusiRspBo;
import com.zenronix.dncp.dao.CmsAppMapper;
import com.zenronix.dncp.dao.CmsArticleMapper;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.CmsTemplateFileMapper;
import com.zenronix.dncp.dao.po.CmsArticlePO;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.parser.CmsParser;
import com.zenronix.dncp.task.bo.PartitionColumnStatic;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 内容静态化Service
 */
@Slf4j
@Service
public class CmsContentStaticServiceImpl implements CmsContentStaticService {
    /**
     * 分页数量
     */
    @Value("${dncp.cms.static.column.size:100}")
    private Integer pageSize;

    /**
     * 资源是否加密
     */
    @Value("${dncp.static.resource.encrypt:false}")
    private boolean resourceEncrypt;

    private final CmsColumnMapper cmsColumnMapper;
    private final CmsArticleMapper articleMapper;
    /**
     * Injected pool that runs every static batch; the tasks from one call may run concurrently
     * inside it.
     */
    private final ExecutorService cmsInitStaticPool;
    private final CmsContentStaticBusiService cmsContentStaticBusiService;
    private final CmsParser cmsParser;
    private final FileClient fileClient;
    private final CmsAppMapper cmsAppMapper;
    private final CmsTemplateFileMapper cmsTemplateFileMapper;

    /**
     * All collaborators arrive through constructor injection and are never reassigned.
     */
    public CmsContentStaticServiceImpl(
            CmsColumnMapper cmsColumnMapper,
            CmsArticleMapper articleMapper,
            ExecutorService cmsInitStaticPool,
            CmsContentStaticBusiService cmsContentStaticBusiService,
            CmsParser cmsParser,
            FileClient fileClient,
            CmsAppMapper cmsAppMapper,
            CmsTemplateFileMapper cmsTemplateFileMapper) {
        this.cmsColumnMapper = cmsColumnMapper;
        this.articleMapper = articleMapper;
        this.cmsInitStaticPool = cmsInitStaticPool;
        this.cmsContentStaticBusiService = cmsContentStaticBusiService;
        this.cmsParser = cmsParser;
        this.fileClient = fileClient;
        this.cmsAppMapper = cmsAppMapper;
        this.cmsTemplateFileMapper = cmsTemplateFileMapper;
    }

    /**
     * 预览栏目内容
     *
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentStaticRspBo previewColumn(CmsContentStaticReqBo reqBo) {
        // 参数校验
        if (ObjectUtil.isEmpty(reqBo.getColumnId())) {
            log.error("参数校验失败：栏目ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：栏目ID不能为空",
                    CmsContentStaticRspBo.class);
        }
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(reqBo.getColumnId());
        // The column is loaded by ID; an empty result stops the preview with "栏目不存在".
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        if (ObjectUtil.isEmpty(columnPo)) {
            log.error("栏目不存在");
            return DncpRspUtil.getRspBo("0001", "栏目不存在",
                    CmsContentStaticRspBo.class);
        }
        // Column preview depends on columnListUrl, whereas article preview below checks columnUrl
        // instead.
        if (ObjectUtil.isEmpty(columnPo.getColumnListUrl())) {
            log.info("栏目{}未设置内容模板。", columnPo.getColumnCode());
            return DncpRspUtil.getRspBo("0001", "栏目未设置内容模板",
                    CmsContentStaticRspBo.class);
        }
        // 入参转换
        CmsContentStaticBusiReqBo busiReqBo = new CmsContentStaticBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // The already-loaded column is attached to the business request alongside the copied
        // request fields.
        busiReqBo.setColumn(columnPo);
        // 调用业务层
        CmsContentStaticBusiRspBo busiRetBo = this.cmsContentStaticBusiService.previewColumn(busiReqBo);
        // 处理返回值
        CmsContentStaticRspBo retBo = new CmsContentStaticRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 预览文章内容
     *
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentStaticRspBo previewArticle(CmsContentStaticReqBo reqBo) {
        // 参数校验
        if (ObjectUtil.isEmpty(reqBo.getArticleId())) {
            log.error("参数校验失败：文章ID不能为空");
            return DncpRspUtil.getRspBo("0001", "参数校验失败：文章ID不能为空",
                    CmsContentStaticRspBo.class);
        }
        CmsArticlePO articlePo = new CmsArticlePO();
        articlePo.setArticleId(reqBo.getArticleId());
        // The article is loaded first because its articleColumnId is what locates the column.
        articlePo = articleMapper.getModelBy(articlePo);
        if (ObjectUtil.isEmpty(articlePo)) {
            log.error("文章不存在");
            return DncpRspUtil.getRspBo("0001", "文章不存在",
                    CmsContentStaticRspBo.class);
        }
        CmsColumnPO columnPo = new CmsColumnPO();
        columnPo.setColumnId(articlePo.getArticleColumnId());
        columnPo = cmsColumnMapper.getModelBy(columnPo);
        if (ObjectUtil.isEmpty(columnPo)) {
            log.error("文章所属栏目不存在");
            return DncpRspUtil.getRspBo("0001", "文章所属栏目不存在",
                    CmsContentStaticRspBo.class);
        }
        // A column that exists but has no columnUrl cannot render an article, so the preview is
        // refused.
        if (ObjectUtil.isEmpty(columnPo.getColumnUrl())) {
            log.error("文章所属栏目未绑定文章内容模板");
            return DncpRspUtil.getRspBo("0001", "文章所属栏目未绑定文章内容模板",
                    CmsContentStaticRspBo.class);
        }
        // 入参转换
        CmsContentStaticBusiReqBo busiReqBo = new CmsContentStaticBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        busiReqBo.setColumn(columnPo);
        // Both loaded POs go to the business layer; only IDs come from the request itself.
        busiReqBo.setArticle(articlePo);
        // 调用业务层
        CmsContentStaticBusiRspBo busiRetBo = this.cmsContentStaticBusiService.previewArticle(busiReqBo);
        // 处理返回值
        CmsContentStaticRspBo retBo = new CmsContentStaticRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }


    /**
     * 栏目静态化，按分页将栏目分批提交到线程池处理。
     *
     * @param reqBo
     * @return
     */
    @Override
    public CmsContentStaticRspBo staticColumn(CmsContentStaticReqBo reqBo) {
        // A missing column ID only produces a warning and the method carries on. Without an ID
        // every column is processed; with one, only that column.
        if (ObjectUtil.isEmpty(reqBo.getColumnId())) {
            log.warn("没有获取到栏目ID，将对所有的栏目进行静态化");
        }
        CmsColumnPO conditionPo = new CmsColumnPO();
        // A null ID leaves the condition unrestricted, and the same condition object is shared by
        // every task built below.
        conditionPo.setColumnId(reqBo.getColumnId());
        // Counting with the same condition the tasks use keeps the number of batches in line with
        // the rows they will page through.
        int columnCount = this.cmsColumnMapper.countColumn(conditionPo);
        // Ceiling division gives the number of batches. Example: 250 columns with pageSize 100
        // gives 3 pages (100, 100, 50), and 0 columns gives 0 pages, so no task is submitted. The
        // count is taken with the same condition as the batches, so a requested column ID narrows
        // them.
        int cycle = columnCount % pageSize == 0 ? columnCount / pageSize : columnCount / pageSize + 1;
        List<PartitionColumnStatic> partitionColumnStatics = new ArrayList<>(cycle);
        for (int pageNo = 1; pageNo <= cycle; pageNo++) {
            // Pages are numbered from 1; each task receives its own Page object with the same
            // size.
            Page page = new Page(pageNo, pageSize);
            // Each task carries its page, the shared condition and every collaborator it needs, so
            // it runs without further calls back into this service.
            PartitionColumnStatic partitionColumnStatic = PartitionColumnStatic.builder()
                    .conditionPo(conditionPo)
                    .cmsColumnMapper(cmsColumnMapper)
                    .resourceEncrypt(resourceEncrypt)
                    .cmsParser(cmsParser)
                    .fileClient(fileClient)
                    .cmsAppMapper(cmsAppMapper)
                    .cmsArticleMapper(articleMapper)
                    .cmsTemplateFileMapper(cmsTemplateFileMapper)
                    .cmsColumnMapper(cmsColumnMapper)
                    .page(page)
                    .build();
            partitionColumnStatics.add(partitionColumnStatic);
        }
        List<Future<Object>> futureResults = new ArrayList<>(partitionColumnStatics.size());
        for (PartitionColumnStatic partition : partitionColumnStatics) {
            // Every batch is submitted before any result is awaited, so batches can overlap in the
            // pool.
            Future<Object> future = this.cmsInitStaticPool.submit(partition);
            futureResults.add(future);
        }
        List<Object> resultList = new ArrayList<>(futureResults.size());
        for (Future<Object> future : futureResults) {
            try {
                // Results are awaited in submission order, each with its own 10-minute limit, so
                // the total wait can exceed 10 minutes. The first failure throws, and later
                // futures are not awaited.
                resultList.add(future.get(10L, TimeUnit.MINUTES));
            } catch (ExecutionException | InterruptedException e) {
                // Only the message text is carried into the RuntimeException.
                throw new RuntimeException(e.getMessage());
            } catch (TimeoutException e) {
                throw new RuntimeException("CMS静态化超时");
            }
        }
        log.info("CMS初始静态化完成");
        // The values collected in resultList are not inspected; success means every batch finished
        // within its wait.
        return DncpRspUtil.getSuccessRspBo(CmsContentStaticRspBo.class);
    }
}

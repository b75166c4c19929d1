/*
 * Handles batch article management and the recording of article access. manageArticleBatch
 * validates the request, dispatches the operation type to the business layer's save, update or
 * physical delete, and on a 0000 result publishes the affected articles for adds and updates.
 * Validation returns the first failing rule as a message, checked against the database clock and
 * the target column, and a non-blank message stops the request with code 8888. recordAccess only
 * requires an article ID before delegating.
 */
package com.zenronix.dncp.api.cms.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.cms.CmsApiService;
import com.zenronix.dncp.api.core.cms.CmsArticlePublishService;
import com.zenronix.dncp.api.core.cms.bo.CmsApiReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsApiRspBo;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleReqBo;
import com.zenronix.dncp.api.core.cms.bo.CmsArticleRspBo;
import com.zenronix.dncp.api.core.cms.bo.dto.CmsApiArticleDataBo;
import com.zenronix.dncp.business.CmsArticleBusiService;
import com.zenronix.dncp.business.bo.CmsArticleBusiReqBo;
import com.zenronix.dncp.business.bo.CmsArticleBusiRspBo;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.CmsColumnMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CmsColumnPO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CmsApiServiceImpl implements CmsApiService {
    private static final Logger log = LoggerFactory.getLogger(CmsApiServiceImpl.class);
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;
    private final CmsColumnMapper cmsColumnMapper;
    private final CmsArticleBusiService cmsArticleBusiService;
    private final CmsArticlePublishService cmsArticlePublishService;

    public CmsApiServiceImpl(DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper, CmsColumnMapper cmsColumnMapper,
        CmsArticleBusiService cmsArticleBusiService, CmsArticlePublishService cmsArticlePublishService) {
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
        this.cmsColumnMapper = cmsColumnMapper;
        this.cmsArticleBusiService = cmsArticleBusiService;
        this.cmsArticlePublishService = cmsArticlePublishService;
    }

    @Override
    public CmsApiRspBo manageArticleBatch(CmsApiReqBo reqBo) {

        // The response starts as 8888 so that both early returns below report failure; the later
        // copy from the business response overwrites the code.
        CmsApiRspBo retBo = new CmsApiRspBo();
        retBo.setRespCode("8888");

        // 校验参数
        String validateStr = validateParamForBatch(reqBo);
        if (StrUtil.isNotBlank(validateStr)) {
            log.error("参数校验失败：{}", validateStr);
            retBo.setRespDesc(validateStr);
            return retBo;
        }

        // 调用业务层
        CmsArticleBusiReqBo busiReqBo = new CmsArticleBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        // The business bean holds the column as articleColumnId, so the request's columnId is set
        // explicitly after the property copy.
        busiReqBo.setArticleColumnId(reqBo.getColumnId());
        // 操作类型
        DncpCanvasOperateEnum operateEnum = DncpCanvasOperateEnum.getByCode(reqBo.getOperationType().toString());
        CmsArticleBusiRspBo busiRetBo;
        switch (operateEnum) {
            case ADD:
                // 新增文章信息
                busiRetBo = cmsArticleBusiService.saveArticle(busiReqBo);
                break;
            case UPDATE:
                // 更新文章信息
                busiRetBo = cmsArticleBusiService.updateArticle(busiReqBo);
                break;
            case DELETE:
                // 删除文章信息
                busiReqBo.setPhysicalFlag(true);
                busiRetBo = cmsArticleBusiService.deleteArticle(busiReqBo);
                break;
            default:
                log.error("非法操作");
                retBo.setRespDesc("非法操作");
                return retBo;
        }
        BeanUtils.copyProperties(busiRetBo, retBo);

        // Publishing runs only after a successful business call. When the request named no article
        // IDs, the IDs returned by the business layer are put into the request so the publish step
        // knows which articles to publish.
        if ("0000".equals(retBo.getRespCode())) {
            if (CollectionUtil.isEmpty(reqBo.getArticleIds())) {
                reqBo.setArticleIds(busiRetBo.getArticleIds());
            }
            doArticlePublish(reqBo, operateEnum);
        }
        // The article IDs and the ID map always come from the business response, even when the
        // request already had IDs or the call failed.
        retBo.setArticleIds(busiRetBo.getArticleIds());
        retBo.setArticleIdMap(busiRetBo.getArticleIdMap());
        return retBo;
    }

    /**
     * Publishes the request's articles for ADD and UPDATE only, so a delete publishes nothing. A
     * publish failure is only logged and does not change the response manageArticleBatch has
     * already built.
     */
    private void doArticlePublish(CmsApiReqBo reqBo, DncpCanvasOperateEnum operateEnum) {
        if (DncpCanvasOperateEnum.ADD.equals(operateEnum) || DncpCanvasOperateEnum.UPDATE.equals(operateEnum)) {
            CmsArticleReqBo articleReqBo = new CmsArticleReqBo();
            BeanUtils.copyProperties(reqBo, articleReqBo);
            articleReqBo.setArticleIds(reqBo.getArticleIds());

            // 发布文章
            CmsArticleRspBo articleRspBo = cmsArticlePublishService.publishArticle(articleReqBo);
            if ("0000".equals(articleRspBo.getRespCode())) {
                log.info("文章发布成功");
            } else {
                log.error("文章发布失败：{}", articleRspBo.getRespDesc());
            }
        }
    }

    @Override
    public CmsApiRspBo recordAccess(CmsApiReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getArticleId())) {
            // A missing article ID is answered with code 0001, not the 8888 used by the batch
            // path.
            return DncpRspUtil.getRspBo("0001", "文章ID不能为空", CmsApiRspBo.class);
        }
        // 调用业务层
        CmsArticleBusiReqBo busiReqBo = new CmsArticleBusiReqBo();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        CmsArticleBusiRspBo busiRetBo = cmsArticleBusiService.recordAccess(busiReqBo);
        // 返回信息
        CmsApiRspBo retBo = new CmsApiRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    /**
     * 批量管理文章参数校验
     */
    private String validateParamForBatch(CmsApiReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getOperationType())) {
            return "操作类型不能为空";
        }
        // 查询数据库时间
        Date nowTime = dncpSysDicDictionaryMapper.getDbDate();
        // 校验文章列表中的下架时间
        List<CmsApiArticleDataBo> articleList = reqBo.getArticleList();
        // An article is rejected when its lapse time is already past or falls before its own
        // publish time; e.g. with the database at 10:00 a lapse time of 09:00 fails, and publish
        // 12:00 with lapse 11:00 fails too. Articles without a lapse time pass, and a null list
        // counts as empty. This check runs for every operation type, deletes included.
        Optional<CmsApiArticleDataBo> illegalArticle = Optional.ofNullable(articleList)
            .orElse(Collections.emptyList())
            .stream()
            .filter(article -> ObjectUtil.isNotNull(article.getLapseTime())
                && (nowTime.after(article.getLapseTime()) || (ObjectUtil.isNotNull(article.getPublishTime())
                    && article.getLapseTime().before(article.getPublishTime())))).findFirst();

        if (illegalArticle.isPresent()) {
            return "文章列表中存在下架时间设置不合法的记录";
        }
        // 根据操作类型不同，校验不同的参数
        DncpCanvasOperateEnum operateEnum = DncpCanvasOperateEnum.getByCode(reqBo.getOperationType().toString());
        CmsColumnPO columnPo;
        switch (operateEnum) {
            case ADD:
            case UPDATE:
                // Adds and updates share the column checks: the column must be given, must exist
                // and must not have the deleted status, and the article list must not be empty.
                if (ObjectUtil.isNull(reqBo.getColumnId())) {
                    return "栏目ID不能为空";
                }
                // 校验栏目是否存在
                columnPo = new CmsColumnPO();
                columnPo.setColumnId(reqBo.getColumnId());
                columnPo = cmsColumnMapper.getModelBy(columnPo);
                if (ObjectUtil.isNull(columnPo)) {
                    return "栏目不存在";
                }
                // 校验栏目状态
                if (DncpDictionaryConstants.Code.COLUMN_STATUS_DELETE.equals(columnPo.getColumnStatus())) {
                    return "栏目已被删除";
                }
                if (CollectionUtil.isEmpty(reqBo.getArticleList())) {
                    return "文章列表不能为空";
                }
                // Adds need a non-blank title on every article, while updates need an article ID
                // on every article instead; the first offending article fails the whole batch.
                if (DncpCanvasOperateEnum.ADD.equals(operateEnum)) {
                    illegalArticle =
                        articleList.stream().filter(article -> StrUtil.isBlank(article.getArticleTitle())).findFirst();
                    if (illegalArticle.isPresent()) {
                        return "文章列表中存在文章标题为空的记录";
                    }
                } else {
                    illegalArticle =
                        articleList.stream().filter(article -> ObjectUtil.isNull(article.getArticleId())).findFirst();
                    if (illegalArticle.isPresent()) {
                        return "文章列表中存在文章ID为空的记录";
                    }

                }
                break;
            case DELETE:
                // A delete needs the article ID list that the business layer deletes by.
                if (ObjectUtil.isNull(reqBo.getArticleIds())) {
                    return "文章ID不能为空";
                }
                break;
            case ILLEGAL:
                return "非法操作";
            default:
                return "操作类型不存在";

        }

        // null means every check passed, since manageArticleBatch only stops on a non-blank
        // result.
        return null;
    }

}

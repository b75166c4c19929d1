/*
 * Handles canvas management requests by dispatching on an operation code to add, update, delete or
 * reorder canvas rows through the canvas, page, template and canvas-template relation mappers. The
 * add, update and delete paths take their timestamp from the database through the canvas mapper
 * and stamp it on the rows they write or compare. A canvas flagged as a page group owns page rows
 * whose group ID is the canvas ID: adding one copies a template's pages into new rows, and
 * deleting it removes them. Delete also removes the Quartz publish and lapse jobs, whose keys are
 * built from the canvas ID. Most failed writes raise DncpBusinessException with code "2001".
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpCanvasDataBO;
import com.zenronix.dncp.business.DncpCanvasManagerBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.DncpRelCanvasTemplateMapper;
import com.zenronix.dncp.dao.DncpTemplateMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.dao.po.DncpRelCanvasTemplatePO;
import com.zenronix.dncp.dao.po.DncpTemplatePO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpFileUtil;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.Sequence;

import java.util.Date;
import java.util.List;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Registered as a Spring bean under the name dncpCanvasManagerBusiService, and all collaborators
 * are passed in through the constructor.
 */
@Service("dncpCanvasManagerBusiService")
public class DncpCanvasManagerBusiServiceImpl implements DncpCanvasManagerBusiService {
    
    private static final Logger log = LoggerFactory.getLogger(DncpCanvasManagerBusiServiceImpl.class);
    
    private final DncpCanvasMapper dncpCanvasMapper;
    
    /**
     * Quartz scheduler holding the timed publish and lapse jobs of canvases, which delete removes
     * by key.
     */
    private final Scheduler scheduler;
    
    private final DncpRelCanvasTemplateMapper dncpRelCanvasTemplateMapper;
    
    private final DncpTemplateMapper dncpTemplateMapper;
    
    private final DncpPageMapper dncpPageMapper;
    
    private final DncpFileUtil dncpFileUtil;
    
    public DncpCanvasManagerBusiServiceImpl(DncpCanvasMapper dncpCanvasMapper, Scheduler scheduler,
                                            DncpRelCanvasTemplateMapper dncpRelCanvasTemplateMapper, DncpTemplateMapper dncpTemplateMapper, DncpPageMapper dncpPageMapper, DncpFileUtil dncpFileUtil) {
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.scheduler = scheduler;
        this.dncpRelCanvasTemplateMapper = dncpRelCanvasTemplateMapper;
        this.dncpTemplateMapper = dncpTemplateMapper;
        this.dncpPageMapper = dncpPageMapper;
        this.dncpFileUtil = dncpFileUtil;
    }
    
    /**
     * 画布管理
     */
    @Override
    public DncpCanvasManagerBusiRspBO managerCanvas(DncpCanvasManagerBusiReqBO reqBo) {
        // The response starts as a success object, so failures reach the caller only as thrown
        // exceptions, not as a failure response.
        DncpCanvasManagerBusiRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpCanvasManagerBusiRspBO.class);
        Long canvasId = null;
        // Only ADD, UPDATE and DELETE put a canvas ID on the response; SORT leaves it null.
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())) {
            case ADD:
                canvasId = addNewCanvasInfo(reqBo);
                break;
            case UPDATE:
                canvasId = reqBo.getCanvasId();
                updateCanvasInfo(reqBo);
                break;
            case DELETE:
                canvasId = reqBo.getCanvasId();
                deleteCanvasInfo(reqBo);
                break;
            case SORT:
                sortCanvasInfo(reqBo);
                break;
            case RECOVERY:
                recoveryCanvas(reqBo);
                break;
            default:
                break;
        }
        retBo.setCanvasId(canvasId);
        return retBo;
    }
    
    /**
     * 画布恢复
     */
    private void recoveryCanvas(DncpCanvasManagerBusiReqBO reqBo) {
        //画布恢复功能暂未实现
        log.error("画布恢复暂未实现");
        throw new DncpBusinessException("2001", "画布暂未实现恢复功能");
    }
    
    /**
     * 删除画布信息
     */
    private void deleteCanvasInfo(DncpCanvasManagerBusiReqBO reqBo) {
        // Database time is compared with the stored publish and lapse times below, so both come
        // from the same clock.
        Date nowTime = dncpCanvasMapper.getDbDate();
        DncpCanvasPO canvasPo = new DncpCanvasPO();
        canvasPo.setCanvasId(reqBo.getCanvasId());
        // The stored row is reloaded by ID; a missing canvas makes delete a logged no-op rather
        // than an error.
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);
        // 判断画布是否已经上架，已上架的画布不可删除
        if (ObjectUtil.isEmpty(canvasPo)) {
            log.info("画布信息不存在");
            return;
        }
        // A canvas with status 1 is rejected before anything is removed, so its pages, jobs and
        // relations stay intact.
        if (1 == canvasPo.getCanvasStatus()) {
            throw new DncpBusinessException("2001", "已发布页面不可删除");
        }
        //若是页面组，需删除页面组下所有页面
        if(ObjectUtil.isNotEmpty(canvasPo.getIsGroup()) && 1 == canvasPo.getIsGroup()) {
            // Removes the pages grouped under this canvas; the "1" matches the page type given to
            // pages copied into a group when the canvas was added.
            dncpPageMapper.deleteByGroupId(canvasPo.getCanvasId(),"1");
        }
        // The fully loaded row is the delete condition; if nothing is deleted the exception skips
        // the job and relation cleanup below.
        int result = dncpCanvasMapper.deleteBy(canvasPo);
        if (result < 1) {
            throw new DncpBusinessException("2001", "删除画布信息返回值小于1");
        }
        // 画布定时上下架任务移除
        if (ObjectUtil.isNotEmpty(canvasPo.getCanvasPublishTime()) && nowTime.before(canvasPo.getCanvasPublishTime())) {
            // Jobs are touched only while the stored time is still after the database time; for
            // canvas 42 the keys are PUBLISH_CANVAS_JOB_42 in JOB_GROUP and PUBLISH_TRIGGER_42 in
            // TRIGGER_GROUP, and they must match the names used when scheduling.
            JobKey jobKey = new JobKey("PUBLISH_CANVAS_JOB_" + canvasPo.getCanvasId(), "JOB_GROUP");
            TriggerKey trigger = new TriggerKey("PUBLISH_TRIGGER_" + canvasPo.getCanvasId(), "TRIGGER_GROUP");
            try {
                scheduler.deleteJob(jobKey);
                scheduler.unscheduleJob(trigger);
            } catch (SchedulerException e) {
                // Scheduler errors are logged and swallowed, so the canvas deletion still
                // completes and the relation rows are still removed.
                log.error("移除画布定时上架任务异常：{}", e.getMessage());
                e.printStackTrace();
            }
            log.info("移除文章定时发布任务成功。");
        }
        if (ObjectUtil.isNotEmpty(canvasPo.getCanvasLapseTime()) && nowTime.before(canvasPo.getCanvasLapseTime())) {
            // Same cleanup for the lapse job, keyed as LAPSE_CANVAS_JOB_ and LAPSE_TRIGGER_
            // followed by the canvas ID.
            JobKey jobKey = new JobKey("LAPSE_CANVAS_JOB_" + canvasPo.getCanvasId(), "JOB_GROUP");
            TriggerKey trigger = new TriggerKey("LAPSE_TRIGGER_" + canvasPo.getCanvasId(), "TRIGGER_GROUP");
            try {
                scheduler.deleteJob(jobKey);
                scheduler.unscheduleJob(trigger);
            } catch (SchedulerException e) {
                log.error("移除画布定时上架任务异常：{}", e.getMessage());
                e.printStackTrace();
            }
            log.info("移除文章定时发布任务成功。");
        }
        // 画布与模版管理关系删除
        DncpRelCanvasTemplatePO relPo = new DncpRelCanvasTemplatePO();
        // The relation is removed by request canvas ID, which equals the ID of the row just
        // deleted.
        relPo.setCanvasId(reqBo.getCanvasId());
        dncpRelCanvasTemplateMapper.deleteBy(relPo);
    }
    
    /**
     * 修改画布信息
     */
    private void updateCanvasInfo(DncpCanvasManagerBusiReqBO reqBo) {
        Date nowTime = dncpCanvasMapper.getDbDate();
        DncpCanvasPO canvasPo = new DncpCanvasPO();
        canvasPo.setCanvasId(reqBo.getCanvasId());
        // The existing row must exist and supplies the group flag that decides whether the request
        // edits a page or the canvas itself.
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);
        if (ObjectUtil.isEmpty(canvasPo)) {
            throw new DncpBusinessException("2001", "画布不存在");
        }
        DncpCanvasPO updateCanvasPo = new DncpCanvasPO();
        // Request fields with matching names, including the canvas ID, become the canvas update.
        BeanUtils.copyProperties(reqBo, updateCanvasPo);
        //若画布是页面组，更新页面信息
        if (ObjectUtil.isNotEmpty(canvasPo.getIsGroup()) && 1 == canvasPo.getIsGroup() &&
                ObjectUtil.isNotEmpty(reqBo.getPageId())) {
            // For a group canvas with a page ID, the request's canvas content, self content and
            // thumbnail are written to that page instead.
            DncpPagePO pagePo = new DncpPagePO();
            pagePo.setPageId(reqBo.getPageId());
            pagePo = dncpPageMapper.getModelBy(pagePo);
            if (ObjectUtil.isEmpty(pagePo)) {
                throw new DncpBusinessException("2001", "页面不存在");
            }
            DncpPagePO updatePagePo = new DncpPagePO();
            updatePagePo.setPageId(pagePo.getPageId());
            updatePagePo.setPageContent(reqBo.getCanvasContent());
            updatePagePo.setPageSelfContent(reqBo.getCanvasSelfContent());
            updatePagePo.setUpdater(reqBo.getUserId());
            updatePagePo.setThumbnail(reqBo.getCanvasThumbnail());
            updatePagePo.setUpdateTime(nowTime);
            // A page whose static flag is 1 is moved to 2; for any other value no flag is put on
            // the page update.
            if(1 == pagePo.getStaticFlag()){
                updatePagePo.setStaticFlag(2);
            }
            int result = dncpPageMapper.updateById(updatePagePo);
            if(result < 1){
                throw new DncpBusinessException("2001", "更新页面信息返回值小于1");
            }
            //页面组时，更新画布时的页面内容无效
            updateCanvasPo.setCanvasContent(null);
            updateCanvasPo.setCanvasSelfContent(null);
            // The canvas thumbnail is taken from the request only when the edited page is the
            // cover page (isCover 1).
            if(1 != pagePo.getIsCover()){
                updateCanvasPo.setCanvasThumbnail(null);
            }
        }
        // The static flag is set to 2 on every canvas update, whether or not a group page was
        // edited.
        updateCanvasPo.setStaticFlag(2);
        updateCanvasPo.setUpdater(reqBo.getUserId());
        updateCanvasPo.setUpdateTime(nowTime);
        int result = dncpCanvasMapper.updateById(updateCanvasPo);
        if (result < 1) {
            throw new DncpBusinessException("2001", "更新画布信息返回值小于1");
        }
        // Template relations are kept only for canvases that are not page groups.
        if (ObjectUtil.isEmpty(canvasPo.getIsGroup()) || 1 != canvasPo.getIsGroup()) {
            if (ObjectUtil.isEmpty(reqBo.getTemplateId())) {
                //画布模板关系记录删除
                DncpRelCanvasTemplatePO relPo = new DncpRelCanvasTemplatePO();
                relPo.setCanvasId(reqBo.getCanvasId());
                // An empty template ID in the request unlinks the canvas from any template.
                dncpRelCanvasTemplateMapper.deleteBy(relPo);
            } else {
                DncpRelCanvasTemplatePO relPo = new DncpRelCanvasTemplatePO();
                relPo.setCanvasId(reqBo.getCanvasId());
                // A single relation per canvas is looked up by canvas ID.
                relPo = dncpRelCanvasTemplateMapper.getModelBy(relPo);
                if (ObjectUtil.isNotEmpty(relPo)) {
                    // The relation is rewritten only when the template ID differs; a change of
                    // template type alone is not saved.
                    if (!relPo.getTemplateId().equals(reqBo.getTemplateId())) {
                        //更新画布模板关系
                        relPo.setTemplateId(reqBo.getTemplateId());
                        relPo.setTemplateType(reqBo.getTemplateType());
                        relPo.setUpdater(reqBo.getUserId());
                        relPo.setUpdateTime(nowTime);
                        result = dncpRelCanvasTemplateMapper.updateById(relPo);
                        if (result < 1) {
                            // A failed relation update is only logged, unlike a failed canvas
                            // update, which throws.
                            log.error("画布模板关系更新返回值小于1");
                        }
                    }
                } else {
                    relPo = new DncpRelCanvasTemplatePO();
                    // With no relation yet, a new one is created with a fresh sequence ID and the
                    // request's project code.
                    relPo.setRelId(Sequence.nextId());
                    relPo.setCanvasId(reqBo.getCanvasId());
                    relPo.setTemplateId(reqBo.getTemplateId());
                    relPo.setTemplateType(reqBo.getTemplateType());
                    relPo.setCreator(reqBo.getUserId());
                    relPo.setCreateTime(nowTime);
                    relPo.setProjectCode(reqBo.getProjectCode());
                    result = dncpRelCanvasTemplateMapper.insert(relPo);
                    if (result < 1) {
                        log.error("画布模板关系入库返回值小于1");
                    }
                }
            }
        }
    }
    
    
    /**
     * 新增画布信息
     */
    private Long addNewCanvasInfo(DncpCanvasManagerBusiReqBO reqBo) {
        Date nowTime = dncpCanvasMapper.getDbDate();
        // The ID is generated before anything is inserted because the static path, copied pages
        // and relation row all need it.
        Long canvasId = Sequence.nextId();
        DncpCanvasPO canvasPo = new DncpCanvasPO();
        BeanUtils.copyProperties(reqBo, canvasPo);
        canvasPo.setCreator(reqBo.getUserId());
        canvasPo.setCreateTime(nowTime);
        canvasPo.setCanvasId(canvasId);
        // New canvases start with static flag 0, as do the pages copied for a group.
        canvasPo.setStaticFlag(0);
        // INDEX canvases get a static path keyed by channel code, others by canvas ID; the choice
        // uses the scope copied from the request, before the SHOP override below.
        if("INDEX".equals(canvasPo.getCanvasScope())){
            canvasPo.setStaticResourcePath(dncpFileUtil.getStaticFilePath(reqBo.getOwner(),
                    canvasPo.getChannelCode()));
        }else{
            canvasPo.setStaticResourcePath(dncpFileUtil.getStaticFilePath(reqBo.getOwner(),
                    canvasId.toString()));
        }
        // 当画布是购物页面画布时，设置画布范围与范围页面
        if (!StringUtils.isEmpty(reqBo.getCanvasType()) && 1 == reqBo.getCanvasType()) {
            // Canvas type 1 forces the scope to SHOP and the scope page to SHOP_PAGE_CHANNEL,
            // overriding what the request gave.
            canvasPo.setCanvasScope("SHOP");
            canvasPo.setCanvasScopePage("SHOP_PAGE_CHANNEL");
        }
        if (ObjectUtil.isNotEmpty(reqBo.getTemplateId())) {
            if (ObjectUtil.isNotEmpty(reqBo.getIsGroup()) && 1 == reqBo.getIsGroup()) {
                //若为页面组模板，根据模版查询页面信息插入新页面
                DncpPagePO conditionPagePo = new DncpPagePO();
                // For a group template, the template ID is the group ID of the template's pages,
                // and only pages of type "0" are copied.
                conditionPagePo.setGroupId(reqBo.getTemplateId());
                conditionPagePo.setPageType("0");
                List<DncpPagePO> pagePoList = dncpPageMapper.getList(conditionPagePo);
                if (CollectionUtil.isEmpty(pagePoList)) {
                    throw new DncpBusinessException("2001", "根据模板查询页面信息为空");
                }
                // The fetched rows are changed in place and reinserted as new pages: each gets a
                // fresh ID, type "1", the new canvas as group, cleared updater fields and a static
                // path keyed by its own page ID, so a three-page template yields three new pages.
                pagePoList.forEach(item -> {
                    Long pageId = Sequence.nextId();
                    item.setPageId(pageId);
                    item.setPageType("1");
                    item.setGroupId(canvasId);
                    item.setCreator(reqBo.getUserId());
                    item.setCreateTime(nowTime);
                    item.setUpdater(null);
                    item.setUpdateTime(null);
                    item.setOwner(reqBo.getOwner());
                    item.setStaticFlag(0);
                    item.setStaticResourcePath(dncpFileUtil.getStaticFilePath(reqBo.getOwner(),
                            pageId.toString()));
                });
                dncpPageMapper.insertBatch(pagePoList);
                // The canvas is stored as a group so that later updates and deletes take their
                // group paths.
                canvasPo.setIsGroup(1);
            } else {
                //根据模板进行查询进行回显模板信息（画布编辑内容）
                DncpTemplatePO templatePo = new DncpTemplatePO();
                // For a single template, its content fills only the canvas content fields the
                // request left blank.
                templatePo.setTemplateId(reqBo.getTemplateId());
                templatePo = dncpTemplateMapper.getModelBy(templatePo);
                if (ObjectUtil.isEmpty(templatePo)) {
                    throw new DncpBusinessException("2001", "模板不存在");
                }
                //若画布内容与自定义内容为空时进行回显，否者不进行回显处理
                if (StrUtil.isBlank(reqBo.getCanvasContent())) {
                    canvasPo.setCanvasContent(templatePo.getTemplateContent());
                }
                if (StrUtil.isBlank(reqBo.getCanvasSelfContent())) {
                    canvasPo.setCanvasSelfContent(templatePo.getTemplateSelfContent());
                }
            }
            // 画布模板关系入库
            DncpRelCanvasTemplatePO relPo = new DncpRelCanvasTemplatePO();
            // The relation is inserted before the canvas row, so a failed relation insert throws
            // before the canvas is stored.
            relPo.setRelId(Sequence.nextId());
            relPo.setCanvasId(canvasId);
            relPo.setTemplateId(reqBo.getTemplateId());
            relPo.setTemplateType(reqBo.getTemplateType());
            relPo.setCreator(reqBo.getUserId());
            relPo.setCreateTime(nowTime);
            relPo.setProjectCode(reqBo.getProjectCode());
            if (1 > dncpRelCanvasTemplateMapper.insert(relPo)) {
                throw new DncpBusinessException("2001", "画布模板关系入库返回值小于1");
            }
        }
        // The canvas row is inserted last, after any page copies and the relation row.
        int result = dncpCanvasMapper.insert(canvasPo);
        if (result < 1) {
            throw new DncpBusinessException("2001", "画布信息入库返回值小于1");
        }
        // This ID is what managerCanvas puts on the response for ADD.
        return canvasId;
    }
    
    /**
     * 画布排序
     *
     * @param reqBO 请求入参
     */
    private void sortCanvasInfo(DncpCanvasManagerBusiReqBO reqBO) {
        // Each canvas is updated in list order; the first update count below 1 throws, after the
        // earlier updates have already been issued.
        int quantity = 0;
        for (DncpCanvasDataBO dncpCanvasDataBO : reqBO.getCanvasDataBOList()) {
            // Only the ID and order ID are set on the update object.
            DncpCanvasPO canvasReqPo = new DncpCanvasPO();
            // 排序画布主键ID
            canvasReqPo.setCanvasId(dncpCanvasDataBO.getCanvasId());
            // 排序画布排序ID
            canvasReqPo.setOrderId(dncpCanvasDataBO.getOrderId());
            quantity = dncpCanvasMapper.updateById(canvasReqPo);
            if (quantity < 1) {
                throw new DncpBusinessException("2001", "画布排序信息入库失败");
            }
        }
    }
}

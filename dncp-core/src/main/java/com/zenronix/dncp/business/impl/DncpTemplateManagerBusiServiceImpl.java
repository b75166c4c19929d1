/*
 * Handles template management requests by dispatching on the request's deal type to one private
 * handler per operation. The handlers write through the template, page and template–supplier
 * relation mappers. Publish, take down, recovery and logical delete change templateStatus on a
 * single template row. Add and update may also write page rows when the template is a group.
 * Allocation and withdrawal act on a list of template ids and on the supplier relation rows. The
 * canvas mapper is used only for getDbDate, which stamps create and update times, and most
 * handlers throw DncpBusinessException with code 8888 when a write touches fewer than one row.
 */
package com.zenronix.dncp.business.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.bo.dto.DncpPageDataBO;
import com.zenronix.dncp.api.external.bo.DncpExtSupplierDataBO;
import com.zenronix.dncp.business.DncpTemplateManagerBusiService;
import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpTemplateManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpPageMapper;
import com.zenronix.dncp.dao.DncpRelTemplateSupplierMapper;
import com.zenronix.dncp.dao.DncpTemplateMapper;
import com.zenronix.dncp.dao.po.DncpPagePO;
import com.zenronix.dncp.dao.po.DncpRelTemplateSupplierPO;
import com.zenronix.dncp.dao.po.DncpTemplatePO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;
import com.zenronix.dncp.utils.Sequence;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("dncpTemplateManagerBusiService")
public class DncpTemplateManagerBusiServiceImpl implements DncpTemplateManagerBusiService {

    private final static Logger log = LoggerFactory.getLogger(DncpTemplateManagerBusiServiceImpl.class);

    /**
     * Mappers are injected through the constructor and kept final, so the service holds no other
     * shared state between calls.
     */
    private final DncpTemplateMapper dncpTemplateMapper;
    private final DncpCanvasMapper dncpCanvasMapper;
    private final DncpRelTemplateSupplierMapper dncpRelTemplateSupplierMapper;
    private final DncpPageMapper dncpPageMapper;

    public DncpTemplateManagerBusiServiceImpl(DncpTemplateMapper dncpTemplateMapper, DncpCanvasMapper dncpCanvasMapper,
                                              DncpRelTemplateSupplierMapper dncpRelTemplateSupplierMapper, DncpPageMapper dncpPageMapper) {
        this.dncpTemplateMapper = dncpTemplateMapper;
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpRelTemplateSupplierMapper = dncpRelTemplateSupplierMapper;
        this.dncpPageMapper = dncpPageMapper;
    }

    @Override
    public DncpTemplateManagerBusiRspBO manageTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        // The response starts as a success object, and Spring's copyProperties then copies every
        // same-named readable property of the request into it, so fields such as templateId are
        // echoed back unless a handler overwrites them.
        DncpTemplateManagerBusiRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpTemplateManagerBusiRspBO.class);
        BeanUtils.copyProperties(reqBo, retBo);

        // The dispatch runs on the enum constant resolved from reqBo.getDealType(). Only ADD sets
        // anything on the response afterwards; the other branches either return normally with the
        // copied request fields or end with a thrown DncpBusinessException.
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getDealType())) {
            case ADD:
                log.info("新增模板。");
                Long templateId = addTemplate(reqBo);
                retBo.setTemplateId(templateId);
                break;
            case UPDATE:
                log.info("更新模板。");
                updateTemplate(reqBo);
                break;
            case DELETE:
                log.info("删除模板。");
                deleteTemplate(reqBo);
                break;
            case PUBLISH:
                log.info("发布模板");
                publishTemplate(reqBo);
                break;
            case TAKE_DOWN:
                log.info("下架模板");
                takeDownTemplate(reqBo);
                break;
            case ALLOCATION:
                log.info("分配模板");
                allocationTemplate(reqBo);
                break;
            case WITHDRAW:
                log.info("撤回模板");
                withdrawTemplate(reqBo);
                break;
            case REMOVE:
                log.info("移除模板");
                removeTemplate(reqBo);
                break;
            case RECOVERY:
                recoveryTemplate(reqBo);
                break;
            default:
                break;
        }
        return retBo;
    }

    /**
     * Writes templateStatus 1, the same value publishTemplate writes, along with the updater and
     * update time. Only the row matching the request's templateId is targeted, and a result below
     * 1, such as an unknown id, raises the 8888 error.
     */
    private void recoveryTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        DncpTemplatePO recoveryPo = new DncpTemplatePO();
        recoveryPo.setTemplateId(reqBo.getTemplateId());
        recoveryPo.setTemplateStatus(1);
        recoveryPo.setUpdater(reqBo.getUserId());
        recoveryPo.setUpdateTime(dncpCanvasMapper.getDbDate());
        int result = dncpTemplateMapper.updateById(recoveryPo);
        if (1 > result) {
            throw new DncpBusinessException("8888", "返回值小于1");
        }
    }

    private Long addTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        // One timestamp is read before any insert, so the template row and all of its pages share
        // the same createTime.
        Date nowTime = dncpCanvasMapper.getDbDate();
        Long templateId = Sequence.nextId();
        //1.新增模板数据
        DncpTemplatePO templatePo = new DncpTemplatePO();
        BeanUtils.copyProperties(reqBo, templatePo);
        templatePo.setTemplateId(templateId);
        templatePo.setCreateTime(nowTime);
        templatePo.setCreator(reqBo.getUserId());
        // Templates created here always get customFlag 1, whatever the request carried, because it
        // is set after the bean copy.
        templatePo.setCustomFlag(1);
        int result = dncpTemplateMapper.insert(templatePo);
        if (1 > result) {
            throw new DncpBusinessException("8888", "模板信息入库返回值小于1");
        }
        //2.组模板时，批量新增其页面
        if (ObjectUtil.isNotEmpty(reqBo.getIsGroup()) && 1 == reqBo.getIsGroup().intValue()) {
            List<DncpPagePO> pagePoList = new ArrayList<>(reqBo.getPageDataList().size());
            int pageSequence = 0;
            for (DncpPageDataBO pageDataBo : reqBo.getPageDataList()) {
                DncpPagePO pagePo = new DncpPagePO();
                BeanUtil.copyProperties(pageDataBo, pagePo);
                pagePo.setPageContent(pageDataBo.getContent());
                pagePo.setPageSelfContent(pageDataBo.getSelfContent());
                pagePo.setPageId(Sequence.nextId());
                pagePo.setGroupId(templateId);
                pagePo.setProjectCode(reqBo.getProjectCode());
                pagePo.setOwner(reqBo.getOwner());
                pagePo.setCreateTime(nowTime);
                pagePo.setCreator(reqBo.getUserId());
                pagePo.setPageType("0");
                pagePo.setIsCover(0);
                // Pages are numbered in request list order starting at 0. For example, three pages
                // get sequences 0, 1 and 2, each gets a fresh id, page type "0" and isCover 0.
                pagePo.setPageSequence(pageSequence++);
                pagePoList.add(pagePo);
            }
            dncpPageMapper.insertBatch(pagePoList);
        }
        return templateId;
    }

    private void updateTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        Date nowTime = dncpCanvasMapper.getDbDate();
        //1.查询模板信息
        DncpTemplatePO templatePo = new DncpTemplatePO();
        templatePo.setTemplateId(reqBo.getTemplateId());
        // The lookup result replaces the probe object, so from here on templatePo holds the stored
        // row. The later isGroup check and the name comparison both use stored values, not the
        // request.
        templatePo = dncpTemplateMapper.getModelBy(templatePo);
        if (ObjectUtil.isEmpty(templatePo)) {
            throw new DncpBusinessException("8888", "模板不存在");
        }
        //2.更新具体模板信息
        DncpTemplatePO updateTemplatePo = new DncpTemplatePO();
        // The request is copied wholesale into the update object, so every matching request
        // property becomes part of the template update.
        BeanUtils.copyProperties(reqBo, updateTemplatePo);
        // For a group template the content, self content and thumbnail copied from the request are
        // nulled on the template update. When a pageId is given, those values are written to that
        // page row instead.
        if (1 == templatePo.getIsGroup().intValue()) {
            updateTemplatePo.setTemplateContent(null);
            updateTemplatePo.setTemplateSelfContent(null);
            updateTemplatePo.setThumbnail(null);

            if (ObjectUtil.isNotEmpty(reqBo.getPageId())) {
                DncpPagePO pagePo = new DncpPagePO();
                pagePo.setPageId(reqBo.getPageId());
                pagePo = dncpPageMapper.getModelBy(pagePo);
                // A missing page fails before the page or the template is written, so a bad pageId
                // leaves both rows untouched.
                if (ObjectUtil.isEmpty(pagePo)) {
                    throw new DncpBusinessException("8888", "模板页面不存在");
                }
                DncpPagePO updatePagePo = new DncpPagePO();
                updatePagePo.setPageId(reqBo.getPageId());
                updatePagePo.setThumbnail(reqBo.getThumbnail());
                updatePagePo.setPageContent(reqBo.getTemplateContent());
                updatePagePo.setPageSelfContent(reqBo.getTemplateSelfContent());
                updatePagePo.setUpdater(reqBo.getUserId());
                updatePagePo.setUpdateTime(nowTime);
                dncpPageMapper.updateById(updatePagePo);

                // 封面页的缩略图同步到模板
                if (1 == pagePo.getIsCover().intValue()) {
                    updateTemplatePo.setThumbnail(reqBo.getThumbnail());
                }
            }

        }
        updateTemplatePo.setUpdateTime(nowTime);
        updateTemplatePo.setUpdater(reqBo.getUserId());
        int result = dncpTemplateMapper.updateById(updateTemplatePo);
        if (1 > result) {
            throw new DncpBusinessException("8888", "模板信息更新返回值小于1");
        }
        // The name is pushed to canvas instances only when a non-empty new name differs from the
        // stored one. For example, stored "A" with request "B" triggers updateCanvasInstance,
        // while an empty name or "A" skips it.
        if (StrUtil.isNotEmpty(reqBo.getTemplateName()) && !templatePo.getTemplateName().equals(reqBo.getTemplateName())) {
            DncpTemplatePO updateInstancePo = new DncpTemplatePO();
            updateInstancePo.setTemplateId(reqBo.getTemplateId());
            updateInstancePo.setTemplateName(reqBo.getTemplateName());

            dncpTemplateMapper.updateCanvasInstance(updateInstancePo);
        }
    }

    private void deleteTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        //获取模板信息
        DncpTemplatePO templatePo = new DncpTemplatePO();
        templatePo.setTemplateId(reqBo.getTemplateId());
        templatePo = dncpTemplateMapper.getModelBy(templatePo);
        // An unknown template id returns without error, so deleting an already missing template
        // counts as success.
        if (ObjectUtil.isEmpty(templatePo)) {
            return;
        }
        //1.将该模板数据状态修改为 2(删除)
        templatePo.setTemplateStatus(2);
        int result = dncpTemplateMapper.deleteByLogical(templatePo);
        if (1 > result) {
            throw new DncpBusinessException("8888", "删除模板返回值小于");
        }
    }

    private void publishTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        // Publishing writes only id, status 1, updater and update time, so no other column is set
        // from the request.
        Date nowTime = dncpCanvasMapper.getDbDate();
        //1.将该模板数据状态修改为 1（上架）
        DncpTemplatePO templatePo = new DncpTemplatePO();
        templatePo.setTemplateId(reqBo.getTemplateId());
        templatePo.setTemplateStatus(1);
        templatePo.setUpdateTime(nowTime);
        templatePo.setUpdater(reqBo.getUserId());

        int result = dncpTemplateMapper.updateById(templatePo);
        if (1 > result) {
            throw new DncpBusinessException("8888", "模板信息发布返回值小于1");
        }
    }

    private void takeDownTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        Date nowTime = dncpCanvasMapper.getDbDate();
        //1.将该模板数据状态修改为 0（下架）
        DncpTemplatePO templatePo = new DncpTemplatePO();
        templatePo.setTemplateId(reqBo.getTemplateId());
        // Taking down writes status 0 with the same updater and time fields as publishing.
        templatePo.setTemplateStatus(0);
        templatePo.setUpdateTime(nowTime);
        templatePo.setUpdater(reqBo.getUserId());

        int result = dncpTemplateMapper.updateById(templatePo);
        if (1 > result) {
            throw new DncpBusinessException("8888", "模板信息下架返回值小于1");
        }
    }

    private void allocationTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        DncpTemplatePO allTemplatePo = new DncpTemplatePO();
        allTemplatePo.setTemplateIdList(reqBo.getTemplateIdList());
        List<DncpTemplatePO> allTemplatePoList = dncpTemplateMapper.getList(allTemplatePo);
        // The free flag of each listed template is read up front, so new supplier relation rows
        // can inherit it below.
        Map<Long, Integer> templateFreeMap = allTemplatePoList.stream().collect(Collectors.toMap(DncpTemplatePO::getTemplateId, DncpTemplatePO::getFreeFlag));
        // 修改模板表TemplateType
        DncpTemplatePO wherePo = new DncpTemplatePO();
        wherePo.setTemplateIdList(reqBo.getTemplateIdList());
        DncpTemplatePO setPo = new DncpTemplatePO();
        setPo.setTemplateType(reqBo.getTemplateType());
        // Every template in the id list gets the request's templateType in one update, before any
        // relation rows are touched. Its row count is not checked.
        dncpTemplateMapper.updateBy(setPo, wherePo);
        // 模板类型为1时，只需要修改模板表
        if("1".equals(reqBo.getTemplateType())){
            return;
        }
        // 为每个模板补充尚未关联的供应商
        for (Long templateId : reqBo.getTemplateIdList()) {
            List<DncpRelTemplateSupplierPO> relTemplateSupplierPoList = new ArrayList<>();
            DncpRelTemplateSupplierPO qryAllRelTemplateSupplierPo = new DncpRelTemplateSupplierPO();
            qryAllRelTemplateSupplierPo.setTemplateId(templateId);
            qryAllRelTemplateSupplierPo.setState(1);
            List<DncpRelTemplateSupplierPO> allRelTemplateSupplierList = dncpRelTemplateSupplierMapper.getList(qryAllRelTemplateSupplierPo);
            // The map holds relation rows fetched with state 1, keyed by supplier id, so a
            // supplier is treated as already linked only if it has such a row. Collectors.toMap
            // throws IllegalStateException if two of those rows share a supplier id.
            Map<String, DncpRelTemplateSupplierPO> relTemplateSupplierMap = allRelTemplateSupplierList.stream().collect(Collectors.toMap(DncpRelTemplateSupplierPO::getTemplateSupplierId, Function.identity()));
            for (DncpExtSupplierDataBO extSupplierDataBO : reqBo.getSupplierDataBOList()) {
                // 原本有数据，不需要插入
                if (relTemplateSupplierMap.containsKey(extSupplierDataBO.getOrgId())) {
                    continue;
                }
                DncpRelTemplateSupplierPO relTemplateSupplierPo = new DncpRelTemplateSupplierPO();
                relTemplateSupplierPo.setTemplateId(templateId);
                relTemplateSupplierPo.setTemplateCreateId(reqBo.getOwner());
                relTemplateSupplierPo.setTemplateSupplierId(extSupplierDataBO.getOrgId());
                relTemplateSupplierPo.setTemplateSupplierName(extSupplierDataBO.getOrgName());
                // The free flag is copied only when the template was found by the earlier lookup.
                // Otherwise the new row's freeFlag is left unset.
                if(templateFreeMap.containsKey(templateId)){
                    relTemplateSupplierPo.setFreeFlag(templateFreeMap.get(templateId));
                }
                relTemplateSupplierPo.setState(1);
                relTemplateSupplierPoList.add(relTemplateSupplierPo);
            }
            // The batch insert is skipped when every requested supplier is already linked, so no
            // empty batch is sent.
            if(!CollectionUtils.isEmpty(relTemplateSupplierPoList)){
                dncpRelTemplateSupplierMapper.insertBatch(relTemplateSupplierPoList);
            }
        }
    }

    private void withdrawTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        // 取出模板的FreeFlag
        DncpTemplatePO allTemplatePo = new DncpTemplatePO();
        allTemplatePo.setTemplateIdList(reqBo.getTemplateIdList());
        List<DncpTemplatePO> allTemplatePoList = dncpTemplateMapper.getList(allTemplatePo);
        Map<Long, Integer> templateFreeMap = allTemplatePoList.stream().collect(Collectors.toMap(DncpTemplatePO::getTemplateId, DncpTemplatePO::getFreeFlag));
        // 将供应商关系表数据置为失效
        for(Long templateId : reqBo.getTemplateIdList()) {
            // Ids missing from the lookup give a null flag, which does not equal 0. Their relation
            // rows are therefore still set to state 0; only templates whose flag is exactly 0 keep
            // theirs.
            Integer freeFlag = templateFreeMap.get(templateId);
            // FreeFlag为0的模板不修改关系表
            if (Integer.valueOf(0).equals(freeFlag)) {
                continue;
            }
            DncpRelTemplateSupplierPO wherePo = new DncpRelTemplateSupplierPO();
            wherePo.setTemplateId(templateId);
            DncpRelTemplateSupplierPO setPo = new DncpRelTemplateSupplierPO();
            setPo.setState(0);
            // All relation rows of the template are set to state 0, whatever supplier they belong
            // to.
            dncpRelTemplateSupplierMapper.updateBy(setPo, wherePo);
        }
        // 修改模板表TemplateType为0
        DncpTemplatePO wherePo = new DncpTemplatePO();
        wherePo.setTemplateIdList(reqBo.getTemplateIdList());
        DncpTemplatePO setPo = new DncpTemplatePO();
        setPo.setTemplateType("0");
        // After the relation updates, every listed template gets type "0". Only this count is
        // checked, and it throws when no template row matched.
        int quantity = dncpTemplateMapper.updateBy(setPo, wherePo);
        if (1 > quantity) {
            throw new DncpBusinessException("8888", "模板状态修改数量小于1，失败");
        }
    }

    private void removeTemplate(DncpTemplateManagerBusiReqBO reqBo) {
        int quantity =0;
        //修改供应商关系表数据
        DncpRelTemplateSupplierPO wherePo = new DncpRelTemplateSupplierPO();
        wherePo.setTemplateId(reqBo.getTemplateId());
        // The match narrows to a single template and one supplier org. Only that supplier's
        // relation is set to state 0, and the template row and other suppliers are left unchanged.
        wherePo.setTemplateSupplierId(reqBo.getOrgId());
        DncpRelTemplateSupplierPO setPo = new DncpRelTemplateSupplierPO();
        setPo.setState(0);
        quantity = dncpRelTemplateSupplierMapper.updateBy(setPo, wherePo);
        // A count below 1 means no relation row matched the template and org pair, and that case
        // is raised as the 8888 error.
        if (1 > quantity) {
            throw new DncpBusinessException("8888", "模板回收数量小于1，失败");
        }
    }

}

/*
 * Checks a canvas management request and hands it to the business service, which performs the add,
 * update, delete or sort. `managerCanvas` first runs `validateRequestParam`, which rejects the
 * request by throwing `DncpBusinessException` before anything is forwarded. Code "0001" marks a
 * missing field and "8888" a rule or lookup failure. The operation type picks the checks. Add and
 * some updates go through `validateForAddAndUpdate`, which calls `validateRepeat` and
 * `validateApplyScope` against the canvas and scope-page tables. Delete goes through
 * `validateForDelete`. The business service's code and description are then wrapped into the
 * response.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpCanvasManagerService;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpCanvasManagerRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpCanvasDataBO;
import com.zenronix.dncp.business.DncpCanvasManagerBusiService;
import com.zenronix.dncp.business.bo.DncpCanvasManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpCanvasManagerBusiRspBO;
import com.zenronix.dncp.constants.DncpDictionaryConstants;
import com.zenronix.dncp.dao.DncpCanvasMapper;
import com.zenronix.dncp.dao.DncpScopePageMapper;
import com.zenronix.dncp.dao.po.DncpCanvasPO;
import com.zenronix.dncp.dao.po.DncpScopePagePO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 布局操作接口
 * 1. 定义：对页面布局进行管理的能力
 * 2. 操作包括：新增、更新、删除、排序
 */
@Service("dncpCanvasManagerService")
public class DncpCanvasManagerServiceImpl implements DncpCanvasManagerService {
    private static final Logger log = LoggerFactory.getLogger(DncpCanvasManagerServiceImpl.class);
    private final DncpCanvasManagerBusiService dncpCanvasManagerBusiService;
    private final DncpCanvasMapper dncpCanvasMapper;
    private final DncpScopePageMapper dncpScopePageMapper;

    /**
     * Spring injects all three collaborators through this constructor; the class holds no other
     * mutable state.
     */
    public DncpCanvasManagerServiceImpl(DncpCanvasManagerBusiService dncpCanvasManagerBusiService,
                                        DncpCanvasMapper dncpCanvasMapper,
                                        DncpScopePageMapper dncpScopePageMapper) {
        this.dncpCanvasManagerBusiService = dncpCanvasManagerBusiService;
        this.dncpCanvasMapper = dncpCanvasMapper;
        this.dncpScopePageMapper = dncpScopePageMapper;
    }

    /**
     * 布局管理
     *
     * @param reqBo 入参对象
     * @return 响应对象
     */
    @Override
    public DncpCanvasManagerRspBO managerCanvas(DncpCanvasManagerReqBO reqBo) {
        // 0. 入参校验
        validateRequestParam(reqBo);

        // 1. 调用布局管理业务服务
        DncpCanvasManagerBusiReqBO busiReqBo = new DncpCanvasManagerBusiReqBO();
        // Request fields are copied by matching property name, so a field the business request
        // lacks is silently dropped.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        DncpCanvasManagerBusiRspBO busiRetBo = dncpCanvasManagerBusiService.managerCanvas(busiReqBo);

        // 2. 封装响应报文
        DncpCanvasManagerRspBO retBo = DncpRspUtil.getRspBo(busiRetBo.getRespCode(), busiRetBo.getRespDesc(),
                DncpCanvasManagerRspBO.class);
        retBo.setCanvasId(busiRetBo.getCanvasId());

        // The template ID is echoed back from the request only when present; the business result
        // does not supply it.
        if (!StringUtils.isEmpty(reqBo.getTemplateId())) {
            retBo.setTemplateId(reqBo.getTemplateId());
        }

        return retBo;
    }

    /**
     * Fails fast on the first broken rule, so the caller only sees one error message per call even
     * when several fields are wrong.
     */
    private void validateRequestParam(DncpCanvasManagerReqBO reqBo) {
        // 1. 参数非空校验
        if (null == reqBo) {
            throw new DncpBusinessException("0001", "入参不能为空");
        }
        // 1.1 验证项目编码
        if (StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }
        // 1.2 验证拥有者
        if (StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
        // 1.3 验证用户ID
        if (StrUtil.isEmpty(reqBo.getUserId())) {
            throw new DncpBusinessException("0001", "用户ID不能为空");
        }

        // 画布类型为1时不校验业务参数
        if (!StringUtils.isEmpty(reqBo.getCanvasType()) && 1 == reqBo.getCanvasType()) {
            return;
        }

        // 2.验证业务参数
        switch (DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())) {
            case ADD:
                validateForAddAndUpdate(reqBo);
                break;
            case UPDATE:
                if (null == reqBo.getCanvasId()) {
                    throw new DncpBusinessException("0001", "画布ID不能为空");
                }
                // A name is re-checked for duplicates only when the update actually supplies one.
                if (StrUtil.isNotEmpty(reqBo.getCanvasName())) {
                    validateRepeat(reqBo);
                }
                // 画布内容为空且画布编码非空时，按新增规则校验
                if (StrUtil.isEmpty(reqBo.getCanvasContent()) && StrUtil.isNotEmpty(reqBo.getCanvasCode())) {
                    validateForAddAndUpdate(reqBo);
                }
                break;
            case DELETE:
                if (null == reqBo.getCanvasId()) {
                    throw new DncpBusinessException("0001", "画布ID不能为空");
                }
                // 校验使用中的首页不能被删除
                validateForDelete(reqBo);
                break;
            case SORT:
                if (CollectionUtils.isEmpty(reqBo.getCanvasDataBOList())) {
                    throw new DncpBusinessException("0001", "入参对象属性[canvasDataBOList:画布数据列表]不能为空");
                }
                for (DncpCanvasDataBO canvasDataBO : reqBo.getCanvasDataBOList()) {
                    if (ObjectUtils.isEmpty(canvasDataBO.getCanvasId())) {
                        throw new DncpBusinessException("0001", "入参对象属性[canvasDataBOList.canvasId:画布数据列表.画布ID]不能为空");
                    }
                    if (ObjectUtils.isEmpty(canvasDataBO.getOrderId())) {
                        throw new DncpBusinessException("0001", "入参对象属性[canvasDataBOList.orderId:画布数据列表.排序序号]不能为空");
                    }
                }
                break;
            default:
                throw new DncpBusinessException("8888", "操作类型非法");
        }
    }

    /**
     * Blocks deleting a published canvas that sits on a home page. The canvas is fetched by ID
     * together with the published status, so a draft or unpublished canvas skips the check
     * entirely.
     */
    private void validateForDelete(DncpCanvasManagerReqBO reqBo) {
        DncpCanvasPO canvasPo = new DncpCanvasPO();
        canvasPo.setCanvasId(reqBo.getCanvasId());
        canvasPo.setCanvasStatus(DncpDictionaryConstants.Code.CANVAS_STATUS_PUBLISHED);
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);

        if (ObjectUtil.isNotEmpty(canvasPo)) {
            // 范围页面确定是否是首页
            DncpScopePagePO scopePageCondition = new DncpScopePagePO();
            // The condition object is empty, so every scope-page row is read and filtered here
            // rather than in the query.
            List<DncpScopePagePO> scopePagePoList = dncpScopePageMapper.getList(scopePageCondition);
            // Only page codes ending in "_INDEX" count as home pages; e.g. a canvas whose scope
            // page is "APP_INDEX" is refused, while "APP_CHANNEL" may be deleted.
            List<String> scopePageCodeList = scopePagePoList.stream()
                    .map(DncpScopePagePO::getPageCode)
                    .filter(pageCode -> StrUtil.endWith(pageCode, "_INDEX"))
                    .collect(Collectors.toList());
            if (scopePageCodeList.contains(canvasPo.getCanvasScopePage())) {
                log.error("使用中的首页不可删除");
                throw new DncpBusinessException("8888", "使用中的首页不可删除");
            }
        }
    }

    /**
     * Order matters. Required fields are checked first so that the duplicate and scope lookups
     * never run with empty keys.
     */
    private void validateForAddAndUpdate(DncpCanvasManagerReqBO reqBo) {
        // 1. 画布名称
        if (StrUtil.isEmpty(reqBo.getCanvasName())) {
            throw new DncpBusinessException("0001", "画布名称不能为空");
        }
        // 2. 画布编码
        if (StrUtil.isEmpty(reqBo.getCanvasCode())) {
            throw new DncpBusinessException("0001", "画布编码不能为空");
        }
        // 3. 适应范围
        if (StrUtil.isEmpty(reqBo.getCanvasScope())) {
            throw new DncpBusinessException("0001", "适应范围不能为空");
        }
        // 4. 适应页面
        if (StrUtil.isEmpty(reqBo.getCanvasScopePage())) {
            throw new DncpBusinessException("0001", "适应页面不能为空");
        }
        // 5. 终端类型
        if (StrUtil.isEmpty(reqBo.getCanvasTerminal())) {
            throw new DncpBusinessException("0001", "终端类型不能为空");
        }
        // 6. 重复性校验
        validateRepeat(reqBo);
        // 7. 适用范围
        validateApplyScope(reqBo);
    }

    /**
     * The scope and page pair must match a scope-page row with status 1, otherwise the request
     * fails with "适用范围无效".
     */
    private void validateApplyScope(DncpCanvasManagerReqBO reqBo) {
        DncpScopePagePO scopePagePo = new DncpScopePagePO();
        scopePagePo.setScopeCode(reqBo.getCanvasScope());
        scopePagePo.setPageCode(reqBo.getCanvasScopePage());
        scopePagePo.setStatus(1);

        scopePagePo = dncpScopePageMapper.getModelBy(scopePagePo);
        if (ObjectUtil.isEmpty(scopePagePo)) {
            throw new DncpBusinessException("8888", "适用范围无效");
        }
        // 首页范围下，首页或频道页面必须填写频道编码
        if (!"INDEX".equals(reqBo.getCanvasScope())) {
            return;
        }
        boolean channelScope = reqBo.getCanvasScopePage().endsWith("_INDEX")
                || reqBo.getCanvasScopePage().endsWith("_CHANNEL");
        if (channelScope && StrUtil.isEmpty(reqBo.getChannelCode())) {
            throw new DncpBusinessException("8888", "频道编码不能为空");
        }
    }

    /**
     * Checks name uniqueness per owner and code uniqueness across all owners. On add, any match is
     * a duplicate. On update, a match is tolerated only when it is the canvas being updated (same
     * canvas ID), so renaming a canvas to its own current name passes.
     */
    private void validateRepeat(DncpCanvasManagerReqBO reqBo) {
        DncpCanvasPO canvasPo = new DncpCanvasPO();
        canvasPo.setCanvasName(reqBo.getCanvasName());
        canvasPo.setOwner(reqBo.getOwner());

        // 名称重复性校验
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);
        if (ObjectUtil.isNotEmpty(canvasPo)) {
            if (DncpCanvasOperateEnum.ADD.getCode().equals(reqBo.getOperateType())) {
                throw new DncpBusinessException("8888", "名称重复");
            } else if (DncpCanvasOperateEnum.UPDATE.getCode().equals(reqBo.getOperateType())
                    && ObjectUtil.notEqual(reqBo.getCanvasId(), canvasPo.getCanvasId())) {
                throw new DncpBusinessException("8888", "名称重复");
            }
        }

        // A fresh condition object is built so that the name and owner from the first lookup do
        // not narrow the code lookup.
        canvasPo = new DncpCanvasPO();
        canvasPo.setCanvasCode(reqBo.getCanvasCode());

        // 编码重复性校验
        canvasPo = dncpCanvasMapper.getModelBy(canvasPo);
        if (ObjectUtil.isNotEmpty(canvasPo)) {
            if (DncpCanvasOperateEnum.ADD.getCode().equals(reqBo.getOperateType())) {
                throw new DncpBusinessException("8888", "页面标识重复");
            } else if (DncpCanvasOperateEnum.UPDATE.getCode().equals(reqBo.getOperateType())
                    && ObjectUtil.notEqual(reqBo.getCanvasId(), canvasPo.getCanvasId())) {
                throw new DncpBusinessException("8888", "页面标识重复");
            }
        }
    }
}

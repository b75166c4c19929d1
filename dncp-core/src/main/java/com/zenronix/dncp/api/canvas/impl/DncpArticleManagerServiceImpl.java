/*
 * Validates an article add, update or delete request, then passes it to
 * DncpArticleManagerBusiService. Request fields are copied onto the business request, and the
 * business result is copied back onto the response, both by property name. Validation requires
 * project code, owner, user ID and operation type, and the type decides the further checks. For
 * add and update, it queries existing articles to reject a title already used in the same column.
 * Validation failures throw DncpBusinessException, with "0001" for missing fields and "8888" for a
 * taken title or an unknown operation type.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.zenronix.dncp.api.core.canvas.DncpArticleManagerService;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleManagerReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpArticleManagerRspBO;
import com.zenronix.dncp.business.DncpArticleManagerBusiService;
import com.zenronix.dncp.business.bo.DncpArticleManagerBusiReqBO;
import com.zenronix.dncp.business.bo.DncpArticleManagerBusiRspBO;
import com.zenronix.dncp.dao.DncpArticleMapper;
import com.zenronix.dncp.dao.po.DncpArticlePO;
import com.zenronix.dncp.enums.DncpCanvasOperateEnum;
import com.zenronix.dncp.exception.DncpBusinessException;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("dncpArticleManagerService")
public class DncpArticleManagerServiceImpl implements DncpArticleManagerService {

    private final DncpArticleManagerBusiService dncpArticleManagerBusiService;
    private final DncpArticleMapper dncpArticleMapper;

    public DncpArticleManagerServiceImpl(DncpArticleManagerBusiService dncpArticleManagerBusiService,
                                         DncpArticleMapper dncpArticleMapper) {
        this.dncpArticleManagerBusiService = dncpArticleManagerBusiService;
        this.dncpArticleMapper = dncpArticleMapper;
    }

    @Override
    public DncpArticleManagerRspBO managerArticle(DncpArticleManagerReqBO reqBo) {
        // Validation runs before anything is copied, so a rejected request never reaches the
        // business service.
        validateRequestParam(reqBo);
        DncpArticleManagerRspBO retBo = new DncpArticleManagerRspBO();
        DncpArticleManagerBusiReqBO busiReqBo = new DncpArticleManagerBusiReqBO();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        DncpArticleManagerBusiRspBO busiRetBo =  dncpArticleManagerBusiService.managerArticle(busiReqBo);
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    private void validateRequestParam(DncpArticleManagerReqBO reqBo) {
        // 校验必填项目 请求入参
        if(StrUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getUserId())) {
            throw new DncpBusinessException("0001", "用户ID不能为空");
        }
        if(StrUtil.isEmpty(reqBo.getOperateType())) {
            throw new DncpBusinessException("0001", "操作类型不能为空");
        }

        switch(DncpCanvasOperateEnum.getByCode(reqBo.getOperateType())) {
            case ADD:
                validateAddAndUpdateParam(reqBo, DncpCanvasOperateEnum.ADD);
                break;
            case UPDATE:
                // Update needs a single article ID before the shared checks, because the
                // duplicate-title check compares the found article against it.
                if(ObjectUtil.isEmpty(reqBo.getArticleId())) {
                    throw new DncpBusinessException("0001", "文章ID不能为空");
                }
                validateAddAndUpdateParam(reqBo, DncpCanvasOperateEnum.UPDATE);
                break;
            case DELETE:
                // Delete accepts either a single ID or a non-empty ID list and skips the column,
                // code, title and sort checks.
                if(ObjectUtil.isEmpty(reqBo.getArticleId()) && CollectionUtil.isEmpty(reqBo.getArticleIdList())) {
                    throw new DncpBusinessException("0001", "文章ID不能为空");
                }
                break;
            default:
                // Any enum constant other than these three is rejected here with "8888".
                throw new DncpBusinessException("8888", "操作类型非法");
        }
    }

    // 文章新增和修改必输字段校验
    private void validateAddAndUpdateParam(DncpArticleManagerReqBO reqBo, DncpCanvasOperateEnum operateEnum) {
        // 新增和修改校验所属栏目字段必填
        if(ObjectUtil.isEmpty(reqBo.getColumnId())) {
            // Column, code, title and sort are required for both add and update, checked in that
            // order, so the first missing one is the error reported.
            throw new DncpBusinessException("0001", "栏目ID不能为空");
        }

        if(StrUtil.isEmpty(reqBo.getArticleCode())) {
            throw new DncpBusinessException("0001", "文章编码不能为空");
        }

        if(StrUtil.isEmpty(reqBo.getArticleTitle())) {
            throw new DncpBusinessException("0001", "文章标题不能为空");
        }

        if(ObjectUtil.isEmpty(reqBo.getArticleSort())) {
            throw new DncpBusinessException("0001", "文章排序不能为空");
        }

        // 校验文章标题在同一栏目下是否已存在
        DncpArticlePO articlePo = new DncpArticlePO();
        // The condition matches project, title and column, so the same title may exist in another
        // column or project.
        articlePo.setProjectCode(reqBo.getProjectCode());
        articlePo.setArticleTitle(reqBo.getArticleTitle());
        articlePo.setColumnId(reqBo.getColumnId());
        articlePo = dncpArticleMapper.getModelBy(articlePo);
        // The column comparison repeats the condition on the returned row. On add, any match is
        // rejected. On update, a match passes only when it is the article being updated: editing
        // article 7 without changing its title finds 7 and passes, while finding article 8 rejects
        // the request.
        if(ObjectUtil.isNotEmpty(articlePo) && articlePo.getColumnId().equals(reqBo.getColumnId())) {
            if(DncpCanvasOperateEnum.ADD.equals(operateEnum)) {
                throw new DncpBusinessException("8888", "文章标题已存在");
            } else if(DncpCanvasOperateEnum.UPDATE.equals(operateEnum)
                    && !articlePo.getArticleId().equals(reqBo.getArticleId())) {
                throw new DncpBusinessException("8888", "文章标题已存在");
            }
        }
    }
}

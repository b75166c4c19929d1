/*
 * Serves role requests: listing roles with optional paging, loading one role by ID, and creating,
 * updating and deleting roles and assigning permissions to them. Reads go straight to the role
 * mapper and are turned into response beans by a JSON round-trip. Writes check their required
 * fields here, then copy the request into a business-layer bean, call the business service and
 * copy its response properties back. Every rejection in this class returns respCode 8888 with a
 * message and never reaches the business service, while getById sets 0000 itself on success.
 */
package com.zenronix.dncp.api.cere.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.cere.CereRoleService;
import com.zenronix.dncp.api.cere.bo.CereRoleReqBo;
import com.zenronix.dncp.api.cere.bo.CereRoleRspBo;
import com.zenronix.dncp.api.cere.bo.dto.CereRoleDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.business.CereRoleBusiService;
import com.zenronix.dncp.business.bo.CereRoleBusiReqBo;
import com.zenronix.dncp.business.bo.CereRoleBusiRspBo;
import com.zenronix.dncp.constants.DncpConstants;
import com.zenronix.dncp.dao.CerePlatformRoleMapper;
import com.zenronix.dncp.dao.DncpSysDicDictionaryMapper;
import com.zenronix.dncp.dao.po.CerePlatformRolePO;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 角色Service实现
 */
@Service
public class CereRoleServiceImpl implements CereRoleService {
    private static final Logger log = LoggerFactory.getLogger(CereRoleServiceImpl.class);

    private final CerePlatformRoleMapper cerePlatformRoleMapper;
    private final CereRoleBusiService cereRoleBusiService;
    private final DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper;

    public CereRoleServiceImpl(
            CerePlatformRoleMapper cerePlatformRoleMapper,
            CereRoleBusiService cereRoleBusiService,
            DncpSysDicDictionaryMapper dncpSysDicDictionaryMapper) {
        this.cerePlatformRoleMapper = cerePlatformRoleMapper;
        this.cereRoleBusiService = cereRoleBusiService;
        this.dncpSysDicDictionaryMapper = dncpSysDicDictionaryMapper;
    }

    @Override
    public DncpRspPageBaseBO<CereRoleDataBo> getAll(CereRoleReqBo reqBo) {
        CerePlatformRolePO conditionPo = new CerePlatformRolePO();
        conditionPo.setSearch(reqBo.getSearch());
        // A blank order, or one that is not a plain column list, falls back to newest-first;
        // otherwise the order the caller passes in is copied onto the condition.
        if (StrUtil.isBlank(reqBo.getOrderBy()) || !CerePermissionServiceImpl.ORDER_BY_PATTERN.matcher(reqBo.getOrderBy()).matches()) {
            conditionPo.setOrderBy("create_time DESC");
        } else {
            conditionPo.setOrderBy(reqBo.getOrderBy());
        }

        // 响应体
        DncpRspPageBaseBO<CereRoleDataBo> retBo = DncpRspUtil.getSuccessRspBo(DncpRspPageBaseBO.class);
        List<CerePlatformRolePO> rolePoList;
        // A negative pageNo asks for every matching role in one unpaged query, and the paging
        // fields of the response are then not set here.
        if (reqBo.getPageNo() < 0) {
            rolePoList = cerePlatformRoleMapper.getList(conditionPo);
        } else {
            Page<CerePlatformRolePO> page = getPage(reqBo);
            rolePoList = cerePlatformRoleMapper.getListPage(conditionPo, page);
            retBo.setPageNo(page.getPageNo());
            // total takes the page's totalPages, not a row count; the row count goes to
            // recordsTotal.
            retBo.setTotal(page.getTotalPages());
            retBo.setRecordsTotal(page.getTotalCount());
        }
        // Entities are converted by serialising the list to JSON and parsing it back as
        // CereRoleDataBo, so fields carry over by name; a null list from the mapper yields empty
        // rows rather than null.
        List<CereRoleDataBo> rows = Optional.ofNullable(rolePoList)
                .map(list -> JSONArray.parseArray(JSON.toJSONString(list), CereRoleDataBo.class))
                .orElse(Collections.emptyList());
        retBo.setRows(rows);
        return retBo;
    }

    /**
     * Builds the page for a non-negative pageNo. A pageNo above 1 is used with the requested
     * pageSize exactly as given; otherwise the request's same-named properties are copied onto a
     * fresh Page, a pageNo below 1 becomes 1 and a pageSize below 1 becomes 10, so pageNo 0 with
     * pageSize 0 yields page 1 of size 10.
     */
    private Page<CerePlatformRolePO> getPage(CereRoleReqBo reqBo) {
        Page<CerePlatformRolePO> page;
        if (1 < reqBo.getPageNo()) {
            page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        } else {
            page = new Page<>();
            BeanUtils.copyProperties(reqBo, page);
            if (1 > page.getPageNo()) {
                page.setPageNo(1);
            }
            if (1 > page.getPageSize()) {
                page.setPageSize(10);
            }
        }
        return page;
    }

    @Override
    public CereRoleRspBo getById(CereRoleReqBo reqBo) {
        CerePlatformRolePO rolePo = new CerePlatformRolePO();
        rolePo.setRoleId(reqBo.getRoleId());
        // The lookup uses only the role ID set on the probe and its result replaces the probe; an
        // empty result is reported as 8888 rather than thrown.
        rolePo = cerePlatformRoleMapper.getModelBy(rolePo);
        if (ObjectUtil.isEmpty(rolePo)) {
            return DncpRspUtil.getRspBo("8888", "角色不存在", CereRoleRspBo.class);
        }
        // The entity is mapped onto the response by a JSON round-trip and then marked successful
        // with 0000.
        CereRoleRspBo retBo = JSON.parseObject(JSON.toJSONString(rolePo), CereRoleRspBo.class);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    @Override
    public CereRoleRspBo save(CereRoleReqBo reqBo) {
        if (StrUtil.isBlank(reqBo.getRoleName())) {
            return DncpRspUtil.getRspBo("8888", "角色名称不能为空", CereRoleRspBo.class);
        }

        // 调用业务层
        CereRoleBusiReqBo cereRoleBusiReqBo = new CereRoleBusiReqBo();
        // Only same-named properties reach the business request, and the business response is
        // copied back the same way, so the caller receives whatever result the business layer set.
        BeanUtils.copyProperties(reqBo, cereRoleBusiReqBo);
        CereRoleBusiRspBo busiRetBo = cereRoleBusiService.save(cereRoleBusiReqBo);
        // 返回信息
        CereRoleRspBo retBo = new CereRoleRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    @Override
    public CereRoleRspBo update(CereRoleReqBo reqBo) {
        // Update requires only the role ID here; every other field is passed through unchecked.
        if (ObjectUtil.isEmpty(reqBo.getRoleId())) {
            return DncpRspUtil.getRspBo("8888", "角色ID不能为空", CereRoleRspBo.class);
        }
        // 调用业务层
        CereRoleBusiReqBo cereRoleBusiReqBo = new CereRoleBusiReqBo();
        BeanUtils.copyProperties(reqBo, cereRoleBusiReqBo);
        CereRoleBusiRspBo busiRetBo = cereRoleBusiService.update(cereRoleBusiReqBo);
        // 返回信息
        CereRoleRspBo retBo = new CereRoleRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    @Override
    public CereRoleRspBo delete(CereRoleReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getRoleId())) {
            return DncpRspUtil.getRspBo("8888", "角色ID不能为空", CereRoleRspBo.class);
        }

        // The role whose ID equals DncpConstants.ADMIN_ROLE_ID is refused before the business
        // layer is called, so it cannot be deleted through this path.
        if (DncpConstants.ADMIN_ROLE_ID.equals(reqBo.getRoleId())) {
            return DncpRspUtil.getRspBo("8888", "管理员角色不能删除", CereRoleRspBo.class);
        }
        // 调用业务层
        CereRoleBusiReqBo cereRoleBusiReqBo = new CereRoleBusiReqBo();
        BeanUtils.copyProperties(reqBo, cereRoleBusiReqBo);
        CereRoleBusiRspBo busiRetBo = cereRoleBusiService.delete(cereRoleBusiReqBo);
        // 返回信息
        CereRoleRspBo retBo = new CereRoleRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }

    @Override
    public CereRoleRspBo distribution(CereRoleReqBo reqBo) {
        if (ObjectUtil.isEmpty(reqBo.getRoleId())) {
            return DncpRspUtil.getRspBo("8888", "角色ID不能为空", CereRoleRspBo.class);
        }
        // Both a role ID and at least one permission ID are required; a null or empty list is
        // rejected.
        if (CollectionUtil.isEmpty(reqBo.getPermissionIds())) {
            return DncpRspUtil.getRspBo("8888", "权限ID不能为空", CereRoleRspBo.class);
        }

        // 调用业务层
        CereRoleBusiReqBo cereRoleBusiReqBo = new CereRoleBusiReqBo();
        BeanUtils.copyProperties(reqBo, cereRoleBusiReqBo);
        CereRoleBusiRspBo busiRetBo = cereRoleBusiService.distribution(cereRoleBusiReqBo);
        // 返回信息
        CereRoleRspBo retBo = new CereRoleRspBo();
        BeanUtils.copyProperties(busiRetBo, retBo);
        return retBo;
    }
}

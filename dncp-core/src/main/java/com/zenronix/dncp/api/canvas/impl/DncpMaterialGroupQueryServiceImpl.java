/*
 * Returns the material groups for one project, owner and material type, each with its material
 * count, sorted by creation time. getGroup first rejects incomplete requests through
 * validateRequestParam and then queries the matching groups. When no group name filter is given,
 * it also fetches the default group and merges it in before converting the groups to response
 * objects.
 */
package com.zenronix.dncp.api.canvas.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.dncp.api.core.canvas.DncpMaterialGroupQueryService;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupQueryReqBO;
import com.zenronix.dncp.api.core.canvas.bo.DncpMaterialGroupQueryRspBO;
import com.zenronix.dncp.api.core.canvas.bo.dto.DncpMaterialGroupDataBO;
import com.zenronix.dncp.dao.DncpMaterialGroupMapper;
import com.zenronix.dncp.dao.DncpMaterialMapper;
import com.zenronix.dncp.dao.po.DncpMaterialGroupPO;
import com.zenronix.dncp.exception.DncpBusinessException;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 素材分组查询服务实现
 */
@Service("dncpMaterialGroupQueryService")
public class DncpMaterialGroupQueryServiceImpl implements DncpMaterialGroupQueryService {

    private static final Logger log = LoggerFactory.getLogger(DncpMaterialGroupQueryServiceImpl.class);

    private final DncpMaterialGroupMapper dncpMaterialGroupMapper;

    private final DncpMaterialMapper dncpMaterialMapper;


    public DncpMaterialGroupQueryServiceImpl(DncpMaterialGroupMapper dncpMaterialGroupMapper, DncpMaterialMapper dncpMaterialMapper) {
        this.dncpMaterialGroupMapper = dncpMaterialGroupMapper;
        this.dncpMaterialMapper = dncpMaterialMapper;
    }

    /**
     * 获取素材分组列表
     *
     * @param req 请求参数
     * @return 处理结果
     */
    @Override
    public DncpMaterialGroupQueryRspBO getGroup(DncpMaterialGroupQueryReqBO req) {
        // 校验入参
        this.validateRequestParam(req);

        // 初始化返回体
        DncpMaterialGroupQueryRspBO retBo = DncpRspUtil.getSuccessRspBo(DncpMaterialGroupQueryRspBO.class);
        List<DncpMaterialGroupDataBO> groupList = new ArrayList<>();

        // 查询分组列表
        DncpMaterialGroupPO groupPo = new DncpMaterialGroupPO();
        // Copying the request fills the same-named filter fields; owner is set by hand because the
        // group calls it materialOwner.
        BeanUtils.copyProperties(req, groupPo);
        groupPo.setMaterialOwner(req.getOwner());

        List<DncpMaterialGroupPO> groupPoList = dncpMaterialGroupMapper.getListAndMaterialCount(groupPo);

        // Collecting into a set keeps the default group added below from being listed twice when
        // an equal entry is already present; the set has no fixed order, so the list is sorted at
        // the end.
        Set<DncpMaterialGroupPO> groupPoSet = groupPoList.stream().collect(Collectors.toSet());

        // 如果分组名称为空，则加入默认分组
        if(StrUtil.isEmpty(req.getGroupName())) {
            groupPo = new DncpMaterialGroupPO();
            groupPo.setGroupName("默认分组");
            groupPo.setMaterialType(req.getMaterialType());
            groupPo.setMaterialOwner(req.getOwner());

            groupPoList = dncpMaterialGroupMapper.getListAndMaterialCount(groupPo);

            if (CollectionUtil.isNotEmpty(groupPoList)) {
                groupPoSet.add(groupPoList.get(0));
            }
        }


        if (CollectionUtil.isNotEmpty(groupPoSet)) {
            // The JSON round trip maps each group to the response type by property name; with an
            // empty set the list stays empty.
            groupList = JSON.parseArray(JSON.toJSONString(groupPoSet), DncpMaterialGroupDataBO.class);
        }
        // Groups are returned oldest first by createTime.
        groupList = groupList.stream().sorted(Comparator.comparing(DncpMaterialGroupDataBO::getCreateTime)).collect(Collectors.toList());

        retBo.setGroupList(groupList);

        return retBo;
    }


    /**
     * 校验请求payload
     *
     * @param reqBo 请求payload
     */
    private void validateRequestParam(DncpMaterialGroupQueryReqBO reqBo) {
        // 入参是否为空
        if (ObjectUtil.isEmpty(reqBo)) {
            // Checks run in the order request, project code, owner, material type, so only the
            // first missing field is reported; it is always thrown as code 0001 rather than
            // returned as a response.
            throw new DncpBusinessException("0001", "入参不能为空");
        }

        // 项目编码不能为空
        if (ObjectUtil.isEmpty(reqBo.getProjectCode())) {
            throw new DncpBusinessException("0001", "项目编码不能为空");
        }

        // 拥有者不能为空
        if (ObjectUtil.isEmpty(reqBo.getOwner())) {
            throw new DncpBusinessException("0001", "拥有者不能为空");
        }

        // 素材类型不能为空
        if (ObjectUtil.isEmpty(reqBo.getMaterialType())) {
            throw new DncpBusinessException("0001", "素材类型不能为空");
        }
    }
}

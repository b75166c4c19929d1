/*
 * Reads platform permission records through mappers and builds them into trees, with catalogs at
 * the root and menus and buttons below. For a user, it groups records by resource type and
 * attaches menus to catalogs through a recursive walk. Each menu gets the buttons that point to
 * it. The user's comma-separated access URLs are cached with the token lifetime as expiry. Listing
 * methods load catalogs, paged or in full, load menus and buttons with the same filter, and nest
 * children by parent id. Both tree builders remove each child from the shared candidate list as
 * they attach it.
 */
package com.zenronix.dncp.api.cere.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.Page;
import com.zenronix.dncp.api.cere.CerePermissionService;
import com.zenronix.dncp.api.cere.bo.CerePermissionReqBo;
import com.zenronix.dncp.api.cere.bo.CerePermissionRspBo;
import com.zenronix.dncp.api.cere.bo.dto.CereMenuButton;
import com.zenronix.dncp.api.cere.bo.dto.CereMeta;
import com.zenronix.dncp.api.cere.bo.dto.CerePermissionDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.config.SecurityProperties;
import com.zenronix.dncp.dao.CerePlatformPermissionMapper;
import com.zenronix.dncp.dao.CerePlatformRolePermissionMapper;
import com.zenronix.dncp.dao.po.CerePlatformPermissionPO;
import com.zenronix.dncp.enums.CereCacheKeyEnum;
import com.zenronix.dncp.enums.CereStringEnum;
import com.zenronix.dncp.enums.LongEnum;
import com.zenronix.dncp.utils.DncpRspUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 权限表(CerePermission)实现接口
 */
@Service
public class CerePermissionServiceImpl implements CerePermissionService {

    private static final Logger log = LoggerFactory.getLogger(CerePermissionServiceImpl.class);

    /**
     * Matches case-insensitively a comma-separated list of identifiers, each optionally
     * backtick-quoted, optionally qualified by one dot, and optionally followed by asc or desc.
     * For example, "t.sort desc, `id`" matches, while text with parentheses, quotes or semicolons
     * does not.
     */
    static final Pattern ORDER_BY_PATTERN = Pattern.compile(
            "(?i)^\\s*`?\\w+`?(\\.`?\\w+`?)?(\\s+(asc|desc))?(\\s*,\\s*`?\\w+`?(\\.`?\\w+`?)?(\\s+(asc|desc))?)*\\s*$");

    private final CerePlatformPermissionMapper cerePlatformPermissionMapper;

    private final CerePlatformRolePermissionMapper cerePlatformRolePermissionMapper;

    private final CacheClient cacheClient;

    private final SecurityProperties securityProperties;

    public CerePermissionServiceImpl(SecurityProperties securityProperties, CerePlatformPermissionMapper cerePlatformPermissionMapper
            , CerePlatformRolePermissionMapper cerePlatformRolePermissionMapper, CacheClient cacheClient) {
        this.securityProperties = securityProperties;
        this.cerePlatformPermissionMapper = cerePlatformPermissionMapper;
        this.cerePlatformRolePermissionMapper = cerePlatformRolePermissionMapper;
        this.cacheClient = cacheClient;
    }

    /**
     * 根据用户id查询用户的权限信息
     *
     * @param reqBo
     * @return
     */
    @Override
    public CerePermissionRspBo getAllByUserId(CerePermissionReqBo reqBo) {
        // The mapper returns catalog, menu and button rows together; they are split by
        // resourceType below, and rows of any other type are dropped from the tree.
        List<CerePlatformPermissionPO> permissionPoList = cerePlatformPermissionMapper.findAllCatalogByUserId(reqBo.getUserIdLong());
        List<CereMenuButton> catalogList = Optional.ofNullable(permissionPoList).orElse(Collections.emptyList())
                .stream().filter(item -> CereStringEnum.CATALOG.getCode().equals(item.getResourceType())).map(this::convertToCereMenuButton)
                .collect(Collectors.toList());

        // Only menus are candidate children of catalogs. Buttons are never placed in the tree;
        // they are attached to menus as button lists.
        List<CereMenuButton> menuList = Optional.ofNullable(permissionPoList).orElse(Collections.emptyList())
                .stream().filter(item -> CereStringEnum.MENU.getCode().equals(item.getResourceType())).map(this::convertToCereMenuButton)
                .collect(Collectors.toList());;
        List<CereMenuButton> buttonsList = Optional.ofNullable(permissionPoList).orElse(Collections.emptyList())
                .stream().filter(item -> CereStringEnum.BUTTON.getCode().equals(item.getResourceType())).map(this::convertToCereMenuButton)
                .collect(Collectors.toList());;
        // One map is shared by all catalogs, which is safe because each top-level call resets the
        // callback counter to 0. Menus whose parent is not one of these catalogs stay in menuList
        // and are not returned.
        if (!CollectionUtil.isEmpty(catalogList)) {
            Map<String, Integer> map = new HashMap<>();
            catalogList.forEach((permission) -> {
                CereMeta cereMeta = new CereMeta();
                cereMeta.setTitle(permission.getPermissionName());
                cereMeta.setIcon(permission.getIcon());
                permission.setCereMeta(cereMeta);
                setUserMenuChildsIndex(permission, menuList, map, buttonsList);
            });
        }
        CerePermissionRspBo retBo = new CerePermissionRspBo();
        retBo.setCereMenuButtons(catalogList);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        // Each accessUrl may hold several comma-separated entries. For example, "a,b" and ",b"
        // yield [a, b]: blank pieces are filtered and duplicates removed, keeping first-seen
        // order.
        List<String> urls = Optional.ofNullable(permissionPoList).orElse(Collections.emptyList())
                .stream().map(item -> item.getAccessUrl())
                .filter(CharSequenceUtil::isNotBlank).flatMap(url -> Arrays.stream(url.split(",")))
                .filter(CharSequenceUtil::isNotBlank).distinct().collect(Collectors.toList());
        // The cache key is the access-URL template filled with the user id, and the entry expires
        // after the configured token validity in seconds. It is written on every call, even when
        // the list is empty.
        cacheClient.set(StrUtil.format(CereCacheKeyEnum.ACCESS_URL_CACHE_KEY.getTemplate(), reqBo.getUserIdLong()), urls, securityProperties.getTokenValidityInSeconds().intValue());
        return retBo;
    }

    /**
     * Copies only id, parent id, type, path, name and icon; access URL and sort are not carried
     * into the tree node.
     */
    private CereMenuButton convertToCereMenuButton(CerePlatformPermissionPO cerePlatformPermissionPO){
        CereMenuButton menuButton = new CereMenuButton();
        menuButton.setPermissionId(cerePlatformPermissionPO.getPermissionId());
        menuButton.setPermissionPid(cerePlatformPermissionPO.getPermissionPid());
        menuButton.setResourceType(cerePlatformPermissionPO.getResourceType());
        menuButton.setPath(cerePlatformPermissionPO.getPath());
        menuButton.setPermissionName(cerePlatformPermissionPO.getPermissionName());
        menuButton.setIcon(cerePlatformPermissionPO.getIcon());
        return menuButton;
    }

    /**
     * 查询最大排序值
     *
     * @param reqBo
     * @return
     */
    @Override
    public CerePermissionRspBo getMaxSort(CerePermissionReqBo reqBo) {
        // The mapper value is passed through as is.
        Integer sort = cerePlatformPermissionMapper.getMaxSort();
        CerePermissionRspBo retBo = DncpRspUtil.getSuccessRspBo(CerePermissionRspBo.class);
        retBo.setMaxSort(sort);
        return retBo;
    }

    @Override
    public DncpRspPageBaseBO<CerePermissionDataBo> getListPage(CerePermissionReqBo reqBo) {
        DncpRspPageBaseBO<CerePermissionDataBo> retBo = DncpRspUtil.getSuccessRspBo(DncpRspPageBaseBO.class);
        // The page object goes to the mapper together with the query; pageNo, totalCount and
        // totalPages are read from it after the query runs.
        Page<CerePlatformPermissionPO> page = getPage(reqBo);
        CerePlatformPermissionPO queryPo = new CerePlatformPermissionPO();
        queryPo.setPermissionName(reqBo.getPermissionName());
        // The paged query is limited to platform-project catalogs whose name matches the request
        // filter; children are later fetched with the same project, name and order settings.
        queryPo.setProject(LongEnum.PLATFORM.getCode());
        queryPo.setResourceType(CereStringEnum.CATALOG.getCode());
        // Only orderBy text that matches ORDER_BY_PATTERN is placed on the query; anything else,
        // or a blank value, falls back to the `sort` column.
        if (StrUtil.isNotBlank(reqBo.getOrderBy()) && ORDER_BY_PATTERN.matcher(reqBo.getOrderBy()).matches()) {
            queryPo.setOrderBy(reqBo.getOrderBy());
        } else {
            queryPo.setOrderBy("`sort`");
        }

        List<CerePlatformPermissionPO> catalogs = cerePlatformPermissionMapper.getListPage(queryPo, page);

        // Converts the entities to data objects with a fastjson serialize/parse round trip, which
        // maps fields by name; a null mapper result becomes an empty list.
        List<CerePermissionDataBo> catalogList = Optional.ofNullable(catalogs)
                .map(list -> JSONArray.parseArray(JSON.toJSONString(list), CerePermissionDataBo.class))
                .orElse(Collections.emptyList());
        // The single type is cleared before the type list is set, so the second query uses menu
        // and button types instead of catalog.
        queryPo.setResourceType(null);
        queryPo.setResourceTypeList(new ArrayList<>(Arrays.asList(CereStringEnum.MENU.getCode(), CereStringEnum.BUTTON.getCode())));
        List<CerePlatformPermissionPO> childs = cerePlatformPermissionMapper.getList(queryPo);
        List<CerePermissionDataBo> childList = Optional.ofNullable(childs)
                .map(list -> JSONArray.parseArray(JSON.toJSONString(list), CerePermissionDataBo.class))
                .orElse(Collections.emptyList());

        // Children whose parent catalog is not on the current page remain in childList and are
        // discarded; passing null as buttons makes buttons ordinary tree children here.
        if (CollectionUtil.isNotEmpty(catalogList)) {
            Map<String, Integer> map = new HashMap<>();
            catalogList.forEach((permission) -> setMenuChildsIndex(permission, childList, map, null));
        }
        retBo.setPageNo(page.getPageNo());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setTotal(page.getTotalPages());
        retBo.setRows(catalogList);
        return retBo;
    }

    /**
     * 根据id查询信息
     *
     * @param reqBo
     * @return
     */
    @Override
    public CerePermissionRspBo getById(CerePermissionReqBo reqBo) {
        CerePermissionRspBo retBo = new CerePermissionRspBo();
        CerePlatformPermissionPO permissionPo = new CerePlatformPermissionPO();
        permissionPo.setPermissionId(reqBo.getPermissionId());
        // getModelBy uses the id-only object as its filter, and the variable is replaced with the
        // result, which may be empty.
        permissionPo = cerePlatformPermissionMapper.getModelBy(permissionPo);
        if (ObjectUtil.isEmpty(permissionPo)) {
            retBo = DncpRspUtil.getRspBo("8888", "记录不存在", CerePermissionRspBo.class);
        } else {
            // Properties are copied onto a fresh response, and the success code is then set
            // explicitly because that response has no default code.
            BeanUtils.copyProperties(permissionPo, retBo);
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
        }
        return retBo;
    }

    @Override
    public CerePermissionRspBo getAllPermission(CerePermissionReqBo reqBo) {
        CerePermissionRspBo retBo = DncpRspUtil.getSuccessRspBo(CerePermissionRspBo.class);

        CerePlatformPermissionPO permissionQryPo = new CerePlatformPermissionPO();
        permissionQryPo.setResourceType(CereStringEnum.CATALOG.getCode());
        // Unlike getListPage, this query has no project or name filter and no paging, so every
        // catalog is loaded.
        List<CerePlatformPermissionPO> catalogPos = cerePlatformPermissionMapper.getList(permissionQryPo);
        List<CerePermissionDataBo> catalogPermission = Optional.ofNullable(catalogPos)
                .map(list -> JSONArray.parseArray(JSON.toJSONString(list), CerePermissionDataBo.class))
                .orElse(Collections.emptyList());
        // 查询所有非目录信息
        permissionQryPo.setResourceType(null);
        // Menus and buttons are both candidates here, so buttons become nested children of menus
        // rather than a separate button list.
        permissionQryPo.setResourceTypeList(new ArrayList<>(Arrays.asList(CereStringEnum.MENU.getCode(), CereStringEnum.BUTTON.getCode())));
        List<CerePlatformPermissionPO> childPermissions = cerePlatformPermissionMapper.getList(permissionQryPo);
        List<CerePermissionDataBo> childPermission = Optional.ofNullable(childPermissions)
                .map(list -> JSONArray.parseArray(JSON.toJSONString(list), CerePermissionDataBo.class))
                .orElse(Collections.emptyList());
        if (CollectionUtil.isNotEmpty(catalogPermission)) {
            Map<String, Integer> map = new HashMap<>();
            catalogPermission.forEach((permission) -> setMenuChildsIndex(permission, childPermission, map, null));
        }
        retBo.setPermissions(catalogPermission);

        // The role's assigned permission ids are returned alongside the full tree, without
        // filtering the tree.
        List<Long> permissionIds = cerePlatformRolePermissionMapper.findPermissionIdsByRoleId(reqBo.getRoleId());
        retBo.setIds(permissionIds);
        return retBo;
    }

    /**
     * Recursively moves the entries of all whose parent id equals parent's id into parent's
     * children, removing them from all as it goes. The callback counter counts how many
     * non-catalog nodes were removed during one child's recursion; back at a catalog the index is
     * moved back by that count minus one, so the loop does not skip entries that shifted left
     * during the removals. The index is never moved below -1, so the next step reads index zero
     * and a list emptied by the recursion ends the loop. Assumes every node has a non-null type
     * and id.
     */
    private CerePermissionDataBo setMenuChildsIndex(CerePermissionDataBo parent, List<CerePermissionDataBo> all, Map<String, Integer> map, List<CerePermissionDataBo> buttons) {
        if (!parent.getResourceType().equals(CereStringEnum.CATALOG.getCode())) {
            map.put("callback", map.get("callback") + 1);
        } else {
            map.put("callback", 0);
        }
        List<CerePermissionDataBo> childs = new ArrayList<>();
        if (!CollectionUtil.isEmpty(all)) {
            for (int i = 0; i < all.size(); i++) {
                if (i < 0) {
                    i = 0;
                }
                CerePermissionDataBo sysPermission = all.get(i);
                if (parent.getPermissionId().equals(sysPermission.getPermissionPid())) {
                    all.remove(i);
                    i--;
                    CerePermissionDataBo itemPermission = setMenuChildsIndex(sysPermission, all, map, buttons);
                    childs.add(itemPermission);
                    if (parent.getResourceType().equals(CereStringEnum.CATALOG.getCode())) {
                        // Worked example: all = [M1(pid C), B1(pid M1), M2(pid C)] under catalog
                        // C. M1 is removed, so i = -1, and the recursion removes B1, leaving
                        // callback at 2. Back at C, i = max(-1 - 1, -1) = -1, and the loop's i++
                        // reads M2 at index 0.
                        i = Math.max(i - (map.get("callback") - 1), -1);
                        map.put("callback", 0);
                    }
                }
            }
            parent.setChilds(childs);
        }
        return parent;
    }

    /**
     * Mirrors setMenuChildsIndex for user menus, with two additions. Every visited candidate is
     * given the buttons whose parent id equals its own id, along with their paths. Each attached
     * child gets a meta object with its title and icon. Children are stored with setChildren
     * rather than setChilds.
     */
    private CereMenuButton setUserMenuChildsIndex(CereMenuButton parent, List<CereMenuButton> all, Map<String, Integer> map, List<CereMenuButton> buttons) {
        if (!parent.getResourceType().equals(CereStringEnum.CATALOG.getCode())) {
            map.put("callback", map.get("callback") + 1);
        } else {
            map.put("callback", 0);
        }
        List<CereMenuButton> childs = new ArrayList<>();
        if (!CollectionUtil.isEmpty(all)) {
            for (int i = 0; i < all.size(); i++) {
                if (i < 0) {
                    i = 0;
                }
                CereMenuButton sysPermission = all.get(i);
                // Button lists are rebuilt for each candidate on every visit, including those that
                // do not match this parent. The last visit therefore decides a menu's buttons, and
                // a menu with no matching buttons gets an empty list.
                if (!CollectionUtil.isEmpty(buttons)) {
                    List<CereMenuButton> collect = buttons.stream().filter(button -> button.getPermissionPid().equals(sysPermission.getPermissionId()))
                            .collect(Collectors.toList());
                    sysPermission.setButtons(collect);
                    sysPermission.setButtonPaths(collect.stream().map(CereMenuButton::getPath).collect(Collectors.toList()));
                }
                // Matching compares this parent's id with the candidate's parent id, so a menu
                // belongs to at most one parent. It is removed from the shared list before the
                // recursion, so it cannot be attached twice.
                if (parent.getPermissionId().equals(sysPermission.getPermissionPid())) {
                    all.remove(i);
                    i--;
                    CereMenuButton itemPermission = setUserMenuChildsIndex(sysPermission, all, map, buttons);
                    CereMeta meta = new CereMeta();
                    meta.setTitle(itemPermission.getPermissionName());
                    meta.setIcon(itemPermission.getIcon());
                    itemPermission.setCereMeta(meta);
                    childs.add(itemPermission);
                    if (parent.getResourceType().equals(CereStringEnum.CATALOG.getCode())) {
                        // Only at a catalog is the index moved back, by the number of descendants
                        // removed in that child's subtree minus one, so shifted entries are not
                        // skipped.
                        i = Math.max(i - (map.get("callback") - 1), -1);
                        map.put("callback", 0);
                    }
                }
            }
            parent.setChildren(childs);
        }
        return parent;
    }

    /**
     * Page numbers above 1 are used as given, together with the request page size. Otherwise the
     * request properties are copied onto a default page, and values below 1 become page 1 and size
     * 10. For example, pageNo 0 and pageSize 0 give page 1 of size 10.
     */
    private Page<CerePlatformPermissionPO> getPage(CerePermissionReqBo reqBo) {
        Page<CerePlatformPermissionPO> page;
        if (1 < reqBo.getPageNo()) {
            page = new Page<>(reqBo.getPageNo().intValue(), reqBo.getPageSize().intValue());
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

}

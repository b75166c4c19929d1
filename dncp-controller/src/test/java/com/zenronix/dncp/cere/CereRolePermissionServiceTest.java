/*
 * Drives the role, permission and permission-manage services directly as Spring beans, then checks
 * their response codes and the rows left in the role and permission tables. The role helper saves
 * a role and returns its id. The permission helper saves a permission under an optional parent
 * and, when a URL is given, stores it as the controller through a second update call. The tree
 * test builds catalog, menu and button chains and assigns them to roles. It then checks three
 * views of the same data: the paged tree, a role's full tree with its ids, and a user's menu tree
 * with its cached access URLs.
 */
package com.zenronix.dncp.cere;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zenronix.dncp.api.cere.CerePermissionManageService;
import com.zenronix.dncp.api.cere.CerePermissionService;
import com.zenronix.dncp.api.cere.CereRoleService;
import com.zenronix.dncp.api.cere.bo.CerePermissionManageReqBo;
import com.zenronix.dncp.api.cere.bo.CerePermissionReqBo;
import com.zenronix.dncp.api.cere.bo.CerePermissionRspBo;
import com.zenronix.dncp.api.cere.bo.CereRoleReqBo;
import com.zenronix.dncp.api.cere.bo.dto.CereMenuButton;
import com.zenronix.dncp.api.cere.bo.dto.CerePermissionDataBo;
import com.zenronix.dncp.api.cere.bo.dto.CereRoleDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class CereRolePermissionServiceTest extends CereTestBase {

    @Autowired
    private CereRoleService cereRoleService;
    @Autowired
    private CerePermissionService cerePermissionService;
    @Autowired
    private CerePermissionManageService cerePermissionManageService;

    private long role(String name) {
        CereRoleReqBo req = new CereRoleReqBo();
        req.setRoleName(name);
        req.setRoleDescribe("d");
        return cereRoleService.save(req).getRoleId();
    }

    /**
     * A null pid makes the permission a root. Sort and status are fixed at 1, so every permission
     * built here starts enabled.
     */
    private long permission(String name, String type, Long pid, String url) {
        CerePermissionManageReqBo req = new CerePermissionManageReqBo();
        req.setPermissionName(name);
        req.setResourceType(type);
        req.setPermissionPid(pid);
        req.setSort(1);
        req.setStatus(1);
        long id = cerePermissionManageService.save(req).getPermissionId();
        // The controller is set through update rather than save, so a URL only exists once the
        // second call has run.
        if (url != null) {
            CerePermissionManageReqBo access = new CerePermissionManageReqBo();
            access.setPermissionId(id);
            access.setController(url);
            cerePermissionManageService.update(access);
        }
        return id;
    }

    @Test
    void roleSaveGetUpdateListAndDelete() {
        String prefix = unique("ro");
        long a = role(prefix + "a");
        role(prefix + "b");

        CereRoleReqBo get = new CereRoleReqBo();
        get.setRoleId(a);
        assertThat(cereRoleService.getById(get).getRoleName()).isEqualTo(prefix + "a");

        CereRoleReqBo up = new CereRoleReqBo();
        up.setRoleId(a);
        up.setRoleName(prefix + "a2");
        assertThat(cereRoleService.update(up).getRespCode()).isEqualTo("0000");
        assertThat(cereRoleService.getById(get).getRoleName()).isEqualTo(prefix + "a2");

        CereRoleReqBo page = new CereRoleReqBo();
        page.setSearch(prefix);
        // With two roles and page size 1, page 2 holds one row while recordsTotal still reports
        // both.
        page.setPageNo(2);
        page.setPageSize(1);
        DncpRspPageBaseBO<CereRoleDataBo> rsp = cereRoleService.getAll(page);
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        assertThat(rsp.getRows()).hasSize(1);
        // A negative page number turns paging off, and both matching roles come back together.
        page.setPageNo(-1);
        assertThat(cereRoleService.getAll(page).getRows()).hasSize(2);
        // Descending by name puts prefix+"b" before prefix+"a2", because 'b' sorts after 'a'.
        page.setOrderBy("role_name desc");
        assertThat(cereRoleService.getAll(page).getRows()).extracting(CereRoleDataBo::getRoleName).containsExactly(prefix + "b", prefix + "a2");

        CereRoleReqBo dist = new CereRoleReqBo();
        dist.setRoleId(a);
        // Distribution accepts arbitrary ids 11 and 12. The delete below must still remove these
        // links, which the final count checks.
        dist.setPermissionIds(Arrays.asList(11L, 12L));
        assertThat(cereRoleService.distribution(dist).getRespCode()).isEqualTo("0000");
        assertThat(cereRoleService.delete(get).getRespCode()).isEqualTo("0000");
        // Once deleted, a role is no longer found and getById answers 8888.
        assertThat(cereRoleService.getById(get).getRespCode()).isEqualTo("8888");
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM cere_platform_role_permission WHERE role_id = ?",
                Integer.class, a)).isZero();
    }

    @Test
    void roleRulesRefuseBadInput() {
        assertThat(cereRoleService.save(new CereRoleReqBo()).getRespDesc()).isEqualTo("角色名称不能为空");
        assertThat(cereRoleService.update(new CereRoleReqBo()).getRespDesc()).isEqualTo("角色ID不能为空");
        CereRoleReqBo admin = new CereRoleReqBo();
        admin.setRoleId(1L);
        // Role id 1 is the administrator role, and the service refuses to delete it.
        assertThat(cereRoleService.delete(admin).getRespDesc()).isEqualTo("管理员角色不能删除");
        // The same role with no permission list fails the distribution check instead.
        assertThat(cereRoleService.distribution(admin).getRespDesc()).isEqualTo("权限ID不能为空");
    }

    @Test
    void permissionsFormTreesForPagesRolesAndUsers() {
        String prefix = unique("pm");
        long catalog = permission(prefix + "c", "catalog", null, null);
        // The menu's URL list holds an empty segment and repeats /b, which the button also uses.
        // This feeds the cached URL check further down.
        long menu = permission(prefix + "m", "menu", catalog, "/a,,/b");
        long button = permission(prefix + "b", "button", menu, "/b");
        long hidden = permission(prefix + "h", "menu", catalog, "/h");

        CerePermissionReqBo page = new CerePermissionReqBo();
        page.setPermissionName(prefix);
        page.setPageNo(1);
        page.setPageSize(10);
        DncpRspPageBaseBO<CerePermissionDataBo> list = cerePermissionService.getListPage(page);
        // All four permissions match the name, but only the root catalog is counted. The menu and
        // the hidden menu are nested under it in creation order, with the button under the menu.
        assertThat(list.getRecordsTotal()).isEqualTo(1);
        CerePermissionDataBo root = list.getRows().get(0);
        assertThat(root.getPermissionId()).isEqualTo(catalog);
        assertThat(root.getChilds()).extracting(CerePermissionDataBo::getPermissionId).containsExactly(menu, hidden);
        assertThat(root.getChilds().get(0).getChilds()).extracting(CerePermissionDataBo::getPermissionId)
                .containsExactly(button);

        // the newest catalog comes last, so its menu and button are the last entries walked
        String tail = unique("pt");
        long tailCatalog = permission(tail + "c", "catalog", null, null);
        long tailMenu = permission(tail + "m", "menu", tailCatalog, null);
        long tailButton = permission(tail + "b", "button", tailMenu, null);
        page.setPermissionName(tail);

        // A role holding all four permissions of the first chain; the tail chain is deliberately
        // not assigned.
        long roleId = role(prefix);
        CereRoleReqBo dist = new CereRoleReqBo();
        dist.setRoleId(roleId);
        dist.setPermissionIds(Arrays.asList(catalog, menu, button, hidden));
        cereRoleService.distribution(dist);
        CerePermissionReqBo byRole = new CerePermissionReqBo();
        byRole.setRoleId(roleId);
        CerePermissionRspBo all = cerePermissionService.getAllPermission(byRole);
        // The role's ids come back exactly as assigned and in the same order.
        assertThat(all.getIds()).containsExactly(catalog, menu, button, hidden);
        // The same tail tree shape must appear both on the filtered page and as the last root of
        // the role's full tree.
        for (CerePermissionDataBo tailRoot : Arrays.asList(cerePermissionService.getListPage(page).getRows().get(0),
                all.getPermissions().get(all.getPermissions().size() - 1))) {
            assertThat(tailRoot.getPermissionId()).isEqualTo(tailCatalog);
            assertThat(tailRoot.getChilds()).extracting(CerePermissionDataBo::getPermissionId).containsExactly(tailMenu);
            assertThat(tailRoot.getChilds().get(0).getChilds()).extracting(CerePermissionDataBo::getPermissionId)
                    .containsExactly(tailButton);
        }

        CerePermissionManageReqBo stop = new CerePermissionManageReqBo();
        stop.setPermissionId(hidden);
        stop.setStatus(0);
        // Stopping the hidden menu with status 0 removes it from the user's tree below, while it
        // stays in the role's assignments.
        assertThat(cerePermissionManageService.stopOrStart(stop).getRespCode()).isEqualTo("0000");

        long userId = user(prefix, phone(), Collections.singletonList(roleId));
        CerePermissionReqBo byUser = new CerePermissionReqBo();
        byUser.setUserId(String.valueOf(userId));
        CerePermissionRspBo tree = cerePermissionService.getAllByUserId(byUser);
        // The user sees one root only, because the unassigned tail catalog is left out.
        assertThat(tree.getCereMenuButtons()).hasSize(1);
        CereMenuButton catalogNode = tree.getCereMenuButtons().get(0);
        assertThat(catalogNode.getCereMeta().getTitle()).isEqualTo(prefix + "c");
        // The stopped hidden menu is absent, so the catalog has one child menu.
        assertThat(catalogNode.getChildren()).extracting(CereMenuButton::getPermissionId).containsExactly(menu);
        // Buttons hang off a menu's buttons list, not its children.
        assertThat(catalogNode.getChildren().get(0).getButtons()).extracting(CereMenuButton::getPermissionId)
                .containsExactly(button);
        // Loading the user tree caches the user's access URLs under ACCESS_URL_ plus the user id.
        // The expected value drops the empty segment, lists /b once and leaves out the stopped
        // menu's /h.
        assertThat(redis.opsForValue().get("ACCESS_URL_" + userId)).isEqualTo("[/a, /b]");

        // a menu whose two sub-menus are the user's last menus
        String sub = unique("ps");
        long subCatalog = permission(sub + "c", "catalog", null, null);
        long subMenu = permission(sub + "m", "menu", subCatalog, null);
        long subA = permission(sub + "a", "menu", subMenu, null);
        long subB = permission(sub + "b", "menu", subMenu, null);
        dist.setRoleId(role(sub));
        dist.setPermissionIds(Arrays.asList(subCatalog, subMenu, subA, subB));
        cereRoleService.distribution(dist);
        CerePermissionReqBo bySubUser = new CerePermissionReqBo();
        bySubUser.setUserId(String.valueOf(user(sub, phone(), Collections.singletonList(dist.getRoleId()))));
        // Menus nested under a menu appear as children, not buttons, and keep their creation
        // order.
        assertThat(cerePermissionService.getAllByUserId(bySubUser).getCereMenuButtons().get(0).getChildren().get(0).getChildren())
                .extracting(CereMenuButton::getPermissionId).containsExactly(subA, subB);

        CerePermissionReqBo one = new CerePermissionReqBo();
        one.setPermissionId(menu);
        // The stored URL is returned raw, empty segment included.
        assertThat(cerePermissionService.getById(one).getAccessUrl()).isEqualTo("/a,,/b");
        // Every permission here was saved with sort 1, so the maximum is at least that.
        assertThat(cerePermissionService.getMaxSort(one).getMaxSort()).isGreaterThanOrEqualTo(1);

        // a deleted permission and its role links are gone and no longer listed
        CerePermissionManageReqBo delete = new CerePermissionManageReqBo();
        delete.setPermissionId(button);
        assertThat(cerePermissionManageService.delete(delete).getRespCode()).isEqualTo("0000");
        // One query adds the permission row count and the role-link count, so zero proves both are
        // gone.
        assertThat(jdbcTemplate.queryForObject("SELECT (SELECT COUNT(*) FROM cere_platform_permission WHERE permission_id = ?)"
                + " + (SELECT COUNT(*) FROM cere_platform_role_permission WHERE permission_id = ?)", Integer.class, button, button)).isZero();
        // After the delete, the menu carries no buttons.
        assertThat(cerePermissionService.getAllByUserId(byUser).getCereMenuButtons().get(0).getChildren().get(0).getButtons())
                .isNullOrEmpty();
        // A second delete of the same id throws a DncpBusinessException instead of returning an
        // error code.
        assertThatThrownBy(() -> cerePermissionManageService.delete(delete)).isInstanceOf(DncpBusinessException.class);
    }

    @Test
    void permissionRulesRefuseBadInput() {
        CerePermissionManageReqBo req = new CerePermissionManageReqBo();
        req.setResourceType("menu");
        assertThat(cerePermissionManageService.save(req).getRespDesc()).isEqualTo("名称不能为空");
        assertThat(cerePermissionManageService.update(req).getRespDesc()).isEqualTo("权限ID不能为空");
        // A request without a permission id is answered with 8888.
        assertThat(cerePermissionManageService.stopOrStart(req).getRespCode()).isEqualTo("8888");
        CerePermissionReqBo one = new CerePermissionReqBo();
        one.setPermissionId(-1L);
        // An unknown id of -1 yields 8888 instead of an exception.
        assertThat(cerePermissionService.getById(one).getRespCode()).isEqualTo("8888");
    }
}

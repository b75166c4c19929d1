/*
 * Exercises the material endpoints end to end: listing groups, adding, renaming and deleting
 * groups, adding materials singly or in batch, moving and deleting them, listing and paging them,
 * and the refusal messages each endpoint returns. The private helpers post requests built by req
 * and return the new group or material id, so later calls can refer to it. Each test starts from a
 * fresh owner from unique, which keeps other tests' groups and counts out of the results. Some
 * assertions read dncp_material_group and dncp_material through jdbcTemplate to confirm what an
 * endpoint actually wrote.
 */
package com.zenronix.dncp.builder;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DncpMaterialControllerTest extends BuilderTestBase {

    private static final String URL = "/dncp-admin/dncp/material/";

    /**
     * Creates a picture group (materialType 1) with operateType "1", which is the add operation,
     * and reads the new id from the groupId field of the response.
     */
    private long addGroup(String owner, String name) throws Exception {
        JSONObject req = req(owner).fluentPut("operateType", "1").fluentPut("groupName", name).fluentPut("materialType", 1);
        return ok(URL + "managerGroup", req).getLongValue("groupId");
    }

    /**
     * Adds one picture. The stored path is "pic/<name>.png", which the listing test later matches
     * inside the access URL. pictureSize is always set here because a picture add without it is
     * refused.
     */
    private long addPicture(String owner, long groupId, String name) throws Exception {
        JSONObject req = req(owner).fluentPut("operateType", "1").fluentPut("groupId", groupId).fluentPut("materialType", 1)
                .fluentPut("materialName", name).fluentPut("materialSize", "12KB").fluentPut("materialPath", "pic/" + name + ".png")
                .fluentPut("pictureSize", "10*10");
        return ok(URL + "managerMaterial", req).getLongValue("materialId");
    }

    /**
     * Maps each element to its materialId and keeps the list order, so callers can compare ids
     * with or without regard to order.
     */
    private List<Long> materialIds(JSONArray list) {
        return list.stream().map(o -> ((JSONObject) o).getLong("materialId")).collect(Collectors.toList());
    }

    /**
     * Expects exactly three groups for type 1, with the default group first. Picture "b" is added
     * to group id 1 and gives the default group its count of 1, so id 1 is the default group in
     * this database. "a" counts under g1, and g2 stays at 0.
     */
    @Test
    void getGroupListsTheDefaultAndTheOwnersGroupsWithTheirCounts() throws Exception {
        String owner = unique("o");
        long g1 = addGroup(owner, "g1");
        addGroup(owner, "g2");
        addPicture(owner, g1, "a");
        addPicture(owner, 1L, "b");
        JSONArray groups = ok(URL + "getGroup", req(owner).fluentPut("materialType", 1)).getJSONArray("groupList");
        assertThat(groups).hasSize(3);
        assertThat(groups.getJSONObject(0).getString("groupName")).isEqualTo("默认分组");
        // toMap throws on a duplicate key, so this step also proves that the three group names are
        // distinct.
        assertThat(groups.stream().map(o -> (JSONObject) o).collect(Collectors.toMap(o -> o.getString("groupName"),
                o -> o.getIntValue("materialCount")))).containsEntry("默认分组", 1).containsEntry("g1", 1).containsEntry("g2", 0);
        // An owner alone is not enough: a request without materialType is refused.
        assertThat(error(URL + "getGroup", req(owner))).isEqualTo("0001:素材类型不能为空");
        // a material type without a default group lists the owner's groups alone
        ok(URL + "managerGroup", req(owner).fluentPut("operateType", "1").fluentPut("groupName", "g9").fluentPut("materialType", 9));
        assertThat(ok(URL + "getGroup", req(owner).fluentPut("materialType", 9)).getJSONArray("groupList"))
                .extracting(o -> ((JSONObject) o).getString("groupName")).containsExactly("g9");
    }

    /**
     * Rename is operateType "2" and delete is "3". After the delete, the group row and the
     * material placed in it must both be gone.
     */
    @Test
    void managerGroupAddsRenamesAndDeletesWithItsMaterials() throws Exception {
        String owner = unique("o");
        long g = addGroup(owner, "g1");
        long m = addPicture(owner, g, "a");
        ok(URL + "managerGroup", req(owner).fluentPut("operateType", "2").fluentPut("groupId", g).fluentPut("groupName", "g9"));
        assertThat(jdbcTemplate.queryForObject("SELECT group_name FROM dncp_material_group WHERE group_id = ?", String.class, g))
                .isEqualTo("g9");
        ok(URL + "managerGroup", req(owner).fluentPut("operateType", "3").fluentPut("groupId", g));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_material_group WHERE group_id = ?", Integer.class, g)).isZero();
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_material WHERE material_id = ?", Integer.class, m)).isZero();
        // An add without groupName is refused.
        assertThat(error(URL + "managerGroup", req(owner).fluentPut("operateType", "1").fluentPut("materialType", 1)))
                .isEqualTo("0001:组别名称不能为空");
    }

    @Test
    void managerMaterialAddsInBatchMovesAndDeletes() throws Exception {
        String owner = unique("o");
        long g1 = addGroup(owner, "g1");
        long g2 = addGroup(owner, "g2");
        // A batch add sends materialList with two video entries (materialType 2). The response
        // returns materialIdList with one id per entry.
        JSONObject batch = req(owner).fluentPut("operateType", "1").fluentPut("groupId", g1).fluentPut("materialType", 2)
                .fluentPut("materialList", Arrays.asList(
                        new JSONObject().fluentPut("materialName", "v1").fluentPut("materialPath", "v/1.mp4").fluentPut("videoFormat", "mp4"),
                        new JSONObject().fluentPut("materialName", "v2").fluentPut("materialPath", "v/2.mp4").fluentPut("videoFormat", "mp4")));
        List<Long> ids = ok(URL + "managerMaterial", batch).getJSONArray("materialIdList").toJavaList(Long.class);
        assertThat(ids).hasSize(2);
        // A move uses operateType "2" with the target groupId and the id list, so both videos end
        // up in g2.
        ok(URL + "managerMaterial", req(owner).fluentPut("operateType", "2").fluentPut("groupId", g2).fluentPut("materialIdList", ids));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_material WHERE group_id = ?", Integer.class, g2)).isEqualTo(2);
        // A single delete takes materialId rather than the list, which leaves one row in g2. A
        // delete without materialId is refused.
        ok(URL + "managerMaterial", req(owner).fluentPut("operateType", "3").fluentPut("materialId", ids.get(0)));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_material WHERE group_id = ?", Integer.class, g2)).isEqualTo(1);
        assertThat(error(URL + "managerMaterial", req(owner).fluentPut("operateType", "3"))).isEqualTo("0001:素材ID不能为空");
    }

    @Test
    void getMaterialListsTheGroupsMaterialsWithTheirAccessUrl() throws Exception {
        String owner = unique("o");
        long g = addGroup(owner, "g1");
        long a = addPicture(owner, g, "a");
        long b = addPicture(owner, g, "b");
        JSONArray list = ok(URL + "getMaterial", req(owner).fluentPut("groupId", g)).getJSONArray("materialList");
        assertThat(materialIds(list)).containsExactlyInAnyOrder(a, b);
        // The stored path "pic/a.png" comes back behind an http prefix and "/files/", so the list
        // returns access URLs. The character class accepts either a or b because the row order is
        // not fixed.
        assertThat(list.getJSONObject(0).getString("materialPath")).matches("http.*/files/pic/[ab]\\.png");
        // A request whose owner is null is refused with the owner-required message.
        assertThat(error(URL + "getMaterial", req(null))).isEqualTo("0001:拥有者不能为空");
    }

    @Test
    void getMaterialPageReturnsOnePageAndTheTotals() throws Exception {
        String owner = unique("o");
        long g = addGroup(owner, "g1");
        addPicture(owner, g, "a");
        addPicture(owner, g, "b");
        addPicture(owner, g, "c");
        // Three materials are paged with pageSize 2. Page 2 holds only the third material,
        // recordsTotal counts all 3, and total is the page count, ceil(3/2) = 2.
        JSONObject page = ok(URL + "getMaterialPage", req(owner).fluentPut("groupId", g).fluentPut("pageNo", 2).fluentPut("pageSize", 2));
        assertThat(page.getJSONArray("rows")).hasSize(1);
        assertThat(page.getIntValue("recordsTotal")).isEqualTo(3);
        assertThat(page.getIntValue("total")).isEqualTo(2);
        // Clearing projectCode triggers its required check, so the request from req normally
        // carries a projectCode.
        assertThat(error(URL + "getMaterialPage", req(owner).fluentPut("projectCode", null).fluentPut("pageNo", 1).fluentPut("pageSize", 10)))
                .isEqualTo("0001:项目编码不能为空");
    }

    @Test
    void managerRulesRefuseDuplicateGroupNamesAndIncompleteMaterials() throws Exception {
        String owner = unique("o");
        long g = addGroup(owner, "g1");
        addGroup(owner, "g2");
        // A second "g1" for the same owner is refused.
        assertThat(error(URL + "managerGroup", req(owner).fluentPut("operateType", "1").fluentPut("groupName", "g1")
                .fluentPut("materialType", 1))).isEqualTo("0001:组别名称已存在");
        // Renaming g1 to "g2", a name that already exists, is refused too, so the uniqueness check
        // also covers renames.
        assertThat(error(URL + "managerGroup", req(owner).fluentPut("operateType", "2").fluentPut("groupId", g)
                .fluentPut("groupName", "g2"))).isEqualTo("0001:组别名称已存在");
        // The request in add is changed in place by each fluentPut below, so every later call
        // keeps the fields set by the earlier ones.
        JSONObject add = req(owner).fluentPut("operateType", "1").fluentPut("groupId", g).fluentPut("materialName", "x")
                .fluentPut("materialSize", "1KB").fluentPut("materialPath", "x.png");
        assertThat(error(URL + "managerMaterial", add.fluentPut("materialType", 1))).isEqualTo("0001:图片尺寸不能为空");
        // The same request switched to type 2 now fails on the missing videoFormat, so the
        // pictureSize check applies only to pictures.
        assertThat(error(URL + "managerMaterial", add.fluentPut("materialType", 2))).isEqualTo("0001:视频格式不能为空");
        // videoFormat is still missing here, but the error names the user id, so the user check
        // runs before the type-specific checks.
        assertThat(error(URL + "managerMaterial", add.fluentPut("userId", null))).isEqualTo("0001:用户ID不能为空");
        // A move without materialIdList is refused.
        assertThat(error(URL + "managerMaterial", req(owner).fluentPut("operateType", "2").fluentPut("groupId", g)))
                .isEqualTo("0001:素材ID不能为空");
        // An unknown operateType is rejected with its own message.
        assertThat(error(URL + "managerMaterial", req(owner).fluentPut("operateType", "9"))).isEqualTo("0001:操作类型非法");
    }
}

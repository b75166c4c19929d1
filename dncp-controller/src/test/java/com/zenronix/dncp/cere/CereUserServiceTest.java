/*
 * Tests the platform user service against the database and Redis. It covers saving users, paging
 * and reading them back with masked phone and name, updating fields and roles, changing password
 * and phone, and resetting the password. The req helper fixes operator id 1 and the target user.
 * The storedPassword helper reads the password column directly, so a test can see whether a call
 * changed it. Verification codes are written into Redis by hand under the keys the service checks,
 * each time after showing that the call fails without them.
 */
package com.zenronix.dncp.cere;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zenronix.dncp.api.cere.bo.CereUserReqBo;
import com.zenronix.dncp.api.cere.bo.CereUserRspBo;
import com.zenronix.dncp.api.cere.bo.dto.CereUserDataBo;
import com.zenronix.dncp.base.DncpRspPageBaseBO;
import com.zenronix.dncp.exception.DncpBusinessException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class CereUserServiceTest extends CereTestBase {

    /**
     * The default password given to new users, which the password test sends as the old one. The
     * literal after the colon applies only when the property is absent.
     */
    @Value("${dncp.user.default.pwd:CHANGEME}")
    private String defaultPwd;

    /**
     * The operator is always userId "1", and platformUserId selects the target user. A null target
     * is used for saves, searches and missing-id checks.
     */
    private CereUserReqBo req(Long platformUserId) {
        CereUserReqBo req = new CereUserReqBo();
        req.setUserId("1");
        req.setPlatformUserId(platformUserId);
        return req;
    }

    /**
     * Reads the raw stored value, which is never masked, so it can be compared before and after a
     * change.
     */
    private String storedPassword(long userId) {
        return jdbcTemplate.queryForObject("SELECT password FROM dncp_user WHERE user_id = ?", String.class, userId);
    }

    @Test
    void saveListGetAndDelete() {
        String prefix = unique("us");
        String phone = phone();
        long a = user(prefix + "a", phone, Arrays.asList(1L));
        // A second user with no roles, so the prefix search below finds two.
        user(prefix + "b", phone(), null);

        // the same name again is refused
        CereUserReqBo dup = req(null);
        dup.setPlatformUsername(prefix + "a");
        dup.setPlatformName("x");
        dup.setPhone(enc(phone()));
        // A duplicate name is reported by throwing, with a fresh phone so that only the name
        // clashes.
        assertThatThrownBy(() -> cereUserService.save(dup)).isInstanceOf(DncpBusinessException.class)
                .hasMessage("该用户名或手机号已注册");

        CereUserReqBo page = req(null);
        page.setSearch(prefix);
        // C001 is the company the base helper assigns. Its name comes back from the database as
        // the description checked below.
        page.setCompanyId("C001");
        page.setPageNo(1);
        page.setPageSize(1);
        DncpRspPageBaseBO<CereUserDataBo> rsp = cereUserService.qryPageList(page);
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        assertThat(rsp.getTotal()).isEqualTo(2);
        assertThat(rsp.getRows()).hasSize(1);
        assertThat(rsp.getRows().get(0).getCompanyName()).isEqualTo("示例单位");
        page.setPageNo(2);
        CereUserDataBo second = cereUserService.qryPageList(page).getRows().get(0);
        // Phones are masked as the first three digits, four asterisks and the last four. For
        // example, 13912345678 becomes 139****5678.
        assertThat(second.getPhone()).matches("139\\*{4}\\d{4}");

        CereUserRspBo got = cereUserService.getById(req(a));
        assertThat(got.getUsername()).isEqualTo(prefix + "a");
        assertThat(got.getPhone()).isEqualTo(phone.substring(0, 3) + "****" + phone.substring(7));
        // User a was saved with role 1, which resolves to the administrator role name.
        assertThat(got.getIds()).containsExactly(1L);
        assertThat(got.getRoles().get(0).getRoleName()).isEqualTo("管理员");

        CereUserReqBo byName = req(null);
        byName.setPlatformUsername(prefix + "b");
        assertThat(cereUserService.getByName(byName).getName()).isEqualTo("N" + prefix + "b");

        // Deleting a user also removes its user-role links, which the count below checks, and a
        // later getById answers 8888.
        assertThat(cereUserService.delete(req(a)).getRespCode()).isEqualTo("0000");
        assertThat(cereUserService.getById(req(a)).getRespCode()).isEqualTo("8888");
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM cere_platform_user_role WHERE platform_user_id = ?",
                Integer.class, a)).isZero();
    }

    @Test
    void requiredFieldsAreChecked() {
        CereUserReqBo save = req(null);
        save.setUserId(null);
        // Save with no operator id is refused with 0001 instead of an exception.
        assertThat(cereUserService.save(save).getRespCode()).isEqualTo("0001");
        CereUserReqBo noPhone = req(null);
        noPhone.setPlatformUsername("x");
        noPhone.setPlatformName("x");
        assertThat(cereUserService.save(noPhone).getRespDesc()).isEqualTo("电话号码不能为空");
        // Update without a target id returns 0001, while getById and delete throw for the same
        // request.
        assertThat(cereUserService.update(req(null)).getRespCode()).isEqualTo("0001");
        assertThatThrownBy(() -> cereUserService.getById(req(null))).isInstanceOf(DncpBusinessException.class);
        assertThatThrownBy(() -> cereUserService.delete(req(null))).isInstanceOf(DncpBusinessException.class);
    }

    @Test
    void updateReplacesFieldsAndRoles() {
        String name = unique("up");
        long id = user(name, phone(), Arrays.asList(1L));
        // Adds a second role directly in the table and looks it up by its unique name to get the
        // new id.
        jdbcTemplate.update("INSERT INTO cere_platform_role (role_name) VALUES (?)", name);
        long roleId = jdbcTemplate.queryForObject("SELECT role_id FROM cere_platform_role WHERE role_name = ?", Long.class, name);
        CereUserReqBo up = req(id);
        up.setPlatformUsername(name);
        up.setPlatformName("renamed");
        up.setRoleIds(Collections.singletonList(roleId));
        assertThat(cereUserService.update(up).getRespCode()).isEqualTo("0000");
        CereUserRspBo got = cereUserService.getById(req(id));
        // Names are masked keeping the first and last characters. For example, "renamed" has seven
        // characters, so five asterisks sit between r and d.
        assertThat(got.getName()).isEqualTo("r*****d");
        // The new role list replaces the old one; role 1 is gone.
        assertThat(got.getIds()).containsExactly(roleId);
    }

    @Test
    void changePasswordChecksTheOldOne() {
        long id = user(unique("pw"), phone(), null);
        String before = storedPassword(id);
        CereUserReqBo change = req(id);
        // Both passwords go through enc, encrypted with the public key as a client would send
        // them.
        change.setPassword(enc("wrong"));
        change.setNewPassword(enc("New@1234"));
        assertThat(cereUserService.updatePassword(change).getRespDesc()).isEqualTo("原始密码错误");
        change.setPassword(enc(defaultPwd));
        change.setNewPassword(enc(defaultPwd));
        assertThat(cereUserService.updatePassword(change).getRespDesc()).isEqualTo("新旧密码不能相同");
        // Neither refused attempt changed the stored password.
        assertThat(storedPassword(id)).isEqualTo(before);
        change.setNewPassword(enc("New@1234"));
        assertThat(cereUserService.updatePassword(change).getRespCode()).isEqualTo("0000");
        // A successful change stores a different 64-character value.
        assertThat(storedPassword(id)).isNotEqualTo(before).hasSize(64);
    }

    @Test
    void phoneChangeAndPasswordResetNeedTheCachedCode() {
        String name = unique("ph");
        long id = user(name, phone(), null);
        String newPhone = phone();
        CereUserReqBo change = req(id);
        change.setPhone(enc(newPhone));
        change.setDncpIp("10.0.0.1");
        change.setCode("123456");
        // No code is cached yet, so any code is rejected.
        assertThat(cereUserService.updatePhone(change).getRespDesc()).isEqualTo("验证码错误");
        // The phone-binding code is keyed by the new plaintext phone and the client IP.
        redis.opsForValue().set("BINDING_PHONE_CODE_" + newPhone + "_10.0.0.1", "123456");
        change.setPhone(enc(newPhone));
        assertThat(cereUserService.updatePhone(change).getRespCode()).isEqualTo("0000");
        // The masked phone now matches the new number.
        assertThat(cereUserService.getPhone(req(id)).getPhone()).isEqualTo(newPhone.substring(0, 3) + "****" + newPhone.substring(7));

        // the operator (userId) is the one whose reset code counts
        jdbcTemplate.update("UPDATE dncp_user SET password = 'x' WHERE user_id = ?", id);
        CereUserReqBo reset = req(id);
        // The operator is set to the user's own id for the reset.
        reset.setUserId(String.valueOf(id));
        reset.setDncpIp("10.0.0.1");
        reset.setCode("654321");
        // No reset code is cached, so the call answers 8888.
        assertThat(cereUserService.resetPassword(reset).getRespCode()).isEqualTo("8888");
        // The reset code key uses the username plus the IP, not the numeric id.
        redis.opsForValue().set("RESET_PASSWORD_CODE_" + name + "_10.0.0.1", "654321");
        assertThat(cereUserService.resetPassword(reset).getRespCode()).isEqualTo("0000");
        // The placeholder 'x' written above is replaced by a 64-character value.
        assertThat(storedPassword(id)).hasSize(64);
    }
}

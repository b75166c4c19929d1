/*
 * Drives the login and forgot-password endpoints and checks the state they leave in Redis and in
 * dncp_user: the token keys, password expiry states, the lock after repeated failures, and the
 * single-use reset code. Passwords go through enc, and an account made by user logs in with the
 * defaultPwd property. resetPassword chains the two forgot-password calls and takes the issued
 * code straight from Redis, under a key built from the username and 127.0.0.1.
 */
package com.zenronix.dncp.cere;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

class DncpLoginControllerTest extends CereTestBase {

    private static final String LOGIN = "/dncp-admin/admin/login";
    private static final String FORGET = "/dncp-admin/admin/forgetPassword";

    /**
     * This must equal the password the server gives new accounts, or every successful login in
     * this class fails. CHANGEME is used only when the property is absent.
     */
    @Value("${dncp.user.default.pwd:CHANGEME}")
    private String defaultPwd;

    /**
     * Posts a login request with the password passed through enc. rememberMe is put into the
     * request as given, null included.
     */
    private JSONObject login(String username, String password, Boolean rememberMe) throws Exception {
        JSONObject req = new JSONObject();
        req.put("username", username);
        req.put("password", enc(password));
        req.put("rememberMe", rememberMe);
        return call(LOGIN, req);
    }

    @Test
    void loginGivesTokenKeptInRedisAndUserFields() throws Exception {
        String name = unique("lg");
        long userId = user(name, phone(), Collections.singletonList(1L));
        JSONObject rsp = login(name, defaultPwd, null);
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        assertThat(rsp.getLong("userId")).isEqualTo(userId);
        // roleIds echoes the single role 1 passed to user.
        assertThat(rsp.getJSONArray("roleIds")).containsExactly(1);
        // The token is itself a Redis key whose value holds the username, and
        // dncp:login:user:<userId> points back to the token, so each side can be found from the
        // other.
        assertThat(redis.opsForValue().get(rsp.getString("token"))).contains(name);
        assertThat(redis.opsForValue().get("dncp:login:user:" + userId)).isEqualTo(rsp.getString("token"));

        // A wrong password, an empty username and a password not passed through enc all get the
        // same code, 21003.
        assertThat(login(name, "wrong", null).getString("respCode")).isEqualTo("21003");
        assertThat(login("", defaultPwd, null).getString("respCode")).isEqualTo("21003");
        JSONObject notRsa = new JSONObject();
        notRsa.put("username", name);
        notRsa.put("password", "plain");
        assertThat(call(LOGIN, notRsa).getString("respCode")).isEqualTo("21003");
    }

    @Test
    void rememberMeReusesTheLiveToken() throws Exception {
        String name = unique("rm");
        user(name, phone(), null);
        String first = login(name, defaultPwd, true).getString("token");
        // Two remember-me logins return the same token while it is live. A login with rememberMe
        // false issues a new token.
        assertThat(login(name, defaultPwd, true).getString("token")).isEqualTo(first);
        assertThat(login(name, defaultPwd, false).getString("token")).isNotEqualTo(first);
        // one login per account: the earlier session is gone
        assertThat(redis.hasKey(first)).isFalse();
    }

    @Test
    void passwordStateFollowsExpiry() throws Exception {
        String name = unique("ex");
        long userId = user(name, phone(), null);
        // a new account's password expires at once
        assertThat(login(name, defaultPwd, null).getInteger("passwordState")).isEqualTo(3);
        // Sets the expiry to now plus the given number of hours. 240 h gives state 1, 72 h gives
        // state 2 and 2 h gives state 3, so one cutoff lies between 72 and 240 h and the other
        // between 2 and 72 h.
        String sql = "UPDATE dncp_user SET password_exp_time = DATE_ADD(NOW(), INTERVAL ? HOUR) WHERE user_id = ?";
        jdbcTemplate.update(sql, 240, userId);
        assertThat(login(name, defaultPwd, null).getInteger("passwordState")).isEqualTo(1);
        jdbcTemplate.update(sql, 72, userId);
        assertThat(login(name, defaultPwd, null).getInteger("passwordState")).isEqualTo(2);
        jdbcTemplate.update(sql, 2, userId);
        assertThat(login(name, defaultPwd, null).getInteger("passwordState")).isEqualTo(3);
    }

    @Test
    void fiveWrongPasswordsLockUntilReset() throws Exception {
        String name = unique("lk");
        user(name, phone(), null);
        // Four failures stay below the lock limit.
        for (int i = 0; i < 4; i++) {
            assertThat(login(name, "wrong", null).getString("respCode")).isEqualTo("21003");
        }
        // four failures, then a success clears the count
        assertThat(login(name, defaultPwd, null).getString("respCode")).isEqualTo("0000");
        // Five failures in a row lock the account, and after that even the right password returns
        // 21004.
        for (int i = 0; i < 5; i++) {
            assertThat(login(name, "wrong", null).getString("respCode")).isEqualTo("21003");
        }
        assertThat(login(name, defaultPwd, null).getString("respCode")).isEqualTo("21004");

        // A completed forgot-password reset lifts the lock.
        resetPassword(name, "New@" + name);
        assertThat(login(name, "New@" + name, null).getString("respCode")).isEqualTo("0000");
    }

    /**
     * The first call, with the username only, issues a code. The second call sends that code with
     * the same password in both fields, because mismatched fields give 21013. If an earlier code
     * was issued for this user inside the interval, the first call fails with 8888.
     */
    private void resetPassword(String name, String newPassword) throws Exception {
        JSONObject req = new JSONObject();
        req.put("username", name);
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("0000");
        req.put("code", redis.opsForValue().get("RESET_PASSWORD_CODE_" + name + "_127.0.0.1"));
        req.put("password", enc(newPassword));
        req.put("newPassword", enc(newPassword));
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("0000");
    }

    @Test
    void forgetPasswordIssuesCodeThenChangesPassword() throws Exception {
        String name = unique("fp");
        user(name, phone(), null);
        JSONObject req = new JSONObject();
        req.put("username", name);
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("0000");
        String code = redis.opsForValue().get("RESET_PASSWORD_CODE_" + name + "_127.0.0.1");
        assertThat(code).hasSize(6);
        // a second code inside the interval is refused
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("8888");

        req.put("password", enc("Pw1@" + name));
        req.put("newPassword", enc("Pw1@" + name));
        // A code with an extra character is refused with 11005.
        req.put("code", "x" + code);
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("11005");
        req.put("code", code);
        req.put("newPassword", enc("Other@" + name));
        // The right code with mismatched passwords gives 21013.
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("21013");
        req.put("newPassword", enc("Pw1@" + name));
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("0000");
        // the code is used up
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("11005");
        // five wrong codes in a row void the code
        redis.delete("RESET_PASSWORD_INTERVAL_" + name + "_127.0.0.1");
        // Without a code the request again asks for a new code. This is accepted only because the
        // interval key was deleted just above.
        req.remove("code");
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("0000");
        String second = redis.opsForValue().get("RESET_PASSWORD_CODE_" + name + "_127.0.0.1");
        req.put("code", "x" + second);
        // After five wrong tries, the correct second code also returns 11005.
        for (int i = 0; i < 5; i++) {
            assertThat(call(FORGET, req).getString("respCode")).isEqualTo("11005");
        }
        req.put("code", second);
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("11005");

        // The old default password no longer works. The new one logs in with passwordState 1, so a
        // reset moves the expiry far ahead.
        assertThat(login(name, defaultPwd, null).getString("respCode")).isEqualTo("21003");
        JSONObject rsp = login(name, "Pw1@" + name, null);
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        assertThat(rsp.getInteger("passwordState")).isEqualTo(1);
    }

    @Test
    void forgetPasswordNeedsAKnownUser() throws Exception {
        JSONObject req = new JSONObject();
        req.put("username", "");
        // An empty username returns 0001, and an unknown user returns 21003, the same code as a
        // failed login.
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("0001");
        req.put("username", unique("nobody"));
        assertThat(call(FORGET, req).getString("respCode")).isEqualTo("21003");
    }
}

package com.zenronix.dncp.cere;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;

import com.zenronix.dncp.ControllerTestBase;
import com.zenronix.dncp.api.cere.CereUserService;
import com.zenronix.dncp.api.cere.bo.CereUserReqBo;
import com.zenronix.dncp.api.cere.bo.CereUserRspBo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Encrypts as a client does (public key from the settings) and makes users.
 */
abstract class CereTestBase extends ControllerTestBase {

    @Autowired
    protected StringRedisTemplate redis;
    @Autowired
    protected CereUserService cereUserService;
    @Value("${rsa.public-key}")
    private String publicKey;

    /**
     * Builds the cipher from the public key alone and returns Base64 text. The services read
     * phone, email and password fields in this form.
     */
    protected String enc(String text) {
        return SecureUtil.rsa(null, publicKey).encryptBase64(text, KeyType.PublicKey);
    }

    /** a new active user with the default password and the given roles; returns its id */
    protected long user(String username, String phone, List<Long> roleIds) {
        CereUserReqBo req = new CereUserReqBo();
        // "1" is the operator making the request; save answers 0001 without it.
        req.setUserId("1");
        req.setPlatformUsername(username);
        req.setPlatformName("N" + username);
        req.setPhone(enc(phone));
        req.setEmail(enc(username + "@example.com"));
        req.setCompanyId("C001");
        req.setRoleIds(roleIds);
        CereUserRspBo rsp = cereUserService.save(req);
        // A refused save stops the test here with the service's own message, not later on a
        // missing id.
        if (!"0000".equals(rsp.getRespCode())) {
            throw new IllegalStateException(rsp.getRespDesc());
        }
        return rsp.getPlatformUserId();
    }

    /** a phone number no other test user holds */
    protected static String phone() {
        // The remainder runs 0 to 99999999 and is padded to eight digits, so the number always has
        // eleven: 42 gives "13900000042".
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }
}

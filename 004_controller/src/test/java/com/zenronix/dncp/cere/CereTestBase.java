package com.zenronix.dncp.cere;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.api.cere.CereUserService;
import com.zenronix.dncp.api.cere.bo.CereUserReqBo;
import com.zenronix.dncp.api.cere.bo.CereUserRspBo;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Encrypts as a client does (public key from the settings), calls controllers with JSON, makes users.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class CereTestBase {

    @Autowired
    protected MockMvc mockMvc;
    @Autowired
    protected JdbcTemplate jdbcTemplate;
    @Autowired
    protected StringRedisTemplate redis;
    @Autowired
    protected CereUserService cereUserService;
    @Value("${rsa.public-key}")
    private String publicKey;

    protected String enc(String text) {
        return SecureUtil.rsa(null, publicKey).encryptBase64(text, KeyType.PublicKey);
    }

    /** URI form keeps the scope controller's double slash, which a URL template would merge */
    protected JSONObject call(String url, Object body) throws Exception {
        String rsp = mockMvc.perform(post(URI.create(url)).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(rsp);
    }

    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** a new active user with the default password and the given roles; returns its id */
    protected long user(String username, String phone, List<Long> roleIds) {
        CereUserReqBo req = new CereUserReqBo();
        req.setUserId("1");
        req.setPlatformUsername(username);
        req.setPlatformName("N" + username);
        req.setPhone(enc(phone));
        req.setEmail(enc(username + "@example.com"));
        req.setCompanyId("C001");
        req.setRoleIds(roleIds);
        CereUserRspBo rsp = cereUserService.save(req);
        if (!"0000".equals(rsp.getRespCode())) {
            throw new IllegalStateException(rsp.getRespDesc());
        }
        return rsp.getPlatformUserId();
    }

    /** a phone number no other test user holds */
    protected static String phone() {
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }
}

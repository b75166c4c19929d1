package com.zenronix.dncp;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Calls controllers with JSON bodies and reads the JSON answer; each package's test base builds on it.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ControllerTestBase {

    @Autowired
    protected MockMvc mockMvc;
    @Autowired
    protected JdbcTemplate jdbcTemplate;

    /** a String body is sent as it is; the URI form keeps a mapping's double slash, which a URL template would merge */
    protected JSONObject call(String url, Object body) throws Exception {
        String json = body instanceof String ? (String) body : JSON.toJSONString(body);
        // Read as UTF-8 explicitly so Chinese respDesc texts compare correctly.
        String rsp = mockMvc.perform(post(URI.create(url)).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(rsp);
    }

    protected JSONObject ok(String url, Object body) throws Exception {
        JSONObject rsp = call(url, body);
        // The full answer is the assertion description, so a failure shows respCode and respDesc.
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        return rsp;
    }

    /** the code's own error answer: "code:desc" */
    protected String error(String url, Object body) throws Exception {
        JSONObject rsp = call(url, body);
        // A missing field prints as "null" in the joined string.
        return rsp.getString("respCode") + ":" + rsp.getString("respDesc");
    }

    protected static String unique(String prefix) {
        // The nanoTime suffix keeps names distinct across tests sharing one database, so the
        // uniqueness rules never trip between tests.
        return prefix + System.nanoTime();
    }
}

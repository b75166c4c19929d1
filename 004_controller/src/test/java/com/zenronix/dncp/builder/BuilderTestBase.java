package com.zenronix.dncp.builder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Calls the page builder controllers (templates, materials, upload, columns and articles) with JSON bodies.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class BuilderTestBase {

    protected static final String PROJECT = "P-builder";

    @Autowired
    protected MockMvc mockMvc;
    @Autowired
    protected JdbcTemplate jdbcTemplate;

    protected JSONObject call(String url, Object body) throws Exception {
        String json = body instanceof String ? (String) body : JSON.toJSONString(body);
        String rsp = mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(rsp);
    }

    protected JSONObject ok(String url, Object body) throws Exception {
        JSONObject rsp = call(url, body);
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        return rsp;
    }

    /** the code's own error answer: "code:desc" */
    protected String error(String url, Object body) throws Exception {
        JSONObject rsp = call(url, body);
        return rsp.getString("respCode") + ":" + rsp.getString("respDesc");
    }

    /** a request with the common fields: owner, userId and project code */
    protected static JSONObject req(String owner) {
        JSONObject req = new JSONObject();
        req.put("owner", owner);
        req.put("userId", owner);
        req.put("projectCode", PROJECT);
        return req;
    }

    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }
}

package com.zenronix.dncp.canvas;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Calls the canvas/component controllers with JSON bodies and reads the JSON answer.
 */
abstract class CanvasTestSupport {

    static final String CANVAS = "/dncp-admin//dncp/canvas/";

    @Autowired
    MockMvc mockMvc;
    @Autowired
    JdbcTemplate jdbc;

    JSONObject call(String url, Object body) throws Exception {
        String json = body instanceof String ? (String) body : JSON.toJSONString(body);
        // a URI keeps the double slash of the canvas controller's mapping
        String rsp = mockMvc.perform(post(URI.create(url)).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(rsp);
    }

    /** The code's own error for a request, as "respCode:respDesc". */
    String error(String url, Object body) throws Exception {
        JSONObject rsp = call(url, body);
        return rsp.getString("respCode") + ":" + rsp.getString("respDesc");
    }

    static String uid(String prefix) {
        return prefix + System.nanoTime();
    }

    /** A canvas of the owner on PC_CHANNEL (not a home page) or the given scope page, with renderable content. */
    long addCanvas(String owner, String name, String scopePage, String channel) throws Exception {
        JSONObject req = new JSONObject();
        req.put("operateType", "1");
        req.put("projectCode", "DNCP");
        req.put("owner", owner);
        req.put("userId", "tester");
        req.put("canvasName", name);
        req.put("canvasCode", uid("code"));
        req.put("canvasScope", "INDEX");
        req.put("canvasScopePage", scopePage);
        req.put("canvasTerminal", "PC");
        req.put("channelCode", channel);
        req.put("canvasContent", "[{\"type\":\"richText\",\"i\":\"r1\",\"content\":\"hi\"}]");
        req.put("canvasSelfContent", "{\"conversWidth\":\"1200\",\"marginR\":\"0\",\"marginB\":\"0\"}");
        JSONObject rsp = call(CANVAS + "managerCanvas", req);
        return rsp.getLongValue("canvasId");
    }

    int status(long canvasId) {
        return jdbc.queryForObject("SELECT canvas_status FROM dncp_canvas WHERE canvas_id = ?", Integer.class, canvasId);
    }

    int published(long canvasId) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM dncp_canvas_publish WHERE canvas_id = ?", Integer.class, canvasId);
    }
}

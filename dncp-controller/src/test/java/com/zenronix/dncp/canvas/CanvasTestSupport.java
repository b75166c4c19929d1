package com.zenronix.dncp.canvas;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.ControllerTestBase;

/**
 * Calls the canvas/component controllers with JSON bodies and reads the JSON answer.
 */
abstract class CanvasTestSupport extends ControllerTestBase {

    static final String CANVAS = "/dncp-admin//dncp/canvas/";

    /** A canvas of the owner on PC_CHANNEL (not a home page) or the given scope page, with renderable content. */
    long addCanvas(String owner, String name, String scopePage, String channel) throws Exception {
        // operateType 1 creates a canvas. fastjson's getLongValue yields 0 when the answer has no
        // canvasId, so a failed create returns 0.
        JSONObject req = new JSONObject();
        req.put("operateType", "1");
        req.put("projectCode", "DNCP");
        req.put("owner", owner);
        req.put("userId", "tester");
        req.put("canvasName", name);
        // A fresh code per call lets tests add several canvases.
        req.put("canvasCode", unique("code"));
        req.put("canvasScope", "INDEX");
        req.put("canvasScopePage", scopePage);
        req.put("canvasTerminal", "PC");
        req.put("channelCode", channel);
        req.put("canvasContent", "[{\"type\":\"richText\",\"i\":\"r1\",\"content\":\"hi\"}]");
        req.put("canvasSelfContent", "{\"conversWidth\":\"1200\",\"marginR\":\"0\",\"marginB\":\"0\"}");
        JSONObject rsp = call(CANVAS + "managerCanvas", req);
        return rsp.getLongValue("canvasId");
    }

    /**
     * Spring's queryForObject throws when no row matches, so an unknown id fails here.
     */
    int status(long canvasId) {
        return jdbcTemplate.queryForObject("SELECT canvas_status FROM dncp_canvas WHERE canvas_id = ?", Integer.class, canvasId);
    }

    /**
     * Counts publish rows; 0 means never published.
     */
    int published(long canvasId) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dncp_canvas_publish WHERE canvas_id = ?", Integer.class, canvasId);
    }
}

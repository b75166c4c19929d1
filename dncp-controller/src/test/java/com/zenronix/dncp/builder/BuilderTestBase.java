package com.zenronix.dncp.builder;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.dncp.ControllerTestBase;

/**
 * Calls the page builder controllers (templates, materials, upload, columns and articles) with JSON bodies.
 */
abstract class BuilderTestBase extends ControllerTestBase {

    /**
     * All builder tests share this project code, so their data is kept apart only by owner.
     */
    protected static final String PROJECT = "P-builder";

    /** a request with the common fields: owner, userId and project code */
    protected static JSONObject req(String owner) {
        // The owner doubles as userId. Passing null sets both to null.
        JSONObject req = new JSONObject();
        req.put("owner", owner);
        req.put("userId", owner);
        req.put("projectCode", PROJECT);
        return req;
    }
}

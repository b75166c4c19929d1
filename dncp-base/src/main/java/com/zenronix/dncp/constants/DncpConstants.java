/*
 * Gathers string and number constants: response map keys, default project and admin values, and
 * session and request keys. Nested groups add file storage names, scheduled job names, cache keys,
 * column field keys and operations, article fields, canvas operations and dictionary operation
 * types. Only final values live here, so the class just supplies literals to other code. Some
 * values repeat under different names, such as ARTICLE_ID in both Job and Article and the .html
 * suffix under three names. Changing one copy does not change the others.
 */
package com.zenronix.dncp.constants;

/**
 * The top-level keys code, message and data repeat keys in CustomConstant; the two sets are
 * separate fields, so editing one leaves the other as it was.
 */
public class DncpConstants {
    // 返回结果码
    public static final String CODE = "code";
    // 返回结果信息
    public static final String MESSAGE = "message";
    // 返回结果数据
    public static final String DATA = "data";
    // 返回状态码
    public static final String RESP_CODE = "respCode";
    // 返回结果描述
    public static final String RESP_DESC = "respDesc";
    // 默认的项目管理code
    public static final String DEFAULT_PROJECT_CODE = "DNCP";
    // 默认的项目公司Id
    public static final String DEFAULT_PROJECT_COMPANY = "1";
    // 公共代码类-多语言-applyScope-其他页面 页面code常量
    public static final String APPLY_SCOPE_PAGE_INDEX_SUFFIX = "_INDEX";
    // 公共代码类-多语言-applyScope-其他页面 渠道code常量
    public static final String APPLY_SCOPE_PAGE_CHANNEL_SUFFIX = "_CHANNEL";
    // 公共代码类-多语言-applyScope-其他页面-前缀
    public static final String APPLY_SCOPE_PAGE_PREFIX = "PAGE_";
    // 公共代码类-多语言-applyScope 默认数字
    public static final Integer APPLY_SCOPE_DEFAULT_NUM = 1;
    // 管理员admin员用户
    public static final String ADMIN_CODE = "1";

    // 密码有效期
    public static final Integer PASSWORD_VALID_DAYS = 60;


    // 用户键名
    public static final String USER = "user";
    /**
     * Map key 'username'; kept apart from USER ('user') and NAME ('name'), so the three keys must
     * not be swapped.
     */
    public static final String USER_NAME = "username";
    /**
     * Key 'name', separate from USER_NAME; a value stored under one is not found when reading the
     * other.
     */
    public static final String NAME = "name";
    // 当前用户
    public static final String USER_INFO = "user_info";
    // 访问地址
    public static final String IP = "ip";
    // 用户ID
    public static final String OWNER = "owner";
    // 项目编码
    public static final String PROJECT_CODE = "projectCode";
    // apiToken
    public static final String SESSION_KEY = "token";
    // 修改时的后缀
    public static final String RECOVER_SUFFIX = "_R";
    // 管理员角色ID
    public static final Long ADMIN_ROLE_ID = 1L;
    // 自动注册用户的默认角色ID
    public static final Long AUTO_REGISTER_DEFAULT_ROLE_ID = 2L;

    // 文件上传相关常量
    public static class FileConstants{
        // 类型 fastdfs
        public static final String FASTDFS = "FASTDFS";
        // OSS资源根目录
        public static final String ROOT_CATALOG = "dncp_resource";
        // 默认物料路径
        public static final String DEFAULT_MATERIAL = "default/material";

        // 页面OSS存储位置
        public static final String STATIC_FILE_PATH="static";
        // 静态文件对应文件名后缀
        public static final String STATIC_FILE_SUFFIX = ".html";
        // 单独模块的静态文件对应文件名后缀
        public static final String COLUMN_STATIC_FILE_SUFFIX = ".json";
        // 单独模块的静态内容文件名
        public static final String COLUMN_STATIC_CONTENT_INDEX = "index.json";
        /**
         * HTML counterpart of COLUMN_STATIC_CONTENT_INDEX; the same base name lets a column folder
         * hold both index.json and index.html.
         */
        public static final String COLUMN_STATIC_CONTENT_INDEX_HTML = "index.html";
        // 单独模块的静态内容文件名
        public static final String COLUMN_SLASH_STATIC_CONTENT_INDEX = "/index.json";
        /**
         * Slash-prefixed index.html for appending straight to a folder path: 'static' plus this
         * gives 'static/index.html'.
         */
        public static final String COLUMN_SLASH_STATIC_CONTENT_INDEX_HTML = "/index.html";

        // json模板静态文件的辨识key
        public static final String JSON_TEMPLATE_FEATURE_KEY = "\"respCode\":\"0000\"";
        // json模板静态文件的辨识key(rows)
        public static final String JSON_TEMPLATE_FEATURE_KEY_ROW = "\"rows\":[";

        // HTTP
        public static final String HTTP = "http";
        // ZIP
        public static final String ZIP = "zip";
        // .ZIP
        public static final String POINT_ZIP = ".zip";
        // true文本
        public static final String TRUE_STR = "true";
        // desc文本
        public static final String DESC_STR = "desc";

        // 模板文件对应后缀
        public static final String TEMPLATE_SUFFIX_HTML = ".html";
        // 模板文件对应后缀
        public static final String TEMPLATE_SUFFIX_HTM = ".htm";
    }

    /**
     * Names and data keys for scheduled canvas, article, column and log-clear jobs. Job and
     * trigger names are a prefix plus an id: JOB_NAME_PREFIX_PUBLISH with id 42 gives
     * PUBLISH_CANVAS_JOB_42. Each prefix must stay distinct, or two kinds of job would get the
     * same name. DATE_FORMAT puts fields in cron order (seconds, minutes, hours, day, month, '?',
     * year), so formatting a date with it gives an expression for that one moment.
     */
    public static class Job{
        // TRIGGER job任务分组
        public static final String JOB_GROUP = "JOB_GROUP";
        /**
         * Group for CMS jobs, kept separate from JOB_GROUP so the two sets of jobs are told apart
         * by group name.
         */
        public static final String CMS_JOB_GROUP = "CMS_JOB_GROUP";
        // TRIGGER 触发器分组
        public static final String TRIGGER_GROUP = "TRIGGER_GROUP";
        /**
         * Trigger group paired with CMS_JOB_GROUP, as TRIGGER_GROUP pairs with JOB_GROUP.
         */
        public static final String CMS_TRIGGER_GROUP = "CMS_TRIGGER_GROUP";
        // job名称 拼接 PUBLISH
        public static final String JOB_NAME_PREFIX_PUBLISH = "PUBLISH_CANVAS_JOB_";
        // job名称 拼接 LAPSE
        public static final String JOB_NAME_PREFIX_LAPSE = "LAPSE_CANVAS_JOB_";
        // trigger名称 拼接 PUBLISH
        public static final String TRIGGER_NAME_PREFIX_PUBLISH = "PUBLISH_TRIGGER_";
        // trigger名称 拼接 LAPSE
        public static final String TRIGGER_NAME_PREFIX_LAPSE = "LAPSE_TRIGGER_";
        // 规范时间格式
        public static final String DATE_FORMAT = "ss mm HH dd MM ? yyyy";
        /**
         * Job data key under which the canvas id is stored.
         */
        public static final String CANVAS_ID = "canvasId";
        /**
         * Job data key for the deal type; the two deal type values defined here follow.
         */
        public static final String DEAL_TYPE = "dealType";
        /**
         * Deal type '1', paired by name with the PUBLISH prefixes; it is a string, so compare with
         * equals.
         */
        public static final String CANVAS_DEAL_TYPE_PUBLISH = "1";
        /**
         * Deal type '2', the lapse counterpart of '1'.
         */
        public static final String CANVAS_DEAL_TYPE_LAPSE = "2";

        // article CANVAS
        // job名称 拼接 ARTICLE PUBLISH
        public static final String JOB_NAME_PREFIX_ARTICLE_PUBLISH = "PUBLISH_ARTICLE_JOB_";
        // job名称 拼接 ARTICLE LAPSE
        public static final String JOB_NAME_PREFIX_ARTICLE_LAPSE = "LAPSE_ARTICLE_JOB_";
        // trigger名称 拼接 ARTICLE PUBLISH
        public static final String TRIGGER_NAME_PREFIX_ARTICLE_PUBLISH = "PUBLISH_ARTICLE_TRIGGER_";
        // trigger名称 拼接 ARTICLE LAPSE
        public static final String TRIGGER_NAME_PREFIX_ARTICLE_LAPSE = "LAPSE_ARTICLE_TRIGGER_";

        // column CANVAS
        // job名称 拼接 COLUMN PUBLISH
        public static final String JOB_NAME_PREFIX_COLUMN_PUBLISH = "PUBLISH_COLUMN_JOB_";
        // job名称 拼接 COLUMN LAPSE
        public static final String JOB_NAME_PREFIX_COLUMN_LAPSE = "LAPSE_COLUMN_JOB_";
        // trigger名称 拼接 COLUMN PUBLISH
        public static final String TRIGGER_NAME_PREFIX_COLUMN_PUBLISH = "PUBLISH_COLUMN_TRIGGER_";
        // trigger名称 拼接 COLUMN LAPSE
        public static final String TRIGGER_NAME_PREFIX_COLUMN_LAPSE = "LAPSE_COLUMN_TRIGGER_";

        // JOB DATA 参数名-文章ID列表
        public static final String ARTICLE_ID_LIST = "articleIdList";
        // JOB DATA 参数名-文章ID
        public static final String ARTICLE_ID = "articleId";
        // 栏目ID
        public static final String COLUMN_ID = "columnId";

        /*****************************************定时任务清理日志****************************************/
        // LOG_CLEAR_TRIGGER_GROUP job任务分组
        public static final String LOG_CLEAR_JOB_GROUP = "LOG_CLEAR_JOB_GROUP";
        // LOG_CLEAR_JOB_GROUP 触发器分组
        public static final String LOG_CLEAR_TRIGGER_GROUP = "LOG_CLEAR_TRIGGER_GROUP";
        // 定时任务清理日志触发器名称
        public static final String TRIGGER_NAME_LOG_CLEAR = "TRIGGER_NAME_LOG_CLEAR";
        // job 任务名称
        public static final String LOG_CLEAR_AUTO_JOB = "LOG_CLEAR_AUTO_JOB";
        // 保留最近多少天日志
        public static final String LOG_RESERVE_DAYS = "LOG_RESERVE_DAYS";
        // 保留日志最短为多少天
        public static final Integer LOG_RESERVE_DAYS_MIN = 7;

    }
    // 定时缓存参数KEY
    public static class CacheKey {
        // 用户登录session
        public static final String USER_LOGIN_LOCK = "USER_LOGIN_LOCK_{}";

        // 用户sso登录标识jwt-key
        public static final String SSO_LOGIN_KEY = "SSO_JWT_{}";
    }

    /**
     * Keys for the parts of a column field definition: name, type, default value and comment.
     * DEFAULT_VALUE's text is 'default', not the field name.
     */
    public static class CmsColumnMapFiled {
        // 栏目新增字段名
        public static final String FIELD_NAME = "fieldName";
        // 栏目新增字段类型
        public static final String FIELD_TYPE = "fieldType";
        // 栏目新增字段默认值
        public static final String DEFAULT_VALUE = "default";
        // 栏目字段注释
        public static final String COMMENT_DESC = "comment";
    }

    // 栏目新增、修改、删除
    public static class CmsColumnOperate {
        /**
         * Operation value for adding, stored as lowercase text.
         */
        public static final String ADD = "add";

        /**
         * Operation value for modifying, lowercase like the others.
         */
        public static final String MODIFY = "modify";

        /**
         * Operation value for deleting; the text is 'drop', not 'delete'.
         */
        public static final String DROP = "drop";
    }

    // 文章文章相关常量
    public static class Article{
        // 文章字段名称 文章排序
        public static final String ARTICLE_SORT = "articleSort";
        // 文章字段名称 浏览量
        public static final String ARTICLE_FREE_ORDER = "articleAccessCount";
        // 文章字段名称 文章ID
        public static final String ARTICLE_ID = "articleId";
        // 文章字段名称 文章ID下划线
        public static final String ARTICLE_ID_UNDERSCORE = "article_id";
        // 装修字段名称 文章ID
        public static final String MDIY_ID_UNDERSCORE = "mdiyId";
    }
    // 画布相关常量
    public static class CanvasOperate{
        // 画布操作类型-提交
        public static final Integer SUBMIT = 1;
        // 画布操作类型-审核
        public static final Integer APPROVAL = 2;
    }

    // 字典操作类型相关常量
    public static class DicOperateType {
        // 字典类别操作类型
        public static final Integer DIC_CATEGORY = 1;
        // 字典明细操作类型
        public static final Integer DIC_DETAIL = 2;
    }
}

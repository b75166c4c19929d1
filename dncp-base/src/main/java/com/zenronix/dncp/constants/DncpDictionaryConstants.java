/*
 * Holds dictionary codes in two nested classes: PCode names each dictionary category, and Code
 * lists item values within those categories. A lookup pairs a PCode string with a Code value, for
 * example CANVAS_STATUS with 1 for published. Code mixes int, Integer and String fields, so a
 * check must match the type of the field it compares with. Many Code values reuse the same small
 * numbers across categories, so a value such as 1 means nothing without its category.
 */
package com.zenronix.dncp.constants;

/**
 * 字典常量,包含所有字典表中pcode和code
 */
public class DncpDictionaryConstants {
    /**
     * Parent codes naming each dictionary category; every value equals its field name, e.g.
     * DNCP_STATUS is 'DNCP_STATUS'. The groups cover general status, CMS, canvas, template and
     * column, channel, company info, approval flow, the use switch and the gray mark. A new
     * category needs a string here that matches the parent code kept in the dictionary table.
     */
    public static class PCode {
        /**
         * 状态相关字典编码 （状态）
         */
        public static final String DNCP_STATUS = "DNCP_STATUS";

        /**
         * 是否成功（是否成功）
         */
        public static final String DNCP_IS_SUCCESS = "DNCP_IS_SUCCESS";

        /**
         * CMS相关字典编码 (CMS状态)
         */
        public static final String CMS_STATUS = "CMS_STATUS";

        /**
         * 画布相关字典编码（发布类型）
         */
        public static final String CANVAS_PUBLISH_TYPE = "CANVAS_PUBLISH_TYPE";

        /**
         * 画布相关字典编码（画布状态）
         */
        public static final String CANVAS_STATUS = "CANVAS_STATUS";

        /**
         * 画布相关字典编码（作用于终端）
         */
        public static final String CANVAS_TERMINAL = "CANVAS_TERMINAL";

        /**
         * 模板相关字典编码（构件类型）
         */
        public static final String COMPONENT_TYPE = "COMPONENT_TYPE";

        /**
         * 模板定制化
         */
        public static final String CUSTOM_FLAG = "CUSTOM_FLAG";

        /**
         * 模板相关字典编码（栏目状态）
         */
        public static final String COLUMN_STATUS = "COLUMN_STATUS";

        /**
         * 模板相关字典编码（栏目类型）
         */
        public static final String COLUMN_TYPE = "COLUMN_TYPE";

        /**
         * 模板相关字典编码（静态化方式）
         */
        public static final String STATIC_FLAG = "STATIC_FLAG";

        /**
         * 模板相关字典编码（渠道静态化）
         */
        public static final String CHANNEL_CODE = "CHANNEL_CODE";

        /**
         * 公司信息配置 COMPANY_INFO
         */
        public static final String COMPANY_INFO = "COMPANY_INFO";

        /**
         * 审批相关字典编码（审批流配置是否需要审批）
         */
        public static final String NEED_APPROVAL = "NEED_APPROVAL";

        /**
         * 审批相关字典编码（审批流实例审批状态）
         */
        public static final String PROCESS_STATUS = "PROCESS_STATUS";

        /**
         * 审批相关字典编码（审批人类型）
         */
        public static final String APPROVER_TYPE = "APPROVER_TYPE";

        /**
         * 审批相关字典编码（审批人判断条件 _ SYS）
         */
        public static final String APPROVE_CONDITION = "APPROVE_CONDITION";

        /**
         * 审批相关字典编码（流程超期后处理方式）
         */
        public static final String EXPIRE_HANDLE_TYPE = "EXPIRE_HANDLE_TYPE";

        /**
         * 审批相关字典编码（审批结果）
         */
        public static final String APPROVE_RESULT = "APPROVE_RESULT";

        /**
         * 是否使用, 0：不启用；1：启用
         */
        public static final String WHETHER_TO_USE = "WHETHER_TO_USE";

        /**
         * 模板相关字典编码（灰度标识）
         */
        public static final String GRAY_MARK = "GRAY_MARK";
    }

    /**
     * Item values within the dictionary categories. Canvas states run 0 to 5: not published,
     * published, waiting to publish, waiting for approval, deleted, rejected. Column filing states
     * run 0 to 7. Some pairs share a meaning, such as CUSTOM_FLAG_YES and TEMPLATE_CUSTOM_FLAG_YES
     * (both 1), and SCOPE_CODE_INDEX and TEMPLATE_TYPE_INDEX (both 'INDEX'). Approval results use
     * 1 for pass and 0 for reject. Approval instances use 1 for pass and 2 for reject, so the two
     * sets must not be mixed. Only the int fields can serve as switch case labels.
     */
    public static class Code {
        /**
         * 已启用
         */
        public final static int VALID = 1;

        /**
         * 已禁用
         */
        public final static int INVALID = 0;

        /**
         * 画布未发布
         */
        public final static Integer CANVAS_STATUS_NOT_PUBLISH = 0;

        /**
         * 画布已发布
         */
        public final static int CANVAS_STATUS_PUBLISHED = 1;

        /**
         * 画布待发布
         */
        public final static Integer CANVAS_STATUS_TOBE_PUBLISHED = 2;

        /**
         * 画布待审批
         */
        public final static Integer CANVAS_STATUS_APPROVAL = 3;

        /**
         * 画布已删除
         */
        public final static int CANVAS_STATUS_DELETE = 4;

        /**
         * 画布驳回
         */
        public final static Integer CANVAS_STATUS_REJECT = 5;

        /**
         * 模板定制化标识_系统
         */
        public final static int TEMPLATE_CUSTOM_FLAG_SYSTEM = 0;

        /**
         * 模板定制化标识_定制
         */
        public final static int TEMPLATE_CUSTOM_FLAG_YES = 1;

        /**
         * 模板定制化标识_上传图片
         */
        public final static int MATERIAL_TYPE_PICTURE = 1;

        /**
         * 模板定制化标识_上传视频
         */
        public final static int MATERIAL_TYPE_VIDEO = 2;

        /**
         * 模板是否定制化,是
         */
        public final static int CUSTOM_FLAG_YES = 1;

        /**
         * 栏目类型_ZERO = "栏目"
         */
        public final static String TEMPLATE_TYPE_ZERO = "0";
        /**
         * 栏目类型_ZERO = "文章"
         */
        public final static String TEMPLATE_TYPE_ONE = "1";

        /**
         * 栏目类型_ZERO = "按钮"
         */
        public final static String TEMPLATE_TYPE_TWO = "2";

        /**
         * 栏目类型_ZERO = "窗体"
         */
        public final static String TEMPLATE_TYPE_THREE = "3";
        /**
         * 商铺装修标志
         */
        public final static String TEMPLATE_TYPE_SHOP = "SHOP";
        /**
         * 首页装修标志
         */
        public final static String TEMPLATE_TYPE_INDEX = "INDEX";

        /**
         * SHOP_PAGE_CHANNEL
         */
        public final static String TEMPLATE_TYPE_SHOP_PAGE_CHANNEL = "SHOP_PAGE_CHANNEL";

        /**
         * 构件是否共用，是
         */
        public final static int IS_GROUP = 1;

        /**
         * 构件是否共用，否
         */
        public final static int NOT_GROUP = 0;

        /**
         * "0"为模板数据
         */
        public final static String PAGE_TYPE_TEMPLATE = "0";
        /**
         * "1"为实例数据
         */
        public final static String PAGE_TYPE_INSTANCE = "1";

        /**
         * 覆盖、是
         */
        public final static int IS_COVER = 1;

        /**
         * 覆盖、否
         */
        public final static int IS_COVER_NO = 0;

        /**
         * 静态化标志、非静态
         */
        public final static int STATIC_FLAG_NO = 0;

        /**
         * 静态化标志、静态
         */
        public final static int STATIC_FLAG_YES = 1;

        /**
         * 静态化标志、已更新
         */
        public final static int STATIC_FLAG_UPDATE_NO = 2;

        /**
         * 首页scopeCode
         */
        public static final String SCOPE_CODE_INDEX = "INDEX";

        /**
         * 商城scopeCode
         */
        public static final String SCOPE_CODE_SHOP = "SHOP";

        /**
         * 模板状态-已删除
         */
        public static final int TEMPLATE_STATUS_DELETED = 2;

        /**
         * 密码安全校验结果
         */
        public static final int PASSWORD_STATE_ONE = 1;
        /**
         * Password check result 2, between PASSWORD_STATE_ONE (1) and PASSWORD_STATE_MODIFY (3).
         * The three are static final int literals, so a switch can use them directly as case
         * labels.
         */
        public static final int PASSWORD_STATE_NOTICE = 2;
        /**
         * Password check result 3, the last of the three; a new state needs its own number, since
         * the states differ only by value.
         */
        public static final int PASSWORD_STATE_MODIFY = 3;

        /**
         * 是根文件
         */
        public static final Integer TEMPLATE_FILE_IS_ROOT = 1;

        /**
         * 文件
         */
        public static final int TEMPLATE_FILE_IS_FILE = 2;

        /**
         * 否文件
         */
        public static final int TEMPLATE_FILE_IS_DIR = 0;

        /**
         * 否目录
         */
        public static final int TEMPLATE_FILE_NOT_DIR = 1;

        /**
         * 栏目终端，否
         */
        public final static int COLUMN_IS_FINAL = 0;

        /**
         * 栏目非终端，是
         */
        public final static int COLUMN_NOT_FINAL = 1;

        /**
         * 备案状态：编辑中
         */
        public static final Integer COLUMN_STATUS_EDIT = 0;

        /**
         * 备案状态：待审批
         */
        public static final Integer COLUMN_STATUS_PENDING_APPROVAL = 1;

        /**
         * 备案状态：审批通过
         */
        public static final Integer COLUMN_STATUS_APPROVAL_PASS = 2;

        /**
         * 备案状态：已删除
         */
        public static final Integer COLUMN_STATUS_DELETE = 3;

        /**
         * 备案状态：已归档
         */
        public static final Integer COLUMN_STATUS_ARCHIVE = 4;

        /**
         * 备案状态：已静态化
         */
        public static final Integer COLUMN_STATUS_STATIC = 5;

        /**
         * 备案状态：已驳回
         */
        public static final Integer COLUMN_STATUS_REJECT = 6;

        /**
         * 备案状态：静态化失败
         */
        public static final Integer COLUMN_STATUS_STATIC_FAILURE = 7;

        /**
         * DNCP
         */
        public static final String DICTIONARY_SYS_CODE = "DNCP";
        /**
         * DNCP_CUSTOM
         */
        public static final String DICTIONARY_SYS_CODE_CUSTOM = "DNCP_CUSTOM";

        /**
         * 审批通过
         */
        public static final Integer APPROVAL_PASS = 1;

        /**
         * 审批通过
         */
        public static final String APPROVAL_PASS_DESC = "通过";

        /**
         * 审批驳回
         */
        public static final Integer APPROVAL_REJECT = 0;

        /**
         * 审批驳回
         */
        public static final String APPROVAL_REJECT_DESC = "驳回";

        /**
         * 不需要审批
         */
        public static final Integer NO_NEED_APPROVAL = 0;

        /**
         * 需要审批
         */
        public static final Integer NEED_APPROVAL = 1;

        /**
         * 是最后一步
         */
        public static final Integer IS_LAST_STEP = 1;

        /**
         * 不是最后一步
         */
        public static final Integer NOT_LAST_STEP = 0;

        /**
         * 第一步
         */
        public static final Long FIRST_STEP = 0L;

        /**
         * 0:审批中，
         */
        public static final Integer APPROVAL_INSTANCE_APPROVAL = 0;

        /**
         * 1:审批通过
         */
        public static final Integer APPROVAL_INSTANCE_APPROVAL_PASS = 1;

        /**
         * 2:审批驳回
         */
        public static final Integer APPROVAL_INSTANCE_REJECT = 2;

        /**
         * 3:审批撤回
         */
        public static final Integer APPROVAL_INSTANCE_CANCEL = 3;

        /**
         * 审批待办状态 0:待处理
         */
        public static final Integer WAIT_TODO_STATUS_WAIT = 0;

        /**
         * 审批待办状态 1:已完成
         */
        public static final Integer WAIT_TODO_STATUS_DONE = 1;

        /**
         * 审批待办状态 2:已过期
         */
        public static final Integer WAIT_TODO_STATUS_EXPIRED = 2;

        /**
         * 流转状态 和符 代办待处理
         */
        public static final Integer TRANSFER_STATUS_WAIT = 0;
        /**
         * 流转状态 和符 代办处理中
         */
        public static final Integer TRANSFER_STATUS_RUNNING = 1;
        /**
         * 流转状态 和符 中止
         */
        public static final Integer TRANSFER_STATUS_TERMINATE = 2;
        /**
         * 流转状态，超时
         */
        public static final Integer TRANSFER_STATUS_TIMEOUT = 3;

        /**
         * 审批流转原因（审核通过）
         */
        public static final String TRANSFER_REASON_PASS = "审批通过";

        /**
         * 审批流转原因（审核驳回）
         */
        public static final String TRANSFER_REASON_REJECT = "审批驳回";

        /**
         * 1-单人审批
         */
        public static final Integer APPROVAL_STEP_TYPE_SINGLE = 1;
        /**
         * 2-多人并行,
         */
        public static final Integer APPROVAL_STEP_TYPE_MULTI_PARALLEL = 2;
        /**
         * 3-会签
         */
        public static final Integer APPROVAL_STEP_TYPE_MULTI_CONSENT = 3;
        /**
         * 审批流转任务状态-处理中
         */
        public static final String APPROVAL_STEP_RUNNING = "处理中";
        /**
         * 审批流转任务状态-处理完成
         */
        public static final String APPROVAL_STEP_END = "处理完成";

        /**
         * 审批步骤设置-审批人类型-用户
         */
        public static final Integer APPROVER_TYPE_USER = 1;
        /**
         * 审批步骤设置-审批人类型-角色
         */
        public static final Integer APPROVER_TYPE_ROLE = 2;
        /**
         * 审批步骤设置-审批人类型-公司
         */
        public static final Integer APPROVER_TYPE_COMPANY = 3;

        /**
         * Gray mark value for a column, kept as the string '1' rather than a number like most Code
         * values. It equals the text '1' via equals but is never equal to the int 1.
         */
        public static final String COLUMN_IS_GRAY = "1";
    }

}

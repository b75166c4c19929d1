-- 页面搭建：模板、模板供应商关系、素材分组、素材、栏目、文章
CREATE TABLE IF NOT EXISTS dncp_template (
    template_id            BIGINT       NOT NULL COMMENT '模板id',
    template_name          VARCHAR(200)          COMMENT '模板名称',
    template_status        INT          DEFAULT 0 COMMENT '模板状态 0下架 1上架 2删除',
    free_flag              INT          DEFAULT 0 COMMENT '模板免费标识',
    template_selling_price DECIMAL(18,2)         COMMENT '模板售价',
    thumbnail              VARCHAR(500)          COMMENT '模板缩略图',
    template_content       LONGTEXT              COMMENT '模板内容',
    template_self_content  LONGTEXT              COMMENT '模板自定义内容',
    template_version       VARCHAR(64)           COMMENT '模板版本',
    template_type          VARCHAR(16)           COMMENT '模板分类',
    template_scope         VARCHAR(64)           COMMENT '模板应用范围',
    template_scope_page    VARCHAR(128)          COMMENT '模板应用页面',
    is_group               INT          DEFAULT 0 COMMENT '是否组模板',
    owner                  VARCHAR(64)           COMMENT '归属',
    custom_flag            INT          DEFAULT 0 COMMENT '是否允许自定义',
    project_code           VARCHAR(64)           COMMENT '项目编码',
    create_time            DATETIME              COMMENT '添加时间',
    creator                VARCHAR(64)           COMMENT '创建人',
    update_time            DATETIME              COMMENT '更新时间',
    updater                VARCHAR(64)           COMMENT '修改人',
    PRIMARY KEY (template_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '模板表';

CREATE TABLE IF NOT EXISTS dncp_rel_template_supplier (
    template_id            BIGINT       NOT NULL COMMENT '模板id',
    template_create_id     VARCHAR(64)           COMMENT '模板创建者',
    template_supplier_id   VARCHAR(64)           COMMENT '供应商机构id',
    template_supplier_name VARCHAR(200)          COMMENT '供应商名称',
    free_flag              INT                   COMMENT '模板免费标识',
    state                  INT                   COMMENT '状态 1有效 0失效',
    KEY idx_rel_template_supplier (template_id, template_supplier_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '模板供应商关系表';

CREATE TABLE IF NOT EXISTS dncp_material_group (
    group_id      BIGINT      NOT NULL COMMENT '组别id',
    group_name    VARCHAR(100)         COMMENT '组别名称',
    material_type INT                  COMMENT '素材类型',
    owner         VARCHAR(64)          COMMENT '拥有者',
    project_code  VARCHAR(64)          COMMENT '项目编码',
    create_time   DATETIME             COMMENT '创建时间',
    creator       VARCHAR(64)          COMMENT '创建人',
    update_time   DATETIME             COMMENT '更新时间',
    updater       VARCHAR(64)          COMMENT '更新人',
    PRIMARY KEY (group_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '素材分组表';

CREATE TABLE IF NOT EXISTS dncp_material (
    material_id   BIGINT      NOT NULL COMMENT '素材id',
    material_name VARCHAR(200)         COMMENT '素材名称',
    material_size VARCHAR(64)          COMMENT '素材大小',
    material_path VARCHAR(500)         COMMENT '素材路径',
    material_type INT                  COMMENT '素材类型',
    video_format  VARCHAR(32)          COMMENT '视频格式',
    picture_size  VARCHAR(64)          COMMENT '图片尺寸',
    thumbnail     VARCHAR(500)         COMMENT '缩略图',
    group_id      BIGINT               COMMENT '分组id',
    owner         VARCHAR(64)          COMMENT '拥有者',
    project_code  VARCHAR(64)          COMMENT '项目编码',
    create_time   DATETIME             COMMENT '创建时间',
    creator       VARCHAR(64)          COMMENT '创建人',
    update_time   DATETIME             COMMENT '更新时间',
    updater       VARCHAR(64)          COMMENT '更新人',
    PRIMARY KEY (material_id),
    KEY idx_material_group (group_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '素材表';

CREATE TABLE IF NOT EXISTS dncp_column (
    column_id     BIGINT      NOT NULL COMMENT '栏目id',
    column_name   VARCHAR(200)         COMMENT '栏目名称',
    column_type   VARCHAR(32)          COMMENT '栏目类型',
    column_status INT                  COMMENT '栏目状态',
    parent_id     VARCHAR(32)          COMMENT '父栏目id',
    thumbnail     VARCHAR(500)         COMMENT '栏目缩略图',
    custom_flag   INT                  COMMENT '是否自定义',
    owner         VARCHAR(64)          COMMENT '拥有者',
    project_code  VARCHAR(64)          COMMENT '项目编码',
    create_time   DATETIME             COMMENT '创建时间',
    creator       VARCHAR(64)          COMMENT '创建人',
    update_time   DATETIME             COMMENT '更新时间',
    updater       VARCHAR(64)          COMMENT '更新人',
    PRIMARY KEY (column_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '栏目表';

CREATE TABLE IF NOT EXISTS dncp_article (
    article_id     BIGINT      NOT NULL COMMENT '资讯id',
    article_code   VARCHAR(64)          COMMENT '资讯编码',
    article_title  VARCHAR(200)         COMMENT '资讯标题',
    column_id      BIGINT               COMMENT '所属栏目id',
    article_status INT                  COMMENT '资讯状态 0待发布 1已发布',
    article_sort   INT                  COMMENT '资讯排序',
    thumbnail      VARCHAR(500)         COMMENT '资讯缩略图',
    html_content   LONGTEXT             COMMENT '资讯内容HTML',
    publish_time   DATETIME             COMMENT '发布时间',
    project_code   VARCHAR(64)          COMMENT '项目编码',
    create_time    DATETIME             COMMENT '创建时间',
    creator        VARCHAR(64)          COMMENT '创建人',
    update_time    DATETIME             COMMENT '更新时间',
    updater        VARCHAR(64)          COMMENT '修改人',
    PRIMARY KEY (article_id),
    KEY idx_article_column (column_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '资讯表';

-- 各素材类型的公共默认分组（getGroup 总会带上它）
INSERT IGNORE INTO dncp_material_group (group_id, group_name, material_type, create_time, creator)
VALUES (1, '默认分组', 1, '2000-01-01 00:00:00', 'system'),
       (2, '默认分组', 2, '2000-01-01 00:00:00', 'system'),
       (3, '默认分组', 3, '2000-01-01 00:00:00', 'system');

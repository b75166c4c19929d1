-- canvases, pages, portal pages, components (helper b)
CREATE TABLE IF NOT EXISTS dncp_canvas (
  canvas_id BIGINT NOT NULL COMMENT '画布ID',
  canvas_name VARCHAR(128) COMMENT '画布名称',
  canvas_terminal VARCHAR(32) COMMENT '画布终端',
  canvas_type INT COMMENT '画布类型',
  canvas_url VARCHAR(512) COMMENT '画布URL',
  canvas_scope VARCHAR(64) COMMENT '适用范围',
  canvas_scope_page VARCHAR(64) COMMENT '适用页面',
  canvas_code VARCHAR(128) COMMENT '画布编码',
  canvas_content LONGTEXT COMMENT '画布内容',
  canvas_self_content LONGTEXT COMMENT '自定义内容',
  canvas_thumbnail VARCHAR(512) COMMENT '缩略图',
  canvas_status INT NOT NULL DEFAULT 0 COMMENT '画布状态',
  canvas_version VARCHAR(32) COMMENT '画布版本',
  canvas_publish_type INT COMMENT '发布类型',
  canvas_publish_time DATETIME COMMENT '上架时间',
  canvas_lapse_time DATETIME COMMENT '下架时间',
  owner VARCHAR(64) COMMENT '拥有者',
  project_code VARCHAR(64) COMMENT '项目编码',
  channel_code VARCHAR(64) COMMENT '频道编码',
  order_id INT COMMENT '排序',
  is_group INT NOT NULL DEFAULT 0 COMMENT '是否页面组',
  static_flag INT NOT NULL DEFAULT 0 COMMENT '静态化标识',
  static_resource_path VARCHAR(512) COMMENT '静态资源路径',
  create_time DATETIME,
  creator VARCHAR(64),
  update_time DATETIME,
  updater VARCHAR(64),
  PRIMARY KEY (canvas_id),
  KEY idx_canvas_owner (owner, canvas_scope_page)
) DEFAULT CHARSET = utf8mb4 COMMENT '画布表';

CREATE TABLE IF NOT EXISTS dncp_page (
  page_id BIGINT NOT NULL COMMENT '页面ID',
  page_name VARCHAR(128) COMMENT '页面名称',
  group_id BIGINT COMMENT '所属画布或模板ID',
  thumbnail VARCHAR(512) COMMENT '缩略图',
  is_cover INT NOT NULL DEFAULT 0 COMMENT '是否封面',
  page_content LONGTEXT COMMENT '页面内容',
  page_self_content LONGTEXT COMMENT '自定义内容',
  page_version VARCHAR(32) COMMENT '页面版本',
  page_type VARCHAR(8) COMMENT '页面类型 0模板 1画布',
  owner VARCHAR(64),
  project_code VARCHAR(64),
  static_flag INT NOT NULL DEFAULT 0 COMMENT '静态化标识',
  static_resource_path VARCHAR(512) COMMENT '静态资源路径',
  page_sequence INT NOT NULL DEFAULT 0 COMMENT '排序',
  create_time DATETIME,
  creator VARCHAR(64),
  update_time DATETIME,
  updater VARCHAR(64),
  PRIMARY KEY (page_id),
  KEY idx_page_group (group_id, page_type)
) DEFAULT CHARSET = utf8mb4 COMMENT '页面表';

-- published copies: publishCanvas refills them, takeDownCanvas empties them
CREATE TABLE IF NOT EXISTS dncp_canvas_publish (
  canvas_id BIGINT NOT NULL,
  canvas_name VARCHAR(128),
  canvas_terminal VARCHAR(32),
  canvas_scope VARCHAR(64),
  canvas_scope_page VARCHAR(64),
  canvas_code VARCHAR(128),
  canvas_content LONGTEXT,
  canvas_self_content LONGTEXT,
  channel_code VARCHAR(64),
  is_group INT,
  owner VARCHAR(64),
  project_code VARCHAR(64),
  static_resource_path VARCHAR(512),
  canvas_publish_time DATETIME,
  canvas_lapse_time DATETIME,
  PRIMARY KEY (canvas_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '已发布画布表';

CREATE TABLE IF NOT EXISTS dncp_page_publish (
  page_id BIGINT NOT NULL,
  group_id BIGINT,
  page_name VARCHAR(128),
  page_content LONGTEXT,
  page_self_content LONGTEXT,
  page_sequence INT,
  owner VARCHAR(64),
  project_code VARCHAR(64),
  static_resource_path VARCHAR(512),
  PRIMARY KEY (page_id),
  KEY idx_page_publish_group (group_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '已发布页面表';

CREATE TABLE IF NOT EXISTS dncp_rel_canvas_template (
  rel_id BIGINT NOT NULL,
  canvas_id BIGINT,
  template_id BIGINT,
  template_type VARCHAR(32),
  project_code VARCHAR(64),
  create_time DATETIME,
  creator VARCHAR(64),
  update_time DATETIME,
  updater VARCHAR(64),
  PRIMARY KEY (rel_id),
  KEY idx_rel_canvas (canvas_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '画布模板关系表';

CREATE TABLE IF NOT EXISTS dncp_portal (
  page_id BIGINT NOT NULL,
  page_name VARCHAR(128),
  page_route VARCHAR(256),
  page_status INT,
  project_code VARCHAR(64),
  PRIMARY KEY (page_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '门户页面表';

CREATE TABLE IF NOT EXISTS dncp_component (
  component_id BIGINT NOT NULL,
  component_name VARCHAR(128),
  component_code VARCHAR(128),
  component_type INT,
  component_version VARCHAR(32),
  component_scope VARCHAR(512) COMMENT '作用域，逗号分隔',
  component_status INT,
  component_source VARCHAR(512),
  create_time DATETIME,
  creator VARCHAR(64),
  update_time DATETIME,
  updater VARCHAR(64),
  PRIMARY KEY (component_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '组件表';

CREATE TABLE IF NOT EXISTS dncp_enable_component (
  project_code VARCHAR(64) NOT NULL,
  componet_list VARCHAR(2048) COMMENT '启用组件ID，逗号分隔',
  PRIMARY KEY (project_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '项目启用组件表';

INSERT IGNORE INTO dncp_portal (page_id, page_name, page_route, page_status, project_code) VALUES
  (1, '首页', '/index', 1, 'DNCP'),
  (2, '商城', '/mall', 1, 'DNCP'),
  (3, '帮助中心', '/help', 1, 'DNCP');

INSERT IGNORE INTO dncp_component (component_id, component_name, component_code, component_type, component_version,
  component_scope, component_status, component_source, create_time, creator) VALUES
  (1, '轮播图', 'carousel', 1, '1.0.0', 'INDEX', 1, 'components/carousel.js', NOW(), 'system'),
  (2, '商品列表', 'goodsList', 1, '1.0.0', 'INDEX,SHOP', 1, 'components/goodsList.js', NOW(), 'system'),
  (3, '富文本', 'richText', 2, '1.0.0', 'INDEX', 1, 'components/richText.js', NOW(), 'system');

INSERT IGNORE INTO dncp_enable_component (project_code, componet_list) VALUES ('DNCP', '1,2,3');

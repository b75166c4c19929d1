-- CMS apps, columns, articles, content models and their fields (helper d)
CREATE TABLE IF NOT EXISTS cms_app (
  app_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '应用ID',
  app_name VARCHAR(128) COMMENT '应用名称',
  app_url VARCHAR(255) COMMENT '应用地址',
  app_style BIGINT COMMENT '应用风格',
  app_logo VARCHAR(255) COMMENT '应用logo',
  app_keyword VARCHAR(255) COMMENT '关键字',
  app_copyright VARCHAR(255) COMMENT '版权信息',
  app_description VARCHAR(1024) COMMENT '描述',
  PRIMARY KEY (app_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='CMS应用';

CREATE TABLE IF NOT EXISTS cms_column (
  column_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '栏目ID',
  column_code VARCHAR(64) COMMENT '栏目编码',
  column_title VARCHAR(128) COMMENT '栏目名称',
  column_description VARCHAR(1024) COMMENT '描述',
  column_smallimg VARCHAR(255) COMMENT '栏目小图',
  column_type INT NOT NULL DEFAULT 0 COMMENT '栏目类型 0无子栏目 1有子栏目',
  column_url BIGINT COMMENT '文章模板ID',
  column_list_url BIGINT COMMENT '列表模板ID',
  column_path VARCHAR(255) COMMENT '路径',
  column_sort INT NOT NULL DEFAULT 0 COMMENT '顺序',
  column_field_one VARCHAR(255) COMMENT '默认相关性',
  column_field_two VARCHAR(255) COMMENT '默认排序',
  column_cm_id BIGINT COMMENT '内容模型ID',
  column_parent_id BIGINT NOT NULL DEFAULT 0 COMMENT '父栏目ID',
  column_group VARCHAR(64) COMMENT '频道标识',
  column_terminal INT NOT NULL DEFAULT 0 COMMENT '适配终端',
  column_status INT NOT NULL DEFAULT 0 COMMENT '栏目状态',
  publish_time DATETIME COMMENT '发布时间',
  lapse_time DATETIME COMMENT '失效时间',
  need_approve INT NOT NULL DEFAULT 0 COMMENT '是否需要审批 0不需要 1需要',
  create_time DATETIME COMMENT '创建时间',
  creator VARCHAR(64) COMMENT '创建人',
  update_time DATETIME COMMENT '更新时间',
  updater VARCHAR(64) COMMENT '更新人',
  publisher VARCHAR(64) COMMENT '发布人',
  static_time DATETIME COMMENT '静态化时间',
  archive_time DATETIME COMMENT '归档时间',
  submitter VARCHAR(64) COMMENT '提交人',
  submit_time DATETIME COMMENT '提交时间',
  todo_id BIGINT COMMENT '待办ID',
  PRIMARY KEY (column_id),
  KEY idx_cms_column_parent (column_parent_id),
  KEY idx_cms_column_code (column_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='CMS栏目';

CREATE TABLE IF NOT EXISTS cms_article (
  article_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '文章ID',
  article_title VARCHAR(255) COMMENT '文章标题',
  article_description VARCHAR(1024) COMMENT '描述',
  article_content LONGTEXT COMMENT '内容',
  article_url VARCHAR(255) COMMENT '文章地址',
  article_access_count INT NOT NULL DEFAULT 0 COMMENT '访问次数',
  article_sort INT NOT NULL DEFAULT 0 COMMENT '顺序',
  article_column_id BIGINT COMMENT '栏目ID',
  article_group VARCHAR(64) COMMENT '频道标识',
  article_status INT NOT NULL DEFAULT 0 COMMENT '文章状态',
  publish_time DATETIME COMMENT '发布时间',
  lapse_time DATETIME COMMENT '失效时间',
  create_time DATETIME COMMENT '创建时间',
  creator VARCHAR(64) COMMENT '创建人',
  update_time DATETIME COMMENT '更新时间',
  updater VARCHAR(64) COMMENT '更新人',
  publisher VARCHAR(64) COMMENT '发布人',
  static_time DATETIME COMMENT '静态化时间',
  archive_time DATETIME COMMENT '归档时间',
  submitter VARCHAR(64) COMMENT '提交人',
  submit_time DATETIME COMMENT '提交时间',
  todo_id BIGINT COMMENT '待办ID',
  PRIMARY KEY (article_id),
  KEY idx_cms_article_column (article_column_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='CMS文章';

CREATE TABLE IF NOT EXISTS cms_content_model (
  cm_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '模型ID',
  cm_tips_name VARCHAR(128) COMMENT '模型名称',
  cm_table_name VARCHAR(64) COMMENT '模型表名',
  PRIMARY KEY (cm_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='CMS内容模型';

CREATE TABLE IF NOT EXISTS cms_content_model_field (
  field_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '字段ID',
  field_tips_name VARCHAR(128) COMMENT '字段提示文字',
  field_field_name VARCHAR(64) COMMENT '字段名',
  field_type INT COMMENT '字段类型',
  field_default VARCHAR(1024) COMMENT '默认值',
  field_cmid BIGINT COMMENT '模型ID',
  field_is_null INT NOT NULL DEFAULT 1 COMMENT '是否可为空 0必填',
  field_length INT NOT NULL DEFAULT 1 COMMENT '字段长度',
  PRIMARY KEY (field_id),
  KEY idx_cms_field_cmid (field_cmid)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='CMS内容模型字段';

CREATE TABLE IF NOT EXISTS cms_rel_customize (
  id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='CMS自定义关联';

CREATE TABLE IF NOT EXISTS cms_relesion (
  id BIGINT NOT NULL AUTO_INCREMENT COMMENT '主键',
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='CMS关联';

-- the default app (default.app.id)
INSERT IGNORE INTO cms_app (app_id, app_name, app_url, app_keyword, app_copyright, app_description) VALUES
  (1, '默认站点', 'http://127.0.0.1:8080/', 'dncp', 'dncp', '默认CMS应用');

-- the approval flag the column list translates (dictionary table: schema-cere.sql)
INSERT IGNORE INTO dncp_sys_dic_dictionary (p_code, code, sys_code, title, order_id) VALUES
  ('NEED_APPROVAL', '0', 'DNCP', '不需要审批', 1),
  ('NEED_APPROVAL', '1', 'DNCP', '需要审批', 2);

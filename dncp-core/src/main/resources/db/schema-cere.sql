-- sign-in, users, roles, permissions, sys dictionary, scope pages (helper a)
CREATE TABLE IF NOT EXISTS dncp_user (
  user_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '用户ID',
  username VARCHAR(64) NOT NULL COMMENT '用户名',
  password VARCHAR(128) COMMENT '密码(EncryptUtil 加密)',
  name VARCHAR(64) COMMENT '昵称',
  phone VARCHAR(32) COMMENT '手机号',
  email VARCHAR(128) COMMENT '邮箱',
  company_id VARCHAR(64) COMMENT '所属单位',
  state INT NOT NULL DEFAULT 1 COMMENT '状态 1-生效',
  token VARCHAR(128) COMMENT '关联用户编码',
  password_exp_time DATETIME COMMENT '密码到期时间',
  create_time DATETIME,
  update_time DATETIME,
  PRIMARY KEY (user_id),
  UNIQUE KEY uk_user_username (username)
) DEFAULT CHARSET = utf8mb4 COMMENT '平台用户表';

CREATE TABLE IF NOT EXISTS cere_platform_role (
  role_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '角色ID',
  role_name VARCHAR(64) NOT NULL COMMENT '角色名称',
  role_describe VARCHAR(255) COMMENT '角色描述',
  create_time DATETIME,
  update_time DATETIME,
  PRIMARY KEY (role_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '平台角色表';

CREATE TABLE IF NOT EXISTS cere_platform_permission (
  permission_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '权限ID',
  permission_pid BIGINT NOT NULL DEFAULT 0 COMMENT '父权限ID',
  permission VARCHAR(128) COMMENT '权限标识',
  permission_name VARCHAR(64) COMMENT '权限名称',
  permission_uri VARCHAR(255) COMMENT '权限地址',
  `describe` VARCHAR(255) COMMENT '描述',
  icon VARCHAR(128) COMMENT '图标',
  resource_type VARCHAR(16) COMMENT '资源类型 catalog/menu/button',
  sort INT COMMENT '排序',
  status INT NOT NULL DEFAULT 1 COMMENT '状态 1-启用',
  path VARCHAR(255) COMMENT '路由路径',
  access_url VARCHAR(1024) COMMENT '访问地址, 逗号分隔',
  project BIGINT COMMENT '所属项目',
  create_time DATETIME,
  update_time DATETIME,
  PRIMARY KEY (permission_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '平台权限表';

CREATE TABLE IF NOT EXISTS cere_platform_role_permission (
  role_id BIGINT NOT NULL,
  permission_id BIGINT NOT NULL,
  KEY idx_role_permission_role (role_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '角色权限关联表';

CREATE TABLE IF NOT EXISTS cere_platform_user_role (
  platform_user_id BIGINT NOT NULL,
  role_id BIGINT NOT NULL,
  KEY idx_user_role_user (platform_user_id)
) DEFAULT CHARSET = utf8mb4 COMMENT '用户角色关联表';

CREATE TABLE IF NOT EXISTS dncp_sys_dic_dictionary (
  code VARCHAR(64) NOT NULL COMMENT '编码',
  p_code VARCHAR(64) NOT NULL COMMENT '父编码',
  sys_code VARCHAR(32) COMMENT '系统标识',
  title VARCHAR(128) COMMENT '标题',
  order_id INT COMMENT '排序',
  descrip VARCHAR(255) COMMENT '描述',
  create_uid BIGINT,
  create_tm DATETIME,
  update_uid BIGINT,
  update_tm DATETIME,
  del_flag INT NOT NULL DEFAULT 0 COMMENT '删除标志',
  PRIMARY KEY (p_code, code)
) DEFAULT CHARSET = utf8mb4 COMMENT '系统字典表';

CREATE TABLE IF NOT EXISTS dncp_scope_page (
  page_id BIGINT NOT NULL AUTO_INCREMENT,
  scope_code VARCHAR(64) NOT NULL COMMENT '范围编码',
  scope_name VARCHAR(64) COMMENT '范围名称',
  page_code VARCHAR(64) NOT NULL COMMENT '页面编码',
  page_name VARCHAR(64) COMMENT '页面名称',
  status INT NOT NULL DEFAULT 1 COMMENT '状态 1-启用',
  project_code VARCHAR(64) NOT NULL DEFAULT 'DNCP' COMMENT '项目编码',
  maximum INT COMMENT '最大数量',
  free_space INT COMMENT '剩余数量',
  create_time DATETIME,
  creator VARCHAR(64),
  update_time DATETIME,
  updater VARCHAR(64),
  PRIMARY KEY (page_id),
  UNIQUE KEY uk_scope_page (project_code, scope_code, page_code)
) DEFAULT CHARSET = utf8mb4 COMMENT '范围页面配置表';

-- first admin: admin / Admin@123 (SHA-256 as EncryptUtil stores it), role 1 = administrator
INSERT IGNORE INTO dncp_user (user_id, username, password, name, phone, email, company_id, state, password_exp_time, create_time) VALUES
  (1, 'admin', 'e86f78a8a3caf0b60d8e74e5942aa6d86dc150cd3c03338aef25b7d2d7e3acc7', '管理员', '13800000000', 'admin@example.com', 'C001', 1,
   '2099-12-31 00:00:00', NOW());

INSERT IGNORE INTO cere_platform_role (role_id, role_name, role_describe, create_time) VALUES (1, '管理员', '系统管理员', NOW());

INSERT INTO cere_platform_user_role (platform_user_id, role_id)
  SELECT 1, 1 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM cere_platform_user_role WHERE platform_user_id = 1 AND role_id = 1);

INSERT IGNORE INTO dncp_sys_dic_dictionary (p_code, code, sys_code, title, order_id) VALUES
  ('CANVAS_STATUS', '0', 'DNCP', '未发布', 1),
  ('CANVAS_STATUS', '1', 'DNCP', '已发布', 2),
  ('CANVAS_STATUS', '2', 'DNCP', '待发布', 3),
  ('CANVAS_STATUS', '3', 'DNCP', '审核中', 4),
  ('CANVAS_STATUS', '4', 'DNCP', '已删除', 5),
  ('CANVAS_STATUS', '5', 'DNCP', '已驳回', 6),
  ('CANVAS_PUBLISH_TYPE', '0', 'DNCP', '立即发布', 1),
  ('CANVAS_PUBLISH_TYPE', '1', 'DNCP', '定时发布', 2),
  ('CANVAS_PUBLISH_TYPE', '2', 'DNCP', '立即下架', 3),
  ('CANVAS_TERMINAL', 'PC', 'DNCP', 'PC端', 1),
  ('CANVAS_TERMINAL', 'H5', 'DNCP', '移动端', 2),
  ('COMPONENT_TYPE', '1', 'DNCP', '业务组件', 1),
  ('COMPONENT_TYPE', '2', 'DNCP', '基础组件', 2),
  ('CMS_STATUS', '0', 'DNCP', '编辑中', 1),
  ('CMS_STATUS', '1', 'DNCP', '待审核', 2),
  ('CMS_STATUS', '2', 'DNCP', '审核通过', 3),
  ('CMS_STATUS', '3', 'DNCP', '已删除', 4),
  ('CMS_STATUS', '4', 'DNCP', '已归档', 5),
  ('CMS_STATUS', '5', 'DNCP', '已发布', 6),
  ('CMS_STATUS', '6', 'DNCP', '已驳回', 7),
  ('CMS_STATUS', '7', 'DNCP', '发布失败', 8),
  ('COLUMN_TYPE', '1', 'DNCP', '文章专栏', 1),
  ('COLUMN_TYPE', '2', 'DNCP', '图片专栏', 2),
  ('COLUMN_STATUS', '0', 'DNCP', '停用', 1),
  ('COLUMN_STATUS', '1', 'DNCP', '启用', 2),
  ('COMPANY_INFO', 'C001', 'DNCP', '示例单位', 1);

INSERT IGNORE INTO dncp_scope_page (scope_code, scope_name, page_code, page_name, status, project_code, create_time, creator) VALUES
  ('INDEX', '首页', 'PC_INDEX', 'PC首页', 1, 'DNCP', NOW(), 'system'),
  ('INDEX', '首页', 'PC_CHANNEL', '频道页', 1, 'DNCP', NOW(), 'system'),
  ('SHOP', '店铺', 'SHOP_INDEX', '店铺首页', 1, 'DNCP', NOW(), 'system');

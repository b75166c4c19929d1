-- CMS template files and folders (helper e)
CREATE TABLE IF NOT EXISTS cms_template_file (
  template_file_id BIGINT NOT NULL AUTO_INCREMENT COMMENT '文件ID',
  template_file_name VARCHAR(255) COMMENT '文件名称',
  template_file_is_dir INT COMMENT '是否是目录',
  template_file_is_root INT COMMENT '是否是根目录',
  template_file_oss_key VARCHAR(1024) COMMENT '文件存储KEY值',
  template_file_parent_id BIGINT COMMENT '父节点ID',
  template_content LONGTEXT COMMENT '文件内容',
  PRIMARY KEY (template_file_id),
  KEY idx_template_file_parent (template_file_parent_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COMMENT='CMS模板文件';

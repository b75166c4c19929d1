package com.zenronix.dncp.constants;

/**
 * mysql 语句常量
 */
public class DncpDataTransConstants {


    /**
     * 根据栏目code获取categoryId的SQL
     */
    public static final String CATEGORY_ID_SQL_BY_CODE = "SELECT\n" +
            "  column_category_id\n" +
            "FROM\n" +
            "  basic_column\n" +
            "WHERE\n" +
            "  column_code = '{}';";

    /**
     * 查询所有装修模块SQL
     */
    public static final String MDIY_CONTENT_MODEL_SQL = "SELECT\n" +
            "  cm_id AS cmId,\n" +
            "  cm_tips_name AS cmTipsName,\n" +
            "  cm_table_name AS cmTableName\n" +
            "FROM\n" +
            "  mdiy_content_model;";

    /**
     * 查询所有模块字段SQL
     */
    public static final String MDIY_CONTENT_MODEL_FIELD_SQL = "SELECT\n" +
            "  field_id AS fieldId,\n" +
            "  field_tipsname AS fieldTipsName,\n" +
            "  field_fieldname AS fieldFieldName,\n" +
            "  field_type AS fieldType,\n" +
            "  field_default AS fieldDefault,\n" +
            "  field_isnull AS fieldIsNull,\n" +
            "  field_cmid AS fieldCmid,\n" +
            "  field_sort AS fieldSort,\n" +
            "  field_issearch AS fieldIsSearch,\n" +
            "  field_length AS fieldLength\n" +
            "FROM\n" +
            "  mdiy_content_mode_field;";

    /**
     * 查询所有模板SQL
     */
    public static final String TEMPLATE_SQL = "SELECT\n" +
            "  template_file_id AS templateFileId,\n" +
            "  template_file_name AS templateFileName,\n" +
            "  template_file_is_dir AS templateFileIsDir,\n" +
            "  template_file_is_root AS templateFileIsRoot,\n" +
            "  template_file_oss_key AS templateFileOssKey,\n" +
            "  template_file_parent_id AS templateFileParentId\n" +
            "FROM\n" +
            "  basic_template_file\n" +
            "WHERE\n" +
            "  template_file_is_dir = 0\n" +
            "  OR template_file_name LIKE '%.html'\n" +
            "  OR template_file_name LIKE '%.css'\n" +
            "  OR template_file_name LIKE '%.js';";

    /**
     * 查询所有栏目数量SQL
     */
    public static final String COLUMN_COUNT_SQL = "SELECT\n" +
            "  COUNT(*)\n" +
            "FROM\n" +
            "  category AS a\n" +
            "  LEFT JOIN basic_column AS b ON a.category_id = b.column_category_id;";

    /**
     * 分页查询栏目SQL
     */
    public static final String COLUMN_PAGE_SQL = "SELECT\n" +
            "    a.category_id as columnId,\n" +
            "    b.column_code as columnCode,\n" +
            "    a.category_title as columnTitle,\n" +
            "    b.column_descrip as columnDescription,\n" +
            "    a.category_smallimg as columSmalling,\n" +
            "    b.column_type as columnType,\n" +
            "    b.column_url as columnUrl,\n" +
            "    b.column_listurl as columnListUrl,\n" +
            "    b.column_path as columnPath,\n" +
            "    a.category_sort as columnSort,\n" +
            "    b.column_fieldone as columnFieldone,\n" +
            "    b.column_fieldtwo as columnFieldtwo,\n" +
            "    b.column_cm_id as columnCmId,\n" +
            "    a.category_categoryid as columnParentId,\n" +
            "    a.category_datetime as createTime\n" +
            "FROM category as a left join basic_column as b on a.category_id = b.column_category_id\n" +
            "ORDER BY a.category_id\n" +
            "LIMIT {}, {};";

    /**
     * 查询所有文章数量SQL
     */
    public static final String ARTICLE_COUNT_SQL = "SELECT COUNT(1) FROM basic;";

    /**
     * 根据日期段查询所有文章数量SQL
     */
    public static final String ARTICLE_COUNT_SQL_BY_DATE = "select COUNT(1) from basic where basic_datetime > '{}' and basic_datetime < '{}';";

    /**
     * 根据日期段和栏目id查询所有文章数量SQL
     */
    public static final String ARTICLE_COUNT_SQL_BY_DATE_AND_CATEGORY = "SELECT\n" +
            "  COUNT(1)\n" +
            "FROM\n" +
            "  basic\n" +
            "WHERE\n" +
            "  basic_categoryid = {}\n" +
            "  AND basic_datetime > '{}'\n" +
            "  AND basic_datetime < '{}';";

    /**
     * 分页查询文章SQL
     */
    public static final String ARTICLE_PAGE_SQL = "SELECT\n" +
            "    b.basic_id AS article_id,\n" +
            "    b.basic_title AS article_title,\n" +
            "    b.basic_categoryid AS article_column_id,\n" +
            "    b.basic_sort AS article_sort,\n" +
            "    b.end_time AS lapse_time,\n" +
            "    b.basic_updatetime AS update_time,\n" +
            "    b.basic_datetime AS create_time\n" +
            "FROM basic b \n" +
            "ORDER BY b.basic_id\n" +
            "LIMIT {}, {};";

    /**
     * 根据开始时间、结束时间分页查询文章SQL
     */
    public static final String ARTICLE_PAGE_SQL_BY_DATE = "SELECT\n" +
            "    b.basic_id AS article_id,\n" +
            "    b.basic_title AS article_title,\n" +
            "    b.basic_categoryid AS article_column_id,\n" +
            "    b.basic_sort AS article_sort,\n" +
            "    b.end_time AS lapse_time,\n" +
            "    b.basic_updatetime AS update_time,\n" +
            "    b.basic_datetime AS create_time\n" +
            "FROM basic b\n" +
            "WHERE basic_datetime >= '{}' and basic_datetime < '{}'\n" +
            "ORDER BY b.basic_id\n" +
            "LIMIT {}, {};";

    /**
     * 根据日期段和栏目id分页查询文章SQL
     */
    public static final String ARTICLE_PAGE_SQL_BY_DATE_AND_CATEGORY = "SELECT\n" +
            "  b.basic_id AS article_id,\n" +
            "  b.basic_title AS article_title,\n" +
            "  b.basic_categoryid AS article_column_id,\n" +
            "  b.basic_sort AS article_sort,\n" +
            "  b.end_time AS lapse_time,\n" +
            "  b.basic_updatetime AS update_time,\n" +
            "  b.basic_datetime AS create_time\n" +
            "FROM\n" +
            "  basic b\n" +
            "WHERE\n" +
            "  basic_categoryid = {}\n" +
            "  AND basic_datetime >= '{}'\n" +
            "  AND basic_datetime < '{}'\n" +
            "ORDER BY\n" +
            "  b.basic_id\n" +
            "  LIMIT {}, {};\n";

    /**
     * 模块类型-模块
     */
    public static final Integer MODULE = 1;

    /**
     * 模块类型-模块字段
     */
    public static final Integer MODULE_FIELD = 2;

    /**
     * 模块类型-模板
     */
    public static final Integer TEMPLATE = 3;

    /**
     * 模块类型-栏目
     */
    public static final Integer COLUMN = 4;

    /**
     * 模块类型-文章
     */
    public static final Integer ARTICLE = 5;

    /**
     * 迁移成功结果标识
     */
    public static final String SUCCESS = "1";

    /**
     * 迁移失败结果标识
     */
    public static final String FAIL = "0";
}

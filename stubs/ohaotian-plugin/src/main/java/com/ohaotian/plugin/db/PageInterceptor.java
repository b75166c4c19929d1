/*
 * Stand-in for the paging plug-in of the private ohaotian plugin framework.
 * A query whose mapper method takes a Page is run twice: once wrapped in a count, whose result fills the Page's
 * totalCount and totalPages, and once with LIMIT/OFFSET for the Page's pageNo and pageSize (no limit where
 * pageSize < 1). Where the Page has only one other argument, the statement sees that object itself, so the paged
 * statement reads the same properties as its unpaged twin.
 */
package com.ohaotian.plugin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.property.PropertyTokenizer;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

@Intercepts({
        @Signature(type = Executor.class, method = "query",
                args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class})})
public class PageInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        Object parameter = args[1];
        Page<?> page = findPage(parameter);
        if (page == null) {
            return invocation.proceed();
        }
        Object statementParameter = unwrap(parameter);
        Executor executor = (Executor) invocation.getTarget();
        BoundSql boundSql = ms.getBoundSql(statementParameter);
        page.setTotalCount(count(executor.getTransaction().getConnection(), ms, statementParameter, boundSql));
        String sql = boundSql.getSql();
        if (page.getPageSize() > 0) {
            int pageNo = Math.max(page.getPageNo(), 1);
            sql = sql + " LIMIT " + page.getPageSize() + " OFFSET " + (long) (pageNo - 1) * page.getPageSize();
        }
        BoundSql pagedSql = copy(ms, boundSql, sql, statementParameter);
        ResultHandler<?> resultHandler = (ResultHandler<?>) args[3];
        CacheKey key = executor.createCacheKey(ms, statementParameter, RowBounds.DEFAULT, pagedSql);
        List<Object> result = executor.query(ms, statementParameter, RowBounds.DEFAULT, resultHandler, key, pagedSql);
        castPage(page).setResult(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Page<Object> castPage(Page<?> page) {
        return (Page<Object>) page;
    }

    private static Page<?> findPage(Object parameter) {
        if (parameter instanceof Page) {
            return (Page<?>) parameter;
        }
        if (parameter instanceof Map) {
            for (Object value : ((Map<?, ?>) parameter).values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }

    /** The record beside the Page where it is the method's only other argument. */
    private static Object unwrap(Object parameter) {
        if (!(parameter instanceof Map)) {
            return parameter;
        }
        Map<?, ?> map = (Map<?, ?>) parameter;
        List<Object> others = new ArrayList<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String name = String.valueOf(entry.getKey());
            if (!(entry.getValue() instanceof Page) && !name.startsWith("param")) {
                others.add(entry.getValue());
            }
        }
        return others.size() == 1 && others.get(0) != null ? others.get(0) : parameter;
    }

    private static int count(Connection connection, MappedStatement ms, Object parameter, BoundSql boundSql)
            throws SQLException {
        String countSql = "SELECT COUNT(1) FROM (" + boundSql.getSql() + ") page_count";
        BoundSql countBoundSql = copy(ms, boundSql, countSql, parameter);
        try (PreparedStatement statement = connection.prepareStatement(countSql)) {
            new DefaultParameterHandler(ms, parameter, countBoundSql).setParameters(statement);
            try (ResultSet rs = statement.executeQuery()) {
                return rs.next() ? rs.getInt(1) : 0;
            }
        }
    }

    private static BoundSql copy(MappedStatement ms, BoundSql boundSql, String sql, Object parameter) {
        List<ParameterMapping> mappings = boundSql.getParameterMappings() == null
                ? Collections.emptyList() : boundSql.getParameterMappings();
        BoundSql copy = new BoundSql(ms.getConfiguration(), sql, mappings, parameter);
        for (ParameterMapping mapping : mappings) {
            String name = new PropertyTokenizer(mapping.getProperty()).getName();
            if (boundSql.hasAdditionalParameter(name)) {
                copy.setAdditionalParameter(name, boundSql.getAdditionalParameter(name));
            }
        }
        return copy;
    }
}

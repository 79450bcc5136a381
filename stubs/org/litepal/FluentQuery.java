package org.litepal;

import org.litepal.crud.Orm;

import java.util.List;

/**
 * Stand-in for LitePal's FluentQuery (org.litepal), which no registry serves: a WHERE clause and
 * an ORDER BY clause, run by find/findFirst. Eager queries also load each bean's associated
 * beans, one level deep; plain queries leave association fields null.
 */
public class FluentQuery {
    private final String[] conditions;
    private final String order;

    FluentQuery(String[] conditions, String order) {
        this.conditions = conditions;
        this.order = order;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return Orm.query(modelClass, conditions, order, null, isEager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> rows = Orm.query(modelClass, conditions, order, "1", isEager);
        return rows.isEmpty() ? null : rows.get(0);
    }
}

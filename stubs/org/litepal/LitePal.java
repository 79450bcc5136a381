package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Orm;

import java.util.Collection;

/**
 * Stand-in for LitePal (org.litepal), which no registry serves: the static entry points the app
 * calls, over android.database.sqlite (see {@link Orm} for how beans map to tables).
 */
public class LitePal {

    /** Keeps the application context; the database itself is opened on first use. */
    public static void initialize(Context context) {
        Orm.init(context);
    }

    /** A query whose first condition is the WHERE clause with ? marks, the rest its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions, null);
    }

    /** A query over all rows, sorted by an ORDER BY clause such as "updateTime desc". */
    public static FluentQuery order(String column) {
        return new FluentQuery(null, column);
    }

    /** Saves every bean in one transaction; false (and nothing saved) if any save fails. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return Orm.saveAll(collection);
    }

    /** Deletes the row with this id from the class's table; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return Orm.delete(modelClass, id);
    }
}

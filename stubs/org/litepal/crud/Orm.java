package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for LitePal (org.litepal), which no registry serves: the storage behind LitePal,
 * LitePalSupport and FluentQuery, over android.database.sqlite.
 *
 * <p>Each bean class gets a table named after its simple class name in lower case, made (or
 * widened by new columns) when the class is first used, with an {@code id INTEGER PRIMARY KEY
 * AUTOINCREMENT} column that backs the bean's row id and its own {@code id} field, and one column
 * per non-static, non-transient field of type String, int, long, float, double or boolean (boxed
 * too). Fields of other types (enums, maps...) are not stored. A List of such simple values is
 * stored in a table {@code <table>_<field>} with a {@code <table>_id} column.
 *
 * <p>A field that holds another bean class X, or a List of X, is an association. Its link is a
 * column {@code <owner>_id} in the table of the "many" side: if X holds a List of this class, this
 * field points at X's row through the column {@code x_id} in this class's table; otherwise the
 * column {@code <this class>_id} in X's table points back at this bean. Saving a bean writes the
 * links to every associated bean that is already saved (saving never saves the associated beans
 * themselves), so children are saved first, then their parent.
 */
public final class Orm {
    private static final String TAG = "LitePal";
    private static Context context;
    private static SQLiteDatabase db;
    private static final Map<Class<?>, Model> models = new HashMap<>();
    private static final Map<String, Set<String>> columns = new HashMap<>();

    /** The fields of one bean class, by what they become in the database. */
    private static final class Model {
        String table;
        Field id;                                       // the bean's own id field, set to the row id
        final List<Field> simple = new ArrayList<>();   // a column each
        final List<Field> generic = new ArrayList<>();  // Lists of simple values, in side tables
        final List<Field> parents = new ArrayList<>();  // link column x_id in this table
        final List<Field> children = new ArrayList<>(); // link column <this table>_id in X's table
    }

    private Orm() {
    }

    /** Keeps the application context, and forgets a database opened under an earlier one. */
    public static synchronized void init(Context c) {
        Context app = c.getApplicationContext();
        context = app != null ? app : c;
        if (db != null && db.isOpen()) {
            db.close();
        }
        db = null;
        models.clear();
        columns.clear();
    }

    private static SQLiteDatabase db() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (db == null || !db.isOpen()) {
            // The database file is named after the app package, unlike LitePal, which takes the
            // database name and version from litepal.xml.
            db = context.openOrCreateDatabase(context.getPackageName() + ".db", Context.MODE_PRIVATE, null);
        }
        return db;
    }

    public static synchronized <T> List<T> query(Class<T> c, String[] conditions, String order, String limit, boolean eager) {
        Model m = model(c);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> rows = new ArrayList<>();
        try (Cursor cur = db().query(m.table, null, where, args, null, null, order, limit)) {
            while (cur.moveToNext()) {
                rows.add(c.cast(read(c, m, cur, eager)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static synchronized boolean saveAll(Collection<? extends LitePalSupport> beans) {
        db().beginTransaction();
        try {
            for (LitePalSupport bean : beans) {
                write(bean);
            }
            db().setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "save failed", e);
            return false;
        } finally {
            db().endTransaction();
        }
    }

    static synchronized boolean saveOrUpdate(LitePalSupport bean, String... conditions) {
        List<?> rows = query(bean.getClass(), conditions, null, null, false);
        if (rows.isEmpty()) {
            return bean.save();
        }
        db().beginTransaction();
        try {
            for (Object row : rows) {
                bean.baseObjId = ((LitePalSupport) row).baseObjId;
                write(bean);
            }
            db().setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "saveOrUpdate failed", e);
            return false;
        } finally {
            db().endTransaction();
        }
    }

    public static synchronized int delete(Class<?> c, long id) {
        Model m = model(c);
        String[] arg = {String.valueOf(id)};
        for (Field f : m.generic) {
            db().delete(m.table + "_" + f.getName(), m.table + "_id = ?", arg);
        }
        return db().delete(m.table, "id = ?", arg);
    }

    /** Inserts or updates the bean's row, its Lists of simple values and its links. */
    private static void write(LitePalSupport bean) throws IllegalAccessException {
        Model m = model(bean.getClass());
        ContentValues values = new ContentValues();
        for (Field f : m.simple) {
            put(values, f.getName(), f.get(bean));
        }
        for (Field f : m.parents) {
            LitePalSupport parent = (LitePalSupport) f.get(bean);
            if (parent != null && parent.baseObjId > 0) {
                values.put(tableOf(f.getType()) + "_id", parent.baseObjId);
            }
        }
        if (bean.baseObjId > 0) {
            db().update(m.table, values, "id = ?", new String[]{String.valueOf(bean.baseObjId)});
        } else {
            bean.baseObjId = db().insertOrThrow(m.table, "id", values);
        }
        String[] id = {String.valueOf(bean.baseObjId)};
        if (m.id != null) {
            m.id.set(bean, m.id.getType() == int.class || m.id.getType() == Integer.class ? (Object) (int) bean.baseObjId : bean.baseObjId);
        }
        for (Field f : m.generic) {
            String side = m.table + "_" + f.getName();
            db().delete(side, m.table + "_id = ?", id);
            Collection<?> items = (Collection<?>) f.get(bean);
            for (Object item : items == null ? new ArrayList<>() : items) {
                ContentValues row = new ContentValues();
                row.put(m.table + "_id", bean.baseObjId);
                put(row, f.getName(), item);
                db().insertOrThrow(side, null, row);
            }
        }
        for (Field f : m.children) {
            Object value = f.get(bean);
            for (Object child : value instanceof Collection ? (Collection<?>) value : Arrays.asList(value)) {
                if (child != null && ((LitePalSupport) child).baseObjId > 0) {
                    ContentValues link = new ContentValues();
                    link.put(m.table + "_id", bean.baseObjId);
                    db().update(tableOf(child.getClass()), link, "id = ?",
                            new String[]{String.valueOf(((LitePalSupport) child).baseObjId)});
                }
            }
        }
    }

    /** Builds a bean from the cursor's row; eager also loads its associated beans (not theirs). */
    private static Object read(Class<?> c, Model m, Cursor cur, boolean eager) throws ReflectiveOperationException {
        LitePalSupport bean = (LitePalSupport) create(c);
        bean.baseObjId = cur.getLong(cur.getColumnIndexOrThrow("id"));
        String[] id = {String.valueOf(bean.baseObjId)};
        if (m.id != null) {
            m.id.set(bean, m.id.getType() == int.class || m.id.getType() == Integer.class ? (Object) (int) bean.baseObjId : bean.baseObjId);
        }
        for (Field f : m.simple) {
            int i = cur.getColumnIndex(f.getName());
            if (i >= 0 && !cur.isNull(i)) {
                f.set(bean, get(cur, i, f.getType()));
            }
        }
        for (Field f : m.generic) {
            List<Object> items = new ArrayList<>();
            Class<?> type = elementType(f);
            try (Cursor side = db().query(m.table + "_" + f.getName(), new String[]{f.getName()},
                    m.table + "_id = ?", id, null, null, "rowid")) {
                while (side.moveToNext()) {
                    items.add(side.isNull(0) ? null : get(side, 0, type));
                }
            }
            f.set(bean, items);
        }
        if (eager) {
            for (Field f : m.parents) {
                int i = cur.getColumnIndex(tableOf(f.getType()) + "_id");
                if (i >= 0 && !cur.isNull(i)) {
                    List<?> parent = query(f.getType(), new String[]{"id = ?", cur.getString(i)}, null, "1", false);
                    f.set(bean, parent.isEmpty() ? null : parent.get(0));
                }
            }
            for (Field f : m.children) {
                boolean many = Collection.class.isAssignableFrom(f.getType());
                Class<?> type = many ? elementType(f) : f.getType();
                List<?> rows = query(type, new String[]{m.table + "_id = ?", id[0]}, null, null, false);
                if (many) {
                    f.set(bean, rows);
                } else if (!rows.isEmpty()) {
                    f.set(bean, rows.get(0));
                }
            }
        }
        return bean;
    }

    /** The model of a bean class; on first use also makes its table and its link columns. */
    private static Model model(Class<?> c) {
        Model m = models.get(c);
        if (m != null) {
            return m;
        }
        m = new Model();
        m.table = tableOf(c);
        for (Class<?> k = c; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                Class<?> type = f.getType();
                Class<?> element = elementType(f);
                if (f.getName().equalsIgnoreCase("id")) {
                    if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
                        m.id = f;
                    }
                } else if (sqlType(type) != null) {
                    m.simple.add(f);
                } else if (LitePalSupport.class.isAssignableFrom(type)) {
                    (holdsListOf(type, c) ? m.parents : m.children).add(f);
                } else if (element != null && LitePalSupport.class.isAssignableFrom(element)) {
                    m.children.add(f);
                } else if (element != null && sqlType(element) != null) {
                    m.generic.add(f);
                }
            }
        }
        models.put(c, m); // before the associated classes are made, so a cycle ends here
        // Any bean class gets its table on first use, unlike LitePal, which makes tables only for
        // the classes mapped in litepal.xml.
        db().execSQL("CREATE TABLE IF NOT EXISTS \"" + m.table + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        for (Field f : m.simple) {
            addColumn(m.table, f.getName(), sqlType(f.getType()));
        }
        for (Field f : m.parents) {
            addColumn(m.table, tableOf(f.getType()) + "_id", "INTEGER");
        }
        for (Field f : m.generic) {
            db().execSQL("CREATE TABLE IF NOT EXISTS \"" + m.table + "_" + f.getName() + "\" (\""
                    + m.table + "_id\" INTEGER, \"" + f.getName() + "\" " + sqlType(elementType(f)) + ")");
        }
        for (Field f : m.children) {
            Model child = model(Collection.class.isAssignableFrom(f.getType()) ? elementType(f) : f.getType());
            addColumn(child.table, m.table + "_id", "INTEGER");
        }
        return m;
    }

    private static void addColumn(String table, String column, String type) {
        Set<String> have = columns.get(table);
        if (have == null) {
            have = new HashSet<>();
            try (Cursor info = db().rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (info.moveToNext()) {
                    have.add(info.getString(1).toLowerCase(Locale.ROOT));
                }
            }
            columns.put(table, have);
        }
        if (have.add(column.toLowerCase(Locale.ROOT))) {
            db().execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + column + "\" " + type);
        }
    }

    private static String tableOf(Class<?> c) {
        return c.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** True if the class has a List field of the other class (the "one" side of one-to-many). */
    private static boolean holdsListOf(Class<?> owner, Class<?> element) {
        for (Class<?> k = owner; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && elementType(f) == element) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The element class of a Collection field, or null for other fields. */
    private static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (Collection.class.isAssignableFrom(f.getType()) && t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            return arg instanceof Class ? (Class<?>) arg : null;
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object get(Cursor cur, int i, Class<?> t) {
        if (t == String.class) {
            return cur.getString(i);
        }
        if (t == int.class || t == Integer.class) {
            return cur.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return cur.getLong(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return cur.getInt(i) != 0;
        }
        if (t == float.class || t == Float.class) {
            return cur.getFloat(i);
        }
        return cur.getDouble(i);
    }

    /** A new bean: by its no-argument constructor, or (beans with only a Parcel one) as Gson does. */
    private static Object create(Class<?> c) throws ReflectiveOperationException {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (NoSuchMethodException e) {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), c);
        }
    }
}

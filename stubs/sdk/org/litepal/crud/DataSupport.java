/*
 * Unlike LitePal, which takes the database name and the mapped classes from litepal.xml, this stub
 * always uses LitePal.DB_NAME and maps any subclass on first use with CREATE TABLE IF NOT EXISTS,
 * so a table made earlier keeps its old columns when a field is added, and an insert that names
 * the new column then fails and save returns false.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the LitePal ORM's DataSupport: subclasses are stored in SQLite (database
 * LitePal.DB_NAME in the context given to LitePal.initialize), one table per class named after the
 * class's simple name, with an "id" key column and one column per non-static, non-transient field
 * of a simple type (int, long, short, float, double, boolean and their boxes, String, Date) declared
 * in the subclass or its superclasses below DataSupport. Fields named "id" are not stored.
 * Values always go in as parameters. Tables are created on first use.
 */
public class DataSupport {

    private static SQLiteDatabase sDb;
    private static Context sDbContext;
    private static final Set<String> sTables = new HashSet<>();

    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Inserts the object, or updates its row when it was saved or loaded before.
     */
    public boolean save() {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = table(getClass());
            ContentValues values = new ContentValues();
            try {
                for (Field f : columns(getClass())) put(values, f.getName(), f.get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String table = getClass().getSimpleName();
            // An update that touches no row, as after the row was deleted elsewhere, falls through
            // to an insert that gives the object a new id.
            if (isSaved() && db.update(q(table), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(q(table), null, values);
            if (id == -1) return false;
            baseObjId = id;
            return true;
        }
    }

    /**
     * Deletes the object's row; returns the number of rows deleted (0 when it was never saved).
     */
    public int delete() {
        synchronized (DataSupport.class) {
            if (!isSaved()) return 0;
            int n = table(getClass()).delete(q(getClass().getSimpleName()), "id = ?",
                    new String[]{String.valueOf(baseObjId)});
            baseObjId = 0;
            return n;
        }
    }

    /**
     * Every stored row of the class in id order, or only the given ids.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = table(modelClass);
            String where = null;
            String[] args = null;
            if (ids != null && ids.length > 0) {
                StringBuilder sb = new StringBuilder("id IN (");
                args = new String[ids.length];
                for (int i = 0; i < ids.length; i++) {
                    sb.append(i == 0 ? "?" : ",?");
                    args[i] = String.valueOf(ids[i]);
                }
                where = sb.append(')').toString();
            }
            List<T> list = new ArrayList<>();
            Cursor c = db.query(q(modelClass.getSimpleName()), null, where, args, null, null, "id");
            try {
                Constructor<T> ctor = modelClass.getDeclaredConstructor();
                ctor.setAccessible(true);
                List<Field> fields = columns(modelClass);
                while (c.moveToNext()) {
                    T obj = ctor.newInstance();
                    for (Field f : fields) read(c, c.getColumnIndexOrThrow(f.getName()), f, obj);
                    ((DataSupport) obj).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                    list.add(obj);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load " + modelClass.getName(), e);
            } finally {
                c.close();
            }
            return list;
        }
    }

    /**
     * The open database of the current LitePal context, with the class's table created.
     */
    private static SQLiteDatabase table(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (context == null) throw new IllegalStateException("LitePal.initialize was not called");
        // The cached handle and the set of created tables are dropped whenever LitePal.initialize
        // records another context, so the new database gets its tables created again.
        if (sDb == null || sDbContext != context || !sDb.isOpen()) {
            sDb = context.openOrCreateDatabase(LitePal.DB_NAME, Context.MODE_PRIVATE, null);
            sDbContext = context;
            sTables.clear();
        }
        String table = modelClass.getSimpleName();
        if (sTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(table))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) sql.append(", ").append(q(f.getName())).append(' ').append(sqlType(f.getType()));
            sDb.execSQL(sql.append(')').toString());
        }
        return sDb;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                if (f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class) return "TEXT";
        return null;
    }

    private static void put(ContentValues v, String key, Object value) {
        if (value == null) v.putNull(key);
        else if (value instanceof Boolean) v.put(key, (Boolean) value ? 1 : 0);
        else if (value instanceof Date) v.put(key, ((Date) value).getTime());
        else if (value instanceof Integer || value instanceof Short) v.put(key, ((Number) value).intValue());
        else if (value instanceof Long) v.put(key, (Long) value);
        else if (value instanceof Float || value instanceof Double) v.put(key, ((Number) value).doubleValue());
        else v.put(key, value.toString());
    }

    private static void read(Cursor c, int i, Field f, Object obj) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(obj, null);
        } else if (t == int.class || t == Integer.class) f.set(obj, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(obj, c.getLong(i));
        else if (t == short.class || t == Short.class) f.set(obj, c.getShort(i));
        else if (t == boolean.class || t == Boolean.class) f.set(obj, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(obj, c.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(obj, c.getDouble(i));
        else if (t == Date.class) f.set(obj, new Date(c.getLong(i)));
        else f.set(obj, c.getString(i));
    }

    /** Quotes an identifier. */
    private static String q(String name) {
        return "\"" + name + "\"";
    }
}

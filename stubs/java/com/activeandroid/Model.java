/*
 * Stand-in for ActiveAndroid's Model (not served by any registry here): maps the @Column fields of
 * a subclass to its @Table row, loads rows, saves and deletes them.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    public static String idName(Class<?> type) {
        return type.getAnnotation(Table.class).id();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    public final Long save() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        String table = tableName(getClass());
        String id = idName(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                put(values, f.getAnnotation(Column.class).name(), f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId != null && !values.containsKey(id)) {
            values.put(id, mId);
        }
        // A loaded row is updated in place, so columns the model does not declare keep their values.
        if (mId != null && db.update(table, values, id + " = ?", new String[]{String.valueOf(mId)}) > 0) {
            return mId;
        }
        // ActiveAndroid inserts only when the id is null and otherwise just updates; here an
        // update that touches no row falls back to insert-or-replace, and the id is taken from the
        // id column when the model sets one.
        long rowId = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        mId = values.get(id) != null ? Long.valueOf(values.getAsString(id)) : rowId;
        return mId;
    }

    public final void delete() {
        // ActiveAndroid also drops the object from its cache and notifies observers; this delete
        // only removes the row.
        ActiveAndroid.getDatabase().delete(tableName(getClass()), idName(getClass()) + " = ?", new String[]{String.valueOf(mId)});
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else {
            values.put(name, value.toString());
        }
    }

    /** Builds one object of the given type from the cursor's current row. */
    public static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            // ActiveAndroid reuses a cached object for an id it has loaded before; here every row
            // becomes a new object.
            T item = type.getDeclaredConstructor().newInstance();
            int idIndex = cursor.getColumnIndex(idName(type));
            if (idIndex >= 0 && !cursor.isNull(idIndex)) {
                try {
                    ((Model) item).mId = Long.valueOf(cursor.getString(idIndex));
                } catch (NumberFormatException e) {
                    ((Model) item).mId = null;
                }
            }
            for (Field f : columns(type)) {
                int i = cursor.getColumnIndex(f.getAnnotation(Column.class).name());
                if (i < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive()) {
                        f.set(item, null);
                    }
                } else if (t == int.class || t == Integer.class) {
                    f.set(item, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(item, cursor.getLong(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(item, cursor.getDouble(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(item, cursor.getFloat(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(item, cursor.getInt(i) != 0);
                } else if (t == Date.class) {
                    f.set(item, new Date(cursor.getLong(i)));
                } else {
                    f.set(item, cursor.getString(i));
                }
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

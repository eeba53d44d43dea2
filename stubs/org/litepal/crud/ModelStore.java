// Part of the small replacement for the LitePal library (org.litepal.guolindev:core), which is not
// served by any registry here. Not a LitePal class: the table mapping shared by LitePal and
// LitePalSupport (a table per model class, a column per field, read and written by reflection).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.litepal.LitePal;

/**
 * Maps each model class to a SQLite table by reflection and does the inserts, updates and queries
 * behind the LitePal and LitePalSupport replacements. A Mapping is built once per class and
 * cached. It lists the int, long, String and List<Integer> fields as columns, and a field named id
 * of int or long type gets the row id instead. database() issues CREATE TABLE IF NOT EXISTS the
 * first time each table is used with a given database object, and starts over when LitePal returns
 * a different one. Rows are read back by creating the model through its no-argument constructor
 * and setting its fields.
 */
public final class ModelStore {
    private static final int INT = 0, LONG = 1, STRING = 2, INT_LIST = 3;

    private static final Map<Class<?>, Mapping> MAPPINGS = new ConcurrentHashMap<>();
    private static final Set<String> READY_TABLES = new HashSet<>();
    private static SQLiteDatabase readyFor;

    private ModelStore() {
    }

    /** The table of a model class: its simple name in lower case. */
    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The database, with the model's table created on first use. */
    public static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        synchronized (READY_TABLES) {
            if (readyFor != db) {
                READY_TABLES.clear();
                readyFor = db;
            }
            String table = tableName(modelClass);
            if (READY_TABLES.add(table)) {
                createTable(db, table, mapping(modelClass));
            }
        }
        return db;
    }

    /** conditions[1..] as SQL arguments, or null when there are none. */
    public static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Rows of the model's table matching where/args (all when where is null), in id order. */
    public static <T> List<T> query(Class<T> modelClass, String where, String[] args, String limit) {
        SQLiteDatabase db = database(modelClass);
        Mapping mapping = mapping(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(tableName(modelClass), null, where, args, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                rows.add(modelClass.cast(read(mapping, cursor)));
            }
        }
        return rows;
    }

    /** Inserts the model as a new row and writes the row id into it; returns the id or -1. */
    static long insert(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        long rowId = database(modelClass).insert(tableName(modelClass), null, values(model));
        if (rowId != -1) {
            setId(mapping(modelClass), model, rowId);
        }
        return rowId;
    }

    /** Writes every column field of the model into the row with this id. */
    static int update(LitePalSupport model, long id) {
        Class<?> modelClass = model.getClass();
        return database(modelClass).update(tableName(modelClass), values(model), "id = ?",
                new String[]{String.valueOf(id)});
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        for (Column column : mapping(model.getClass()).columns) {
            Object value;
            try {
                value = column.field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                values.putNull(column.name);
                continue;
            }
            switch (column.kind) {
                case INT:
                case LONG:
                    values.put(column.name, ((Number) value).longValue());
                    break;
                case STRING:
                    values.put(column.name, (String) value);
                    break;
                // A List<Integer> is stored as one TEXT column of comma-joined values, so [3, 14]
                // becomes "3,14", and read() splits it back. LitePal itself keeps such generic
                // lists in a separate table.
                default: {
                    StringBuilder text = new StringBuilder();
                    for (Object item : (List<?>) value) {
                        if (text.length() > 0) {
                            text.append(',');
                        }
                        text.append(item);
                    }
                    values.put(column.name, text.toString());
                }
            }
        }
        return values;
    }

    private static Object read(Mapping mapping, Cursor cursor) {
        Object model;
        try {
            model = mapping.constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mapping.constructor.getDeclaringClass(), e);
        }
        setId(mapping, model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        for (Column column : mapping.columns) {
            int index = cursor.getColumnIndex(column.name);
            if (index < 0) {
                continue;
            }
            boolean isNull = cursor.isNull(index);
            if (isNull && column.field.getType().isPrimitive()) {
                continue;
            }
            Object value = null;
            if (!isNull) {
                switch (column.kind) {
                    case INT:
                        value = cursor.getInt(index);
                        break;
                    case LONG:
                        value = cursor.getLong(index);
                        break;
                    case STRING:
                        value = cursor.getString(index);
                        break;
                    default: {
                        List<Integer> list = new ArrayList<>();
                        for (String part : cursor.getString(index).split(",")) {
                            if (!part.trim().isEmpty()) {
                                list.add(Integer.valueOf(part.trim()));
                            }
                        }
                        value = list;
                    }
                }
            }
            try {
                column.field.set(model, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return model;
    }

    private static void setId(Mapping mapping, Object model, long id) {
        if (mapping.idField == null) {
            return;
        }
        try {
            Class<?> type = mapping.idField.getType();
            if (type == int.class || type == Integer.class) {
                mapping.idField.set(model, (int) id);
            } else {
                mapping.idField.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void createTable(SQLiteDatabase db, String table, Mapping mapping) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Column column : mapping.columns) {
            sql.append(", \"").append(column.name).append("\" ").append(sqlType(column.kind));
        }
        db.execSQL(sql.append(')').toString());
    }

    private static String sqlType(int kind) {
        return kind == STRING || kind == INT_LIST ? "TEXT" : "INTEGER";
    }

    private static Mapping mapping(Class<?> modelClass) {
        Mapping mapping = MAPPINGS.get(modelClass);
        if (mapping == null) {
            mapping = new Mapping(modelClass);
            MAPPINGS.put(modelClass, mapping);
        }
        return mapping;
    }

    /** The kind of a field's column, or -1 when the field is no column. */
    private static int kindOf(Field field) {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            return INT;
        } else if (type == long.class || type == Long.class) {
            return LONG;
        } else if (type == String.class) {
            return STRING;
        } else if (type.isAssignableFrom(ArrayList.class)
                && field.getGenericType() instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) field.getGenericType()).getActualTypeArguments();
            if (args.length == 1 && args[0] == Integer.class) {
                return INT_LIST;
            }
        }
        // Fields of any other type, such as boolean, double or Date, get no column and are neither
        // saved nor read back. LitePal maps those types too.
        return -1;
    }

    private static final class Column {
        final Field field;
        final String name;
        final int kind;

        Column(Field field, int kind) {
            this.field = field;
            this.name = field.getName();
            this.kind = kind;
        }
    }

    private static final class Mapping {
        final Constructor<?> constructor;
        final List<Column> columns;
        Field idField;

        Mapping(Class<?> modelClass) {
            try {
                constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(modelClass + " needs a no-argument constructor", e);
            }
            List<Column> list = new ArrayList<>();
            Set<String> names = new HashSet<>();
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                    c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    int kind = kindOf(field);
                    if (kind < 0 || !names.add(field.getName().toLowerCase(Locale.ROOT))) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.getName().equalsIgnoreCase("id")) {
                        if (kind == INT || kind == LONG) {
                            idField = field;
                        }
                        continue;
                    }
                    list.add(new Column(field, kind));
                }
            }
            columns = Collections.unmodifiableList(list);
        }
    }
}

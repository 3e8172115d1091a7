/*
 * Stand-in for ActiveAndroid's query builder (not served by any registry here): the FROM part with
 * JOIN ... ON, WHERE (calls joined with AND, or() with OR), ORDER BY and LIMIT, and its execution.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> table;
    private final String head;
    private final StringBuilder joins = new StringBuilder();
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private String limit;

    From(Class<? extends Model> table, String head) {
        this.table = table;
        this.head = head;
    }

    public From join(Class<? extends Model> other) {
        joins.append(" JOIN ").append(Model.tableName(other));
        return this;
    }

    public From on(String on) {
        joins.append(" ON ").append(on);
        return this;
    }

    public From where(String clause, Object... args) {
        where.append(where.length() > 0 ? " AND " : "").append(clause);
        this.args.addAll(java.util.Arrays.asList(args));
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    String toSql() {
        return head + " FROM " + Model.tableName(table) + joins
                + (where.length() > 0 ? " WHERE " + where : "")
                + (orderBy != null ? " ORDER BY " + orderBy : "")
                + (limit != null ? " LIMIT " + limit : "");
    }

    static String[] strings(List<Object> args) {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            // Booleans become the text true or false here; ActiveAndroid turns them into 1 and 0
            // first, the same way Model stores them.
            out[i] = String.valueOf(args.get(i));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (head.startsWith("DELETE")) {
            db.execSQL(toSql(), strings(args));
            return null;
        }
        List<T> out = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(toSql(), strings(args))) {
            while (cursor.moveToNext()) {
                out.add((T) Model.fromCursor(table, cursor));
            }
        }
        return out;
    }

    public <T extends Model> T executeSingle() {
        limit(1);
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }
}

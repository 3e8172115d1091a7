/* Stand-in for ActiveAndroid's query builder (not served by any registry here): UPDATE ... SET. */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class Update {
    private final Class<? extends Model> table;
    private String set;
    private String where;
    private final List<Object> args = new ArrayList<>();

    public Update(Class<? extends Model> table) {
        this.table = table;
    }

    public Update set(String set, Object... args) {
        this.set = set;
        this.args.addAll(java.util.Arrays.asList(args));
        return this;
    }

    public Update where(String where, Object... args) {
        this.where = where;
        this.args.addAll(java.util.Arrays.asList(args));
        return this;
    }

    public void execute() {
        String sql = "UPDATE " + Model.tableName(table) + " SET " + set + (where != null ? " WHERE " + where : "");
        ActiveAndroid.getDatabase().execSQL(sql, From.strings(args));
    }
}

/* Stand-in for ActiveAndroid's query builder (not served by any registry here): SELECT. */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table, "SELECT " + Model.tableName(table) + ".*");
    }
}

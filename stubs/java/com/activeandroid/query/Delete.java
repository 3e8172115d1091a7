/* Stand-in for ActiveAndroid's query builder (not served by any registry here): DELETE. */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> table) {
        return new From(table, "DELETE");
    }
}

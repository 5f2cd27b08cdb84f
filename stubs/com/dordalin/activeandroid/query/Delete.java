// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry): DELETE queries.
package com.dordalin.activeandroid.query;

import com.dordalin.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> table) {
        return new From(table, "DELETE");
    }
}

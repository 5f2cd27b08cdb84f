// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry): SELECT queries.
package com.dordalin.activeandroid.query;

import com.dordalin.activeandroid.Model;

public final class Select {
    private final String mColumns;

    public Select() {
        mColumns = "*";
    }

    public Select(String... columns) {
        mColumns = String.join(", ", columns);
    }

    public From from(Class<? extends Model> table) {
        return new From(table, "SELECT " + mColumns);
    }
}

/*
 * Pairs a fixed name with a Map of values; only the map reference can be reassigned later.
 */
package app.params;

import java.util.Map;

public final class NamedValues {
    public final String name;
    public Map values;

    public NamedValues(String str, Map map) {
        this.name = str;
        this.values = map;
    }
}

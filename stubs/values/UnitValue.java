// Stand-in for kotlin.Unit under the name HistoryLoader passes as its resume value.
package values;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}

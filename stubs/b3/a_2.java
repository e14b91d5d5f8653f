// Stand-in for kotlinx.coroutines.internal.Symbol (R8 name): the named marker constants merged into NavigationHelper.
package b3;

public final class a_2 {
    public final String symbol;

    public a_2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}

// Stand-in for kotlinx.coroutines.internal.Symbol (internal in the library): the named marker
// constants merged into NavigationHelper.
package wb;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}

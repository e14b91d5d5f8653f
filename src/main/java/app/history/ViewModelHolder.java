/*
 * Holds a single HistoryFragment reference, fixed at construction.
 */
package app.history;

public final class ViewModelHolder {

    public final HistoryFragment provider;

    public ViewModelHolder(HistoryFragment provider) {
        this.provider = provider;
    }
}

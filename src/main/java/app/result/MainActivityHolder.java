/*
 * Holds a reference to a MainActivity and adds no behavior of its own.
 */
package app.result;

import com.torravex.art.fantasy.ui.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

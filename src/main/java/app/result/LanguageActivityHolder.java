/*
 * Holds a reference to a LangueActivity and adds no behavior of its own.
 */
package app.result;

import com.torravex.art.fantasy.ui.LangueActivity;

public final class LanguageActivityHolder {
    public final LangueActivity activity;

    public LanguageActivityHolder(LangueActivity langueActivity) {
        activity = langueActivity;
    }
}

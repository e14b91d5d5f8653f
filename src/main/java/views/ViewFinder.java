/*
 * Both methods delegate to ViewBindings.findChildViewById with the same arguments, returning the
 * matching descendant of rootView, or null when none has that id.
 */
package views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** The app's copy of ViewBindings.findChildViewById (non-generic, so Kotlin callers can cast). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

// Stand-in for the R8-named androidx.viewbinding.ViewBindings helper (findChildViewById under the name j).
package e6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    private a_2() {
    }

    public static View j(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

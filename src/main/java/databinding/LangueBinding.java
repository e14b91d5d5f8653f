/*
 * Holds the language screen's views as final fields: the LinearLayout root, the back image view
 * and the RecyclerView of languages. getRoot hands back that same root, typed as View as
 * ViewBinding requires.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The binding of activity_langue (back button and the language list). */
public final class LangueBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView back;
    public final RecyclerView ryLangue;

    public LangueBinding(LinearLayout root, AppCompatImageView back, RecyclerView ryLangue) {
        this.root = root;
        this.back = back;
        this.ryLangue = ryLangue;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Holds the settings screen's views: the ConstraintLayout root that getRoot returns, the back
 * button, and four MaterialCardView entries for feedback, language, privacy and rating.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** The binding of activity_set (back and the four settings entries). */
public final class SetActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView back;
    public final MaterialCardView feedback;
    public final MaterialCardView language;
    public final MaterialCardView privacy;
    public final MaterialCardView rate;

    /**
     * The four cards share one type, so the compiler cannot catch them passed in another order;
     * each lands in the field at the same position.
     */
    public SetActivityBinding(ConstraintLayout root, AppCompatImageView back, MaterialCardView feedback,
            MaterialCardView language, MaterialCardView privacy, MaterialCardView rate) {
        this.root = root;
        this.back = back;
        this.feedback = feedback;
        this.language = language;
        this.privacy = privacy;
        this.rate = rate;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

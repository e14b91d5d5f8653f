/*
 * Holds the main screen's views as final fields: three tab cards, each paired with an icon and a
 * FontTextView label, the frame that hosts the tab fragments, the frame kept for a banner, and the
 * ConstraintLayout root that getRoot returns. The constructor only assigns and looks nothing up,
 * so its caller must pass views from one inflated tree under that root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.torravex.art.fantasy.widget.FontTextView;

/** The binding of activity_main (tab bar, fragment container, banner slot). */
public final class MainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cardHead;
    public final MaterialCardView cardHistory;
    public final MaterialCardView cardHome;
    public final FrameLayout flAd;
    public final FrameLayout fragmentContainer;
    public final AppCompatImageView ivHead;
    public final AppCompatImageView ivHistory;
    public final AppCompatImageView ivHome;
    public final FontTextView tvHead;
    public final FontTextView tvHistory;
    public final FontTextView tvHome;

    /**
     * Several neighbouring parameters share a type (three cards, three image views, three labels),
     * so swapped arguments still compile and only show up as the wrong tab reacting.
     */
    public MainBinding(ConstraintLayout root, MaterialCardView cardHead, MaterialCardView cardHistory,
            MaterialCardView cardHome, FrameLayout flAd, FrameLayout fragmentContainer, AppCompatImageView ivHead,
            AppCompatImageView ivHistory, AppCompatImageView ivHome, FontTextView tvHead, FontTextView tvHistory,
            FontTextView tvHome) {
        this.root = root;
        this.cardHead = cardHead;
        this.cardHistory = cardHistory;
        this.cardHome = cardHome;
        this.flAd = flAd;
        this.fragmentContainer = fragmentContainer;
        this.ivHead = ivHead;
        this.ivHistory = ivHistory;
        this.ivHome = ivHome;
        this.tvHead = tvHead;
        this.tvHistory = tvHistory;
        this.tvHome = tvHome;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

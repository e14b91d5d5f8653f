/*
 * A hand-written view binding for the subscription screen. The constructor takes eleven views and
 * assigns each one to its primary field and again to any alias fields, so every field is set and
 * final once construction ends.
 */
package binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of activity_pro. The callers' other names for the same views are alias fields:
 * rootLayout = root, subscribeButton = purchaseButton = btnPro, weeklyPlan = llWeek,
 * annualPlan = llYear, weeklyPrice = planWeekNum, annualPrice = planYearNum, and
 * hintView = purchasedView = pbLoad (the spinner shown while the plans load).
 */
public final class ProActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnPro;
    /**
     * The two cards and the two icons have no aliases; they are reached only by these names.
     */
    public final MaterialCardView cardWeek;
    public final MaterialCardView cardYear;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivMore;
    public final ConstraintLayout llWeek;
    public final ConstraintLayout llYear;
    public final ProgressBar pbLoad;
    public final MaterialTextView planWeekNum;
    public final MaterialTextView planYearNum;

    /**
     * The alias fields hold the very same view objects, not copies. Hiding purchasedView also
     * hides hintView and pbLoad, because all three point to one ProgressBar.
     */
    public final ConstraintLayout rootLayout;
    public final MaterialButton subscribeButton;
    public final MaterialButton purchaseButton;
    public final ConstraintLayout weeklyPlan;
    public final ConstraintLayout annualPlan;
    public final MaterialTextView weeklyPrice;
    public final MaterialTextView annualPrice;
    public final ProgressBar hintView;
    public final ProgressBar purchasedView;

    public ProActivityBinding(ConstraintLayout root, MaterialButton btnPro, MaterialCardView cardWeek,
            MaterialCardView cardYear, AppCompatImageView ivClose, AppCompatImageView ivMore,
            ConstraintLayout llWeek, ConstraintLayout llYear, ProgressBar pbLoad,
            MaterialTextView planWeekNum, MaterialTextView planYearNum) {
        this.root = root;
        this.btnPro = btnPro;
        this.cardWeek = cardWeek;
        this.cardYear = cardYear;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.llWeek = llWeek;
        this.llYear = llYear;
        this.pbLoad = pbLoad;
        this.planWeekNum = planWeekNum;
        this.planYearNum = planYearNum;
        // The aliases are set from the constructor parameters, so they always match the primary
        // fields. A new alias needs both a field and an assignment in this constructor, because a
        // final field left unassigned does not compile.
        this.rootLayout = root;
        // subscribeButton and purchaseButton are both btnPro, so a click listener set through
        // either name replaces one set through the other.
        this.subscribeButton = btnPro;
        this.purchaseButton = btnPro;
        this.weeklyPlan = llWeek;
        this.annualPlan = llYear;
        this.weeklyPrice = planWeekNum;
        this.annualPrice = planYearNum;
        this.hintView = pbLoad;
        this.purchasedView = pbLoad;
    }

    @Override
    public ConstraintLayout getRoot() {
        // This returns the layout passed as root, the same object as rootLayout, which is the view
        // setContentView takes.
        return root;
    }
}

/*
 * Holds every view of the result screen as a final field, assigned once by the constructor, and
 * getRoot hands back the root layout. Seven alias fields are filled from the same constructor
 * arguments as their primaries. Each pair is therefore one view object under two names, and a
 * change made through either name shows on the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torravex.art.fantasy.widget.FontTextView;

/**
 * View binding of activity_result_image. The callers' other names for the same views are alias
 * fields: promptInput = etInput, titleText = title, tipsText = ftWait, resultImage = ivImage,
 * timerText = tvTime, loadingView = clResult (the result panel), placeholderView = rlLoad (the
 * progress panel).
 */
public final class ResultImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cardDelete;
    public final MaterialCardView cardDown;
    public final MaterialCardView cardGenerate;
    /**
     * This is the same object as loadingView, so that name refers to this result panel.
     */
    public final ConstraintLayout clResult;
    public final AppCompatImageView close;
    /**
     * This is a MaterialTextView, not an edit field, and it is also reached as promptInput.
     */
    public final MaterialTextView etInput;
    public final FrameLayout flAd;
    public final FontTextView ftAdContent;
    public final FontTextView ftWait;
    public final AppCompatImageView ivAd;
    public final AppCompatImageView ivImage;
    public final MaterialTextView jubao;
    public final LinearLayout llImaLoading;
    public final LinearLayout llInput;
    /**
     * A ConstraintLayout that is also reached as placeholderView.
     */
    public final ConstraintLayout rlLoad;
    public final View sciFiBar;
    public final FontTextView title;
    public final FontTextView tvCommand;
    public final FontTextView tvTime;
    public final View vDownBg;

    /**
     * The aliases are final and set from the primaries' arguments, so a pair can never point at
     * different views.
     */
    public final MaterialTextView promptInput;
    public final FontTextView titleText;
    public final FontTextView tipsText;
    public final AppCompatImageView resultImage;
    public final FontTextView timerText;
    public final ConstraintLayout loadingView;
    public final ConstraintLayout placeholderView;

    /**
     * Takes twenty-one views in field order. Several neighbours share a type, such as title,
     * tvCommand and tvTime, so swapping two of them compiles but binds the wrong views.
     */
    public ResultImageBinding(ConstraintLayout root, MaterialCardView cardDelete, MaterialCardView cardDown,
            MaterialCardView cardGenerate, ConstraintLayout clResult, AppCompatImageView close,
            MaterialTextView etInput, FrameLayout flAd, FontTextView ftAdContent, FontTextView ftWait,
            AppCompatImageView ivAd, AppCompatImageView ivImage, MaterialTextView jubao,
            LinearLayout llImaLoading, LinearLayout llInput, ConstraintLayout rlLoad, View sciFiBar,
            FontTextView title, FontTextView tvCommand, FontTextView tvTime, View vDownBg) {
        this.root = root;
        this.cardDelete = cardDelete;
        this.cardDown = cardDown;
        this.cardGenerate = cardGenerate;
        this.clResult = clResult;
        this.close = close;
        this.etInput = etInput;
        this.flAd = flAd;
        this.ftAdContent = ftAdContent;
        this.ftWait = ftWait;
        this.ivAd = ivAd;
        this.ivImage = ivImage;
        this.jubao = jubao;
        this.llImaLoading = llImaLoading;
        this.llInput = llInput;
        this.rlLoad = rlLoad;
        this.sciFiBar = sciFiBar;
        this.title = title;
        this.tvCommand = tvCommand;
        this.tvTime = tvTime;
        this.vDownBg = vDownBg;
        // The aliases read the parameters, not the fields, so they would be correct in any
        // position within the constructor.
        this.promptInput = etInput;
        this.titleText = title;
        this.tipsText = ftWait;
        this.resultImage = ivImage;
        this.timerText = tvTime;
        this.loadingView = clResult;
        this.placeholderView = rlLoad;
    }

    /**
     * Returns ConstraintLayout rather than View, so callers get the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Holds the Home tab's views as final fields, assigned once in the constructor, and getRoot
 * returns the scrolling root. etInput is stored under two names, and UiAction writes the selected
 * model's name into tvModelContent.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.torravex.art.fantasy.widget.FontTextView;

/** The binding of fragment_home (the Home tab). */
public final class StyleItemBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialCardView cardGenerate;
    public final MaterialCardView cardModelContent;
    public final MaterialCardView cardPro;
    public final MaterialCardView cardTips;
    /**
     * This is the same object as promptInput, so text or listeners set through one name show
     * through the other.
     */
    public final AppCompatEditText etInput;
    /** The prompt box under the name OptionClickListener uses. */
    public final AppCompatEditText promptInput;
    public final FontTextView ftAdContent;
    public final AppCompatImageView ivAd;
    public final AppCompatImageView ivSet;
    public final RelativeLayout llInput;
    /**
     * ryLinggan and ryRadio are two separate RecyclerViews, and each needs its own adapter and
     * layout manager before it shows anything.
     */
    public final RecyclerView ryLinggan;
    public final RecyclerView ryRadio;
    public final View space;
    /**
     * An image view, despite the tv prefix in its name.
     */
    public final AppCompatImageView tvClear;
    public final FontTextView tvModelContent;
    public final FontTextView tvNum;

    /**
     * Takes 16 views in field order, but promptInput is not a parameter. Several neighbours share
     * a type (ivAd and ivSet, ryLinggan and ryRadio), so swapped arguments compile yet bind the
     * wrong views.
     */
    public StyleItemBinding(NestedScrollView rootView, MaterialCardView cardGenerate, MaterialCardView cardModelContent,
            MaterialCardView cardPro, MaterialCardView cardTips, AppCompatEditText etInput, FontTextView ftAdContent,
            AppCompatImageView ivAd, AppCompatImageView ivSet, RelativeLayout llInput, RecyclerView ryLinggan,
            RecyclerView ryRadio, View space, AppCompatImageView tvClear, FontTextView tvModelContent, FontTextView tvNum) {
        this.rootView = rootView;
        this.cardGenerate = cardGenerate;
        this.cardModelContent = cardModelContent;
        this.cardPro = cardPro;
        this.cardTips = cardTips;
        this.etInput = etInput;
        this.promptInput = etInput;
        this.ftAdContent = ftAdContent;
        this.ivAd = ivAd;
        this.ivSet = ivSet;
        this.llInput = llInput;
        this.ryLinggan = ryLinggan;
        this.ryRadio = ryRadio;
        this.space = space;
        this.tvClear = tvClear;
        this.tvModelContent = tvModelContent;
        this.tvNum = tvNum;
    }

    /**
     * The return type is narrowed to NestedScrollView, so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}

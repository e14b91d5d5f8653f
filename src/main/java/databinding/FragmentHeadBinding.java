/*
 * A view binding written as a plain class. The constructor takes the root and six child views and
 * stores them in final fields, so callers reach the views without findViewById.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** The binding of fragment_head (the Head tab). */
public final class FragmentHeadBinding implements ViewBinding {
    /**
     * getRoot returns this field, so this layout is the view a fragment returns from onCreateView.
     */
    public final ConstraintLayout rootView;
    /**
     * The four cards and two icons are kept as the exact types of the layout's views, so click
     * listeners and image calls need no casts.
     */
    public final MaterialCardView cardGenerate;
    public final MaterialCardView cardLocal;
    public final MaterialCardView cardPro;
    public final MaterialCardView cardUpload;
    public final AppCompatImageView ivLocalFile;
    public final AppCompatImageView ivSet;

    public FragmentHeadBinding(ConstraintLayout rootView, MaterialCardView cardGenerate, MaterialCardView cardLocal,
            MaterialCardView cardPro, MaterialCardView cardUpload, AppCompatImageView ivLocalFile,
            AppCompatImageView ivSet) {
        this.rootView = rootView;
        this.cardGenerate = cardGenerate;
        this.cardLocal = cardLocal;
        this.cardPro = cardPro;
        this.cardUpload = cardUpload;
        this.ivLocalFile = ivLocalFile;
        this.ivSet = ivSet;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

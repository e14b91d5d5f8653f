/*
 * Text view that applies the ai_font_styles font in its constructor, so each instance inflated
 * from XML uses that typeface. When the context is restricted, the typeface is set to null and the
 * default font is used.
 */
package com.torravex.art.fantasy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.textview.MaterialTextView;
import com.torravex.art.fantasy.R;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

public final class FontTextView extends MaterialTextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs must be non-null, so code that creates this view directly has to pass an
        // AttributeSet.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        setTypeface(context.isRestricted() ? null : ResourcesCompat.getFont(context, R.font.ai_font_styles));
    }
}

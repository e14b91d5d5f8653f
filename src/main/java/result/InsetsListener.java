/*
 * Window-insets listener that moves a view clear of the system bars. What its fields hold depends
 * on the constructor: one reads styled attributes from an XML parser, one stores the four values
 * passed in directly, and one reads two resource ids from a TintTypedArray. onApplyWindowInsets
 * treats holder as a View and adds the inset top to topOffset for the top padding, and to
 * heightOffset for the height when that is not negative. For example, topOffset 16 and an inset
 * top of 24 give a top padding of 40.
 */
package result;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.n_2;

import java.util.ArrayList;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import config.ConfigHolder;

import constraints.BillingResult;
import constraints.StyleableAttrs;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Object holder;
    public int topOffset;
    public int heightOffset;
    public Object owner;

    public InsetsListener(Context context, XmlResourceParser parser) {
        holder = new ArrayList<Object>();
        // -1 is the starting value and stays when the attribute at index 1 is absent.
        topOffset = -1;
        int[] obtainStyledAttributes = StyleableAttrs.stateAttrs;
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), obtainStyledAttributes);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            // Indexes refer to entries of StyleableAttrs.stateAttrs: index 0 fills heightOffset,
            // and index 1 fills topOffset and may inflate a layout.
            if (index == 0) {
                heightOffset = attributes.getResourceId(index, heightOffset);
            } else if (index == 1) {
                topOffset = attributes.getResourceId(index, topOffset);
                // The resource type name picks the branch; only an id of type layout is inflated
                // and attached to a new BillingResult, which is kept in owner.
                String type = context.getResources().getResourceTypeName(topOffset);
                context.getResources().getResourceName(topOffset);
                if ("layout".equals(type)) {
                    BillingResult constraintSet = new BillingResult();
                    owner = constraintSet;
                    LayoutInflater inf = LayoutInflater.from(context);
                    ConstraintLayout v = (ConstraintLayout) inf.inflate(topOffset, null);
                    constraintSet.attach(v);

                }
            }
        }
        // Recycling returns the TypedArray to the shared pool, so it must not be read after this.
        attributes.recycle();
    }

    public InsetsListener(n_2 datePickerHost, int yearHeaderHeight, View headerSelector, int selectionMode) {
        owner = datePickerHost;
        heightOffset = yearHeaderHeight;
        holder = headerSelector;
        topOffset = selectionMode;
    }

    /**
     * heightOffset and topOffset get resource ids from the attribute array, or 0 when the
     * attribute is not set.
     */
    public InsetsListener(ConfigHolder pagerState, TintTypedArray custom) {
        holder = new SparseArray<>();
        owner = pagerState;
        heightOffset = custom.getResourceId(26, 0);
        topOffset = custom.getResourceId(50, 0);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int systemBarTop = windowInsets.getInsets(7).top;
        // A negative heightOffset leaves the height unchanged and only the padding is adjusted.
        // setLayoutParams is called again so the view requests a new layout with the new height.
        if (heightOffset >= 0) {
            ((View) holder).getLayoutParams().height = heightOffset + systemBarTop;
            ((View) holder).setLayoutParams(((View) holder).getLayoutParams());
        }
        //ui安全区域处理
        ((View) holder).setPadding(((View) holder).getPaddingLeft(), topOffset + systemBarTop, ((View) holder).getPaddingRight(), ((View) holder).getPaddingBottom());
        // The insets are returned unchanged; none are consumed here.
        return windowInsets;
    }
}

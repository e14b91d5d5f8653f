package app.adapter;

import android.view.View;

import x1.i1_2;

/** A MultiTypeAdapter style row (type 2); a click goes to ItemClickListener 3. */
public final class LingganHolder extends i1_2 {

    public static final int VIEW_TYPE = 0;

    public LingganHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        view.setOnClickListener(new ItemClickListener(3, multiTypeAdapter, this));
    }
}

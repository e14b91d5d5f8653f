package app.adapter;

import android.view.View;

import x1.i1_2;

/** A MultiTypeAdapter language row (type 1); a click goes to ItemClickListener 2. */
public final class LanguageViewHolder extends i1_2 {

    public LanguageViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        view.setOnClickListener(new ItemClickListener(2, multiTypeAdapter, this));
    }
}

/*
 * Sets one click listener on the row's whole view when the holder is built, and hands that
 * listener the adapter and this holder.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A MultiTypeAdapter language row (type 1); a click goes to ItemClickListener 2. */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public LanguageViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        view.setOnClickListener(new ItemClickListener(2, multiTypeAdapter, this));
    }
}

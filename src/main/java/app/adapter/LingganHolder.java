/*
 * Sets a click listener on the whole row view once, when the holder is built, and passes it the
 * adapter and this holder.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A MultiTypeAdapter style row (type 2); a click goes to ItemClickListener 3. */
public final class LingganHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public LingganHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        view.setOnClickListener(new ItemClickListener(3, multiTypeAdapter, this));
    }
}

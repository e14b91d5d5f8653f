/*
 * Gives the row's whole view one click listener at construction, built from the adapter and this
 * holder.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A MultiTypeAdapter radio row (type 3); a click goes to ItemClickListener 5. */
public final class RadioHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public RadioHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        view.setOnClickListener(new ItemClickListener(5, multiTypeAdapter, this));
    }
}

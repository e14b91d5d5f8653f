/*
 * Row holder for the face-style list; a tap anywhere on the row goes to branch 0 of
 * ItemClickListener with its adapter and this holder.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FaceStyleViewHolder extends RecyclerView.ViewHolder {

    public FaceStyleViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        view.setOnClickListener(new ItemClickListener(0, multiTypeAdapter, this));
    }
}

package app.adapter;

import android.view.View;

import x1.i1_2;

public final class FaceStyleViewHolder extends i1_2 {

    public FaceStyleViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        // Type 0 takes the face-style branch: the adapter goes first and this holder second.
        view.setOnClickListener(new ItemClickListener(0, multiTypeAdapter, this));
    }
}

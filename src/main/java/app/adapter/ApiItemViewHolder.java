/*
 * Holds one model row, keeping its root layout as both itemView and containerView. The click
 * listener set in the constructor receives the adapter and this holder.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A ModelAdapter row (one art model); a click goes to ItemClickListener 4. */
public final class ApiItemViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout containerView;

    public ApiItemViewHolder(ModelAdapter modelAdapter, ConstraintLayout containerView) {
        super(containerView);
        this.containerView = containerView;
        containerView.setOnClickListener(new ItemClickListener(4, modelAdapter, this));
    }
}

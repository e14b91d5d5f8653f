package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import x1.i1_2;

/** A ModelAdapter row (one art model); a click goes to ItemClickListener 4. */
public final class ApiItemViewHolder extends i1_2 {
    public final ConstraintLayout containerView;

    public ApiItemViewHolder(ModelAdapter modelAdapter, ConstraintLayout containerView) {
        super(containerView);
        this.containerView = containerView;
        containerView.setOnClickListener(new ItemClickListener(4, modelAdapter, this));
    }
}

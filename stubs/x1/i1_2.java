// Stand-in for the R8-named androidx.recyclerview RecyclerView.ViewHolder (c() = getAdapterPosition()).
package x1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class i1_2 extends RecyclerView.ViewHolder {
    public i1_2(View itemView) {
        super(itemView);
    }

    public final int c() {
        return getAdapterPosition();
    }
}

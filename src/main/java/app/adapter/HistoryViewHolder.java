/*
 * Row holder for the history list that looks up its thumbnail ImageView and spacer view once, when
 * it is built, and sends taps on the whole row to branch 1 of ItemClickListener with its adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.torravex.art.fantasy.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;
    public final View spaceView;
    public static final int VIEW_TYPE_HISTORY = 0;

    public HistoryViewHolder(HistoryListAdapter adapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.iv_history);
        // This throws at once if the layout lacks this id, so a missing view fails when the row is
        // created rather than when it is bound.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.v_space);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.spaceView = findViewById2;
        view.setOnClickListener(new ItemClickListener(1, adapter, this));
    }
}

/*
 * Binds HistoryBean entries to thumbnails with Glide. The list is held by reference and replaced
 * as a whole by update, which redraws every row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.history.ViewModelHolder;

import com.bumptech.glide.Glide;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.HistoryBean;

import java.util.List;

/** The History tab's grid: one picture per saved entry (its stored bytes, else its URL). */
public final class HistoryListAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
    public List<HistoryBean> items;
    public ViewModelHolder viewModelHolder;

    /**
     * The list may be null; the grid then shows no rows.
     */
    public HistoryListAdapter(List<HistoryBean> items) {
        this.items = items;
    }

    public void update(List<HistoryBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_layout, parent, false);
        return new HistoryViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryBean bean = items.get(position);
        // An entry with a stored image never shows its URL; only a null image falls back to
        // picUrl.
        Object picture = bean.getImage() != null ? bean.getImage() : bean.getPicUrl();
        // Calling into() on a recycled holder replaces the earlier row's load, so a late image
        // cannot land in the wrong row.
        Glide.with(holder.thumbnail).load(picture).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

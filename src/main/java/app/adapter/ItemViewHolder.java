/*
 * Child views are looked up by id once and cached in a SparseArray, and the setters return the
 * holder so calls chain. Child clicks go to the adapter that BaseListAdapter.onCreateViewHolder
 * stores in the adapter field. The row's item position is read at click time, so a row that moved
 * still reports its current item.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A list holder that finds its item view's children by id and forwards child clicks to its adapter. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Set by BaseListAdapter when it creates the holder; while null, child clicks are ignored.
     */
    BaseListAdapter<?, ?> adapter;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is used.
        return (V) view;
    }

    public ItemViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public ItemViewHolder setVisible(int id, boolean visible) {
        // INVISIBLE keeps the view's space in the layout; setViewGone uses GONE.
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ItemViewHolder setViewGone(int id, boolean gone) {
        getView(id).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public ItemViewHolder addOnClickListener(int id) {
        getView(id).setOnClickListener(v -> {
            int position = adapter == null ? RecyclerView.NO_POSITION : adapter.itemPosition(this);
            if (adapter != null && adapter.getOnItemChildClickListener() != null && position != RecyclerView.NO_POSITION) {
                adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
            }
        });
        return this;
    }

    public ItemViewHolder addClickIds(int id) {
        return addOnClickListener(id);
    }
}

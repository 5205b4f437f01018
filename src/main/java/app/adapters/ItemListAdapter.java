/*
 * A generic RecyclerView adapter that inflates one data-binding layout per row and binds each
 * item, plus an optional click listener, into it. addItems and clearItems change the held list in
 * place and then post the matching range notice, so only the changed rows are redrawn.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BaseItem;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class ItemListAdapter<T extends BaseItem> extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
    public int layoutId;
    public ItemClickListener listener;
    /**
     * This is the caller's own list, not a copy, so edits made outside this adapter are not
     * announced to the RecyclerView.
     */
    private final List<T> items;

    public ItemListAdapter(int layoutId, List<T> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.layoutId = layoutId;
    }
    public void addItems(List<T> items) {
        if (items != null && !items.isEmpty()) {
            // The size is read before appending so the inserted range starts at the old end: with
            // 3 items and 2 added, rows 3 and 4 are reported.
            int size = getItems().size();
            getItems().addAll(items);
            notifyItemRangeInserted(size, items.size());

        }
    }


    public List<T> getItems() {
        return items;
    }

    public void clearItems() {
        if (items == null) {
            return;
        }
        // The size is captured before clearing, because after clear() it is 0 and the removal
        // range would be empty.
        int size =getItems().size();
        getItems().clear();
        notifyItemRangeRemoved(0, size);
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;
        public ItemViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // binding variable ids: 19 is the item, 12 the click listener
        holder.binding.setVariable(19, items.get(position));
        if(listener != null)
            holder.binding.setVariable(12, listener);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}

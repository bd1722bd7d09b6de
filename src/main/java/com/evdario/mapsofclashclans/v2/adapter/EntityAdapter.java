/*
 * Feeds a RecyclerView from a list of entities and draws each one as an ItemView built for the
 * mode given at construction. onCreateViewHolder wraps a new ItemView in a ViewWrapper.
 * onBindViewHolder casts the holder's view back to ItemView and fills it, and a click on its
 * button goes to the registered ItemClickListener. setItems swaps the whole list and redraws every
 * row.
 */
package com.evdario.mapsofclashclans.v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.v2.model.Entity;
import com.recycler.wrapper.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class EntityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Entity> items = new ArrayList<>();
    private ItemClickListener listener;
    private int mode;
    private Context context;

    // We need this for the selectableItemBackground below.
    private final TypedValue typedValue = new TypedValue();
    private final int backgroundResId;

    public interface ItemClickListener {
        void onItemClick(View itemView, int position, Entity entity);
    }

    public EntityAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;

        // Resolves the theme's selectableItemBackground so that backgroundResId holds its resource
        // id; the true flag makes the lookup follow references down to the final resource.
        context.getTheme().resolveAttribute(
                R.attr.selectableItemBackground, typedValue, true);
        backgroundResId = typedValue.resourceId;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    // create new views (invoked by the layout manager)
    public ViewWrapper<ItemView> createItemViewHolder(ViewGroup parent, final int viewType) {
        ItemView v = new ItemView(context, mode);

        return new ViewWrapper<>(v);
    }

    // replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds only for holders made by createItemViewHolder, which wraps an ItemView.
        final ItemView itemView = (ItemView) holder.itemView;

        final Entity item = items.get(position);

        itemView.bind(item, position);

        // ItemView's constructor leaves bound false, and while it stays false each bind replaces
        // the button handler, so a click reports the position and entity from the holder's latest
        // bind.
        if (!itemView.bound) {
            itemView.buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(view, position, item);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setItems(List<Entity> entities) {
        // Keeps the caller's list itself, not a copy; notifyDataSetChanged makes the RecyclerView
        // rebind every visible row.
        items = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entity's id changes when it moves within the list.
        return position;
    }
}

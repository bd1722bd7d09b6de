/*
 * Feeds a RecyclerView from a list of map items. Each row is inflated from the v2_base_item layout
 * and has a title, an icon and a clickable container. onCreateViewHolder and onBindViewHolder hand
 * off to createItemViewHolder and bindViewHolder, which do the real work. The holder finds its
 * three views once by id and keeps a bound flag, so each holder gets its click handler once. That
 * handler looks up the row through the holder's current adapter position, not the position it was
 * first bound at.
 */
package com.evdario.mapsofclashclans.v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.v2.paging.MapItem;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this list, so the empty list is only a starting value.
     */
    private List<MapItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    private int mode;
    private Context context;

    // We need this for the selectableItemBackground below.
    private final TypedValue typedValue = new TypedValue();
    private final int backgroundResId;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, MapItem entity);
    }

    public ItemAdapter(Context context, List<MapItem> items, int mode) {
        this.context = context;
        // Keeps the caller's list itself, so the rows and getItemCount follow whatever that list
        // holds.
        this.items = items;
        this.mode = mode;

        // Resolves the theme's selectableItemBackground once, and every row created later uses
        // backgroundResId as its background for the pressed-state highlight.
        context.getTheme().resolveAttribute(
                R.attr.selectableItemBackground, typedValue, true);
        backgroundResId = typedValue.resourceId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    // create new views (invoked by the layout manager)
    public ItemViewHolder createItemViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_base_item, parent, false);
        v.setBackgroundResource(backgroundResId);
        return new ItemViewHolder(v);
    }

    // replace the contents of a view (invoked by the layout manager)
    public void bindViewHolder(final ItemViewHolder holder, final int position) {
        final MapItem item = items.get(position);

        holder.titleView.setText(item.getLabel());
        holder.iconView.setImageDrawable(item.getIcon());
        // The click handler is attached only on a holder's first bind. Later binds of the same
        // holder refresh only the title and icon, so a click reads the row the holder shows now.
        if (!holder.bound) {
            holder.bound = true;
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(view, holder.getAdapterPosition(), items.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the map item in it.
        return position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public LinearLayout container;

        // states
        public boolean bound;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text_base_item);
            iconView = (ImageView) itemView.findViewById(R.id.image_base_item);
            container = (LinearLayout) itemView.findViewById(R.id.layout_base_item);

            // A new holder starts unbound, so its first bindViewHolder attaches the click handler.
            bound = false;
        }
    }
}

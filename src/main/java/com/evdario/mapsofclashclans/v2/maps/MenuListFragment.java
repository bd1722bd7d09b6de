/*
 * Shows a list whose row mode comes from the FRAGMENT_KEY argument. It keeps the pushed list so
 * the adapter is filled whether showItems runs before or after onCreateView.
 */
package com.evdario.mapsofclashclans.v2.maps;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.event.MapClickEvent;
import com.evdario.mapsofclashclans.util.AppUtils;
import com.evdario.mapsofclashclans.v2.adapter.EntityAdapter;
import com.evdario.mapsofclashclans.v2.fragment.BaseListFragment;
import com.evdario.mapsofclashclans.v2.model.Entity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The town halls handed over with showItems. A click posts MapClickEvent with the town hall's
 * item, and RootFragment opens its maps.
 */
public class MenuListFragment extends BaseListFragment {
    private int itemType = 8;
    /**
     * Holds a list pushed through showItems before the view is built, so the adapter starts with
     * it.
     */
    private List<Entity> items = new ArrayList<>();

    public EntityAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        View rootView = inflater.inflate(R.layout.fragment_base_item, null);
        // The creator must set arguments; without them getArguments returns null and this line
        // throws.
        itemType = getArguments().getInt(AppUtils.FRAGMENT_KEY);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new EntityAdapter(getActivity(), itemType);
        adapter.setItems(items);
        adapter.setOnItemClickListener(new EntityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Entity item) {
                // itemType travels with the click so the subscriber knows which list mode the item
                // came from.
                EventBus.getDefault().post(new MapClickEvent(item, itemType));
            }
        });
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void showItems(List<Entity> items, int type) {
        // The list is kept as given, not copied; before onCreateView there is no adapter yet, and
        // onCreateView hands this list to the new one.
        this.items = items;
        if (null != adapter) {
            adapter.setItems(items);
        }
    }
}

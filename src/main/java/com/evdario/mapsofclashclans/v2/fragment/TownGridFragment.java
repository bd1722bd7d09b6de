/*
 * Shows the tool menu as a grid whose column count comes from AppUtils.getColumnCount. Its entries
 * come from AppUtils.getToolItems, not from showItems. Tapping an entry posts an ItemSelectedEvent
 * with the MapItem and the value read from FRAGMENT_ID_KEY. RootFragment handles that event and
 * opens the level fragment matching the item's type.
 */
package com.evdario.mapsofclashclans.v2.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.event.ItemSelectedEvent;
import com.evdario.mapsofclashclans.util.AppUtils;
import com.evdario.mapsofclashclans.v2.adapter.ItemAdapter;
import com.evdario.mapsofclashclans.v2.model.Entity;
import com.evdario.mapsofclashclans.v2.paging.MapItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TownGridFragment extends BaseListFragment {

    private View rootView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager = null;
    private int itemType = 1;

    private List<MapItem> items = null;
    public ItemAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        rootView = inflater.inflate(R.layout.fragment_base_item, null);
        // Reads FRAGMENT_ID_KEY, while the sibling fragments read FRAGMENT_KEY. RootFragment
        // passes its own arguments here, so whatever that bundle holds under this key becomes the
        // event type.
        itemType = getArguments().getInt(AppUtils.FRAGMENT_ID_KEY);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getActivity(), AppUtils.getColumnCount(getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets the tool items directly with type 0, so the list does not depend on the
        // arguments.
        adapter = new ItemAdapter(getActivity(), AppUtils.getToolItems(getActivity()), 0);
        adapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position, MapItem item) {
                // Both the item and the type go on the bus; the parent's selection handler reads
                // only the item and uses its own stored type.
                EventBus.getDefault().post(new ItemSelectedEvent(item, itemType));

            }
        });


        recyclerView.setAdapter(adapter);
        return rootView;
    }


    /**
     * Does nothing, because the grid's content is fixed when the view is created.
     */
    @Override
    public void showItems(List<Entity> items, int type) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

/*
 * Loads one town hall's maps by passing the TOWN_HALL argument, base type 1 and the page number to
 * FragmentLauncher.loadMaps. Each MapsLoadedEvent page of BaseDetail becomes name-only rows handed
 * to showPage.
 */
package com.evdario.mapsofclashclans.v2.maps;

import android.os.Bundle;

import com.evdario.mapsofclashclans.event.MapsLoadedEvent;
import com.evdario.mapsofclashclans.util.FragmentLauncher;
import com.evdario.mapsofclashclans.v2.model.BaseDetail;
import com.evdario.mapsofclashclans.v2.model.Entity;
import com.evdario.mapsofclashclans.v2.paging.MapItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The maps of the town hall in TOWN_HALL, of every base type, loaded by PostLoader.
 */
public class TownHallFragment2 extends MapPageFragment {

    @Override
    protected void loadPage(int page) {
        Bundle args = new Bundle();
        // A missing TOWN_HALL key reads as 0, because Bundle.getInt defaults to 0.
        args.putInt("TOWN_HALL", getArguments().getInt("TOWN_HALL"));
        args.putInt("BASE_TYPE", 1);
        args.putInt("CURRENT_PAGE", page);
        FragmentLauncher.loadMaps(args);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapsLoadedEvent<BaseDetail> event) {
        List<Entity> page = new ArrayList<>();
        for (BaseDetail map : event.getItems()) {
            // Each row takes type 0, the map's name and group 8.
            page.add(new MapItem(0, map.getName(), 8));
        }
        showPage(page, event.getPagingConfig());
    }
}

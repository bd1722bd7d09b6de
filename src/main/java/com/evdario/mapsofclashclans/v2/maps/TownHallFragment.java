/*
 * Loads funny maps by queuing a FunnyMapLoader job with the page number. Each page of Base results
 * that its event brings becomes label-only rows passed to MapPageFragment.showPage.
 */
package com.evdario.mapsofclashclans.v2.maps;

import android.os.Bundle;

import com.evdario.mapsofclashclans.app.Application;
import com.evdario.mapsofclashclans.event.FunnyMapListEvent;
import com.evdario.mapsofclashclans.v2.model.Base;
import com.evdario.mapsofclashclans.v2.model.Entity;
import com.evdario.mapsofclashclans.v2.paging.MapItem;
import com.evdario.mapsofclashclans.v2.search.FunnyMapLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The funny maps, most liked first, loaded by FunnyMapLoader.
 */
public class TownHallFragment extends MapPageFragment {

    @Override
    protected void loadPage(int page) {
        Bundle args = new Bundle();
        // The loader reads the page under CURRENT_PAGE, 1 for the first page.
        args.putInt("CURRENT_PAGE", page);
        FunnyMapLoader loader = new FunnyMapLoader();
        loader.setArguments(args);
        // The job runs in the background, and its result returns as FunnyMapListEvent, handled
        // below on the main thread.
        Application.getInstance().getJobManager().addJobInBackground(loader);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FunnyMapListEvent<Base> event) {
        List<Entity> page = new ArrayList<>();
        for (Base map : event.getItems()) {
            // Each row takes type 0, the map's name and group 12.
            page.add(new MapItem(0, map.getName(), 12));
        }
        showPage(page, event.getPagingConfig());
    }
}

/*
 * One page of town hall maps with its paging; TownHallFragment2 turns each BaseDetail into a row.
 */
package com.evdario.mapsofclashclans.event;

import com.evdario.mapsofclashclans.v2.paging.PagingConfig;

import java.util.List;

public class MapsLoadedEvent<T> extends PageEvent<T> {
    public MapsLoadedEvent(List<T> items, PagingConfig pagingConfig, int type) {
        super(items, pagingConfig, type);
    }
}

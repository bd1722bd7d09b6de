/*
 * One page of funny-map results with its paging; TownHallFragment turns each Base into a row.
 */
package com.evdario.mapsofclashclans.event;

import com.evdario.mapsofclashclans.v2.paging.PagingConfig;

import java.util.List;

public class FunnyMapListEvent<T> extends PageEvent<T> {
    public FunnyMapListEvent(List<T> items, PagingConfig pagingConfig, int type) {
        super(items, pagingConfig, type);
    }
}

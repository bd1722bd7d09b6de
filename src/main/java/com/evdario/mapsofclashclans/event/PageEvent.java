package com.evdario.mapsofclashclans.event;

import com.evdario.mapsofclashclans.v2.paging.PagingConfig;

import java.util.List;

/**
 * One page of rows loaded by a job, with its paging. Each subclass is its own event, so nothing
 * subscribes to this class itself.
 */
public abstract class PageEvent<T> {
    private final List<T> items;
    private final PagingConfig pagingConfig;
    private final int type;

    protected PageEvent(List<T> items, PagingConfig pagingConfig, int type) {
        this.items = items;
        this.pagingConfig = pagingConfig;
        this.type = type;
    }

    public List<T> getItems() {
        return items;
    }

    public PagingConfig getPagingConfig() {
        return pagingConfig;
    }
}

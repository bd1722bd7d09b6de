package com.evdario.mapsofclashclans.event;

import com.evdario.mapsofclashclans.v2.model.Entity;

/**
 * A tapped item and the type of the list it was tapped in. Each subclass is its own event, so
 * nothing subscribes to this class itself.
 */
public abstract class ItemEvent {
    private final Entity item;
    private final int type;

    protected ItemEvent(Entity item, int type) {
        this.item = item;
        this.type = type;
    }

    public Entity getItem() {
        return item;
    }

    public int getType() {
        return type;
    }
}

/*
 * A tapped item and its list type, under an event class of its own.
 */
package com.evdario.mapsofclashclans.event;

import com.evdario.mapsofclashclans.v2.model.Entity;

public class ItemSelectedEvent extends ItemEvent {
    public ItemSelectedEvent(Entity item, int type) {
        super(item, type);
    }
}

/*
 * A tapped item and its list type, under an event class of its own.
 */
package com.evdario.mapsofclashclans.event;

import com.evdario.mapsofclashclans.v2.model.Entity;

public class ItemSelectedEvent2 extends ItemEvent {
    public ItemSelectedEvent2(Entity item, int type) {
        super(item, type);
    }
}

/*
 * A tapped item and its list type, under a distinct event class.
 */
package com.evdario.mapsofclashclans.event;

import com.evdario.mapsofclashclans.v2.model.Entity;

public class MapOpenEvent extends ItemEvent {
    public MapOpenEvent(Entity item, int type) {
        super(item, type);
    }
}

/*
 * Posted by MenuListFragment when a town hall row is tapped.
 */
package com.evdario.mapsofclashclans.event;

import com.evdario.mapsofclashclans.v2.model.Entity;

public class MapClickEvent extends ItemEvent {
    public MapClickEvent(Entity item, int type) {
        super(item, type);
    }
}

/*
 * An event object that carries a single text message, set once when it is built.
 */
package com.evdario.mapsofclashclans.event;

public class AdShowEvent {
    private final String message;

    public AdShowEvent(String message) {
        this.message = message;
    }
}

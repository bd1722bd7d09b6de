/*
 * An event object that carries a single text message, set once when it is built.
 */
package com.evdario.mapsofclashclans.event;

public class AdCountEvent {
    private final String message;

    public AdCountEvent(String message) {
        this.message = message;
    }
}

/*
 * An event holding one message; the tests record it when saving an image fails.
 */
package com.evdario.mapsofclashclans.event;

public class ErrorEvent {
    private final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}

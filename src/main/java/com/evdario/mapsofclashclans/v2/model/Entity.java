/*
 * Marker interface with no members; the adapters and ItemView take model objects through it.
 */
package com.evdario.mapsofclashclans.v2.model;

public interface Entity {
}

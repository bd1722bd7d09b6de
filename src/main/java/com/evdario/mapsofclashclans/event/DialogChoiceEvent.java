package com.evdario.mapsofclashclans.event;

/**
 * The rate dialog's choice: 1 review, 2 later, 3 never.
 */
public class DialogChoiceEvent {
    private final int choice;

    public DialogChoiceEvent(int choice) {
        this.choice = choice;
    }

    public int getChoice() {
        return choice;
    }
}

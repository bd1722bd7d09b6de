/*
 * Stand-in for Play services' GCM TaskParams, as far as GcmJobService and jobqueue's GcmScheduler
 * need: the task that onRunTask is given, with the extras it was scheduled with.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {
    private final Bundle extras;

    public TaskParams(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}

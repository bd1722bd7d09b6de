/*
 * Stand-in for Play services' GCM Task, as far as jobqueue's GcmScheduler needs: a task for
 * GcmNetworkManager to schedule, run by the given GcmTaskService. No Play services is here to
 * run it.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    final Class<? extends GcmTaskService> service;
    final String tag;
    final Bundle extras;
    final int requiredNetwork;
    final boolean persisted;

    Task(Class<? extends GcmTaskService> service, String tag, Bundle extras, int requiredNetwork,
            boolean persisted) {
        this.service = service;
        this.tag = tag;
        this.extras = extras;
        this.requiredNetwork = requiredNetwork;
        this.persisted = persisted;
    }
}

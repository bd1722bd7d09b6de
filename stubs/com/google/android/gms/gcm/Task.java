/*
 * Stand-in for Play services' GCM Task, as far as jobqueue's GcmScheduler needs: a task for
 * GcmNetworkManager to schedule, run by the given GcmTaskService. No Play services is here to
 * run it.
 */
package com.google.android.gms.gcm;

public abstract class Task {
    final Class<? extends GcmTaskService> service;

    Task(Class<? extends GcmTaskService> service) {
        this.service = service;
    }
}

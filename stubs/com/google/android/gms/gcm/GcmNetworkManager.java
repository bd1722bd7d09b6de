/*
 * Stand-in for Play services' GcmNetworkManager, as far as jobqueue's GcmScheduler needs: it keeps
 * the scheduled tasks and drops a service's tasks when asked. Nothing runs them, as no Play
 * services is here.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GcmNetworkManager {
    private static GcmNetworkManager instance;
    private final List<Task> tasks = new ArrayList<>();

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager();
        }
        return instance;
    }

    public synchronized void schedule(Task task) {
        tasks.add(task);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        for (Iterator<Task> it = tasks.iterator(); it.hasNext(); ) {
            if (it.next().service == service) {
                it.remove();
            }
        }
    }
}

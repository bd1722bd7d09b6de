/*
 * Stand-in for Play services' GCM task service (no registry serves it at the version jobqueue
 * needs), as far as compiling GcmJobService needs: the service whose onRunTask the system calls
 * for a scheduled task. Nothing schedules tasks here, so it never binds.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

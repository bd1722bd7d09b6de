package com.evdario.mapsofclashclans.v2.service;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.evdario.mapsofclashclans.app.Application;

/**
 * The JobManager's scheduler service on older devices with Play services: the GCM task runs go to
 * the Application's JobManager.
 */
public class GcmJobService extends GcmJobSchedulerService {
    @Override
    protected JobManager getJobManager() {
        return Application.getInstance().getJobManager();
    }
}

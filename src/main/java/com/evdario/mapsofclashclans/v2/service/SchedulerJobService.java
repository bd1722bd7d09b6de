package com.evdario.mapsofclashclans.v2.service;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.evdario.mapsofclashclans.app.Application;

/**
 * The JobManager's scheduler service on API 21 and up: the system's wake-ups go to the
 * Application's JobManager.
 */
public class SchedulerJobService extends FrameworkJobSchedulerService {
    @Override
    protected JobManager getJobManager() {
        return Application.getInstance().getJobManager();
    }
}

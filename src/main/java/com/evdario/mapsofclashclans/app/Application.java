/*
 * Keeps a static reference to the running application and builds one shared job queue manager at
 * startup. The constructor publishes the instance and onCreate builds the manager, so getInstance
 * works from construction but getJobManager returns null until onCreate has run.
 */
package com.evdario.mapsofclashclans.app;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.evdario.mapsofclashclans.v2.service.GcmJobService;
import com.evdario.mapsofclashclans.v2.service.SchedulerJobService;

public class Application extends android.app.Application {

    private JobManager jobManager;

    /**
     * Assigning here, the earliest point in the lifecycle, lets static code reach the application
     * before onCreate runs.
     */
    public Application() {
        instance = this;
    }

    private static Application instance;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before any class from a secondary dex file is loaded, so it
        // runs here rather than in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initJobManager();
    }

    private void initJobManager() {
        // One consumer thread stays alive, and more are added as jobs queue up, about one per
        // three jobs (the load factor), up to three. An idle extra consumer stops after 120
        // seconds.
        Configuration.Builder builder = new Configuration.Builder(this)
                    .customLogger(new CustomLogger() {
                        @Override
                        public boolean isDebugEnabled() {
                            // Returning true makes the queue library pass its debug messages on to
                            // d below.
                            return true;
                        }

                        @Override
                        public void d(String text, Object... args) {
                            // Debug output goes to logcat under the JOBS tag. Messages sent
                            // through the v variant are dropped.
                            Log.d("JOBS", String.format(text, args));
                        }

                        @Override
                        public void e(Throwable t, String text, Object... args) {
                            // Passing the throwable lets logcat print its stack trace after the
                            // formatted message.
                            Log.e("JOBS", String.format(text, args), t);
                        }

                        @Override
                        public void e(String text, Object... args) {
                            Log.e("JOBS", String.format(text, args));
                        }

                        @Override
                        public void v(String text, Object... args) {
                            // ignore
                        }
                    })
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120);

        // From API 21 the framework JobScheduler backs the queue. Below that, the GCM scheduler is
        // used only when Play services report SUCCESS, and otherwise no scheduler is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this,SchedulerJobService.class), true);
        } else {
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                builder.scheduler(GcmJobSchedulerService.createSchedulerFor(this,GcmJobService.class), true);
            }
        }

        jobManager = new JobManager(builder.build());
    }

    public JobManager getJobManager() {
        return jobManager;
    }

    public static Application getInstance() {
        return instance;
    }
}

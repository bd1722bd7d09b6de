/*
 * Checks that both job services use the Application's own JobManager, and that the manifest guards
 * each with the permission the system needs to bind it.
 */
package com.evdario.mapsofclashclans.v2.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;

import com.evdario.mapsofclashclans.AppTest;
import com.evdario.mapsofclashclans.app.Application;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The JobManager's scheduler services hand the system's wake-ups to the Application's JobManager. */
public class SchedulerServicesTest extends AppTest {

    /**
     * Reads the permission attribute the manifest declares for the service; getServiceInfo throws
     * if the service is not declared.
     */
    private static String permissionOf(Class<?> service) throws Exception {
        ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getServiceInfo(new ComponentName(RuntimeEnvironment.getApplication(), service), 0);
        return info.permission;
    }

    @Test
    public void schedulerJobServiceRunsOnTheApplicationsJobManager() throws Exception {
        assertNotNull(Application.getInstance().getJobManager());
        // onCreate hands the service to the JobManager's framework scheduler.
        SchedulerJobService service = Robolectric.buildService(SchedulerJobService.class).create().get();
        assertSame(Application.getInstance().getJobManager(), service.getJobManager());
        // BIND_JOB_SERVICE is the permission JobScheduler requires of a JobService it binds.
        assertEquals("android.permission.BIND_JOB_SERVICE", permissionOf(SchedulerJobService.class));
    }

    @Test
    public void gcmJobServiceRunsOnTheApplicationsJobManager() throws Exception {
        // GcmJobService is constructed without any lifecycle call and still returns the
        // Application's JobManager; its manifest entry carries the Play services network task
        // permission.
        assertSame(Application.getInstance().getJobManager(), new GcmJobService().getJobManager());
        assertEquals("com.google.android.gms.permission.BIND_NETWORK_TASK_SERVICE", permissionOf(GcmJobService.class));
    }
}

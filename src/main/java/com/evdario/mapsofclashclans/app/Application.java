package com.evdario.mapsofclashclans.app;

import android.content.Context;
import android.os.Build;
import android.support.b.a_2;
import android.util.Log;

import com.a.a.a.k_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.c;
import com.evdario.mapsofclashclans.v2.service.GcmJobService;
import com.evdario.mapsofclashclans.v2.service.SchedulerJobService;

/**
 * The instance is set in the constructor, so getInstance works before onCreate. The job manager
 * exists only after onCreate has run.
 */
public class Application extends android.app.Application {

    private k_2 jobManager;

    public Application() {
        instance = this;
    }

    private static Application instance;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initJobManager();
    }

    private void initJobManager() {
        com.a.a.a.c.a_2.a_3 builder = new com.a.a.a.c.a_2.a_3(this)
                    .a(new com.a.a.a.f.a_2() {
                        @Override
                        public boolean a() {
                            return true;
                        }

                        @Override
                        public void a(String text, Object... args) {
                            // Debug output goes to logcat under the JOBS tag. Messages sent
                            // through the c variant are dropped.
                            Log.d("JOBS", String.format(text, args));
                        }

                        @Override
                        public void a(Throwable t, String text, Object... args) {
                            Log.e("JOBS", String.format(text, args), t);
                        }

                        @Override
                        public void b(String text, Object... args) {
                            Log.e("JOBS", String.format(text, args));
                        }

                        @Override
                        public void c(String text, Object... args) {
                            // ignore
                        }
                    })
                .c(1)
                .b(3)
                .d(3)
                .a(120);

        // Lollipop and up always get SchedulerJobService. Older devices get GcmJobService only
        // when Google Play services reports SUCCESS; otherwise no scheduler service is given to
        // the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.a(com.a.a.a.j.a_2.a(this,SchedulerJobService.class), true);
        } else {
            if (c.a()
                    .a(this) == ConnectionResult.SUCCESS) {
                builder.a(com.a.a.a.j.c.a(this,GcmJobService.class), true);
            }
        }

        jobManager = new k_2(builder.a());
    }

    /**
     * Returns null until onCreate has run.
     */
    public k_2 getJobManager() {
        return jobManager;
    }

    public static Application getInstance() {
        return instance;
    }
}

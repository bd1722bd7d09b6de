/*
 * Hands a search bundle to a new PostLoader job and queues it on the application's shared job
 * manager.
 */
package com.evdario.mapsofclashclans.util;

import android.os.Bundle;

import com.birbit.android.jobqueue.JobManager;
import com.evdario.mapsofclashclans.app.Application;
import com.evdario.mapsofclashclans.v2.search.PostLoader;

public class FragmentLauncher {

    /**
     * Read once when the class loads, so Application.onCreate must already have run or this stays
     * null.
     */
    private static JobManager jobManager = Application.getInstance().getJobManager();

    public static void loadMaps(Bundle args) {
        PostLoader loader = new PostLoader();
        loader.setArguments(args);
        jobManager.addJobInBackground(loader);
    }
}

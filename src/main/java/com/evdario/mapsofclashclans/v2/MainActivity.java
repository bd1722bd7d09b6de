/*
 * Builds the first screen from RootFragment with fragment key 0, which the launcher test sees as
 * the tools grid. While started, the activity listens on the default EventBus for the rate
 * dialog's answer. Back presses go to RootFragment.reset and never reach the default handling, so
 * back does not finish the activity.
 */
package com.evdario.mapsofclashclans.v2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evdario.mapsofclashclans.event.DialogChoiceEvent;
import com.evdario.mapsofclashclans.util.AppUtils;
import com.evdario.mapsofclashclans.v2.fragment.RootFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: hosts RootFragment on the tools grid, steps back through it, and asks for a
 * rating on a start after the first until the user reviews or says never.
 */
public class MainActivity extends AppCompatActivity {
    private RootFragment rootFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.storeScreenWidth(this);

        rootFragment = new RootFragment();
        Bundle args = new Bundle();
        args.putInt(AppUtils.FRAGMENT_KEY, 0);
        rootFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, rootFragment)
                .commit();

        // A first run never asks; later starts ask unless the stored status is done, so choosing
        // later brings the dialog back on the next start.
        if (!AppUtils.isFirstRun(this) && AppUtils.getRateStatus(this) != AppUtils.rateStatusDone) {
            AppUtils.showRateDialog(getSupportFragmentManager());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop so a stopped activity is not left on the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        rootFragment.reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DialogChoiceEvent event) {
        // Choice 2 stores later and keeps asking; choices 1 and 3 both store done so the dialog
        // stops appearing, and only 1 opens the store page.
        if (event.getChoice() == 2) {
            AppUtils.setRateStatus(AppUtils.rateStatusLater, this);
            return;
        }
        AppUtils.setRateStatus(AppUtils.rateStatusDone, this);
        if (event.getChoice() == 1) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
    }
}

package com.evdario.mapsofclashclans.v2.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager whose only change is that supportsPredictiveItemAnimations() always returns false. The span count is passed
 * straight to GridLayoutManager.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}

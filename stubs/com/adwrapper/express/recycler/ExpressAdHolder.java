/*
 * Stand-in for the ad wrapper library's ExpressAdHolder (no registry serves it): the ad view of
 * one ad row, handed to wrapAdView.
 */
package com.adwrapper.express.recycler;

import com.google.android.gms.ads.NativeExpressAdView;

public class ExpressAdHolder {
    private final NativeExpressAdView adView;

    public ExpressAdHolder(NativeExpressAdView adView) {
        this.adView = adView;
    }

    public NativeExpressAdView getAdView() {
        return adView;
    }
}

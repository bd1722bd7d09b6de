/*
 * Shows one bundled HTML page in a WebView, with a native express ad loaded into the same layout.
 * The page is chosen by the file name under FRAGMENT_DESC_KEY in the arguments, and FRAGMENT_KEY
 * is also read. getArguments() is used without a null check, so the fragment needs an arguments
 * bundle before its view is created. Each view creation posts an AdShowEvent on the default
 * EventBus.
 */
package com.evdario.mapsofclashclans.v2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.event.AdShowEvent;
import com.evdario.mapsofclashclans.util.AppUtils;
import com.evdario.mapsofclashclans.v2.model.Entity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ItemDetailFragment extends BaseListFragment {
    private NativeExpressAdView adView;
    private View rootView;
    private int itemType = 1;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        rootView = inflater.inflate(R.layout.fragment_base_item_detail, null);
        itemType = getArguments().getInt(AppUtils.FRAGMENT_KEY);
        webView = (WebView) rootView.findViewById(R.id.webViewItemDetail);

        String fileName = getArguments().getString(AppUtils.FRAGMENT_DESC_KEY);
        String url = "file:///android_asset/html_combo/" + fileName;
        webView.loadUrl(url);
        loadAd();

        EventBus.getDefault().post(new AdShowEvent(""));
        return rootView;
    }

    /**
     * Looks up the ad view in rootView, so it only works after onCreateView has inflated it.
     * Requests mark the emulator and one fixed device as test devices.
     */
    public void loadAd(){
        adView = (NativeExpressAdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("5B01744646DCB63598600AA8D6041830")
                .build();
        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Item lists are ignored because the content comes only from the arguments.
     */
    @Override
    public void showItems(List<Entity> items, int type) {

    }

}

/*
 * Shows a one-column RecyclerView of Entity items with native express ads inserted through
 * ExpressAdRecyclerWrapper. Item clicks are posted on the default EventBus together with the
 * fragment's contentType. Data arrives through showItems, which can run before or after
 * onCreateView: the list is stored in items and handed to the adapter once it exists.
 */
package com.evdario.mapsofclashclans.v2.fragment2;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adwrapper.express.recycler.ExpressAdHolder;
import com.adwrapper.express.recycler.ExpressAdRecyclerWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.event.ItemSelectedEvent2;
import com.evdario.mapsofclashclans.util.AppUtils;
import com.evdario.mapsofclashclans.v2.adapter.EntityAdapter;
import com.evdario.mapsofclashclans.v2.fragment.BaseListFragment;
import com.evdario.mapsofclashclans.v2.model.Entity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ItemListFragment extends BaseListFragment {

    ExpressAdRecyclerWrapper adWrapper;
    public EntityAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager = null;

    private int contentType = 1;

    /**
     * Declared but not read or written in this class.
     */
    private List<Entity> cachedItems = null;
    private List<Entity> items = new ArrayList<>();

    private View rootView;

    private AdSize adSize;
    private static final AdSize bannerSize = new AdSize(350, 150);
    private static final AdSize smallBannerSize = new AdSize(300, 150);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_item, null);
        contentType = getArguments().getInt(AppUtils.FRAGMENT_KEY);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
        // A GridLayoutManager with span count 1 lays items out as a single column.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new EntityAdapter(getActivity(), contentType);
        adapter.setOnItemClickListener(new EntityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Entity item) {
                EventBus.getDefault().post(new ItemSelectedEvent2(item, contentType));
            }
        });

        String[] testDevices = {"5B01744646DCB63598600AA8D6041830", AdRequest.DEVICE_ID_EMULATOR};

        // Screens up to 480 wide get the 300x150 ad size. A width of 0 or less fails the first
        // test and gets the 350x150 size.
        if (AppUtils.getScreenWidth() > 0 && AppUtils.getScreenWidth() <= 480) {
            adSize = smallBannerSize;
        } else {
            adSize = bannerSize;
        }

        // wrapAdView puts each ad view inside a centred LinearLayout that fills the row width,
        // with a bottom-line background and 2dp of bottom padding.
        adWrapper = new ExpressAdRecyclerWrapper(getContext(), getString(R.string.native_ad_unit_id), testDevices, adSize) {
            @Override
            protected ViewGroup wrapAdView(final ExpressAdHolder holder,
                                  ViewGroup parent, int type) {

                NativeExpressAdView adView = holder.getAdView();
                RecyclerView.LayoutParams adViewLayoutParams = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

                int padding = AppUtils.dpToPx(ItemListFragment.this.getContext(), 2);
                adViewLayoutParams.setMargins(0, 0, 0, 0);

                LinearLayout layout = new LinearLayout(ItemListFragment.this.getActivity());
                layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                layout.setBackgroundResource(R.drawable.bottom_line);
                layout.setLayoutParams(adViewLayoutParams);
                layout.addView(adView);
                layout.setPadding(0, 0, 0, padding);
                return layout;
            }
        };

        adWrapper.setAdapter(adapter);
        // Allows at most 6 ads, the first at list index 4, with a default interval of 2.
        adWrapper.setAdLimit(6);
        adWrapper.setAdInterval(2);
        adWrapper.setFirstAdIndex(4);

        // Only contentType 10 replaces the setAdInterval(2) value with 1. Types 9 and 11 keep it.
        if (contentType == 9 || contentType == 11) {
            // do nothing
        }
        else if (contentType == 10) {
            adWrapper.setAdInterval(1);
        }

        // The RecyclerView gets the wrapper, not the EntityAdapter, so ad rows and item rows share
        // one adapter.
        recyclerView.setAdapter(adWrapper);
        // Hands over whatever list showItems stored earlier, or the empty list if none was stored.
        adapter.setItems(items);
        return rootView;
    }

    @Override
    public void showItems(List<Entity> items, int type) {
        // The list is stored even while adapter is null, so onCreateView can apply it later.
        this.items = items;
        if(adapter !=null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

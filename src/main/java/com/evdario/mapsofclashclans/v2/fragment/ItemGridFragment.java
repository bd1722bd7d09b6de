/*
 * Shows a one-column list of entities in which ExpressAdRecyclerWrapper mixes native express ads.
 * The wrapper wraps the EntityAdapter and is the adapter the RecyclerView really uses. Items can
 * arrive through showItems before the view exists: they are kept in the items field and handed to
 * the adapter when onCreateView builds it. Tapping an entity posts a MapOpenEvent with the item
 * and the FRAGMENT_KEY type. Ad size follows screen width: a width from 1 to 480 picks 300x150 dp,
 * and any other value, including 0, picks 350x150 dp.
 */
package com.evdario.mapsofclashclans.v2.fragment;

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
import com.evdario.mapsofclashclans.event.MapOpenEvent;
import com.evdario.mapsofclashclans.util.AppUtils;
import com.evdario.mapsofclashclans.v2.adapter.EntityAdapter;
import com.evdario.mapsofclashclans.v2.model.Entity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ItemGridFragment extends BaseListFragment {
    private static final AdSize LARGE_AD_SIZE = new AdSize(
            350,      // Width (DPs)
            150       // Height (DPs)
    );


    private static final AdSize SMALL_AD_SIZE = new AdSize(
            300,      // Width (DPs)
            150       // Height (DPs)
    );
    private AdSize adSize;
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Declared as a LinearLayoutManager but set to a GridLayoutManager with one column.
     */
    private LinearLayoutManager layoutManager = null;
    private int itemType = 1;
    /**
     * Starts empty so the adapter gets a list even if showItems was never called; showItems
     * replaces this reference rather than copying the list.
     */
    private List<Entity> items = new ArrayList<>();

    ExpressAdRecyclerWrapper adLoader;

    public EntityAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        rootView = inflater.inflate(R.layout.fragment_base_item, null);
        // This type is the one sent with every MapOpenEvent from this list.
        itemType = getArguments().getInt(AppUtils.FRAGMENT_KEY);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new EntityAdapter(getActivity(), itemType);
        adapter.setItems(items);

        adapter.setOnItemClickListener(new EntityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Entity item) {
                EventBus.getDefault().post(new MapOpenEvent(item, itemType));
            }
        });

        String[] testDevices = new String[] { "5B01744646DCB63598600AA8D6041830", AdRequest.DEVICE_ID_EMULATOR};

        // narrow screens get the smaller native ad
        if (AppUtils.getScreenWidth()>0 && AppUtils.getScreenWidth()<=480){
            adSize = SMALL_AD_SIZE;
        }else{
            adSize = LARGE_AD_SIZE;
        }
        // The anonymous subclass decides how each ad is placed in the list: the ad view is centred
        // in a full-width LinearLayout that has a bottom-line background.
        adLoader = new ExpressAdRecyclerWrapper(getContext(), getString(R.string.native_ad_unit_id), testDevices, adSize){
            @Override
            protected ViewGroup wrapAdView(ExpressAdHolder holder, ViewGroup parent, int position) {
                NativeExpressAdView adView = holder.getAdView();
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                // 2 dp converted to pixels and used only as bottom padding; the margins stay zero.
                int padding = AppUtils.dpToPx(ItemGridFragment.this.getContext(), 2);
                params.setMargins(0,0,0,0);
                LinearLayout layout = new LinearLayout(ItemGridFragment.this.getActivity());
                layout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                layout.setBackgroundResource(R.drawable.bottom_line);
                layout.setLayoutParams(params);
                layout.setPadding(0, 0, 0, padding);
                layout.addView(adView);
                return layout;
            }
        };
        // At most 6 ads, the first at index 3, with interval 2 between them; the wrapper library
        // works out the exact positions from these values.
        adLoader.setAdapter(adapter);
        adLoader.setAdLimit(6);
        adLoader.setAdInterval(2);
        adLoader.setFirstAdIndex(3);
        // The RecyclerView gets the wrapper, not the EntityAdapter, so the wrapper decides which
        // rows are ads and which are entities.
        recyclerView.setAdapter(adLoader);

        return rootView;
    }


    /**
     * Stops any fling and jumps to the top, so a new list does not open at the old scroll offset.
     */
    private void resetRecycler(){
        recyclerView.stopScroll();
        recyclerView.scrollToPosition(0);
    }
    @Override
    public void showItems(List<Entity> items, int type) {
        this.items = items;
        if (null!=adapter){
            resetRecycler();
            adapter.setItems(items);
        }
    }
}

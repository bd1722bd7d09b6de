/*
 * Stand-in for the ad wrapper library's ExpressAdRecyclerWrapper (no registry serves it): an
 * adapter over the adapter it is given. It shows that adapter's rows unchanged, with an ad row
 * before row firstAdIndex and after every adInterval rows from there, at most adLimit of them and
 * only before a row that exists, and passes the given adapter's data changes on.
 */
package com.adwrapper.express.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.recycler.wrapper.ViewWrapper;

public abstract class ExpressAdRecyclerWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int AD_VIEW_TYPE = -1;

    private final Context context;
    private final String[] testDevices;
    private final AdSize adSize;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int adLimit;
    private int adInterval = 1;
    private int firstAdIndex;

    public ExpressAdRecyclerWrapper(Context context, String adUnitId, String[] testDevices, AdSize adSize) {
        this.context = context;
        this.testDevices = testDevices;
        this.adSize = adSize;
    }

    /** Puts the ad view of a new ad row into the view that the row shows. */
    protected abstract ViewGroup wrapAdView(ExpressAdHolder holder, ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
        notifyDataSetChanged();
    }

    public void setAdLimit(int adLimit) {
        this.adLimit = adLimit;
        notifyDataSetChanged();
    }

    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
        notifyDataSetChanged();
    }

    public void setFirstAdIndex(int firstAdIndex) {
        this.firstAdIndex = firstAdIndex;
        notifyDataSetChanged();
    }

    private int adCount() {
        int rows = adapter == null ? 0 : adapter.getItemCount();
        if (rows <= firstAdIndex) {
            return 0;
        }
        return Math.min(adLimit, (rows - firstAdIndex - 1) / adInterval + 1);
    }

    /** The number of ad rows standing before the given position, and at it. */
    private int adsUpTo(int position) {
        if (position < firstAdIndex) {
            return 0;
        }
        return Math.min(adCount(), (position - firstAdIndex) / (adInterval + 1) + 1);
    }

    private boolean isAd(int position) {
        return position >= firstAdIndex && (position - firstAdIndex) % (adInterval + 1) == 0
                && (position - firstAdIndex) / (adInterval + 1) < adCount();
    }

    @Override
    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount() + adCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_VIEW_TYPE : adapter.getItemViewType(position - adsUpTo(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AD_VIEW_TYPE) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        NativeExpressAdView adView = new NativeExpressAdView(context);
        adView.setAdSize(adSize);
        return new AdRowHolder(wrapAdView(new ExpressAdHolder(adView), parent, viewType), adView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdRowHolder) {
            AdRequest.Builder request = new AdRequest.Builder();
            for (String device : testDevices) {
                request.addTestDevice(device);
            }
            ((AdRowHolder) holder).adView.loadAd(request.build());
        } else {
            adapter.onBindViewHolder(holder, position - adsUpTo(position));
        }
    }

    private static class AdRowHolder extends ViewWrapper<ViewGroup> {
        final NativeExpressAdView adView;

        AdRowHolder(ViewGroup row, NativeExpressAdView adView) {
            super(row);
            this.adView = adView;
        }
    }
}

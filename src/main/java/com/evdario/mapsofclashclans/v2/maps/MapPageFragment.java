package com.evdario.mapsofclashclans.v2.maps;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.util.AppUtils;
import com.evdario.mapsofclashclans.v2.adapter.EntityAdapter;
import com.evdario.mapsofclashclans.v2.fragment.BaseListFragment;
import com.evdario.mapsofclashclans.v2.model.Entity;
import com.evdario.mapsofclashclans.v2.paging.PagingConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps loaded a page at a time by a job: the first page when the fragment first starts, the next
 * one when the list is scrolled to its end while pages remain. Subclasses queue the job and hand
 * each page that their event brings to showPage.
 */
public abstract class MapPageFragment extends BaseListFragment {
    private final List<Entity> items = new ArrayList<>();
    private PagingConfig pagingConfig;
    private boolean loading;
    private EntityAdapter adapter;

    /** Queues the job that loads the given 1-based page. */
    protected abstract void loadPage(int page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        View rootView = inflater.inflate(R.layout.fragment_base_item, null);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Mode 10 rows show the label alone.
        adapter = new EntityAdapter(getActivity(), 10);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!loading && pagingConfig != null && pagingConfig.hasNextPage()
                        && layoutManager.findLastVisibleItemPosition() == items.size() - 1) {
                    load(pagingConfig.getCurrentPage() + 1);
                }
            }
        });
        return rootView;
    }

    private void load(int page) {
        loading = true;
        AppUtils.showProgress(getActivity());
        loadPage(page);
    }

    protected void showPage(List<Entity> page, PagingConfig config) {
        loading = false;
        AppUtils.hideProgress();
        pagingConfig = config;
        items.addAll(page);
        adapter.setItems(items);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Only once registered, so that the first page's event finds this fragment.
        if (pagingConfig == null && !loading) {
            load(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pages come from the loader's events, so lists pushed here are ignored.
     */
    @Override
    public void showItems(List<Entity> items, int type) {
    }
}

/*
 * Hosts a stack of child fragments in rootFrame and drives navigation from EventBus events while
 * the fragment is started. onCreateView places the first child, a TownGridFragment when
 * FRAGMENT_KEY is 0. Each event handler stores the event's item in selectedItem, builds a new
 * child from it and calls showFragment, which pushes the current child onto backStack and replaces
 * it. reset goes back one level, or finishes the activity when the stack is empty. The create
 * methods cast selectedItem to MapItem, so every event item must be a MapItem; its type picks the
 * fragment and its arguments.
 */
package com.evdario.mapsofclashclans.v2.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.event.AdCountEvent;
import com.evdario.mapsofclashclans.event.ItemSelectedEvent;
import com.evdario.mapsofclashclans.event.ItemSelectedEvent2;
import com.evdario.mapsofclashclans.event.MapClickEvent;
import com.evdario.mapsofclashclans.event.MapOpenEvent;
import com.evdario.mapsofclashclans.util.AppUtils;
import com.evdario.mapsofclashclans.v2.fragment2.CalculatorFragment;
import com.evdario.mapsofclashclans.v2.fragment2.ItemListFragment;
import com.evdario.mapsofclashclans.v2.maps.MenuListFragment;
import com.evdario.mapsofclashclans.v2.maps.TownHallFragment;
import com.evdario.mapsofclashclans.v2.maps.TownHallFragment2;
import com.evdario.mapsofclashclans.v2.model.Entity;
import com.evdario.mapsofclashclans.v2.paging.MapItem;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RootFragment extends BaseListFragment {
    private View rootView;

    /**
     * The child now shown in rootFrame; showFragment pushes it onto backStack before replacing it.
     */
    private BaseListFragment currentChild;
    private int itemType = 1;
    /**
     * Item from the last navigation event; the create methods read it, so a handler must set it
     * before calling them.
     */
    private Entity selectedItem;
    /**
     * Earlier children, most recent on top. It is created in onCreateView, so showFragment and
     * reset need the view to have been created.
     */
    private Stack<BaseListFragment> backStack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        rootView = inflater.inflate(R.layout.fragment_root, null);
        // A new stack is made on every view creation, so recreating the view forgets earlier
        // navigation.
        backStack = new Stack<BaseListFragment>();
        itemType = getArguments().getInt(AppUtils.FRAGMENT_KEY);
        switch (itemType){
            case 0:
                currentChild = new TownGridFragment();
                currentChild.setArguments(getArguments());
                break;
            default:
                break;
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rootFrame, currentChild)
                .commit();
        return rootView;
    }

    /**
     * Only a root created with type 0 builds a level fragment from the selected item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ItemSelectedEvent event) {
        selectedItem = event.getItem();
        BaseListFragment fragment = null;
        switch (this.itemType) {
            case 0:
                fragment = createLevelFragment();
                break;
            default:break;
        }
        showFragment(fragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MapClickEvent event) {
        selectedItem = event.getItem();
        showFragment(createTownHallFragment());
    }

    /**
     * The town hall index is the MapItem type. Only positive values produce a TownHallFragment2,
     * which gets the index under both "TOWN_HALL" and FRAGMENT_KEY; 0 or below returns null.
     */
    private BaseListFragment createTownHallFragment(){
        int townHallIdx = ((MapItem)selectedItem).getType();
        BaseListFragment f = null;
        Bundle b=new Bundle();
        if(townHallIdx >0){
            f = new TownHallFragment2();
            b.putInt("TOWN_HALL", townHallIdx);
            b.putInt(AppUtils.FRAGMENT_KEY, townHallIdx);
            f.setArguments(b);
        }
        return f;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ItemSelectedEvent2 event) {
        selectedItem = event.getItem();
        showFragment(createCalculatorFragment(event.getType()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MapOpenEvent event) {
        selectedItem = event.getItem();
        showFragment(createDetailFragment(event.getType()));
    }

    /**
     * The event type goes under FRAGMENT_KEY, the MapItem type under FRAGMENT_DETAIL_KEY, and the
     * file name under FRAGMENT_DESC_KEY, which ItemDetailFragment turns into an asset URL.
     */
    private BaseListFragment createDetailFragment(int type){
        int viewType = ((MapItem)selectedItem).getType();
        Bundle b=new Bundle();
        BaseListFragment f = new ItemDetailFragment();
        b.putInt(AppUtils.FRAGMENT_KEY, type);
        b.putInt(AppUtils.FRAGMENT_DETAIL_KEY, viewType);
        b.putString(AppUtils.FRAGMENT_DESC_KEY, ((MapItem)selectedItem).getFileName());
        f.setArguments(b);
        return f;
    }

    /**
     * Built like createDetailFragment, except that the file name is added under
     * CalculatorFragment.descKey only when the event type is 11.
     */
    private BaseListFragment createCalculatorFragment(int type){
        int calcMode = ((MapItem)selectedItem).getType();
        Bundle b = new Bundle();
        BaseListFragment f = new CalculatorFragment();
        b.putInt(AppUtils.FRAGMENT_KEY, type);
        b.putInt(AppUtils.FRAGMENT_DETAIL_KEY, calcMode);
        if (type == 11){
            b.putString(CalculatorFragment.descKey, ((MapItem)selectedItem).getFileName());
        }
        f.setArguments(b);
        return f;
    }

    /**
     * Maps the MapItem type to a child: 8 is a MenuListFragment with town hall items, 7 an
     * ItemGridFragment with combo army items, 9, 10 and 11 are ItemListFragments with gem
     * conversion, XP or free gem items, and 12 is a TownHallFragment. Any other type returns null.
     * Items are passed through showItems before the child has a view; ItemGridFragment handles
     * that by storing them until onCreateView.
     */
    public BaseListFragment createLevelFragment(){
        int type = ((MapItem)selectedItem).getType();
        BaseListFragment fragment = null;
        Bundle b=new Bundle();
        switch(type){
            case 8:
                fragment = new MenuListFragment();
                b.putInt(AppUtils.FRAGMENT_KEY, 8);
                fragment.showItems(AppUtils.getTownHallItems(getContext()), 0);
                fragment.setArguments(b);
                break;
            case 7:
                fragment = new ItemGridFragment();
                b.putInt(AppUtils.FRAGMENT_KEY, 7);
                fragment.setArguments(b);
                fragment.showItems(AppUtils.getComboArmyItems(getContext()), 0);
                break;
            case 9:
                fragment = new ItemListFragment();
                b.putInt(AppUtils.FRAGMENT_KEY, 9);
                fragment.showItems(AppUtils.getGemConversionItems(getContext()), 0);
                fragment.setArguments(b);
            break;
            case 10:
                fragment = new ItemListFragment();
                b.putInt(AppUtils.FRAGMENT_KEY, 10);
                fragment.showItems(AppUtils.getXpItems(getContext()), 0);
                fragment.setArguments(b);
                break;

            case 11:
                fragment = new ItemListFragment();
                b.putInt(AppUtils.FRAGMENT_KEY, 11);
                fragment.showItems(AppUtils.getFreeGemItems(getContext()), 0);
                fragment.setArguments(b);
                break;

            default:
                break;
            // Case order does not affect matching, so 12 is still found even though it comes after
            // default.
            case 12:
                fragment = new TownHallFragment();
                b.putInt(AppUtils.FRAGMENT_KEY, 12);
                fragment.setArguments(b);
                break;
        }
        return fragment;
    }

    /**
     * Registering in onStart and unregistering in onStop means events posted while stopped do not
     * reach this fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void showItems(List<Entity> items, int type) {
        // Forwards to whichever child is current, so currentChild must already be set.
        Log.d("debug_fragment", "child fragment: " + currentChild.getClass().getSimpleName());
        currentChild.showItems(items, type);
    }

    /**
     * The outgoing child is always pushed, the first one included, so reset can return to it. The
     * replace is not added to the fragment manager's own back stack, so backStack is the only
     * navigation history.
     */
    public void showFragment(BaseListFragment fragment){
        this.backStack.push(currentChild);
        this.currentChild = fragment;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rootFrame, fragment)
                .commit();
    }

    @Override
    public void reset() {
        // Pops one level and posts AdCountEvent. With an empty stack it calls finish() on getActivity()
        // instead.
        if (backStack.size()>0){
            // The popped child is the same instance shown before. Being added again rebuilds its
            // view, and ItemGridFragment then restores its stored items.
            currentChild = backStack.pop();
            getChildFragmentManager().beginTransaction().replace(R.id.rootFrame, currentChild)
                    .commit();

            EventBus.getDefault().post(new AdCountEvent(""));
        }else{
            getActivity().finish();
        }
    }
}

/*
 * Base for fragments that take a list of entities with a type code; reset does nothing unless
 * overridden.
 */
package com.evdario.mapsofclashclans.v2.fragment;

import android.support.v4.app.Fragment;

import com.evdario.mapsofclashclans.v2.model.Entity;

import java.util.List;

public abstract class BaseListFragment extends Fragment {
    public abstract void showItems(List<Entity> items, int type);
    public void reset(){}
}

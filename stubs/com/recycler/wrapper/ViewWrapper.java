/*
 * Stand-in for the view-holder wrapper library the adapters use (no registry serves it): a
 * RecyclerView.ViewHolder over the view it is given.
 */
package com.recycler.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {

    public ViewWrapper(V itemView) {
        super(itemView);
    }
}

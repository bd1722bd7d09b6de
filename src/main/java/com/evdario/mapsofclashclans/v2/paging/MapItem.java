package com.evdario.mapsofclashclans.v2.paging;

import android.graphics.drawable.Drawable;

import com.evdario.mapsofclashclans.v2.model.Entity;

/**
 * A row of the app's own lists: its type (what a tap opens), its label, the list it belongs to,
 * its icon, and the asset file or HTML it shows.
 */
public class MapItem implements Entity {
    private final int type;
    private final String label;
    private final int group;
    private Drawable icon;
    private String fileName;

    public MapItem(int type, String label, int group) {
        this.type = type;
        this.label = label;
        this.group = group;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

/*
 * A row view, used by EntityAdapter, that inflates one of three item layouts into itself, chosen
 * by a mode number, and records which parts that mode shows. The constructor sets the flags and
 * looks up the title, icon and button views once. bind then writes a map item's label and icon
 * into whichever views the flags enable.
 */
package com.evdario.mapsofclashclans.v2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.devspark.robototextview.widget.RobotoTextView;
import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.v2.model.Entity;
import com.evdario.mapsofclashclans.v2.paging.MapItem;

public class ItemView extends LinearLayout {
    public boolean numbered = false;
    public boolean showImage = false;
    public boolean showButtonText = false;

    public int mode;

    public RobotoTextView titleView;
    public ImageView iconView;
    public RobotoTextView buttonText;
    public View buttonView;

    public boolean bound;

    public ItemView(Context context, int mode) {
        super(context);

        // The mode selects the layout and which parts are shown
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                inflate(context, R.layout.v2_base_item, this);
                showImage = true;
                break;
            }

            case 7: {
                inflate(context, R.layout.v3_base_item, this);
                showImage = true;
                break;
            }

            case 8: {
                inflate(context, R.layout.v3_base_item, this);
                showImage = true;
                break;
            }

            case 9: {
                inflate(context, R.layout.v4_base_item, this);
                showImage = true;
                showButtonText = true;
                break;
            }

            case 10: {
                inflate(context, R.layout.v3_base_item, this);
                break;
            }

            case 11: {
                inflate(context, R.layout.v3_base_item, this);
                showImage = true;
                numbered = true;
                break;
            }

            // Modes 5 and 6, and any value outside 0 to 11, inflate nothing, so every view lookup
            // below returns null.
            default:
                break;
        }

        // The lookups run after inflation because the views exist only once the layout is added;
        // an id that the chosen layout lacks leaves its field null.
        this.titleView = (RobotoTextView) this.findViewById(R.id.text_base_item);
        this.iconView = (ImageView) this.findViewById(R.id.image_base_item);
        this.buttonText = (RobotoTextView) this.findViewById(R.id.button_text);
        this.buttonView = this.findViewById(R.id.button_base_item);

        this.bound = false;

        this.mode = mode;
    }

    public void bind(Entity entity, int order) {
        // The entity must be a MapItem, or the cast throws ClassCastException.
        MapItem item = (MapItem) entity;


        // Mode 9 writes the label to the button text only and leaves the title untouched.
        if (this.showButtonText) {
            this.buttonText.setText(item.getLabel());
        } else {
            if (this.numbered) {
                // Numbered rows show a one-based position, so order 0 with the label Alpha gives
                // "1. Alpha".
                this.titleView.setText(String.valueOf(order + 1) + ". " + item.getLabel());
            } else {
                this.titleView.setText(item.getLabel());
            }

        }

        // When images are off, the icon's visibility is left as the layout set it.
        if (this.showImage) {
            this.iconView.setImageDrawable(item.getIcon());
            this.iconView.setVisibility(View.VISIBLE);
        }

    }
}

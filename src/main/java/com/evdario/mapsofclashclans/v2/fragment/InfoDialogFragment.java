/*
 * Builds a title-less dialog sized to its content, with three text buttons and a close image. Each
 * button posts a DialogChoiceEvent on the default EventBus and then dismisses the dialog: review
 * posts 1, later posts 2 and never posts 3. The close image dismisses without posting anything.
 * The choice reaches other code only through the bus, so a subscriber for DialogChoiceEvent has to
 * be registered when a button is tapped.
 */
package com.evdario.mapsofclashclans.v2.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdario.mapsofclashclans.R;
import com.evdario.mapsofclashclans.event.DialogChoiceEvent;

import org.greenrobot.eventbus.EventBus;

public class InfoDialogFragment extends DialogFragment {
    public static InfoDialogFragment newInstance() {
        return new InfoDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // must come before setContentView
        dialog.setContentView(R.layout.v2_dialog_info);

        // Copying the current window attributes first means only width and height change, and both
        // then wrap the inflated layout instead of using the default dialog size.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // Closing here posts no event, so subscribers cannot tell it apart from the dialog never
        // being answered.
        ImageView imgReturn = (ImageView) dialog.findViewById(R.id.img_close);
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tvLater = (TextView) dialog.findViewById(R.id.bt_later);
        TextView tvNever = (TextView) dialog.findViewById(R.id.bt_never);
        TextView tvReview = (TextView) dialog.findViewById(R.id.bt_review);
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before dismiss, so it goes out even though the dialog closes
                // right after.
                EventBus.getDefault().post(new DialogChoiceEvent(2));
                dialog.dismiss();
            }
        });
        tvNever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new DialogChoiceEvent(3));
                dialog.dismiss();
            }
        });
        tvReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new DialogChoiceEvent(1));

                dialog.dismiss();
            }
        });
        return dialog;
    }
}

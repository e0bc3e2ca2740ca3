/*
 * Completes picture selection by putting the activity's selected pictures into an Intent as the
 * imageData extra. If the picker was opened with from set to fragment, it starts the send screen
 * and closes itself; otherwise it hands the selection back to the caller with RESULT_OK.
 */
package com.valroza.mty.activitys.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valroza.mty.R;

import java.io.Serializable;

/** 完成按钮点击监听 */
final class PictureDoneClickListener implements View.OnClickListener {
    final Contact_Picture_Activity activity;

    PictureDoneClickListener(Contact_Picture_Activity cpa) {
        this.activity = cpa;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.context, Contact_Send_Activity.class);
        // The cast means tempPictures must be a Serializable list or putExtra fails here.
        intent.putExtra("imageData", (Serializable) activity.tempPictures);
        if (activity.getIntent().getStringExtra("from") != null
                && activity.getIntent().getStringExtra("from").equals("fragment")) {
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.base_slide_right_in,
                    R.anim.base_slide_remain);
        } else {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finishWithAnimation();
        }
    }
}

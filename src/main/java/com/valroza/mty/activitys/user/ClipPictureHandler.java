package com.valroza.mty.activitys.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valroza.mty.R;

/**
 * Message 222 hands CLIP_PICTURE_PATH back to the caller with RESULT_OK and closes with a
 * slide-out. Any other message is ignored.
 */
final class ClipPictureHandler extends Handler {
    final ClipPictureActivity activity;

    ClipPictureHandler(ClipPictureActivity clippictureactivity) {
        super();
        activity = clippictureactivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 222:
                Intent intent = new Intent();
                intent.putExtra("path", ClipPictureActivity.CLIP_PICTURE_PATH);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(0, R.anim.base_slide_right_out);
                return;
        }
    }
}

/*
 * Loading box that inflates a layout with an image and a message, starts the image's animation and
 * centers the window at 0.7 alpha. On key up, the back key dismisses it and other keys go to the
 * default Dialog handling.
 */
package com.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroza.mty.R;

/**
 * <h3>Dialog Class</h3>
 * <br>
 * Derived from Dialog, used to display a custom loading
 * box.
 */
public final class LoadingDialog extends Dialog {
    /**
     * LoadingDialog
     * <p/>
     * Constructor
     *
     * @param context Context
     * @param text    Text to prompt with
     */
    public LoadingDialog(Context context, String text) {
        super(context, R.style.my_progress_dialog_style);

        View dlgView = LayoutInflater.from(context).inflate(
                R.layout.my_progress_dialog, null);

        ImageView img = dlgView
                .findViewById(R.id.dialog_loading_img);
        TextView txt = dlgView.findViewById(R.id.dialog_txt);
        txt.setText(text);
        // Start loading animation
        Animation operatingAnim = AnimationUtils.loadAnimation(context,
                R.anim.cu_progress_dialog_anim);
        img.startAnimation(operatingAnim);
        setContentView(dlgView);

        Window win = getWindow();
        // Window alpha applies to the whole dialog, text and image included, not just its
        // background.
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // 设置透明度
        params.alpha = 0.7f;
        win.setAttributes(params);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed with true and handled by dismiss, so it closes the box even if it was
        // made non-cancelable, because the cancel path in super.onKeyUp is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            this.dismiss();
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }
}

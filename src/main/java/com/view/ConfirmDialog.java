package com.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valroza.mty.R;

/**
 * A title and body with two buttons. Until a setter is called, taps on either button do nothing
 * and the dialog stays open.
 */
public final class ConfirmDialog extends Dialog {
    private TextView titleText;// title
    private TextView contentText;// body
    private Button sureButton;// OK button
    private Button cancelButton;// cancel button

    /**
     * ConfirmDialog
     * <p/>
     * Constructor
     *
     * @param context Context
     * @param title   Title
     * @param content Body
     */
    public ConfirmDialog(Context context, String title, String content) {
        super(context, R.style.dialogLayouStyle);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_layout, null);
        this.setContentView(contentView);

        titleText = contentView.findViewById(R.id.dialog_title);
        titleText.setText(title);
        contentText = contentView
                .findViewById(R.id.dialog_content);
        contentText.setText(content);
        // OK button
        sureButton = contentView
                .findViewById(R.id.dialog_sure);
        // Cancel button
        cancelButton = contentView
                .findViewById(R.id.dialog_canel);

    }

    /**
     * public final void setOnSureClickListener
     *
     * @param listener OnClickListener
     */
    public final void setOnSureClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener. The listener must dismiss the dialog itself if it should
        // close.
        sureButton.setOnClickListener(listener);
    }

    /**
     * public final void setOnCancelClickListener
     *
     * @param listener OnClickListener
     */
    public final void setOnCancelClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener. The listener must dismiss the dialog itself if it should
        // close.
        cancelButton.setOnClickListener(listener);
    }
}

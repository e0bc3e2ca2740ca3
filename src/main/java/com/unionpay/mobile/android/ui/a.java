/*
 * Shows a short message popup at an anchor view, with a close icon beside the message. The
 * constructor measures the message's text height using the same text style the message uses. It
 * makes the close icon's side twice that height and creates the holder d with the height and a b
 * handler. access$2500 builds the content view and keeps its TextView in messageView. a(View,
 * String) fills messageView and then passes the anchor to d.a, while a() and b() dismiss or query
 * the object that d.a() returns.
 */
package com.unionpay.mobile.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class a {
    Context context;
    d b;
    TextView messageView;
    int d;

    public a(Context context, String msg) {
        this.context = null;
        this.b = null;
        this.messageView = null;
        this.context = context;
        // Example: a 20 px text height gives a 40 px square close icon; a null message gives 0.
        this.d = a(msg) * 2;
        b handler = new b(this);
        TextPaint textPaint = c().getPaint();
        if (textPaint != null && msg != null) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(msg, 0, msg.length(), bounds);
            bounds.width();
        }
        int h = a(msg);
        this.b = new d(h, handler);
    }

    /**
     * Returns the bounding-box height of these exact glyphs, or 0 for null, so text without tall
     * or descending letters measures shorter.
     */
    private int a(String string) {
        int i = 0;
        TextPaint textPaint = c().getPaint();
        if (textPaint != null && string != null) {
            Rect rect = new Rect();
            textPaint.getTextBounds(string, i, string.length(), rect);
            i = rect.height();
        }
        return i;
    }

    // Builds the popup content: a scrollable message with a close icon on the right.
    static View access$2500(a popup, int drawableId) {
        RelativeLayout layout = new RelativeLayout(popup.context);
        layout.setBackgroundColor(0xe1fbe9b8);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // When this lookup gives null, the platform delete icon is used instead.
        Drawable drawable = com.unionpay.mobile.android.resource.c.a(popup.context).a(drawableId);
        ImageView closeView = new ImageView(popup.context);
        // The id from hashCode lets LEFT_OF keep the scroll view to the left of the icon.
        closeView.setId(closeView.hashCode());
        if (drawable != null) {
            closeView.setBackgroundDrawable(drawable);
        } else {
            closeView.setBackgroundResource(android.R.drawable.ic_delete);
        }
        closeView.setOnClickListener(new c(popup));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(popup.d, popup.d);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layout.addView(closeView, closeParams);
        // messageView is set only here. Until the content view is built, a(View, String) leaves
        // the message unchanged.
        popup.messageView = popup.c();
        ScrollView scrollView = new ScrollView(popup.context);
        scrollView.addView(popup.messageView);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        scrollParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        scrollParams.addRule(RelativeLayout.LEFT_OF, closeView.getId());
        scrollParams.leftMargin = com.unionpay.mobile.android.global.a.c_3;
        layout.addView(scrollView, scrollParams);
        return layout;
    }

    /**
     * Each call makes a new TextView; using one builder for both keeps the measured size and the
     * shown message on the same 14 sp style.
     */
    final TextView c() {
        TextView textView = new TextView(this.context);
        textView.setTextColor(0xff604a0f);
        textView.setTextSize(14.0f);
        return textView;
    }

    public final void a() {
        // Does nothing when there is no holder, no popup, or the popup is already hidden.
        if (this.b != null && this.b.a() != null && this.b.a().isShowing()) {
            this.b.a().dismiss();
        }
    }

    public final void a(View anchor, String message) {
        // A null message keeps the current text, and the anchor is passed to d.a either way.
        if (!(message == null || this.messageView == null)) {
            this.messageView.setText(message);
        }
        this.b.a(anchor);
    }

    public final boolean b() {
        // False when the holder or its popup is missing.
        if (this.b != null && this.b.a() != null) {
            return this.b.a().isShowing();
        }
        return false;
    }
}

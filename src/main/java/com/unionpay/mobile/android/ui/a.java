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

/**
 * Popup that shows a scrollable message with a close icon. The icon size d is taken from the
 * measured message height.
 */
public final class a {
    Context a_4;
    d b;
    TextView c_3;
    int d;

    public a(Context context, String msg) {
        this.a_4 = null;
        this.b = null;
        this.c_3 = null;
        this.a_4 = context;
        // d is twice the message's text height. For example, text bounds 20px high give a 40px
        // square close icon.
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
     * Height in pixels of the text bounds of string, measured with a fresh 14sp TextView's paint.
     * Returns 0 when nothing is measured.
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
        RelativeLayout layout = new RelativeLayout(popup.a_4);
        layout.setBackgroundColor(-503584328);
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        Drawable drawable = com.unionpay.mobile.android.resource.c.a(popup.a_4).a(drawableId);
        ImageView closeView = new ImageView(popup.a_4);
        // The id from hashCode lets rule 0 (LEFT_OF) keep the scroll view to the left of the icon.
        // Rules 11 and 15 pin the icon right and centre it vertically.
        closeView.setId(closeView.hashCode());
        if (drawable != null) {
            closeView.setBackgroundDrawable(drawable);
        } else {
            // Falls back to the platform delete icon when the resource lookup returns null.
            closeView.setBackgroundResource(android.R.drawable.ic_delete);
        }
        closeView.setOnClickListener(new c(popup));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(popup.d, popup.d);
        closeParams.addRule(11, -1);
        closeParams.addRule(15, -1);
        layout.addView(closeView, closeParams);
        // c_3 is set only here. Until the content view is built, a(View, String) leaves the
        // message unchanged.
        popup.c_3 = popup.c();
        ScrollView scrollView = new ScrollView(popup.a_4);
        scrollView.addView(popup.c_3);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-2, -2);
        scrollParams.addRule(9, -1);
        scrollParams.addRule(15, -1);
        scrollParams.addRule(0, closeView.getId());
        scrollParams.leftMargin = com.unionpay.mobile.android.global.a.c_3;
        layout.addView(scrollView, scrollParams);
        return layout;
    }

    final TextView c() {
        TextView textView = new TextView(this.a_4);
        textView.setTextColor(-10466801);
        textView.setTextSize(14.0f);
        return textView;
    }

    /**
     * Dismisses only a popup that is showing, so it can be called when nothing is shown.
     */
    public final void a() {
        if (this.b != null && this.b.a() != null && this.b.a().isShowing()) {
            this.b.a().dismiss();
        }
    }

    public final void a(View anchor, String message) {
        if (!(message == null || this.c_3 == null)) {
            this.c_3.setText(message);
        }
        // b is assigned in the constructor, so it is not checked here.
        this.b.a(anchor);
    }

    public final boolean b() {
        if (this.b != null && this.b.a() != null) {
            return this.b.a().isShowing();
        }
        return false;
    }
}

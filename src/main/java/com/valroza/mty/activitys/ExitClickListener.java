/*
 * Ends the whole process with System.exit(0) on click, so no activity finish or lifecycle
 * callbacks run first.
 */
package com.valroza.mty.activitys;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ExitClickListener(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        System.exit(0);
    }
}

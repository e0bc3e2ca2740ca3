/*
 * Receives the tapped or auto-selected row view and its position.
 */
package com.valroza.mty.adapter;

import android.view.View;

public interface OnItemClickCallback {
    void onItemClick(View view, int position);
}

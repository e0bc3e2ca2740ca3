/*
 * Callback that GaodeMapClickListener calls once for each click on its view.
 */
package com.view;

public interface GaodeMapCallback {
    void onSelected();
}

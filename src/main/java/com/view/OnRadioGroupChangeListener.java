package com.view;

/**
 * <p>
 * This interface is the callback invoked when the selected radio button has
 * changed.
 */
public interface OnRadioGroupChangeListener {
}

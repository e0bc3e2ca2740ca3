package com.view;

/**
 * Selection listener
 */
public interface IndexSelectedListener {
    /**
     * onIndexSelected
     * <p/>
     * Index selection
     * @param index Index
     */
    void onIndexSelected(int index);
}

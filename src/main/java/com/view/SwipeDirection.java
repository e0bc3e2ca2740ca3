/*
 * The two horizontal directions a swipe can take, right and left.
 */
package com.view;

public enum SwipeDirection {
    RIGHT, LEFT
}

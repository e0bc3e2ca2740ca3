package com.android.volley.toolbox;

/**
 * Stand-in for a class of the Volley copy the app was built with, absent from real Volley. Only
 * ImageRequestBase extends it, and nothing calls either; it holds nothing.
 */
public class k {
}

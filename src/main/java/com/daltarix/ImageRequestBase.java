/*
 * Public final subclass of k that adds no members of its own.
 */
package com.daltarix;

import com.android.volley.toolbox.k;

public final class ImageRequestBase extends k {			

}

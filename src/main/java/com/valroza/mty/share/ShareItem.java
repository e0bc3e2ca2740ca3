/*
 * Plain holder for one share option's icon, label and click handler.
 */
package com.valroza.mty.share;

import android.graphics.Bitmap;
import android.view.View;

public final class ShareItem {
	public Bitmap image;
	public String title;
	public View.OnClickListener clickListener;
}

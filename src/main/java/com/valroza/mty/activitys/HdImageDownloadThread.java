/*
 * Runs the activity's downloadAdImage on its own thread, using the image URL from the adInfo held
 * by the handler's activity. Any IOException is only printed.
 */
package com.valroza.mty.activitys;

import java.io.IOException;

final class HdImageDownloadThread extends Thread {
	final MenuGroupHandler handler;

	HdImageDownloadThread(MenuGroupHandler menuGroupHandler) {
		super();
		this.handler = menuGroupHandler;
	}

	@Override
	public final void run() {
		try {
    		this.handler.activity.downloadAdImage(this.handler.activity.adInfo.getImgUrl());
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
}

// Stand-in for a ShareSDK platform (one share target). share() does not reach the platform:
// it reports to the listener on the main looper, onError unless ShareSDK.setShareSucceeds(true)
// was called, then onComplete with an empty result. The action code is ACTION_SHARE.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
	public static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;
	private boolean ssoEnabled = true;

	protected Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// The stand-in signs in nowhere, so there is never an account to remove.
	public void removeAccount() {
	}

	public void SSOSetting(boolean disabled) {
		ssoEnabled = !disabled;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		final PlatformActionListener target = listener;
		final boolean succeeds = ShareSDK.shareSucceeds;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (target == null) {
					return;
				}
				if (succeeds) {
					target.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
				} else {
					target.onError(Platform.this, ACTION_SHARE, new Throwable("sharing to " + name + " is not available"));
				}
			}
		});
	}

	/** What to share; each platform reads the fields it uses. */
	public static class ShareParams {
		private final HashMap<String, Object> values = new HashMap<String, Object>();

		public void setText(String text) {
			values.put("text", text);
		}

		public void setTitle(String title) {
			values.put("title", title);
		}

		public void setTitleUrl(String titleUrl) {
			values.put("titleUrl", titleUrl);
		}

		public void setSite(String site) {
			values.put("site", site);
		}

		public void setSiteUrl(String siteUrl) {
			values.put("siteUrl", siteUrl);
		}

		public void setImageUrl(String imageUrl) {
			values.put("imageUrl", imageUrl);
		}

		public void setImagePath(String imagePath) {
			values.put("imagePath", imagePath);
		}

		public void setUrl(String url) {
			values.put("url", url);
		}

		public void setShareType(int shareType) {
			values.put("shareType", shareType);
		}
	}
}

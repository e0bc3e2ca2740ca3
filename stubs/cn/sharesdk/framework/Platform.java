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

	protected Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// The stand-in signs in nowhere, so there is never an account to remove.
	public void removeAccount() {
	}

	/**
	 * Ignored here; in ShareSDK, true turns off authorizing through the platform's own app.
	 */
	public void SSOSetting(boolean disabled) {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		// Listener and switch are taken now, so later changes do not reach this share's posted
		// callback.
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

	/** What to share: the stand-in shares nowhere, so it keeps none of it. */
	public static class ShareParams {
		public void setText(String text) {
		}

		public void setTitle(String title) {
		}

		public void setTitleUrl(String titleUrl) {
		}

		public void setSite(String site) {
		}

		public void setSiteUrl(String siteUrl) {
		}

		public void setImageUrl(String imageUrl) {
		}

		public void setImagePath(String imagePath) {
		}

		public void setUrl(String url) {
		}

		public void setShareType(int shareType) {
		}
	}
}

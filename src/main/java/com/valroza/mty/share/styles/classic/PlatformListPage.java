/*
 * Builds the page from the share panel layout, adding one text row for each platform that
 * isSupported accepts and tagging each row with its Platform. Every click closes the page, and
 * only rows tagged with a platform go on to dispatch.
 */
package com.valroza.mty.share.styles.classic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.R;
import com.valroza.mty.share.SharePage;
import com.valroza.mty.share.ShareManager;

/**
 * 平台列表页：每个平台一行，点中即分享；取消关闭页面
 */
final class PlatformListPage extends SharePage implements View.OnClickListener {

	PlatformListPage(ShareManager manager) {
		super(manager);
	}

	@Override
	public void onCreate() {
		View panel = LayoutInflater.from(getContext()).inflate(com.valroza.mty.R.layout.share_panel, null);
		LinearLayout list = panel.findViewById(com.valroza.mty.R.id.share_platform_list);
		for (Platform platform : ShareSDK.getPlatformList()) {
			if (isSupported(platform)) {
				TextView item = (TextView) LayoutInflater.from(getContext()).inflate(com.valroza.mty.R.layout.share_panel_item, list, false);
				// A positive result is used as a string resource for the platform's label;
				// otherwise the raw platform name is shown.
				int name = R.getStringRes(getContext(), platform.getName());
				item.setText(name > 0 ? getContext().getString(name) : platform.getName());
				item.setTag(platform);
				item.setOnClickListener(this);
				list.addView(item);
			}
		}
		panel.findViewById(com.valroza.mty.R.id.share_cancel).setOnClickListener(this);
		setContentView(panel);
	}

	@Override
	public void onClick(View view) {
		// The page closes on every click; the cancel button carries no Platform tag, so it only
		// closes.
		finish();
		if (view.getTag() instanceof Platform) {
			dispatch((Platform) view.getTag());
		}
	}
}

/*
 * Opens the target of a tapped recommend banner, chosen by its type. "mty" opens
 * MerchantsDetailsActivity, "web" hands the URL to an ACTION_VIEW intent, and "webview" loads it
 * in WebViewActivity with the banner name. Each of these sends an Umeng event and uses a slide-in
 * transition; unknown types do nothing.
 */
package com.valroza.mty.activitys.recommend;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.valroza.mty.R;
import com.valroza.mty.activitys.WebViewActivity;
import com.valroza.mty.model.Banner;
import com.umeng.analytics.MobclickAgent;

final class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendFragment fragment;

    /**
     * @param fragment the RecommendFragment which owns RecommendItemClickListener
     */
    RecommendItemClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = null;
        // List positions are one ahead of recommendList, so position 1 reads the first banner.
        if (((Banner) this.fragment.recommendList.get(position - 1)).getType().equals("mty")) {
            MobclickAgent.onEvent(this.fragment.getActivity(), "10002");
            // The merchant id is the text after the first "=", so a URL ending "?busiId=17" gives
            // "17". Without "=", indexOf returns -1 and the whole URL is used.
            String busiId = ((Banner) this.fragment.recommendList.get(position - 1)).getUrl().substring(
                    ((Banner) this.fragment.recommendList.get(position - 1)).getUrl().indexOf("=") + 1);
            intent = new Intent(this.fragment.getActivity(), MerchantsDetailsActivity.class);
            intent.putExtra("busiId", busiId);
        } else if (((Banner) this.fragment.recommendList.get(position - 1)).getType().equals("web")) {
            MobclickAgent.onEvent(this.fragment.getActivity(), "10001");
            Uri uri = Uri.parse(((Banner) this.fragment.recommendList.get(position - 1)).getUrl());
            // ACTION_VIEW leaves the URI to whatever app the system resolves for it.
            intent = new Intent(Intent.ACTION_VIEW, uri);
        } else if (((Banner) this.fragment.recommendList.get(position - 1)).getType().equals("webview")) {
            MobclickAgent.onEvent(this.fragment.getActivity(), "10001");
            intent = new Intent(this.fragment.getActivity(), WebViewActivity.class);
            intent.putExtra("name", ((Banner) this.fragment.recommendList.get(position - 1)).getName());
            intent.putExtra("loadUrl", ((Banner) this.fragment.recommendList.get(position - 1)).getUrl());
        }
        // Items of an unknown type open nothing
        if (intent == null) {
            return;
        }
        this.fragment.startActivity(intent);
        this.fragment.getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}

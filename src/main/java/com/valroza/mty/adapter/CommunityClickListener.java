/*
 * Handles every click from CommunityAdapter rows: it reads the row position from the clicked
 * view's tag and chooses the action by view id. Head clicks open Contact_User_Activity with the
 * author's fields, detail clicks open MerchantsDetailsActivity for detail type "no", and show-more
 * clicks toggle the article's expanded flag. Like clicks send a request and update the count at
 * once, and share clicks request share content whose reply ShareCallback handles. The slide
 * transitions cast the adapter's context to Activity.
 */
package com.valroza.mty.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.R;
import com.valroza.mty.activitys.contact.Contact_User_Activity;
import com.valroza.mty.activitys.recommend.MerchantsDetailsActivity;
import com.valroza.mty.model.Article;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

final class CommunityClickListener implements View.OnClickListener {
    final CommunityAdapter adapter;

    CommunityClickListener(CommunityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // Every view given this listener carries an Integer position tag; a view without one would
        // throw here.
        int position = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.image_head:
                // Exceptions are swallowed; if the context is not an Activity, the screen still
                // opens, only without the slide transition.
                try {
                    intent = new Intent(adapter.context, Contact_User_Activity.class);
                    intent.putExtra("name", ((Article) adapter.items.get(position)).getNickname());
                    intent.putExtra("userId", ((Article) adapter.items.get(position)).getUserId());
                    intent.putExtra("head", ((Article) adapter.items.get(position)).getHeadUrl());
                    intent.putExtra("userLv", ((Article) adapter.items.get(position)).getUserLevel());
                    intent.putExtra("signature", ((Article) adapter.items.get(position)).getSignature());
                    adapter.context.startActivity(intent);
                    ((Activity) adapter.context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                } catch (Exception ignored) {

                }
                break;
            case R.id.layout_details:
                if (((Article) adapter.items.get(position)).getDetailType().equals("no")) {
                    // Logs an analytics event before opening MerchantsDetailsActivity with the
                    // article's busiId.
                    MobclickAgent.onEvent(adapter.context, "30001");
                    intent = new Intent(adapter.context, MerchantsDetailsActivity.class);
                    intent.putExtra("busiId", ((Article) adapter.items.get(position)).getBusiId());
                    adapter.context.startActivity(intent);
                    ((Activity) adapter.context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                }
                break;
            case R.id.layout_show_more:
                try {
                    ((Article) adapter.items.get(position)).setExpanded(!((Article) adapter.items.get(position)).isExpanded());
                    adapter.notifyDataSetChanged();
                } catch (Exception ignored) {

                }
                break;
            case R.id.layout_good:
                // Likes go out only while the article is still available; it is marked unavailable
                // right after, so repeat taps send nothing.
                if (((Article) adapter.items.get(position)).isZanAvailable()) {
                    try {
                        adapter.zanRequest = new VolleyTools(adapter.context);
                        HashMap map = new HashMap();
                        map.put("article", ((Article) adapter.items.get(position)).getArticleId());
                        // The count and flag change locally right after sending, without waiting
                        // for ZanCallback, which only logs the reply.
                        adapter.zanRequest.sendRequest(ApiUrls.getZanUrl(), map);
                        adapter.zanRequest.setRequestTag("ZAN");
                        adapter.zanRequest.setCallback(new ZanCallback(adapter));
                        ((Article) adapter.items.get(position)).setGoodNum(((Article) adapter.items.get(position)).getGoodNum() + 1);
                        ((Article) adapter.items.get(position)).setZanAvailable(false);
                        adapter.notifyDataSetChanged();
                    } catch (
                            Exception ignored
                            )

                    {

                    }
                }
                break;
            case R.id.layout_share:
                MobclickAgent.onEvent(adapter.context, "30002");
                // A new request replaces any earlier one in shareRequest, so cancelRequests
                // reaches only the latest.
                adapter.shareRequest = new VolleyTools(adapter.context);
                HashMap map = new HashMap();
                map.put("article", ((Article) adapter.items.get(position)).getArticleId());
                adapter.shareRequest.sendRequest(ApiUrls.getShareUrl(), map);
                adapter.shareRequest.setRequestTag("SHARE");
                // The position goes through ShareCallback to ShareListener, which adds one to that
                // article's share count when sharing succeeds.
                adapter.shareRequest.setCallback(new ShareCallback(adapter, position));
                break;
        }
    }
}

/*
 * Handles taps on the parts of a contact feed row built by ContactListAdapter. It finds the row
 * from the position stored as the view's tag and acts on that Article in the adapter's items list.
 * By view id it opens a merchant page or a user profile, sends a share or like request through a
 * new VolleyTools kept on the adapter, or flips the row's expanded state. State changes end with
 * notifyDataSetChanged, so the list redraws from the changed Article.
 */
package com.valroza.mty.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltarix.VolleyTools;
import com.api.ApiUrls;
import com.valroza.mty.R;
import com.valroza.mty.activitys.contact.Contact_User_Activity;
import com.valroza.mty.activitys.contact.ContactFragment;
import com.valroza.mty.activitys.recommend.MerchantsDetailsActivity;
import com.valroza.mty.model.Article;

import java.util.HashMap;

final class ContactItemClickListener implements View.OnClickListener {
    /**
     * Shared with the adapter: this reads its context and items and writes its shareRequest and
     * likeRequest fields, so cancelRequests can reach them.
     */
    final ContactListAdapter adapter;

    ContactItemClickListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // getView sets an Integer position tag on every view that gets this listener and rewrites
        // it on each bind, so the tag matches the row currently shown.
        int position = (Integer) view.getTag();
        switch (view.getId()) {
            // Only posts whose anonymous flag is exactly "no" open the merchant page; for any
            // other value the tap does nothing.
            case R.id.layout_details:
                //查看名片
                if (((Article) adapter.items.get(position)).getAnonymousFlag().equals("no")) {
                    Intent detailsIntent = new Intent(adapter.context, MerchantsDetailsActivity
                            .class);
                    detailsIntent.putExtra("busiId", ((Article) adapter.items.get(position))
                            .getBusiId());
                    // The context must be an Activity for the transition call below; the profile
                    // branch needs the same.
                    adapter.context.startActivity(detailsIntent);
                    ((Activity) adapter.context).overridePendingTransition(R.anim
                            .base_slide_right_in, R.anim.base_slide_remain);
                }
                break;
            case R.id.layout_share:
                //分享
                adapter.shareRequest = new VolleyTools(adapter.context);
                // Each tap replaces shareRequest, so cancelRequests reaches only the latest share
                // call; its "SHARE" tag must match the one cancelRequests uses.
                // ShareResponseHandler keeps the position so it can update this row later.
                HashMap<String, String> shareParams = new HashMap<String, String>();
                shareParams.put("article", ((Article) adapter.items.get(position)).getArticleId
                        ());
                adapter.shareRequest.sendRequest(ApiUrls.getShareUrl(), shareParams);
                adapter.shareRequest.setRequestTag("SHARE");
                adapter.shareRequest.setCallback(new ShareResponseHandler(adapter, position));
                break;

            // Like updates apply locally before any reply: the count goes up by one and canLike is
            // turned off, so a second tap skips this branch. LikeResponseHandler leaves both
            // values as they are.
            case R.id.layout_good:
                //赞
                if (((Article) adapter.items.get(position)).canLike()) {
                    adapter.likeRequest = new VolleyTools(adapter.context);
                    HashMap<String, String> likeParams = new HashMap<String, String>();
                    likeParams.put("article", ((Article) adapter.items.get(position))
                            .getArticleId());
                    adapter.likeRequest.sendRequest(ApiUrls.getZanUrl(), likeParams);
                    adapter.likeRequest.setRequestTag("ZAN");
                    adapter.likeRequest.setCallback(new LikeResponseHandler(adapter));
                    ((Article) adapter.items.get(position)).setGoodCount(((Article) adapter
                            .items.get(position)).getGoodCount() + 1);
                    ((Article) adapter.items.get(position)).setCanLike(false);
                    adapter.notifyDataSetChanged();
                    ContactFragment.scrollToTop = true;
                }
                break;

            // Toggles the expanded flag; getView then shows or hides layout_show2 and swaps the
            // label.
            case R.id.layout_show_more:
                //查看全部或收起
                ((Article) adapter.items.get(position)).setExpanded(!((Article) adapter.items.get
                        (position)).isExpanded());
                adapter.notifyDataSetChanged();
                break;
            // Opens the poster's profile with their name, id, title, head image URL and signature
            // as extras.
            case R.id.image_head:
                //查看用户信息
                Intent intent = new Intent(adapter.context, Contact_User_Activity.class);
                intent.putExtra("name", ((Article) adapter.items.get(position)).getName());
                intent.putExtra("userId", ((Article) adapter.items.get(position)).getUserId());
                intent.putExtra("userLv", ((Article) adapter.items.get(position)).getUserTitle());
                intent.putExtra("head", ((Article) adapter.items.get(position)).getHeadUrl());
                intent.putExtra("signature", ((Article) adapter.items.get(position)).getSignature());
                adapter.context.startActivity(intent);
                ((Activity) adapter.context).overridePendingTransition(R.anim.base_slide_right_in,
                        R.anim.base_slide_remain);
                break;
            default:
                break;
        }
    }
}

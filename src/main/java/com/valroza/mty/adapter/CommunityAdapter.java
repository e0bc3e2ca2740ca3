/*
 * Renders a list of Article posts as feed rows, each with author details, text, up to nine picture
 * blocks and like, view and share counters. getView inflates a row once, caches its views in a
 * CommunityViewHolder, then rebinds every field from the article at that position and tags each
 * clickable view with the position. One shared CommunityClickListener reads that tag to open
 * screens, toggle expansion, send likes or start shares. The like and share requests it creates
 * are stored in zanRequest and shareRequest, so cancelRequests can cancel them by tag.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.model.Article;
import com.tools.CommonUtils;

import java.util.List;

public final class CommunityAdapter extends BaseAdapter {

    /**
     * Package-visible so the click listener and callbacks can start activities and read or update
     * articles.
     */
    Context context;
    List items;
    private LayoutInflater inflater;
    /**
     * Set by CommunityClickListener each time a share is sent and cleared by cancelRequests; only
     * the latest share request is kept.
     */
    VolleyTools shareRequest;
    /**
     * Set by CommunityClickListener when a like is sent and cleared by cancelRequests; only the
     * latest like request is kept.
     */
    VolleyTools zanRequest;
    /**
     * Width given to every picture in every row, computed once in the constructor.
     */
    private int imageWidth;
    /**
     * Picture block ids in order; block i fills index i of the holder arrays, so a row never shows
     * more than nine pictures.
     */
    private int[] itemIds = {R.id.layout_item1, R.id.layout_item2, R.id.layout_item3, R.id.layout_item4, R.id.layout_item5, R.id.layout_item6, R.id.layout_item7, R.id.layout_item8, R.id.layout_item9};

    /**
     * One listener serves every row; it tells clicks apart by view id and finds the article
     * through the position in the view's tag.
     */
    View.OnClickListener itemClickListener = new CommunityClickListener(this);

    public CommunityAdapter(Context context, List list) {
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(context);
        // Screen width minus 94dp; e.g. a 1080px screen at 3x density gives 1080 - 282 = 798px.
        imageWidth = Mty_Application.screenWidth - (int) CommonUtils.dpToPx(context, 94.0F);
    }

    /**
     * Cancels the pending share and like requests by the tags set when they were sent, then drops
     * the references; does nothing for a request that was never sent.
     */
    public final void cancelRequests() {
        if (shareRequest != null) {
            shareRequest.cancelRequests("SHARE");
            shareRequest = null;
        }
        if (zanRequest != null) {
            zanRequest.cancelRequests("ZAN");
            zanRequest = null;
        }
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the Article at the position; unlike getCount there is no null check, so the list
        // must be set.
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CommunityViewHolder viewHolder;
        // First use of a row: inflate it, look up each child view once and store them in a holder
        // on the tag; recycled rows reuse that holder.
        if (convertView == null) {
            viewHolder = new CommunityViewHolder(this);
            viewHolder.request = new VolleyTools(context);
            convertView = inflater.inflate(R.layout.community_list_item, null);
            viewHolder.headImage = convertView.findViewById(R.id.image_head);
            viewHolder.markImage = convertView.findViewById(R.id.image_mark);
            viewHolder.line2Text = convertView.findViewById(R.id.tv_list_line2);
            viewHolder.titleText = convertView.findViewById(R.id.tv_title);
            viewHolder.nameText = convertView.findViewById(R.id.tv_name);
            viewHolder.sendTimeText = convertView.findViewById(R.id.tv_send_time);
            viewHolder.contentText = convertView.findViewById(R.id.tv_content);
            viewHolder.show2Layout = convertView.findViewById(R.id.layout_show2);
            viewHolder.showMoreLayout = convertView.findViewById(R.id.layout_show_more);
            viewHolder.showMoreText = convertView.findViewById(R.id.tv_show_more);
            viewHolder.goodLayout = convertView.findViewById(R.id.layout_good);
            viewHolder.seeLayout = convertView.findViewById(R.id.layout_see);
            viewHolder.shareLayout = convertView.findViewById(R.id.layout_share);
            viewHolder.goodNumText = convertView.findViewById(R.id.tv_good_num);
            viewHolder.goodImage = convertView.findViewById(R.id.image_good);
            viewHolder.seeNumText = convertView.findViewById(R.id.tv_see_num);
            viewHolder.transpondNumText = convertView.findViewById(R.id.tv_transpond_num);
            viewHolder.detailsLayout = convertView.findViewById(R.id.layout_details);
            viewHolder.name1Text = convertView.findViewById(R.id.tv_name1);
            viewHolder.name2Text = convertView.findViewById(R.id.tv_name2);
            viewHolder.moreDetailsImage = convertView.findViewById(R.id.image_more_details);
            // All nine picture blocks use the same child ids, so children are searched inside each
            // block's layout, not the whole row.
            for (int i = 0; i < 9; i++) {
                viewHolder.itemLayouts[i] = convertView.findViewById(itemIds[i]);
                viewHolder.itemImages[i] = viewHolder.itemLayouts[i].findViewById(R.id.image_picture);
                viewHolder.itemTitles[i] = viewHolder.itemLayouts[i].findViewById(R.id.tv_title);
                viewHolder.itemBottomLine1s[i] = viewHolder.itemLayouts[i].findViewById(R.id.tv_bottom_line1);
                viewHolder.itemBottomLine2s[i] = viewHolder.itemLayouts[i].findViewById(R.id.tv_bottom_line2);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommunityViewHolder) convertView.getTag();
        }

        // Everything below runs for new and recycled rows alike, so views are set in both branches
        // of each condition to replace the previous article's values.
        Article article = (Article) items.get(position);

        List pictures = article.getImages();
        // Picture entries are read as Article objects carrying an image size, URL and caption.
        if (pictures != null && pictures.size() > 0) {
            viewHolder.line2Text.setVisibility(View.VISIBLE);
            int countPhotos = pictures.size();
            // The show-more control appears only above three pictures; e.g. four pictures show it
            // and three hide it.
            if (countPhotos > 3) {
                viewHolder.showMoreLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.showMoreLayout.setVisibility(View.GONE);
            }
            for (int i = 0; i < 9; i++) {
                if (i < countPhotos) {
                    viewHolder.itemLayouts[i].setVisibility(View.VISIBLE);
                    // The last shown picture hides its bottom lines while keeping their space;
                    // with three pictures block 2 hides them and blocks 0 and 1 show them.
                    if (i == countPhotos - 1) {
                        viewHolder.itemBottomLine1s[i].setVisibility(View.INVISIBLE);
                        viewHolder.itemBottomLine2s[i].setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.itemBottomLine1s[i].setVisibility(View.VISIBLE);
                        viewHolder.itemBottomLine2s[i].setVisibility(View.VISIBLE);
                    }
                    String log = "hhhh====" + imageWidth + "*" + viewHolder.itemImages[i].getMeasuredWidth() + "*" + viewHolder.itemImages[i].getLayoutParams().width;
                    Mty_Application.debugLog();
                    viewHolder.itemImages[i].getLayoutParams().width = imageWidth;
                    // Height keeps the picture's aspect ratio at the fixed width: height =
                    // imageHeight * imageWidth / pictureWidth, e.g. a 600x400 source at 798px
                    // gives 400 * 798 / 600 = 532px.
                    viewHolder.itemImages[i].getLayoutParams().height = (int) (1.0F * (((Article) pictures.get(i)).getImageHeight() * imageWidth) / (((Article) pictures.get(i)).getImageWidth() * 1.0F));
                    // A new VolleyTools is created for each picture on every bind, with
                    // user_head_0 passed for both drawable arguments.
                    VolleyTools request = new VolleyTools(context);
                    request.displayImage(viewHolder.itemImages[i], ((Article) pictures.get(i)).getImageUrl(), R.drawable.user_head_0, R.drawable.user_head_0);
                    viewHolder.itemTitles[i].setText(((Article) pictures.get(i)).getText());
                } else {
                    // Unused blocks are hidden and their captions cleared so they hold nothing
                    // from a previous article.
                    viewHolder.itemLayouts[i].setVisibility(View.GONE);
                    viewHolder.itemTitles[i].setText("");
                }
            }
        } else {
            // Without pictures every block and the show-more control are hidden, while the
            // second-line text stays invisible but keeps its space.
            viewHolder.line2Text.setVisibility(View.INVISIBLE);
            for (int i = 0; i < 9; i++) {
                viewHolder.itemLayouts[i].setVisibility(View.GONE);
            }
            viewHolder.showMoreLayout.setVisibility(View.GONE);
        }
        String log = "@@@www!!=" + viewHolder.show2Layout.getMeasuredHeight();
        Mty_Application.debugLog();
        // A pending article is resolved instead of having its expanded state applied, so on that
        // bind show2Layout keeps the visibility the row already had.
        if (((Article) items.get(position)).isPending()) {
            ((Article) items.get(position)).resolvePending();
        } else {
            // Expanded shows the second area with the collapse label and collapsed hides it with
            // the view-all label; CommunityClickListener flips this flag.
            if (((Article) items.get(position)).isExpanded()) {
                viewHolder.show2Layout.setVisibility(View.VISIBLE);
                viewHolder.showMoreText.setText("收 起");
            } else {
                viewHolder.show2Layout.setVisibility(View.GONE);
                viewHolder.showMoreText.setText("查看全部");
            }
        }
        // Each clickable view carries the row position as an Integer tag, which
        // CommunityClickListener casts back to find the article.
        viewHolder.showMoreLayout.setTag(position);
        viewHolder.showMoreLayout.setOnClickListener(itemClickListener);
        // The head image loads through the static helper, with the community user icon for both
        // drawable arguments.
        VolleyTools.loadImage(context, viewHolder.headImage, article.getHeadUrl(), false, R.drawable.community_user_icon, R.drawable.community_user_icon);
        viewHolder.headImage.setTag(position);
        viewHolder.headImage.setOnClickListener(itemClickListener);
        viewHolder.detailsLayout.setTag(position);
        viewHolder.detailsLayout.setOnClickListener(itemClickListener);
        viewHolder.contentText.setText(article.getText());
        viewHolder.nameText.setText(article.getNickname());
        // Level "2" gets the travel expert title and level-2 badge; any other value gets the
        // traveler title and level-1 badge, and a null level throws.
        if (article.getUserLevel().equals("2")) {
            viewHolder.titleText.setText("旅游达人");
            viewHolder.markImage.setImageResource(R.drawable.user_level2_icon);
        } else {
            viewHolder.titleText.setText("旅行者");
            viewHolder.markImage.setImageResource(R.drawable.user_level1_icon);
        }
        // An article that can still be liked shows the unselected icon; once liked, the selected
        // one.
        if (article.isZanAvailable()) {
            viewHolder.goodImage.setImageResource(R.drawable.community_zan_unselect);
        } else {
            viewHolder.goodImage.setImageResource(R.drawable.community_zan_selected);
        }
        // Type "yes" shows the address without the arrow. Anything else shows the merchant name
        // with the arrow, but only "no" opens the merchant page on tap.
        if (article.getDetailType().equals("yes")) {
            viewHolder.name2Text.setText(article.getAddress());
            viewHolder.moreDetailsImage.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.name2Text.setText(article.getBusiName());
            viewHolder.moreDetailsImage.setVisibility(View.VISIBLE);
        }
        viewHolder.sendTimeText.setText(CommonUtils.formatTimeAgo(article.getTimestamp(), article.getDateText()));
        // Counters are shown as plain numbers; likes and shares change them through the article
        // and notifyDataSetChanged.
        viewHolder.goodNumText.setText(article.getGoodNum() + "");
        viewHolder.seeNumText.setText(article.getSeeNum() + "");
        viewHolder.transpondNumText.setText(article.getTranspondNum() + "");
        viewHolder.goodLayout.setTag(position);
        viewHolder.goodLayout.setOnClickListener(itemClickListener);
        viewHolder.shareLayout.setTag(position);
        viewHolder.shareLayout.setOnClickListener(itemClickListener);
        viewHolder.seeLayout.setTag(position);
        viewHolder.seeLayout.setOnClickListener(itemClickListener);
        return convertView;
    }
}

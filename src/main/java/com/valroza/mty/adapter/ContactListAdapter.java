/*
 * Binds a list of Article posts to contact_user_list_item rows and caches each row's views in a
 * ContactViewHolder. Every clickable part of a row is tagged with its position and sent to one
 * shared ContactItemClickListener. That listener changes the Article objects in items and calls
 * notifyDataSetChanged, so getView redraws from them. The listener also keeps its share and like
 * requests in shareRequest and likeRequest, and cancelRequests cancels whichever of those is
 * pending, using its tag.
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

public final class ContactListAdapter extends BaseAdapter {
    Context context;
    /**
     * Raw list of Article objects; getView and the click and share handlers cast each entry to
     * Article. A null list gives a count of zero.
     */
    List items;
    /**
     * Set by ContactItemClickListener on share and like taps and cleared by cancelRequests.
     */
    VolleyTools shareRequest;
    VolleyTools likeRequest;
    private LayoutInflater inflater;
    /**
     * Width in pixels given to each picture: screen width minus 70dp, e.g. 1080 - 210 = 870 on a
     * screen where 70dp is 210px.
     */
    private int itemWidth;
    /**
     * Ids of the nine picture slots in the row layout, in display order; the count matches the
     * nine-entry arrays in ContactViewHolder and the loops in getView.
     */
    private int[] itemLayoutIds = new int[]{R.id.layout_item1, R.id.layout_item2, R.id.layout_item3,
            R.id.layout_item4, R.id.layout_item5, R.id.layout_item6, R.id.layout_item7,
            R.id.layout_item8, R.id.layout_item9};
    /**
     * One listener instance serves every clickable view in every row and tells rows apart by their
     * position tag.
     */
    View.OnClickListener itemClickListener = new ContactItemClickListener(this);

    public ContactListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        itemWidth = Mty_Application.screenWidth - (int) CommonUtils.dpToPx(context, 70.0f);
    }

    /**
     * Cancels pending share and like calls by the tags ContactItemClickListener gave them and
     * drops the references, so calling it again does nothing until a new tap sets them.
     */
    public final void cancelRequests() {
        if (shareRequest != null) {
            shareRequest.cancelRequests("SHARE");
            shareRequest = null;
        }
        if (likeRequest != null) {
            likeRequest.cancelRequests("ZAN");
            likeRequest = null;
        }
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored in the view's tag.
        if (convertView == null) {
            holder = new ContactViewHolder(this);
            holder.requestLoader = new VolleyTools(context);
            convertView = inflater.inflate(R.layout.contact_user_list_item, null);
            holder.sendTimeView = convertView.findViewById(R.id.tv_send_time);
            holder.headImage = convertView.findViewById(R.id.image_head);
            holder.markImage = convertView.findViewById(R.id.image_mark);
            holder.line2Text = convertView.findViewById(R.id.tv_list_line2);
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.contentView = convertView.findViewById(R.id.tv_content);
            holder.showLayout = convertView.findViewById(R.id.layout_show2);
            holder.showMoreLayout = convertView.findViewById(R.id.layout_show_more);
            holder.showMoreText = convertView.findViewById(R.id.tv_show_more);
            holder.goodNumView = convertView.findViewById(R.id.tv_good_num);
            holder.goodImage = convertView.findViewById(R.id.image_good);
            holder.seeNumView = convertView.findViewById(R.id.tv_see_num);
            holder.transpondNumView = convertView.findViewById(R.id.tv_transpond_num);
            holder.goodLayout = convertView.findViewById(R.id.layout_good);
            holder.seeLayout = convertView.findViewById(R.id.layout_see);
            holder.shareLayout = convertView.findViewById(R.id.layout_share);
            holder.detailsLayout = convertView.findViewById(R.id.layout_details);
            holder.nameView1 = convertView.findViewById(R.id.tv_name1);
            holder.nameView2 = convertView.findViewById(R.id.tv_name2);
            holder.moreDetailsImage = convertView.findViewById(R.id.image_more_details);
            // Caches the image, title and two bottom line views inside each of the nine slots.
            for (int i = 0; i < 9; i++) {
                holder.pictureLayouts[i] = convertView.findViewById(itemLayoutIds[i]);
                holder.pictureImages[i] = holder.pictureLayouts[i].findViewById(R.id.image_picture);
                holder.pictureTitles[i] = holder.pictureLayouts[i].findViewById(R.id.tv_title);
                holder.pictureLine1Views[i] = holder.pictureLayouts[i]
                        .findViewById(R.id.tv_bottom_line1);
                holder.pictureLine2Views[i] = holder.pictureLayouts[i]
                        .findViewById(R.id.tv_bottom_line2);
            }
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        Article article = (Article) items.get(position);
        //图文列表
        List pictures = article.getPictures();
        // With pictures, slot i shows picture i and the spare slots are hidden with their titles
        // cleared; for example three pictures fill slots 0 to 2 and hide slots 3 to 8.
        if (pictures != null && pictures.size() > 0) {
            holder.line2Text.setVisibility(View.VISIBLE);
            int size = pictures.size();
            if (size > 3)//当图片大于三张时显示查看全部
                holder.showMoreLayout.setVisibility(View.VISIBLE);
            else
                holder.showMoreLayout.setVisibility(View.GONE);

            for (int i = 0; i < 9; i++) {
                if (i < size) {
                    holder.pictureLayouts[i].setVisibility(View.VISIBLE);
                    // The last shown picture hides its two bottom line views, while earlier ones
                    // show them.
                    if (i == size - 1) {
                        holder.pictureLine1Views[i].setVisibility(View.INVISIBLE);
                        holder.pictureLine2Views[i].setVisibility(View.INVISIBLE);
                    } else {
                        holder.pictureLine1Views[i].setVisibility(View.VISIBLE);
                        holder.pictureLine2Views[i].setVisibility(View.VISIBLE);
                    }
                    VolleyTools loader = new VolleyTools(context);
                    // The height keeps the picture's aspect ratio at itemWidth. For example, a
                    // 400x300 picture with itemWidth 870 gives 300 * 870 / 400 = 652px.
                    holder.pictureImages[i].getLayoutParams().width = itemWidth;
                    holder.pictureImages[i].getLayoutParams().height = (int) (1.0f * (((Article) pictures
                            .get(i)).getHeight() * itemWidth) / (((Article) pictures.get(i))
                            .getWidth() * 1.0f));
                    loader.displayImage(holder.pictureImages[i], ((Article) pictures.get(i))
                            .getImageUrl(), R.drawable.user_head_0, R.drawable.user_head_0);
                    holder.pictureTitles[i].setText(((Article) pictures.get(i)).getTitle());
                } else {
                    holder.pictureLayouts[i].setVisibility(View.GONE);
                    holder.pictureTitles[i].setText("");
                }
            }
        } else {
            // Without pictures the second line is set INVISIBLE, so it still takes space, while
            // every slot and the show-more control are GONE.
            holder.line2Text.setVisibility(View.INVISIBLE);
            for (int i = 0; i < 9; i++) {
                holder.pictureLayouts[i].setVisibility(View.GONE);
            }
            holder.showMoreLayout.setVisibility(View.GONE);
        }

        //点击查看全部
        if (((Article) items.get(position)).isExpanded()) {
            // Expanded rows show layout_show2 with the collapse label; the others hide it and
            // offer the show-all label.
            holder.showLayout.setVisibility(View.VISIBLE);
            holder.showMoreText.setText("收 起");
        } else {
            holder.showLayout.setVisibility(View.GONE);
            holder.showMoreText.setText("查看全部");
        }

        //点赞
        if (article.canLike()) {
            // An unliked article shows the unselected icon; after a like tap canLike is false and
            // the selected icon shows.
            holder.goodImage.setImageResource(R.drawable.community_zan_unselect);
        } else {
            holder.goodImage.setImageResource(R.drawable.community_zan_selected);
        }

        //匿名
        if (article.getAnonymousFlag().equals("yes")) {
            // Anonymous posts, flag "yes", show the address instead of the business name and hide
            // the more-details image.
            holder.nameView2.setText(article.getAddress());
            holder.moreDetailsImage.setVisibility(View.INVISIBLE);
        } else {
            holder.nameView2.setText(article.getBusiName());
            holder.moreDetailsImage.setVisibility(View.VISIBLE);
        }

        // Tags are rewritten on every bind because a recycled view may still carry an earlier
        // row's position.
        holder.showMoreLayout.setTag(position);
        holder.showMoreLayout.setOnClickListener(itemClickListener);
        holder.headImage.setTag(position);
        holder.headImage.setOnClickListener(itemClickListener);
        holder.sendTimeView.setText(CommonUtils.formatTimeAgo(article.getTimestamp(), article
                .getDateText()));
        holder.contentView.setText(article.getTitle());
        // Counts are joined to an empty string to make text, because setText with a bare int would
        // be read as a resource id.
        holder.goodNumView.setText(article.getGoodCount() + "");
        holder.seeNumView.setText(article.getSeeCount() + "");
        holder.transpondNumView.setText(article.getTranspondCount() + "");
        holder.detailsLayout.setTag(position);
        holder.detailsLayout.setOnClickListener(itemClickListener);
        holder.goodLayout.setTag(position);
        holder.goodLayout.setOnClickListener(itemClickListener);
        holder.shareLayout.setTag(position);
        holder.shareLayout.setOnClickListener(itemClickListener);
        holder.seeLayout.setTag(position);
        holder.seeLayout.setOnClickListener(itemClickListener);
        return convertView;
    }
}

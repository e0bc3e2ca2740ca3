/*
 * Shows the chosen pictures in a grid followed by an add cell, for up to nine pictures. getCount
 * adds one slot for the add cell until nine pictures are held, and getView shows either the add
 * layout in the last slot or a picture with a remove button, starting a ContactPictureLoadTask for
 * each picture it binds. PictureRemoveListener removes a picture by its position tag and refreshes
 * the grid.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltarix.BitmapCache;
import com.valroza.mty.R;
import com.valroza.mty.model.ImageItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ContactPictureAdapter extends BaseAdapter {
    /**
     * Collects each load task started in getView.
     */
    Set loadingTasks;
    List pictures;
    /**
     * Shared BitmapCache instance, fetched once in the constructor.
     */
    BitmapCache imageCache;
    private Context context;
    private LayoutInflater inflater;
    //删除按钮点击监听器
    View.OnClickListener removeListener = new PictureRemoveListener(this);

    public ContactPictureAdapter(Context context, List pictures) {
        this.context = context;
        this.pictures = pictures;
        inflater = LayoutInflater.from(context);
        loadingTasks = new HashSet();
        imageCache = BitmapCache.getInstance();
    }

    // 图片最多只能添加9张
    @Override
    public final int getCount() {
        // E.g. 3 pictures give 4 cells (three plus add), 9 give 9 with no add cell, and a null
        // list gives only the add cell.
        return pictures == null ? 1 : (pictures.size() == 9 ? 9 : pictures.size() + 1);
    }

    @Override
    public final Object getItem(int position) {
        // Positions are picture indices; the add cell's position equals the list size and has no
        // item.
        return pictures.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContactPictureHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.contact_send_gv_item, null);
            viewHolder = new ContactPictureHolder(this);
            viewHolder.pictureLayout = convertView.findViewById(R.id.layout_picture);
            viewHolder.addLayout = convertView.findViewById(R.id.layout_add);
            viewHolder.pictureImage = convertView.findViewById(R.id.image_picture);
            viewHolder.removeImage = convertView.findViewById(R.id.image_remove);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContactPictureHolder) convertView.getTag();
        }
        // 判断添加按钮显示
        if (pictures.size() != 9 && position == getCount() - 1) {
            // The add cell hides the picture and remove button, which a recycled cell may still be
            // showing.
            viewHolder.pictureLayout.setVisibility(View.GONE);
            viewHolder.removeImage.setVisibility(View.GONE);
            viewHolder.addLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addLayout.setVisibility(View.GONE);
            viewHolder.pictureLayout.setVisibility(View.VISIBLE);
            viewHolder.removeImage.setVisibility(View.VISIBLE);
            // A new task starts on every bind, including rebinds of the same position, with the
            // picture's url as its only argument.
            ContactPictureLoadTask loadTask = new ContactPictureLoadTask(this, viewHolder.pictureImage, position);
            loadingTasks.add(loadTask);
            loadTask.execute(new String[]{((ImageItem) pictures.get(position)).getUrl()});
        }
        // The tag is also set on the add cell, where the remove button is hidden and cannot be
        // tapped.
        viewHolder.removeImage.setTag(position);
        viewHolder.removeImage.setOnClickListener(removeListener);
        return convertView;
    }
}

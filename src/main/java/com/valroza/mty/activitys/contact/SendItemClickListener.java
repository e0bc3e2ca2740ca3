/*
 * Handles taps in the send screen's picture grid, where the cell one past the last picture is the
 * add button. Tapping it opens the picker for request 200 and passes the current picture count.
 * Tapping a picture opens the edit screen for request 600 with its position, path, content and
 * rotation degree.
 */
package com.valroza.mty.activitys.contact;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valroza.mty.R;

/** 选择图片列表点击监听 */
final class SendItemClickListener implements AdapterView.OnItemClickListener {
    final Contact_Send_Activity activity;

    SendItemClickListener(Contact_Send_Activity csa) {
        this.activity = csa;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // When there are no pictures, position 0 is the add cell.
        if (position == activity.pictureData.size()) {// 添加图片
            Intent intent = new Intent(
                    activity.context,
                    Contact_Picture_Activity.class);
            intent.putExtra("imageDataSize", activity.pictureData.size());
            activity.startActivityForResult(intent,
                    200);
            activity.overridePendingTransition(R.anim.base_slide_right_in,
                    R.anim.base_slide_remain);
        } else {// 启动编辑界面
            Intent intent = new Intent(activity.context, Contact_Picture_Revamp_Activity.class);
            intent.putExtra("position", position);
            intent.putExtra("path", activity.pictureData.get(position).getPath());
            intent.putExtra("content", activity.pictureData.get(position).getContent());
            intent.putExtra("degree", activity.pictureData.get(position).getDegree());
            activity.startActivityForResult(intent, 600);
            activity.overridePendingTransition(R.anim.base_slide_right_in,
                    R.anim.base_slide_remain);
        }
    }
}

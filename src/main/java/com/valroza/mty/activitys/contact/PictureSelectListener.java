/*
 * Reacts to taps in the picture grid. Position -1 launches the camera, which writes to the
 * activity's shared photo URI and uses request code 600. Any other position toggles that picture's
 * selection and keeps selectedCount, tempPictures, the button label and the adapter in step.
 */
package com.valroza.mty.activitys.contact;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.valroza.mty.R;
import com.valroza.mty.adapter.OnPictureSelectListener;
import com.tools.MyToast;

/** 图片选择监听 */
final class PictureSelectListener implements OnPictureSelectListener {
    final Contact_Picture_Activity activity;

    PictureSelectListener(Contact_Picture_Activity cpa) {
        this.activity = cpa;
    }

    @Override
    public final void onPictureSelected(int position) {
        if (position == -1) {// 启动拍照应用程序
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Contact_Picture_Activity.photoUri);
            ((Activity) activity.context).startActivityForResult(
                    intent, 600);
            ((Activity) activity.context).overridePendingTransition(
                    R.anim.base_slide_right_in, R.anim.base_slide_remain);
        } else {
            if (activity.pictures.get(position).isSelected()) {
                activity.selectedCount--;
                activity.tempPictures.remove(activity.pictures.get(position));
            } else {// 最多选择9张图片
                // The cap is 9 minus the pictures already attached. For example, with
                // existingCount 3, a seventh pick is refused once selectedCount reaches 6.
                if (activity.selectedCount >= 9 - activity.existingCount) {
                    new MyToast(activity.context, "最多选择9张图片", 500);
                    return;
                }
                activity.tempPictures.add(activity.pictures.get(position));
                activity.selectedCount++;
            }
            // The flag is flipped only after the count and list updates, so the isSelected check
            // above still saw the old state.
            activity.pictures.get(position).setSelected(!activity.pictures.get(position).isSelected());
            activity.sendButton.setText(activity.buttonText + "(" + activity.selectedCount + "/" + (9 - activity.existingCount) + ")");
            activity.picAdapter.notifyDataSetChanged();
        }
    }
}

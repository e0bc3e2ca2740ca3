/*
 * Handles the two choices in the edit screen's avatar popup. The popup is dismissed first, then
 * either the camera is opened with the activity's imageUri as its output, or the gallery picker is
 * opened for any image type.
 */
package com.valroza.mty.activitys.user;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.valroza.mty.R;

/**
 * 拍照或从相册选择头像
 */
final class PhotoPickClickListener implements View.OnClickListener {


    final UserEditInfoActivity activity;
    Intent intent;

    PhotoPickClickListener(UserEditInfoActivity usereditinfoactivity) {
        super();
        activity = usereditinfoactivity;
    }


    @Override
    public void onClick(View view) {
        activity.headPopup.dismiss();
        // A click on any other id still closes the popup but starts nothing.
        switch (view.getId()) {
            case R.id.linear_take_photo:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera app writes the full picture to imageUri
                // instead of returning a small bitmap in the result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
                // Request codes 23 for the camera and 17 for the gallery must match the codes
                // checked in onActivityResult.
                activity.startActivityForResult(intent, 23);
                break;
            case R.id.linear_pick_photo:
                intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 17);
                break;
        }

    }
}

/*
 * Builds the preview screen's upload request in activity.requestJson. Each picture's bitmap comes
 * from the activity's cache, or is decoded, rotated if needed, scaled to screen width and then
 * cached. Its content, height, width and Base64 image are added to a data array. The title, the
 * application's location and the business or position fields are then added, and message 600
 * starts the send; any exception dismisses the loading dialog and shows an error toast instead.
 */
package com.valroza.mty.activitys.contact;

import android.graphics.Bitmap;

import com.valroza.mty.Mty_Application;
import com.tools.CommonUtils;
import com.tools.MyToast;

import org.json.JSONArray;
import org.json.JSONObject;

final class PreviewPayloadTask implements Runnable {
    final Contact_Send_Preview_Activity activity;

    PreviewPayloadTask(Contact_Send_Preview_Activity cspa) {
        this.activity = cspa;
    }

    @Override
    public final void run() {
        // A fresh object is built on each run, and message 600 is sent only after it is complete.
        activity.requestJson = new JSONObject();
        JSONArray dataArray = new JSONArray();
        try {
            for (int i = 0; i < activity.pictureData.size(); i++) {
                JSONObject dataInfo = new JSONObject();
                dataInfo.put("content", activity.pictureData.get(i).getContent());
                Bitmap bitmap = activity.bitmapCache.getBitmap(activity.pictureData.get(i).getCacheKey());
                // On a cache miss, the cache key is also the file path handed to the decoder.
                if (bitmap == null) {
                    if (activity.pictureData.get(i).getDegree() > 0) {
                        Bitmap decoded = CommonUtils.decodeSampledFile(activity.pictureData.get(i).getCacheKey(), Mty_Application.screenWidth, Mty_Application.screenHeight);
                        Bitmap rotated = CommonUtils.rotateBitmap(activity.pictureData.get(i).getDegree(), decoded);
                        bitmap = CommonUtils.scaleBitmap(rotated, Mty_Application.screenWidth);
                    } else {
                        Bitmap decoded = CommonUtils.decodeSampledFile(activity.pictureData.get(i).getCacheKey(), Mty_Application.screenWidth, Mty_Application.screenHeight);
                        bitmap = CommonUtils.scaleBitmap(decoded, Mty_Application.screenWidth);
                    }
                    activity.bitmapCache.putBitmap(activity.pictureData.get(i).getCacheKey(), bitmap);
                }
                // Dimensions are read after scaling, so they describe the encoded image, not the
                // source file.
                dataInfo.put("height", bitmap.getHeight());
                dataInfo.put("width", bitmap.getWidth());
                dataInfo.put("image", CommonUtils.bitmapToBase64(bitmap));
                String log = "image的大小" + dataInfo.getString("image").length();
                Mty_Application.debugLog();
                dataArray.put(dataInfo);
            }
            activity.requestJson.put("content", activity.title);
            activity.requestJson.put("address", Mty_Application.locationInfo.getAddress());
            activity.requestJson.put("lat", Mty_Application.locationInfo.getLatitude());
            activity.requestJson.put("lng", Mty_Application.locationInfo.getLongitude());
            // A non-empty busiName sends position no plus busiName and busiId; a null or empty
            // name sends only position yes.
            if (activity.busiName != null && !activity.busiName.equals("")) {
                activity.requestJson.put("position", "no");
                activity.requestJson.put("busiName", activity.busiName);
                activity.requestJson.put("busiId", activity.busiId);
            } else {
                activity.requestJson.put("position", "yes");
            }
            activity.requestJson.put("data", dataArray);
            activity.handler.sendEmptyMessage(600);
        } catch (Exception e) {
            Mty_Application.dismissLoadingDialog();
            new MyToast(activity.context, "图片解析发送错误", 500);
        }
    }
}

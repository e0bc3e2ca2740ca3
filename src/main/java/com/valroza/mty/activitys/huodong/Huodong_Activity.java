/*
 * Shows a full-screen promotional image for an AdInfo passed in the "data" extra, and closes
 * itself after a short countdown unless the user skips first. The user can also tap the image to
 * open the ad's URL in WebViewActivity. onCreate loads the cached "hdimg" file from the HDIMG
 * folder if that folder has any entries, tints the skip text with the ad's color, and stores the
 * ad's fields in the "sp_activity" preferences. It then starts CountdownRunnable on a new thread,
 * which lowers countdown and messages handler, a HuodongFinishHandler that finishes the activity
 * on the main thread.
 */
package com.valroza.mty.activitys.huodong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.WebViewActivity;
import com.valroza.mty.model.AdInfo;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Huodong_Activity extends Activity implements View.OnClickListener{
    private ImageView imageView;
    private TextView jumpText;
    /**
     * The image is always read from the fixed file name "hdimg" inside this folder.
     */
    String imgDir = Mty_Application.storageDir + "HDIMG/";
    private AdInfo info;
    private Context context;
    /**
     * Read and decremented by CountdownRunnable's worker thread; onCreate resets it to 3 just
     * before starting that thread.
     */
    int countdown = 3;
    /**
     * Built while the activity is constructed on the main thread, so its finish messages are
     * handled there.
     */
    Handler handler = new HuodongFinishHandler(this);
    private SharedPreferences prefs;

    /**
     * Returns null when the path does not exist; otherwise it returns every entry of the
     * directory, files and subfolders alike.
     */
    private static List<File> listFiles(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            return null;
        } else {
            File[] array = file.listFiles();
            List<File> fileList = new ArrayList<File>();
            for (File aFile : array) {
                fileList.add(aFile);
            }
            return fileList;
        }
    }

    /**
     * commit writes synchronously, and any exception is swallowed so a failed write cannot stop
     * onCreate.
     */
    private void saveString(String key, String value) {
        try {
            prefs.edit().putString(key, value).commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the ad link with the ad's name and URL as the "name" and "loadUrl" extras;
            // this activity stays open, so the running countdown still finishes it later.
            case R.id.image_huodong:
                Intent intent = new Intent(context,WebViewActivity.class);
                intent.putExtra("name",info.getName());
                intent.putExtra("loadUrl",info.getUrl());
                startActivity(intent);
                overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
                break;
            // Skip closes the screen at once; the countdown thread keeps running and later
            // messages the handler anyway.
            case R.id.tv_jump:
                finish();
                overridePendingTransition(0,R.anim.down);
                break;

        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huodong_activity);
        Mty_Application.activities.add(this);
        context = this;
        imageView = findViewById(R.id.image_huodong);
        jumpText = findViewById(R.id.tv_jump);
        imageView.setOnClickListener(this);
        jumpText.setOnClickListener(this);
        prefs = getSharedPreferences("sp_activity", Context.MODE_PRIVATE);
        // info is used without a null check below, so callers must always supply the "data" extra.
        info = (AdInfo)getIntent().getSerializableExtra("data");
        Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date()));
        // On KitKat and later the status bar is made translucent so the image can extend under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The image is decoded only when the folder exists and is non-empty, sampled down toward
        // the screen size; otherwise the view keeps whatever the layout sets.
        if (listFiles(imgDir) != null) {
            if (listFiles(imgDir).size() > 0) {
                Bitmap targetBmp = CommonUtils.decodeSampledFile(imgDir + "hdimg", Mty_Application.screenWidth,
                        Mty_Application.screenHeight);
                imageView.setImageBitmap(targetBmp);
            }
        }
        // Accepts the color with or without a leading '#', so "ff0000" becomes "#ff0000"; if
        // parsing fails, the skip text keeps its default color.
        String color = info.getColor();
        try {
            if(color.contains("#")){
                jumpText .setTextColor(Color.parseColor(color));
            }else{
                jumpText .setTextColor(Color.parseColor("#"+color));
            }
        } catch (Exception e) {
            String message = "huodong color" + e.toString();
            Mty_Application.debugLog();
        }
        // Every AdInfo field is copied into "sp_activity", so the last ad shown can be read back
        // later without the intent.
        saveString("startTime", info.getStartTime());
        saveString("endTime", info.getEndTime());
        saveString("url", info.getUrl());
        saveString("imgUrl", info.getImgUrl());
        saveString("color", info.getColor());
        saveString("name", info.getName());
        // Reset before the thread starts so that a recreated activity always counts from 3 again.
        countdown = 3;
        new Thread(new CountdownRunnable(this)).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Mty_Application.activities.remove(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
          MobclickAgent.onPageEnd("Huodong_Activity");
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
          MobclickAgent.onPageStart("Huodong_Activity");
    }
}

/*
 * Downloads a file over HTTP on a background thread into dirPath/fileName and reports to
 * LoginActivity through sendProgressMessage. It sends code 425 with a percentage after each chunk,
 * 426 after the stream ends, 427 when an exception is caught and 428 when free space is too small.
 * The open FileOutputStream lives in the activity's outputStream field, so code outside this
 * thread can reach and close it. The finally block closes that stream and shuts down the HTTP
 * client on every exit path.
 */
package com.valroza.mty.activitys;

import com.valroza.mty.Mty_Application;
import com.tools.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ApkDownloadThread extends Thread {
    final LoginActivity activity;

    public ApkDownloadThread(LoginActivity loginActivity, String downloadUrl, String targetDir, String targetName) {
        super();
        this.activity = loginActivity;
        this.url = downloadUrl;
        this.dirPath = targetDir;
        this.fileName = targetName;
    }

    /**
     * Field initializers run before the constructor body, so run() sees the values assigned in the
     * constructor.
     */
    private String url = "";
    private String dirPath = "";
    private String fileName = "";

    @Override
    public final void run() {
        super.run();
        HttpEntity entity;
        float totalBytes;
        float downloadedBytes;
        HttpClient client = new DefaultHttpClient();
        HttpResponse response = null;
        HttpGet get = new HttpGet(this.url);
        try {
            response = client.execute(get);
            entity = response.getEntity();
            totalBytes = entity.getContentLength();
            // The free space, in MB, must exceed the download size plus a 5 MB margin. For a
            // 20,971,520-byte file that is 20 + 5, so more than 25 MB must be free.
            if (CommonUtils.getAvailableSpaceMb() > ((totalBytes / 1024.0f) / 1024.0f) + 5.0f) {
                InputStream in = entity.getContent();
                byte[] buf = new byte[1024];
                downloadedBytes = 0.0f;
                if (in != null) {
                    File file = new File(this.dirPath + "/" + this.fileName);
                    if (file.canWrite()) {
                        Mty_Application.debugLog();
                    }
                    this.activity.outputStream = new FileOutputStream(file);
                    while (true) {
                        int readCount = in.read(buf);
                        if (readCount == -1) {
                            break;
                        }
                        this.activity.outputStream.write(buf, 0, readCount);
                        downloadedBytes += readCount;
                        // The percentage comes from float byte counts: after 512,000 of 1,024,000
                        // bytes it sends 50.
                        LoginActivity.sendProgressMessage(this.activity, 425, (int) (100.0f * downloadedBytes / totalBytes));
                    }
                }
                LoginActivity.sendProgressMessage(this.activity, 426, 0);
                this.activity.outputStream.flush();
                return;
            }
            // not enough free space for the download
            LoginActivity.sendProgressMessage(this.activity, 428, 0);
            return;
        } catch (Exception e) {
            String errorLog = "@@@down=" + e.toString();
            Mty_Application.debugLog();
            // Any partial file is deleted before the failure code is sent, so a later attempt
            // starts from an empty target.
            File file = new File(this.dirPath + "/" + this.fileName);
            if (file.exists()) {
                file.delete();
            }
            LoginActivity.sendProgressMessage(this.activity, 427, 0);
            return;
        } finally {
            if (this.activity.outputStream != null) {
                try {
                    this.activity.outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            client.getConnectionManager().shutdown();
        }
    }
}

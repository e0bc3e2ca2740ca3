/*
 * Downloads the installer on a background thread with Apache HttpClient and reports through
 * task.sendDownloadMessage, whose codes 425 to 428 DownloadHandler acts on. It first checks free
 * space, then streams the body in 1 KB chunks into task.outputStream, the same stream
 * DownloadCancelListener closes, posting a percentage after each chunk. Any exception deletes the
 * partial file and reports 427.
 */
package com.tools;

import com.valroza.mty.Mty_Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * @Description: 下载安装包的线程
 */
final class DownloadThread extends Thread{

	/**所属的更新器对象*/
	final AppUpdater task;
	
	/**下载文件的网络路径*/
	private String url = "";
	/**下载文件的本地路径*/
	private String saveDir = "";
	/**下载文件的文件名*/
	private String fileName = "";
	
	public DownloadThread(AppUpdater task, String url, String saveDir,
			String fileName) {
		this.task = task;
		this.url = url;
		this.saveDir = saveDir;
		this.fileName = fileName;
	}
	
	@Override
	public final void run() {
		super.run();
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		InputStream in;
		try {
			HttpEntity entity = client.execute(httpGet).getEntity();
			// Length in bytes, compared in MB below: a 20971520-byte file needs more than 5 + 20 =
			// 25 MB free.
			float fileSize = entity.getContentLength();
			// 可用空间需比文件大小多出 5MB
			if (CommonUtils.getAvailableSpaceMb() > 5 + fileSize / 1024.0f/ 1024.0f) {
				in = entity.getContent();
				if (in != null) {
					File apkFile = new File(saveDir + "/" + fileName);
					if (apkFile.canWrite()) {
						Mty_Application.debugLog();
					}
					task.outputStream = new FileOutputStream(apkFile);
					byte[] buf = new byte[1024];
					int numRead;
					float partSize = 0.0f;
					while ((numRead = in.read(buf)) != -1) {
						task.outputStream.write(buf, 0, numRead);
						partSize += numRead;
						// 524288 of 2097152 bytes read gives 100 × 0.25 = 25.
						int percent=(int) (100.0f * partSize / fileSize);
						task.sendDownloadMessage(425, percent);
					}
				}
				task.sendDownloadMessage(426, 0);
				task.outputStream.flush();
			} else {
				task.sendDownloadMessage(428, 0);
			}
		} catch (Exception e) {
			String errorLog = "@@@down="+e.toString();
			Mty_Application.debugLog();
			File downloadFile = new File(saveDir + "/" + fileName);
			if(downloadFile.exists()){
				downloadFile.delete();
			}
			task.sendDownloadMessage(427, 0);
		}finally {
			if(task.outputStream != null){
				try {
					task.outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Done in finally so the client's connections are released after success, low space
			// and failure alike.
			client.getConnectionManager().shutdown();
		} 
	}	
}

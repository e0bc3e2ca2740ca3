/*
 * A dialog key listener that returns false for every key, so the dialog keeps its default key
 * handling; the stored AppUpdater is not read here.
 */
package com.tools;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * @Description: 安装包下载提示框的按键监听器
 */
final class KeyIgnoreListener implements DialogInterface.OnKeyListener{

	/**所属的更新器对象*/
	final AppUpdater task;
	
	KeyIgnoreListener(AppUpdater task){
		this.task = task;
	}
	
	/**
	 * 功能描述：不拦截任何按键，交由提示框默认处理
	 * @param dialog
	 * @param keyCode
	 * @param event
	 * @return
	 */ 
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}

}

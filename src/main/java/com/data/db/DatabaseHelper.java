/*
 * Opens one SQLCipher database file lazily, under the app's database directory, and hands the same
 * connection to every caller until that connection is closed.
 */
package com.data.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 打开应用的数据库文件。调用方可能关闭取得的连接，所以每次取用时若已关闭就重新打开。
 */
public final class DatabaseHelper {
	private final Context context;
	private final String name;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	/**
	 * It is synchronized so that two threads asking at once cannot both find the connection closed
	 * and open two; the second caller gets the first caller's connection.
	 */
	public synchronized SQLiteDatabase getDatabase() {
		if (database == null || !database.isOpen()) {
			database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), "");
		}
		return database;
	}
}

/*
 * Holds a database name, and can remove that database through the Context once its data has been
 * used; the constructor keeps only the name.
 */
package com.data.db;

import android.content.Context;

/**
 * 首次运行时从raw资源复制来的明文数据库，导入城市数据后由cleanUp删除
 */
public final class DatabaseCopier {
	final String name;

	public DatabaseCopier(Context context, String name) {
		this.name = name;
	}

	public static void cleanUp(Context context, String name) {
		context.deleteDatabase(name);
	}
}

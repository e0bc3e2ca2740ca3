/*
 * Turns a TableSchema into SQL for create, insert, select and delete on the connection from
 * DatabaseHelper. Column lists are always built in schema order, so insert values and query rows
 * line up by index. Each method fetches the connection from the helper again, so a connection
 * closed elsewhere is reopened on the next call. Query results are copied into arrays, and the
 * cursor is closed before returning.
 */
package com.data.db;

import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;

/**
 * 本地表的读写。查询结果按表结构的列顺序返回，每行一个String数组。
 */
public final class LocationStore {

	public static void createTable(DatabaseHelper helper, TableSchema table) {
		// For a schema named city with columns id and name and types text and text, this gives
		// "create table if not exists city (id text, name text)". An existing table is left as it
		// is, even if the schema differs.
		StringBuilder sql = new StringBuilder("create table if not exists " + table.tableName + " (");
		for (int i = 0; i < table.columns.length; i++) {
			sql.append(i == 0 ? "" : ", ").append(table.columns[i]).append(" ").append(table.types[i]);
		}
		helper.getDatabase().execSQL(sql.append(")").toString());
	}

	public static void insert(DatabaseHelper helper, TableSchema table, String[] values) {
		StringBuilder marks = new StringBuilder();
		// There is one placeholder per column, for example "?,?,?" for three columns. values must
		// hold exactly that many entries, in schema order.
		for (int i = 0; i < table.columns.length; i++) {
			marks.append(i == 0 ? "?" : ",?");
		}
		helper.getDatabase().execSQL("insert into " + table.tableName + " (" + columnList(table)
				+ ") values (" + marks + ")", values);
	}

	/**
	 * 替换表中唯一的一行
	 */
	public static void save(DatabaseHelper helper, TableSchema table, String[] values) {
		// clearTable and insert get this same db object from the helper while it stays open, so
		// both statements run inside this transaction. If insert throws, endTransaction runs
		// without setTransactionSuccessful, the delete is rolled back, and the old row remains.
		SQLiteDatabase db = helper.getDatabase();
		db.beginTransaction();
		try {
			clearTable(helper, table);
			insert(helper, table, values);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 无数据时返回空数组
	 */
	public static String[][] queryAll(DatabaseHelper helper, TableSchema table) {
		return select(helper, table, "", null);
	}

	public static String[][] query(DatabaseHelper helper, TableSchema table) {
		return queryAll(helper, table);
	}

	/**
	 * direction is "asc" or "desc"
	 */
	public static String[][] queryAllOrdered(DatabaseHelper helper, TableSchema table, String column, String direction) {
		// Any direction other than "desc", in any case and including null, sorts ascending: "DESC"
		// gives " desc", while "up" gives " asc".
		return select(helper, table, " order by " + column + ("desc".equalsIgnoreCase(direction) ? " desc" : " asc"), null);
	}

	/**
	 * 无匹配行时返回null
	 */
	public static String[][] queryByColumn(DatabaseHelper helper, TableSchema table, String column, String value) {
		String[][] rows = select(helper, table, " where " + column + " = ?", new String[] { value });
		// queryAll returns an empty array when nothing matches, but this returns null, so callers
		// must check for null.
		return rows.length == 0 ? null : rows;
	}

	public static void deleteByColumn(DatabaseHelper helper, TableSchema table, String column, String value) {
		helper.getDatabase().execSQL("delete from " + table.tableName + " where " + column + " = ?", new Object[] { value });
	}

	public static void clearTable(DatabaseHelper helper, TableSchema table) {
		helper.getDatabase().execSQL("delete from " + table.tableName);
	}

	public static void clear(DatabaseHelper helper, TableSchema table) {
		clearTable(helper, table);
	}

	/**
	 * 帐号在其他设备登录时清除保存的用户
	 */
	public static void clearSavedUser(DatabaseHelper helper, TableSchema table) {
		clearTable(helper, table);
	}

	private static String columnList(TableSchema table) {
		StringBuilder columns = new StringBuilder();
		for (int i = 0; i < table.columns.length; i++) {
			columns.append(i == 0 ? "" : ", ").append(table.columns[i]);
		}
		return columns.toString();
	}

	private static String[][] select(DatabaseHelper helper, TableSchema table, String tail, String[] args) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		Cursor cursor = helper.getDatabase().rawQuery("select " + columnList(table) + " from " + table.tableName + tail, args);
		try {
			while (cursor.moveToNext()) {
				String[] row = new String[table.columns.length];
				for (int i = 0; i < row.length; i++) {
					// Each column is read by position, which matches the columnList order used in
					// the select, and every value comes back as a String.
					row[i] = cursor.getString(i);
				}
				rows.add(row);
			}
		} finally {
			cursor.close();
		}
		// Zero rows give a zero-length array, never null.
		return rows.toArray(new String[rows.size()][]);
	}
}

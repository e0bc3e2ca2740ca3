/*
 * Pairs a table name with parallel arrays of column names and SQL types. LocationStore reads
 * columns[i] together with types[i], so both arrays must have the same length.
 */
package com.data.db;

/**
 * 表结构：表名与列名、列类型，列名与类型按下标一一对应
 */
public final class TableSchema {
	final String tableName;
	final String[] columns;
	final String[] types;

	public TableSchema(String tableName, String[] columns, String[] types) {
		this.tableName = tableName;
		this.columns = columns;
		this.types = types;
	}
}

/*
 * Holds the table name for a class and a two-way mapping between column names and field names.
 */
package com.my.androidlib.db;

import java.util.HashMap;
import java.util.Set;

public class DBTableBuffer {
	private String clazzName;
	private String tableName;
	private HashMap<String, String> colNames = new HashMap<String, String>();
	private HashMap<String, String> fieldNames = new HashMap<String, String>();
	
	/**
	 * Writes both directions at once; adding a column again replaces its field, but the earlier
	 * field keeps its reverse entry.
	 */
	public void addColMap(String colName, String fieldName) {
		colNames.put(colName, fieldName);
		fieldNames.put(fieldName, colName);
	}
	
	public String getClazzName() {
		return clazzName;
	}
	
	public String getColName(String fieldName) {
		return fieldNames.get(fieldName);
	}
	
	/**
	 * The array follows HashMap key order, not the order the columns were added, and is empty when
	 * nothing is mapped.
	 */
	public String[] getColNames() {
		String[] res;
		Set<String> set = colNames.keySet();
		res = new String[set.size()];
		set.toArray(res);
		return res;
	}
	
	public String getFieldName(String colName) {
		return colNames.get(colName);
	}
	
	public String[] getFieldNames() {
		String[] res;
		Set<String> set = fieldNames.keySet();
		res = new String[set.size()];
		set.toArray(res);
		return res;
	}
	
	public String getTableName() {
		return tableName;
	}
	
	public void setClazzName(String clazzName) {
		this.clazzName = clazzName;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
}

/*
 * Carries what one update needs: the target table, the new values as ContentValues, a where clause
 * with its arguments, and the listener that gets the outcome. DBUtil.update fills it and
 * DBUpdateTask reads it.
 */
package com.my.androidlib.db;

import android.content.ContentValues;

public class DBUpdateParams extends DBActionParams {
	private ContentValues contentValues;
	private String tableName;
	private String where;
	/**
	 * Values that fill the ? placeholders in where, in order.
	 */
	private String[] whereArgs;
	private DBUtil.OnExecuteListener l;
	
	public ContentValues getContentValues() {
		return contentValues;
	}
	
	public DBUtil.OnExecuteListener getL() {
		return l;
	}
	
	public String getTableName() {
		return tableName;
	}
	
	public String getWhere() {
		return where;
	}
	
	public String[] getWhereArgs() {
		return whereArgs;
	}
	
	public void setContentValues(ContentValues cv) {
		this.contentValues = cv;
	}
	
	public void setL(DBUtil.OnExecuteListener l) {
		this.l = l;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public void setWhere(String where) {
		this.where = where;
	}
	
	public void setWhereArgs(String[] whereArgs) {
		this.whereArgs = whereArgs;
	}
}

/*
 * Holds the query options that DBActionParams does not, as plain fields with getters and setters.
 * Nothing is checked or copied.
 */
package com.my.androidlib.db;

/**
 * 查询数据库参数：与SQLiteDatabase.query的各参数一一对应
 */
public class DBQueryParams extends DBActionParams {
	private boolean distinct;
	private String selection;
	/**
	 * Values replace the "?" placeholders in selection, in order. The array is kept by reference,
	 * so later changes to it show through getSelectionArgs.
	 */
	private String[] selectionArgs;
	private String groupBy;
	private String having;
	private String orderBy;
	/**
	 * The DBUtil.OnQueryListener stored for this query; it is null until setL is called.
	 */
	private DBUtil.OnQueryListener l;

	public String getGroupBy() {
		return groupBy;
	}

	public String getHaving() {
		return having;
	}

	public DBUtil.OnQueryListener getL() {
		return l;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public String getSelection() {
		return selection;
	}

	public String[] getSelectionArgs() {
		return selectionArgs;
	}

	public boolean isDistinct() {
		return distinct;
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}

	public void setHaving(String having) {
		this.having = having;
	}

	public void setL(DBUtil.OnQueryListener l) {
		this.l = l;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public void setSelection(String selection) {
		this.selection = selection;
	}

	public void setSelectionArgs(String[] selectionArgs) {
		this.selectionArgs = selectionArgs;
	}
}

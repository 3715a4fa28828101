/*
 * Insert request carrying the entity object to write and an optional listener that DBInsertTask
 * calls with the outcome on the main thread.
 */
package com.my.androidlib.db;

/**
 * 插入数据库参数
 */
public class DBInsertParams extends DBActionParams {

	private DBUtil.OnExecuteListener listener;
	private Object insertObj;

	public Object getInsertObj() {
		return insertObj;
	}

	public DBUtil.OnExecuteListener getL() {
		return listener;
	}

	public void setInsertObj(Object insertObj) {
		this.insertObj = insertObj;
	}

	public void setL(DBUtil.OnExecuteListener listener) {
		this.listener = listener;
	}

}

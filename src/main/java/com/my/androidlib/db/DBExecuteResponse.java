/*
 * Adds the row id read back after an insert into a table with an autoincrement field; otherwise it
 * stays 0.
 */
package com.my.androidlib.db;

/**
 * 执行数据库类表操作异步任务结果（除select之外的其他操作）
 */
public class DBExecuteResponse extends DBActionResponse {


	private long increamId;
	
	public long getIncreamId() {
		return increamId;
	}

	public void setIncreamId(long increamId) {
		this.increamId = increamId;
	}

}

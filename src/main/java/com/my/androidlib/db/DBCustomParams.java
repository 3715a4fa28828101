/*
 * Request for a custom database job: the executor runs the work and later receives the result.
 */
package com.my.androidlib.db;

/**
 * 通过execute的方式执行 自定义数据库操作参数
 */
public class DBCustomParams extends DBActionParams {

	private  DBUtil.DBExecutor executor;

	public DBUtil.DBExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(DBUtil.DBExecutor executor) {
		this.executor = executor;
	}

}

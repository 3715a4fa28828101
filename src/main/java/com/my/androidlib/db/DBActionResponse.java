/*
 * Result of a database task, holding a status code, the request parameters it answered and any
 * exception that was caught.
 */
package com.my.androidlib.db;

/**
 * 执行db操作异步任务结果
 */
public class DBActionResponse {
	private int result;// 结果 1:已经处理,-1:异常,-2：数据库执行异常
	private DBActionParams actionParams;// 执行参数

	private Exception ex; // 发生的异常

	public DBActionParams getActionParams() {
		return actionParams;
	}

	public Exception getEx() {
		return ex;
	}

	/**
	 * These typed getters only cast the stored parameters, so calling one that doesn't match the
	 * request's actual subclass throws ClassCastException.
	 */
	public DBInsertParams getInsertParams() {
		return (DBInsertParams)actionParams;
	}

	public DBQueryParams getQueryParams() {
		return (DBQueryParams)actionParams;
	}

	public int getResult() {
		return result;
	}

	public DBUpdateParams getUpdateParams() {
		return (DBUpdateParams)actionParams;
	}

	public void setActionParams(DBActionParams actionParams) {
		this.actionParams = actionParams;
	}

	public void setEx(Exception ex) {
		this.ex = ex;
	}

	public void setResult(int result) {
		this.result = result;
	}

}

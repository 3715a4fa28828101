/*
 * Carries the fields common to every database task request: the operation type, a task id, the
 * entity class, and a caller tag that is handed back with the result. Subclasses add the data each
 * operation needs.
 */
package com.my.androidlib.db;

/**
 * db执行参数
 */
public class DBActionParams {
	private int type;// 数据库操作种类
	private String taskId;
	private Class clazz;
	private Object tag;

	public Class getClazz() {
		return clazz;
	}

	public Object getTag() {
		return tag;
	}

	public String getTaskId() {
		return taskId;
	}

	public int getType() {
		return type;
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setType(int type) {
		this.type = type;
	}

}

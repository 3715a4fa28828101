/*
 * Carries a query's rows as a wildcard List, so readers cast each element to the class they
 * expect; it is null until setResultList is called.
 */
package com.my.androidlib.db;

import java.util.List;

/**
 * 执行数据库查询异步任务结果：每行记录对应一个映射类的对象
 */
public class DBQueryResponse extends DBActionResponse {
	private List<?> resultList;

	public List<?> getResultList() {
		return resultList;
	}

	public void setResultList(List<?> resultList) {
		this.resultList = resultList;
	}
}

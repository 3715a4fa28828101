/*
 * Collects SQL statements, each with an optional argument array, in the order they are added. The
 * addParam overloads return this so calls can be chained, and toArray hands back the collected
 * statements as an array in that same order.
 */
package com.my.androidlib.db;

import java.util.ArrayList;
import java.util.List;

public class DBSQLParams extends DBActionParams {
	private List<SQLParam> sqlParams = new ArrayList<SQLParam>();
	
	public DBSQLParams() {}
	
	public DBSQLParams addParam(String sql, String[] selectArgs){
		return addParam(new SQLParam(sql, selectArgs));
	}
	
	public DBSQLParams addParam(SQLParam sqlParam){
		sqlParams.add(sqlParam);
		return this;
	}
	
	/**
	 * Statements added this way carry null as their argument array.
	 */
	public DBSQLParams addParam(String sql){
		return addParam(new SQLParam(sql, null));
	}
	
	public SQLParam[] toArray(){
		SQLParam[] result = new SQLParam[sqlParams.size()];
		sqlParams.toArray(result);
		return result;
	}
	
	public static class SQLParam{
		private String sql;
		private String[] selectArgs;
		
		public SQLParam(String sql,String[] selectArgs) {
			this.sql = sql;
			this.selectArgs = selectArgs;
		}
		public String[] getSelectArgs() {
			return selectArgs;
		}
		public String getSql() {
			return sql;
		}
		public void setSelectArgs(String[] selectArgs) {
			this.selectArgs = selectArgs;
		}
		public void setSql(String sql) {
			this.sql = sql;
		}
	}
}

/*
 * Response that carries its result as a list of lists of ContentValues, stored and read through
 * one setter and one getter.
 */
package com.my.androidlib.db;

import android.content.ContentValues;

import java.util.List;

public class DBSQLResponse extends DBActionResponse {
	private List<List<ContentValues>> resultLists;

	public DBSQLResponse() {}

	public List<List<ContentValues>> getResultLists() {
		return resultLists;
	}

	public void setResultLists(List<List<ContentValues>> resultLists) {
		this.resultLists = resultLists;
	}
}

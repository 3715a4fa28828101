/*
 * Base for database AsyncTasks. It holds the SQLiteOpenHelper that subclasses synchronize on
 * during database work, and a cache of table definitions keyed by entity class name.
 */
package com.my.androidlib.db;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import java.util.HashMap;

public abstract class DBActionTask extends
		AsyncTask<DBActionParams, Void, DBActionResponse> {
	protected SQLiteOpenHelper sqLiteOpenHelper;
	protected HashMap<String, DBTableBuffer> bufTable;

	public DBActionTask(SQLiteOpenHelper sqLiteOpenHelper,
			HashMap<String, DBTableBuffer> bufTable) {
		this.sqLiteOpenHelper = sqLiteOpenHelper;
		this.bufTable = bufTable;
	}

}

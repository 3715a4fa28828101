/*
 * Runs a caller-supplied DBExecutor against a writable database on the background thread, then
 * hands the result back to that same executor on the main thread.
 */
package com.my.androidlib.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class DBCustomTask extends DBActionTask {
	public DBCustomTask(SQLiteOpenHelper sqLiteOpenHelper, HashMap<String, DBTableBuffer> bufTable) {
		super(sqLiteOpenHelper, bufTable);
	}

	@Override
	protected DBActionResponse doInBackground(DBActionParams... params) {
		DBCustomParams customParams = (DBCustomParams) params[0];
		DBActionResponse response = new DBActionResponse();
		response.setActionParams(customParams);
		SQLiteDatabase sqLiteDatabase = null;
		// Locking on the helper serializes this work with other tasks that lock it. Any exception
		// from opening the database or from the executor gives result -2, and the exception is
		// kept. The finally block ends any transaction the executor left open, which rolls it back
		// unless it was marked successful, and then closes the database.
		synchronized (sqLiteOpenHelper) {
			try {

				sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
				int result = customParams.getExecutor().execute(
						customParams.getTaskId(), customParams.getType(),customParams.getTag(),
						sqLiteDatabase);
				response.setResult(result);
			} catch (Exception e) {
				response.setEx(e);
				response.setResult(-2);
			} finally {
				if (sqLiteDatabase != null) {
					if (sqLiteDatabase.inTransaction()) {
						sqLiteDatabase.endTransaction();
					}
					sqLiteDatabase.close();
				}
			}
		}
		return response;
	}

	@Override
	protected void onPostExecute(DBActionResponse executeResponse) {
		DBCustomParams executeParams = (DBCustomParams) executeResponse
				.getActionParams();
		executeParams.getExecutor().onPostExecute(
				executeParams.getTaskId(),
				executeParams.getType(),
				executeParams.getTag(),
				executeResponse.getResult(),
				executeResponse.getEx());

	}

}

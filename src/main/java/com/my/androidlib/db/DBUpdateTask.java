/*
 * Runs one update against the writable database and reports the outcome to the listener in the
 * params, or to the parent class when there is none.
 */
package com.my.androidlib.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class DBUpdateTask extends DBActionTask {
	public DBUpdateTask(SQLiteOpenHelper sqLiteHelper, HashMap<String, DBTableBuffer> bufTable) {
		super(sqLiteHelper, bufTable);
	}

	@Override
	protected DBActionResponse doInBackground(DBActionParams... actionParams) {
		DBActionResponse response = new DBExecuteResponse();
		response.setResult(DBUtil.EXECUTE_OK);
		DBUpdateParams updateParams = (DBUpdateParams)actionParams[0];
		response.setActionParams(updateParams);
		SQLiteDatabase db = null;
		
		try {
			// The helper is locked so this update does not interleave with other tasks sharing it.
			// The result stays EXECUTE_OK unless update throws, and the row count that update
			// returns is not kept.
			synchronized(sqLiteOpenHelper) {
				db = sqLiteOpenHelper.getWritableDatabase();
				db.update(updateParams.getTableName(), updateParams.getContentValues(),
						updateParams.getWhere(), updateParams.getWhereArgs());
			}
		} catch(Exception ex) {
			response.setResult(DBUtil.EXECUTE_FAIL_EX);
			response.setEx(ex);
		} finally {
			if(db != null) {
				db.close();
			}
		}
		
		return response;
	}

	@Override
	protected void onPostExecute(DBActionResponse response) {
		if(response != null) {
			DBUpdateParams updateParams = response.getUpdateParams();
			DBUtil.OnExecuteListener l = updateParams.getL();
			if(l != null) {
				// Passes whatever increamId the response holds, since this task never sets one.
				l.onExecuteResponse(updateParams.getTaskId(), response.getEx(),
						updateParams.getTag(), updateParams.getType(), response.getResult(),
						((DBExecuteResponse)response).getIncreamId());
			} else {
				super.onPostExecute(response);
			}			
		} else {
			super.onPostExecute(response);
		}
	}
}

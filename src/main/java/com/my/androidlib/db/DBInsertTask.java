/*
 * Inserts one annotated entity object as a table row on a background thread. It first fetches or
 * builds the class's table definition in the shared cache. It then copies each mapped field into
 * ContentValues by reflection and inserts under the helper lock, and if the class has an
 * autoincrement field it reads back the new row id. The result is 1 on success, -1 when the class
 * has no table definition, and -2 on a reflection or database exception. onPostExecute passes the
 * outcome to the request's listener if one is set.
 */
package com.my.androidlib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.HashMap;

public class DBInsertTask extends DBActionTask {

	public DBInsertTask(SQLiteOpenHelper sqLiteOpenHelper,
			HashMap<String, DBTableBuffer> bufTable) {
		super(sqLiteOpenHelper,bufTable);
	}

	@Override
	protected DBActionResponse doInBackground(DBActionParams... params) {
		DBExecuteResponse executeResponse = new DBExecuteResponse();
		// Starts at 1, and only the failure paths below overwrite it.
		executeResponse.setResult(1);
		DBInsertParams insertParams = (DBInsertParams) params[0];
		executeResponse.setActionParams(insertParams);
		
		Class clazz = insertParams.getClazz();
		DBTableBuffer tableBuffer=null;
		// Lookup and fill happen under one lock, so a second task for the same class finds the
		// cached definition instead of storing its own.
		synchronized (bufTable) {
			tableBuffer = bufTable.get(insertParams
					.getClazz().getName());
			if (tableBuffer == null) {
				tableBuffer = DBUtil
						.getDBTableBuffer(insertParams.getClazz());
				if (tableBuffer == null) {// 不存在相应的表类定义
					executeResponse.setResult(-1);
					return executeResponse;
				} else {
					bufTable.put(insertParams.getClazz().getName(),
							tableBuffer);
				}
			}
		}
		
		Object insertObj = insertParams.getInsertObj();
		String[] fieldsArray = tableBuffer.getFieldNames();
		ContentValues values = new ContentValues();
		Field autoincrementField = null;// 自动增长字段
		try {
			for (int i = 0; i < fieldsArray.length; i++) {
				String colName = tableBuffer
						.getColName(fieldsArray[i]);
				Field field = clazz.getDeclaredField(fieldsArray[i]);
				AccessibleObject.setAccessible(new AccessibleObject[] { field },
						true);
				com.my.androidlib.db.annotations.DBColumn column = field
						.getAnnotation(com.my.androidlib.db.annotations.DBColumn.class);
				// The autoincrement column is left out of the values so that SQLite assigns it.
				// The field is remembered so the new id can be read back later. The check uses the
				// DBColumn annotation from the annotations package.
				if (column != null && column.isAutoincrement()) {
					autoincrementField = field;
					continue;
				}
				// Matching is done on the type's string form: a String field gives "class
				// java.lang.String" and an int field gives "int". Field.get returns primitive
				// values boxed, so one cast serves both forms. Fields of any other type are
				// skipped without error.
				String type = field.getGenericType().toString();
				if (type.equals("class " + String.class.getName())) {
					String str = (String) field.get(insertObj);
					values.put(colName, str);
				} else if (type.equals("class " + Integer.class.getName())
						|| "int".equals(type)) {
					Integer intvalue = (Integer) field.get(insertObj);
					values.put(colName, intvalue);
				} else if (type.equals("class " + Long.class.getName())
						|| "long".equals(type)) {
					Long longvalue = (Long) field.get(insertObj);
					values.put(colName, longvalue);
				} else if (type.equals("class " + Float.class.getName())
						|| "float".equals(type)) {
					Float floatvalue = (Float) field.get(insertObj);
					values.put(colName, floatvalue);
				} else if (type.equals("class " + Double.class.getName())
						|| "double".equals(type)) {
					Double doublevalue = (Double) field.get(insertObj);
					values.put(colName, doublevalue);
				} else if (type.equals("class " + Short.class.getName())
						|| "short".equals(type)) {
					Short shortvalue = (Short) field.get(insertObj);
					values.put(colName, shortvalue);
				} else if (type.equals("class " + Boolean.class.getName())
						|| "boolean".equals(type)) {
					Boolean booleanvalue = (Boolean) field.get(insertObj);
					// Booleans are stored as 1 or 0, and a null Boolean as null.
					values.put(colName, booleanvalue == null ? null : (booleanvalue ? 1 : 0));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			executeResponse.setResult(-2);
			executeResponse.setEx(e);
			return executeResponse;
		}

		synchronized (sqLiteOpenHelper) {
			SQLiteDatabase sqLiteDatabase = null;
			try {
				sqLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
				// The insert and the id lookup share a transaction only when an id is needed, so
				// last_insert_rowid reads the row this insert made on this connection.
				if (autoincrementField != null) {
					// 增长ID
					sqLiteDatabase.beginTransaction();
				}
				sqLiteDatabase.insertWithOnConflict(
						tableBuffer.getTableName(), null,
						values, SQLiteDatabase.CONFLICT_NONE);
				if (autoincrementField != null) {
					// The query returns that same value once per table row, so only the first row
					// is read.
					Cursor cursor = sqLiteDatabase
							.rawQuery("select last_insert_rowid() from "
									+ tableBuffer.getTableName(), null);
					if (cursor.moveToFirst()) {
						long increamId = cursor.getLong(0);
						executeResponse.setIncreamId(increamId);
					}
					cursor.close();
					// Marking the transaction successful before endTransaction runs in finally
					// makes it commit; an exception before this point makes endTransaction roll it
					// back.
					sqLiteDatabase.setTransactionSuccessful();
				}
			} catch (Exception e) {
				e.printStackTrace();
				executeResponse.setResult(-2);
				executeResponse.setEx(e);
				return executeResponse;
			} finally {
				if (sqLiteDatabase != null) {
					if (sqLiteDatabase.inTransaction()) {
						sqLiteDatabase.endTransaction();
					}
					sqLiteDatabase.close();
				}
			}
		}
		return executeResponse;
	}

	@Override
	protected void onPostExecute(DBActionResponse executeResponse) {
		// The cast to DBExecuteResponse holds because doInBackground always builds one. Without a
		// listener, the response goes to AsyncTask's default handler.
		if (executeResponse != null) {
			DBInsertParams insertParams = executeResponse.getInsertParams();
			if (insertParams.getL() != null) {
				insertParams.getL().onExecuteResponse(
						insertParams.getTaskId(), executeResponse.getEx(),				
						insertParams.getTag(), insertParams.getType(),
						executeResponse.getResult(),
						((DBExecuteResponse) executeResponse).getIncreamId());
				return;
			}
		}
		super.onPostExecute(executeResponse);
	}

}

/*
 * Runs a query for a mapped class and turns each result row into a new instance of that class.
 * doInBackground first finds the column-to-field mapping in the shared bufTable, building and
 * caching it on a miss. It then queries the table for the mapped columns and fills each instance
 * by reflection through setValue. The response carries a result code, any exception and the object
 * list, and onPostExecute hands them to the listener in the params, or to the parent class when
 * there is none.
 */
package com.my.androidlib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DBQueryTask extends DBActionTask {
	public DBQueryTask(SQLiteOpenHelper sqLiteHelper, HashMap<String, DBTableBuffer> bufTable) {
		super(sqLiteHelper, bufTable);
	}
	
	/**
	 * Copies one cursor column into the named declared field of o, choosing the Cursor getter from
	 * the field's declared type. A field type outside the listed ones is left untouched. Any
	 * reflection failure, such as a name with no declared field in the object's own class, is
	 * printed, and the field keeps its value.
	 */
	private void setValue(Object o, Cursor c, int colIndex, String fieldName) {
		Class clazz = o.getClass();  
		try {
		    Field field = clazz.getDeclaredField(fieldName);
		    Field.setAccessible(new AccessibleObject[]{field}, true);
		    if(field != null) {
		    	// A Class prints as "class " plus its full name and a primitive as its bare name,
		    	// so a String field yields "class java.lang.String" and an int field yields "int".
		    	String failTypeName = field.getGenericType().toString();
		    	if(failTypeName.equals("class " + String.class.getName())) {
		    		field.set(o, c.getString(colIndex));
		    	} else if(failTypeName.equals("class " + Integer.class.getName()) || "int".equals(failTypeName)) {
		    		field.set(o, c.getInt(colIndex));
		    	} else if(failTypeName.equals("class " + Long.class.getName()) || "long".equals(failTypeName)) {
		    		field.set(o, c.getLong(colIndex));
		    	} else if(failTypeName.equals("class " + Float.class.getName()) || "float".equals(failTypeName)) {
		    		field.set(o, c.getFloat(colIndex));
		    	} else if(failTypeName.equals("class " + Double.class.getName()) || "double".equals(failTypeName)) {
		    		field.set(o, c.getDouble(colIndex));
		    	} else if(failTypeName.equals("class " + Short.class.getName()) || "short".equals(failTypeName)) {
		    		field.set(o, c.getShort(colIndex));
		    	} else if(failTypeName.equals("class " + Boolean.class.getName()) || "boolean".equals(failTypeName)) {
		    		// Booleans are read as integers: 0 gives false, and any other value, such as 1
		    		// or -1, gives true.
		    		field.set(o, c.getInt(colIndex) == 0 ? false : true);
		    	}
		    }
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected DBActionResponse doInBackground(DBActionParams... actionParams) {
		DBQueryResponse response = new DBQueryResponse();
		DBQueryParams queryParams = (DBQueryParams)actionParams[0];
		Class clazz = queryParams.getClazz();
		List list = new ArrayList();
		response.setActionParams(queryParams);
		response.setResult(DBUtil.EXECUTE_OK);
		
		DBTableBuffer buf;
		// The map is shared by every task DBUtil creates, so lookup and insert happen under its
		// lock; a class without a table mapping ends the task with EXECUTE_FAIL_CLASS and no
		// result list.
		synchronized(bufTable) {
			buf = bufTable.get(clazz.getName());
			if(buf == null) {
				buf = DBUtil.getDBTableBuffer(clazz);
				if(buf == null) {
					response.setResult(DBUtil.EXECUTE_FAIL_CLASS);
					return response;
				}
				bufTable.put(buf.getClazzName(), buf);
			}
		}
				
		synchronized(sqLiteOpenHelper) {
			SQLiteDatabase db = null;
			Cursor c = null;
			try {
				db = sqLiteOpenHelper.getReadableDatabase();
				String[] colNames = buf.getColNames();
				c = db.query(queryParams.isDistinct(), buf.getTableName(), colNames,
						queryParams.getSelection(), queryParams.getSelectionArgs(), queryParams.getGroupBy(),
						queryParams.getHaving(), queryParams.getOrderBy(), null);
				Object obj = null;
				while(c.moveToNext()) {
					try {
						obj = clazz.newInstance();
					} catch(Exception ex) {
						ex.printStackTrace();
					}
					for(int i=0; i<colNames.length; i++) {
						// Columns are found by name, so the unordered array from the buffer still
						// lines up, and each column is written to the field it was mapped from.
						setValue(obj, c, c.getColumnIndex(colNames[i]), buf.getFieldName(colNames[i]));
					}					
					list.add(obj);
				}
									
				response.setResultList(list);
			} catch(Exception ex) {
				ex.printStackTrace();
				response.setResult(DBUtil.EXECUTE_FAIL_EX);
				response.setEx(ex);
			} finally {
				if(c != null) {
					c.close();
				}
				if(db != null) {
					db.close();
				}
			}
		}
		
		return response;
	}
	
	@Override
	protected void onPostExecute(DBActionResponse response) {		
		if(response != null) {
			DBQueryParams queryParams = response.getQueryParams();
			DBUtil.OnQueryListener l = queryParams.getL();
			if(l != null) {
				l.onQueryResponse(queryParams.getTaskId(), response.getEx(), queryParams.getTag(), queryParams.getType(), response.getResult(), ((DBQueryResponse)response).getResultList());
			} else {
				super.onPostExecute(response);
			}			
		} else {
			super.onPostExecute(response);
		}
	}
}

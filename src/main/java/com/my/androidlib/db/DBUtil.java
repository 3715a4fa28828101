/*
 * Entry point that turns each call into a params object with a fresh task id and starts the
 * matching task, returning the id at once so a listener can match it to its result. Every task
 * receives this instance's SQLiteOpenHelper and the static map from class names to table mappings,
 * so tasks from all instances share one cache. Table and column names come from annotations on the
 * mapped class and its declared fields, upper-cased.
 */
package com.my.androidlib.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.my.androidlib.db.annotations.DBColumn;
import com.my.androidlib.db.annotations.DBTable;
import com.my.androidlib.utility.DateTimeUtil;
import com.my.androidlib.utility.StrUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/**
 * 数据库工具类<br>
 * 使用前，建立在SQLiteOpenHelper之上<br>
 * 内部是异步处理<br>
 * 如果需要自定义数据层操作，可以使用execute方法
 *
 */
public class DBUtil {
	//任务ID序号
	private static int sTaskIdSeed;
	//数据库表映射
	private static HashMap<String, DBTableBuffer> sDBBufferTbl = new HashMap<String, DBTableBuffer>();
	
	/**
	 * Query result code when the class has no table mapping.
	 */
	public static final int EXECUTE_FAIL_CLASS = -1;
	/**
	 * Result code when the database work threw; the response also carries the exception.
	 */
	public static final int EXECUTE_FAIL_EX = -2;
	public static final int EXECUTE_OK = 1;
	
	private SQLiteOpenHelper sqLiteOpenHelper;
	
	public interface DBExecutor {
		public int execute(String taskId, int type, Object tag, SQLiteDatabase db) throws Exception;
		public void onPostExecute(String taskId, int type, Object tag, int result, Exception ex);
	}
	
	public interface OnExecuteListener {
		public void onExecuteResponse(String taskId, Exception ex,
				Object tag, int type, int result, long increamId);
	}
	
	public interface OnQueryListener {
		public void onQueryResponse(String taskId, Exception ex,
				Object tag, int type, int result, List<?> resultList);
	}
	
	public DBUtil(SQLiteOpenHelper sqLiteHelper) {
		this.sqLiteOpenHelper = sqLiteHelper;
	}
	
	/***
	 * 获得创建表的sql语句
	 */
	public static String getCreateTableSql(Class clazz) {
		// Builds the create-table statement for an annotated class and, on the first call for that
		// class, also fills the cached mapping. It returns null for a null or unannotated class.
		// For a class Person with no tableName and one annotated field name whose dataType is TEXT
		// and isNotNull is set, the result is "create table if not exists PERSON(NAME TEXT NOT
		// NULL)".
		DBTable tableAnnotation;
		DBColumn columnAnnotation;
		if(clazz == null || (tableAnnotation = (DBTable)clazz.getAnnotation(DBTable.class)) == null) {
			return null;
		}
		
		//缓存对象构建
		boolean isNew = false;
		DBTableBuffer buf;
		synchronized(sDBBufferTbl) {
			buf = sDBBufferTbl.get(clazz.getName());
			if(buf == null) {
				buf = new DBTableBuffer();
				buf.setClazzName(clazz.getName());
				// Only the call that creates the entry fills it, so later calls do not add the
				// same columns again.
				isNew = true;
				sDBBufferTbl.put(buf.getClazzName(), buf);
			}
		}

		StringBuilder sbSql = new StringBuilder("create table if not exists ");
		//表名
		String tableName;
		if(StrUtil.isNull(tableAnnotation.tableName())) {
			tableName = clazz.getSimpleName().toUpperCase();
		} else {
			tableName = tableAnnotation.tableName().toUpperCase();
		}		
		if(isNew) {
			buf.setTableName(tableName);
		}
		sbSql.append(tableName);
		sbSql.append("(");
		
		//遍历类字段
		Field[] fields = clazz.getDeclaredFields();
		if(fields == null || fields.length == 0) {
			return null;
		}
		for(int i=0; i<fields.length; i++) {
			Field field = fields[i];
			// Fields without a column annotation are skipped, and a column with no name in its
			// annotation falls back to the upper-cased field name.
			if((columnAnnotation = (DBColumn)field.getAnnotation(DBColumn.class)) != null) {
				//字段
				String colName;
				if(StrUtil.isNull(columnAnnotation.name())) {
					colName = field.getName().toUpperCase();
				} else {
					colName = columnAnnotation.name().toUpperCase();
				}
				if(isNew) {
					buf.addColMap(colName, field.getName());
				}
				String tmp = colName + " " + columnAnnotation.dataType();
				if(columnAnnotation.isPrimaryKey()) {
					tmp += " PRIMARY KEY";
				}
				if(columnAnnotation.isAutoincrement()) {
					tmp += " AUTOINCREMENT";
				}
				if(columnAnnotation.isNotNull()) {
					tmp += " NOT NULL";
				}
				tmp += ",";				
				sbSql.append(tmp);
			}
		}
		//删除末尾的","
		sbSql.deleteCharAt(sbSql.length() - 1);
		sbSql.append(")");
		return sbSql.toString();
	}
	
	/**
	 * Builds a fresh mapping from the annotations on each call, without reading or writing the
	 * static cache. It returns null when the class has no table annotation or no declared fields.
	 * Callers that want reuse, such as DBQueryTask, store the result themselves.
	 */
	public static DBTableBuffer getDBTableBuffer(Class clazz) {
		DBTable tableAnnotation;
		DBColumn columnAnnotation;
		if((tableAnnotation = (DBTable)clazz.getAnnotation(DBTable.class)) == null) {
			return null;
		}
		
		DBTableBuffer buf = new DBTableBuffer();
		buf.setClazzName(clazz.getName());
		//表名
		String tableName;
		if(StrUtil.isNull(tableAnnotation.tableName())) {
			tableName = clazz.getSimpleName().toUpperCase();
		} else {
			tableName = tableAnnotation.tableName().toUpperCase();
		}		
		buf.setTableName(tableName);
		
		//遍历类字段
		Field[] fields = clazz.getDeclaredFields();
		if(fields == null || fields.length == 0) {
			return null;
		}
		for(int i=0; i<fields.length; i++) {
			Field field = fields[i];
			if((columnAnnotation = (DBColumn)field.getAnnotation(DBColumn.class)) != null) {
				//字段
				String colName;
				if(StrUtil.isNull(columnAnnotation.name())) {
					colName = field.getName().toUpperCase();
				} else {
					colName = columnAnnotation.name().toUpperCase();
				}
				buf.addColMap(colName, field.getName());
			}
		}
		return buf;
	}
	
	/**
	 * 自定义数据库操作
	 * @param type 事件类型
	 * @param tag 用户自定义附属参数
	 * @param executor 自定义行为类 {@link DBExecutor}
	 * @return 事件ID
	 */
	public String execute(int type, Object tag, DBExecutor executor){
		// The params carry the executor, and DBCustomTask receives the same helper and cache as
		// the other tasks.
		String eventId = nextTaskId();
		DBCustomParams underlyToCustom = new DBCustomParams();
		underlyToCustom.setTag(tag);
		underlyToCustom.setTaskId(eventId);
		underlyToCustom.setType(type);
		underlyToCustom.setExecutor(executor);
		DBCustomTask customTask = new DBCustomTask(sqLiteOpenHelper, sDBBufferTbl);
		customTask.execute(new DBActionParams[]{underlyToCustom});
		
		return eventId;
	}
	
	/**
	 * Queues an insert of insertObj for the given class and returns its task id at once; l travels
	 * in the params to DBInsertTask.
	 */
	public String insert(int type, Object tag, Class clazz,
			Object insertObj, OnExecuteListener l) {
		String taskId = nextTaskId();
		DBInsertParams insertParams = new DBInsertParams();
		insertParams.setClazz(clazz);
		insertParams.setL(l);
		insertParams.setTag(tag);
		insertParams.setTaskId(taskId);
		insertParams.setType(type);
		insertParams.setInsertObj(insertObj);
		DBInsertTask insertTask = new DBInsertTask(sqLiteOpenHelper, sDBBufferTbl);
		insertTask.execute(new DBActionParams[]{insertParams});
		return taskId;
	}
	
	/**
	 * The counter is static, so ids keep counting across instances; it runs from 1 to 999999 and
	 * then restarts at 1.
	 */
	public String nextTaskId() {
		if(sTaskIdSeed == 999999) {
			sTaskIdSeed = 1;
		} else {
			sTaskIdSeed++;
		}
		// The id is the current time as yyyyMMddHHmmss followed by the counter padded to six
		// digits, so a counter of 42 adds "000042"; two ids from the same second differ only in
		// that suffix.
		return String.format("%s%06d", DateTimeUtil.getNowDateTimeStr("yyyyMMddHHmmss"), sTaskIdSeed);
	}
	
	/**
	 * Fills every query option into the params and starts a DBQueryTask; a null groupBy, having or
	 * orderBy leaves that clause out, as with SQLiteDatabase.query.
	 */
	public String query(int type, Object tag, Class clazz, boolean distinct,
			String selection, String[] selectionArgs, String groupBy, String having,
			String orderBy, OnQueryListener l) {
		String taskId = nextTaskId();
		DBQueryParams queryParams = new DBQueryParams();
		queryParams.setClazz(clazz);
		queryParams.setDistinct(distinct);
		queryParams.setGroupBy(groupBy);
		queryParams.setHaving(having);
		queryParams.setL(l);
		queryParams.setOrderBy(orderBy);
		queryParams.setSelection(selection);
		queryParams.setSelectionArgs(selectionArgs);
		queryParams.setTag(tag);
		queryParams.setTaskId(taskId);
		queryParams.setType(type);
		DBQueryTask queryTask = new DBQueryTask(sqLiteOpenHelper, sDBBufferTbl);
		queryTask.execute(new DBActionParams[]{queryParams});
		return taskId;
	}
	
	/**
	 * Shorthand with no grouping, having or ordering.
	 */
	public String query(int type, Object tag, Class clazz, boolean distinct,
			String selection, String[] selectionArgs, OnQueryListener l) {
		return query(type, tag, clazz, distinct, selection, selectionArgs, null, null, null, l);
	}
	
	/**
	 * Shorthand for a non-distinct query.
	 */
	public String query(int type, Object tag, Class clazz,
			String selection, String[] selectionArgs, String groupBy, String having,
			String orderBy, OnQueryListener l) {
		return query(type, tag, clazz, false, selection, selectionArgs, groupBy, having, orderBy, l);
	}
	
	/**
	 * Shorthand for a non-distinct query with no grouping, having or ordering.
	 */
	public String query(int type, Object tag, Class clazz,
			String selection, String[] selectionArgs, OnQueryListener l) {
		return query(type, tag, clazz, false, selection, selectionArgs, null, null, null, l);
	}
	
	/**
	 * Runs the update on the table of the mapped class in the background and returns the task id
	 * at once. The listener receives the outcome.
	 */
	public String update(int type, Object tag, Class clazz, ContentValues cv, String where,
			String[] whereArgs, OnExecuteListener l) {
		String taskId = nextTaskId();
		DBUpdateParams updateParams = new DBUpdateParams();
		updateParams.setL(l);
		updateParams.setTag(tag);
		updateParams.setTaskId(taskId);
		updateParams.setType(type);
		// The table name comes from a fresh mapping built from the annotations, not from the
		// cached one.
		updateParams.setTableName(getDBTableBuffer(clazz).getTableName());
		updateParams.setContentValues(cv);
		updateParams.setWhere(where);
		updateParams.setWhereArgs(whereArgs);
		DBUpdateTask updateTask = new DBUpdateTask(sqLiteOpenHelper, sDBBufferTbl);
		updateTask.execute(new DBActionParams[]{updateParams});
		return taskId;
	}
}

/*
 * Stores and reads search history in the historySearch table through one shared DatabaseHelper.
 * Callers get the process-wide instance from getInstance, then read the ten newest entries of a
 * type, add an entry, or delete entries by type or by type and content.
 */
package com.valdania.genuserclient_np.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valdania.genuserclient_np.metadata.HistoryRecordInfo;

import java.util.ArrayList;

/**
 * HistoryRecord Dao
 */
public class HistoryRecordDao {
	private static HistoryRecordDao instance = null;
	private final DatabaseHelper dbHelper;

	private HistoryRecordDao(Context context) {
		this.dbHelper = new DatabaseHelper(context);
	}

	/**
	 * The first caller's Context builds the helper, and contexts passed in later calls are
	 * ignored.
	 */
	public static HistoryRecordDao getInstance(Context context) {
		if (instance == null)
			instance = new HistoryRecordDao(context);
		return instance;
	}

	public ArrayList<HistoryRecordInfo> getHistoryByType(int type){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ArrayList<HistoryRecordInfo> infos = new ArrayList<>();

		// Rows are ordered by _id descending, so the ten newest come back first; if no rows match,
		// the list is empty.
		Cursor cursor = db.rawQuery("select * from historySearch where type="+type+" order by _id desc limit 0,10 ",null);

		while (cursor.moveToNext()) {
			HistoryRecordInfo info = new HistoryRecordInfo();
			// The integer _id is stored on the record as a string.
			info.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("_id"))));
			info.setContent(cursor.getString(cursor.getColumnIndex("content")));
			infos.add(info);
		}
		cursor.close();
		db.close();
		return infos;
	}

	public boolean insertRecord(String content,int type){
		SQLiteDatabase db=dbHelper.getWritableDatabase();
		String sql="insert into historySearch(content,type) values (?,?)";
		boolean isSuccess = false;
		try{
			// Duplicate entries are accepted because the table has no unique constraint. A SQL
			// error is logged, and the method returns false.
			db.execSQL(sql, new Object[]{content, type});
			isSuccess = true;
		}catch(SQLException e){
			Log.e("mydata.db", "insert failed");
		}
		return isSuccess;
	}
	public void deleteByType(int type){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("historySearch", "type=?",new String[]{type+""});
		db.close();
	}
	public void deleteByTypeAndContent(int type,String content){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("delete from historySearch where type=? and content=?", new Object[]{type, content});
		db.close();
	}

}

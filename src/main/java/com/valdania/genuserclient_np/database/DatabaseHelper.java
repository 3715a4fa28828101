/*
 * Opens the local SQLite file mydata.db at schema version 1 and creates the historySearch table,
 * whose rows hold search-history content and an integer type that defaults to 0.
 */
package com.valdania.genuserclient_np.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * DatabaseHelper
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "mydata.db";
    private final static int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {
        Log.e("mydata.db", "create table");
        db.execSQL("CREATE TABLE if not exists historySearch(_id INTEGER PRIMARY KEY,content TEXT,type INT DEFAULT 0);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("update", "update");
        // An upgrade only creates the table if it is missing, so existing rows and columns are
        // kept unchanged.
        createTable(db);
    }

}

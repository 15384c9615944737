/*
 * SQLite helper for a database with one table, cityname, holding a single name column. onCreate
 * builds the table on first open; onUpgrade does nothing, so a version change keeps the existing
 * table.
 */
package com.cl.justcraigslist.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CityDatabaseHelper extends SQLiteOpenHelper{

    Context context;

    public CityDatabaseHelper(Context context, String name,
                               SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context=context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table 'cityname'(" +
                "name varchar(100)" +
                ")");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}

/*
 * Defines the SQLite schema for CounterStore. onCreate builds save_counting, keyed by integer id
 * with a text count, and savee_search2, keyed by text id with a country name.
 */
package com.cl.justcraigslist.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchDbHelper extends SQLiteOpenHelper {
    Context context;

    public SearchDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {

        super(context, name, factory, version);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Called only when the database file is first created.
        db.execSQL("CREATE TABLE save_counting(id INTEGER PRIMARY KEY,counting TEXT)");
        db.execSQL("CREATE TABLE savee_search2(id TEXT PRIMARY KEY,countryname TEXT)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

/*
 * Stores city names in the "productdb" database through CityDatabaseHelper, opening a writable
 * connection in the constructor. Cities go in and out as FlaggedText objects, and only their text
 * is used. getAllCities returns the rows in cursor order and deletes any row named "ZCrich"
 * instead of returning it.
 */
package com.cl.justcraigslist.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cl.justcraigslist.model.FlaggedText;

import java.util.ArrayList;
import java.util.List;

public class CityStore {

    CityDatabaseHelper helper;
    SQLiteDatabase database;

    Context context;

    public CityStore(Context context) {
        this.context = context;
        helper =
                new CityDatabaseHelper(this.context, "productdb", null, 1);
        database = helper.getWritableDatabase();
    }

    public List<FlaggedText> getAllCities() {

        List<FlaggedText> cities = new ArrayList<>();
        String query = "select * from cityname";

        Cursor cursor = database.rawQuery(query, null);

        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            FlaggedText city = new FlaggedText();
            city.text = name;

            if(name.equals("ZCrich")){
                removeCity(city);
            }else{
                cities.add(city);
            }

        }
        cursor.close();

        return cities;
    }

    /**
     * Returns a new one-element list holding only the added city, not the stored list; a duplicate
     * name is inserted as another row.
     */
    public synchronized List<FlaggedText> addCity(FlaggedText city) {
        List<FlaggedText> cities = new ArrayList<>();
        cities.add(city);
        database.execSQL("insert into cityname values(?)",
                new Object[]{city.text});
        return cities;

    }

    public void clearCities() {
        // A null where-clause deletes every row.
        database.delete("cityname", null, null);
    }

    public void removeCity(FlaggedText city) {
        database = helper.getWritableDatabase();
        try {
            // Deletes every row whose name equals the text; a failure is printed and not rethrown.
            database.delete("cityname", "name = ?",
                    new String[]{city.text});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

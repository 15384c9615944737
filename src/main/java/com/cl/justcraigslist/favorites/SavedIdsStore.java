/*
 * Keeps favorite listings in the SQLite database "myDb", in table contacts, with an integer id and
 * seven text columns. Listings are written from their fields and getters and read back by column
 * index, so both read methods depend on the column order set in onCreate. The id becomes the
 * listing's position, which removeFavorite uses as its delete key. addFavorite and removeFavorite
 * show a Toast and close the database, while the read methods close only their cursors.
 */
package com.cl.justcraigslist.favorites;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.cl.justcraigslist.util.Listing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SavedIdsStore extends SQLiteOpenHelper {

    Context context;

    public SavedIdsStore(Context context) {
        super(context, "myDb", null, 1);
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Index order is id 0, image 1, description 2, price 3, title 4, date 5, addurl 6, baseurl
        // 7; id INTEGER PRIMARY KEY aliases the rowid, so inserts without an id get one assigned.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE contacts" + "("
                + "id INTEGER PRIMARY KEY," + "image TEXT,"
                + "description TEXT," + "price TEXT,"
                + "title TEXT,"
                + "date TEXT,"
                + "addurl TEXT,"
                + "baseurl TEXT"
                + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + "contacts");

        // Create tables again
        onCreate(db);
    }

    public List<Listing> getAllFavorites() {
        List<Listing> items = new ArrayList<>();
        String query = "SELECT  * FROM " + "contacts";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                Listing listing = new Listing();
                // The row id is stored as the position that removeFavorite later deletes by.
                listing.setPosition(Integer.parseInt(cursor.getString(0)));
                listing.setImageId(cursor.getString(1));
                // The description column holds the neighborhood.
                listing.setNeighborhood(cursor.getString(2));
                listing.setPrice(cursor.getString(3));
                listing.setTitle(cursor.getString(4));
                listing.setDate(cursor.getString(5));
                listing.setPath(cursor.getString(6));
                listing.setBaseUrl(cursor.getString(7));
                // Inserting at index 0 returns rows in reverse cursor order; when rows come in
                // rowid order, the latest insert is first.
                items.add(0, listing);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    public void addFavorite(Listing listing) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image", listing.imageId);
        values.put("title", listing.getTitle());
        values.put("description", listing.getNeighborhood());
        values.put("price", listing.getPrice());
        values.put("date", listing.getDate());
        values.put("baseurl", listing.getBaseUrl());
        values.put("addurl", listing.path);
        // No id is supplied, so SQLite assigns the next one.
        db.insert("contacts", null, values);
        Toast.makeText(context, "post added to favorites", Toast.LENGTH_SHORT)
                .show();
        db.close();
    }

    public HashMap<String, Integer> getFavoriteUrlIds() {

        HashMap<String, Integer> ids = new HashMap<>();
        String query = "SELECT  * FROM " + "contacts";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Maps addurl (column 6) to id; if two rows share an addurl, the one read later
                // overwrites the earlier entry.
                ids.put(cursor.getString(6), Integer.parseInt(cursor.getString(0)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ids;
    }

    public void removeFavorite(Listing item) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The listing's position must hold the row id, as getAllFavorites sets it; any other
        // number deletes a different row or nothing.
        db.delete("contacts", "id = ?",
                new String[]{String.valueOf(item.getPosition())});
        Toast.makeText(context, "post deleted from favorites",
                Toast.LENGTH_SHORT).show();
        db.close();
    }
}

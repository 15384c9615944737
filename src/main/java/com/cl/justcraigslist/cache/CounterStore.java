/*
 * Saves searches and integer counters in a local SQLite database through SearchDbHelper, and shows
 * toasts and a progress dialog on the given context. The constructor opens a writable handle and
 * keeps it in the database field. saveSearch and saveCounting close the helper's handle after
 * writing, so updateCounting and deleteSearch call reopenDatabase first to get a usable one. Reads
 * build new lists by walking a cursor row by row.
 */
package com.cl.justcraigslist.cache;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.cl.justcraigslist.model.CountedItem;
import com.cl.justcraigslist.model.SavedSearch;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CounterStore {
    public static String TAG = CounterStore.class.getName();
    Context context;
    /**
     * Shared handle used by updateCounting and the delayed delete, and replaced by reopenDatabase.
     */
    SQLiteDatabase database;
    SearchDbHelper dbHelper;
    /**
     * Created anew on each deleteSearch call and dismissed by the posted delete.
     */
    ProgressDialog progressDialog;

    public CounterStore(Context context) {
        this.context = context;
        dbHelper = new SearchDbHelper(context, "SAVESEARCHDB", null, 1);
        database = dbHelper.getWritableDatabase();
    }

    public ArrayList<SavedSearch> getSavedSearches() {
        ArrayList<SavedSearch> savedSearches = new ArrayList<SavedSearch>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM savee_search2", null);
        if (cursor.moveToFirst()) {
            do {
                Gson gson = new Gson();
                // The second column holds the search serialized as JSON
                SavedSearch savedSearch = gson.fromJson(cursor.getString(1), SavedSearch.class);
                // Inserting at index 0 reverses cursor order, so rows A, B, C come back as C, B,
                // A.
                savedSearches.add(0, savedSearch);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return savedSearches;
    }

    public void saveCounting(int count) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("counting", count);

        // Only counting is set, so SQLite assigns the id through the INTEGER PRIMARY KEY column.
        db.insert("save_counting", null, values);
        db.close();

    }

    /**
     * Synchronized so concurrent saves on one instance do not interleave. A null search or null
     * id saves nothing and shows no message.
     */
    public synchronized void saveSearch(SavedSearch savedSearch, String countryName) {
        if (savedSearch == null)
            return;
        if (savedSearch.id == null) {
            return;
        }

        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // Spaces are stored as %20, so "new york" is saved as "new%20york"; deleteSearch
            // encodes the same way, so its lookup matches.
            values.put("id", savedSearch.id.replace(" ", "%20"));
            values.put("countryname", countryName);
            // insert returns -1 when the row cannot be written, for example a second save of the
            // same id against the primary key.
            if (sqLiteDatabase.insert("savee_search2", null, values) != -1) {
                Toast.makeText(context, "search Saved", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Already Saved in database", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception ex) {
        } finally {
            // Runs after either toast or a swallowed exception, so the handle is closed on every
            // path that reaches the insert.
            sqLiteDatabase.close();
        }

    }

    /**
     * Returns true when at least one save_counting row with this id changed; the count is stored
     * as text, matching the column type.
     */
    public boolean updateCounting(int id, String count) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("counting", count);

        // saveSearch and saveCounting close the helper's database, so fetch it again.
        reopenDatabase();
        // updating row
        return database.update("save_counting", values, "id=" + id, null) > 0;
    }

    public boolean deleteSearch(String searchId) {
        reopenDatabase();
        String encodedId = searchId.replace(" ", "%20");
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Loading...");
        progressDialog.setProgress(0);
        progressDialog.setMessage("please Wait");
        progressDialog.show();

        // The delete is posted with an 800 ms delay to the handler, which runs it on the looper of
        // the thread that built this object; the dialog stays up until then.
        handler.postDelayed(pendingDelete = new Runnable() {
            @Override
            public void run() {
                // The transaction wraps the single delete so it commits before the dialog closes.
                database.beginTransaction();
                database.delete("savee_search2", "id = ?", new String[]{encodedId});
                database.setTransactionSuccessful();
                database.endTransaction();

                progressDialog.dismiss();

            }
        }, 800);

        // Returns false on every call, before the delayed delete has run.
        return false;
    }


    public ArrayList<CountedItem> getCountings() {
        ArrayList<CountedItem> countings = new ArrayList<CountedItem>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM save_counting", null);
        if (cursor.moveToFirst()) {
            do {
                CountedItem countedItem=new CountedItem();
                // Column 0 holds the id, read as text and parsed back to an int; column 1 holds
                // the count text. Rows keep cursor order.
                countedItem.id=Integer.parseInt(cursor.getString(0));
                countedItem.count=cursor.getString(1);
                countings.add(countedItem);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return countings;


    }

    /**
     * Created when the object is built, so it binds to that thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable pendingDelete;

    /**
     * Errors are logged and swallowed, which leaves the previous handle in place.
     */
    public void reopenDatabase() {
        try {
            database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
            Log.e(TAG, e.toString());

        }


    }

}

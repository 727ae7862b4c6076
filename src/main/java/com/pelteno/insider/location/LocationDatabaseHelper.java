/*
 * Keeps the geofence list in SQLite, one row per identifier with radius, center coordinates, an
 * entered flag and an active flag used while refreshing. populateLocation swaps in a server list
 * by marking every row inactive, inserting or reactivating each incoming entry, then deleting rows
 * still inactive, so kept geofences keep their entered state. doEnter and doExit toggle
 * is_entered, and getAllLocations reads every row into LocationModel objects. Each operation opens
 * and closes its own database handle, and errors are logged to Insider's error log, with reads
 * then returning false or an empty list.
 */
package com.pelteno.insider.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelteno.insider.Insider;
import com.pelteno.insider.models.LocationModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationDatabaseHelper extends SQLiteOpenHelper {

    private String TABLE_LOCATION = "location";

    private final String createIsEnteredIndex = "CREATE INDEX isenteredindex ON " +
            TABLE_LOCATION + "(is_entered)";
    private final String createIdentifierIndex = "CREATE INDEX identifierindex ON " +
            TABLE_LOCATION + "(identifier)";

    /**
     * Projection for checkLocation; it leaves out id and active, which no reader here needs.
     */
    private final String[] COLUMNS = {"identifier", "is_entered", "radius", "latitude", "longitude"};
    /**
     * is_entered and active hold 0 or 1; active is 1 for any row the latest refresh kept.
     */
    private String createLocationTable = "create table if not exists " + TABLE_LOCATION + " (" +
            "id integer primary key autoincrement, " +
            "identifier text," +
            "is_entered integer," +
            "active integer," +
            "radius integer," +
            "latitude real," +
            "longitude real)";

    public LocationDatabaseHelper(Context context) {
        // Schema version 1; changing it in either direction runs onUpgrade or onDowngrade, which
        // drop every stored geofence.
        super(context, "insiderLocationDatabase", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The table must exist before the two indexes on it can be created.
            db.execSQL(createLocationTable);
            db.execSQL(createIsEnteredIndex);
            db.execSQL(createIdentifierIndex);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Any version change discards the stored geofences and rebuilds an empty schema; the
            // next refresh fills it again.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCATION);
            onCreate(db);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCATION);
            onCreate(db);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public void addLocation(String identifier, int radius, double latitude, double longitude) {
        try {
            // An identifier already present is only reactivated: radius, coordinates and
            // is_entered keep their stored values. Example: stored radius 100, incoming radius 200
            // for the same identifier, and the row keeps 100.
            if (!checkLocation(identifier)) {
                SQLiteDatabase db = this.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("identifier", identifier);
                // A new geofence starts as not entered and active, so the sweep in
                // populateLocation keeps it.
                values.put("is_entered", 0);
                values.put("active", 1);
                values.put("radius", radius);
                values.put("latitude", latitude);
                values.put("longitude", longitude);
                db.insert(TABLE_LOCATION, null, values);
                db.close();
            } else {
                executeSql("UPDATE " + TABLE_LOCATION + " SET active = 1 WHERE identifier = ?", new Object[]{identifier});
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public void populateLocation(JSONArray geofences) {
        if (geofences != null) {
            try {
                int geofenceLength = geofences.length();
                // An empty array leaves the table unchanged instead of clearing it.
                if (geofenceLength > 0) {
                    // Mark step: every row becomes a deletion candidate until this response names
                    // it again.
                    executeSql("UPDATE " + TABLE_LOCATION + " SET active = 0 WHERE active = 1");
                    for (int i = 0; i < geofenceLength; i++) {
                        JSONObject geofence = geofences.getJSONObject(i);
                        // A missing key makes a getter throw, which ends the loop before the
                        // sweep; rows not yet reached stay inactive until a later refresh.
                        addLocation(geofence.getString("identifier"), geofence.getInt("radius"),
                                geofence.getDouble("latitude"), geofence.getDouble("longitude"));
                    }
                    // Sweep step: deletes only the rows the loop did not reactivate.
                    executeSql("DELETE FROM " + TABLE_LOCATION + " WHERE active = 0");
                }
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            }
        }
    }

    /**
     * Binds the identifier as an argument; an unknown identifier matches no row and changes
     * nothing.
     */
    public void doExit(String identifier) {
        try {
            executeSql("UPDATE " + TABLE_LOCATION + " SET is_entered = 0 WHERE identifier = ?", new Object[]{identifier});
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public void doEnter(String identifier) {
        try {
            executeSql("UPDATE " + TABLE_LOCATION + " SET is_entered = 1 WHERE identifier = ?", new Object[]{identifier});
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Runs the given SQL text as is, with no bound arguments.
     */
    public void executeSql(String sql) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(sql);
            db.close();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    // Runs a statement with bound arguments instead of values pasted into the SQL text.
    private void executeSql(String sql, Object[] bindArgs) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(sql, bindArgs);
            db.close();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Returns every row, inactive ones included, as new LocationModel objects; the list is empty
     * when the table is empty or the read fails.
     */
    public ArrayList<LocationModel> getAllLocations() {
        ArrayList<LocationModel> allLocations = new ArrayList<>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_LOCATION, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    LocationModel locationModel = new LocationModel();
                    locationModel.setIdentifier(cursor.getString(cursor.getColumnIndex("identifier")));
                    locationModel.setIsEntered(cursor.getInt(cursor.getColumnIndex("is_entered")));
                    locationModel.setRadius(cursor.getInt(cursor.getColumnIndex("radius")));
                    locationModel.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                    locationModel.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                    allLocations.add(locationModel);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return allLocations;
    }

    public boolean checkLocation(String identifier) {
        boolean checkLocation = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // "LIMIT 1" is appended to the WHERE clause so the query stops at the first matching
            // row; a found row means true.
            Cursor cursor = db.query(TABLE_LOCATION, COLUMNS, "identifier = ? LIMIT 1", new String[]{identifier}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                checkLocation = true;
            }
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return checkLocation;
    }
}

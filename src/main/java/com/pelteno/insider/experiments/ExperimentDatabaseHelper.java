/*
 * Stores experiments in one SQLite table where each inserted row holds an experiment ID, variant
 * ID, app version, the objects JSON as text, an active flag and a shown flag. Rows are written by
 * the parser path, which prunes older versions, deletes inactive experiments and adds new ones.
 * They are read back either as a map from each objects key to its experiment models or, for rows
 * flagged as shown, into ExperimentFactory's static viewMap and variantMatcher. Reads are limited
 * to the current app version and 200 rows. Every method opens its own database handle and logs
 * rather than throws, so failures appear only as missing or partial results.
 */
package com.pelteno.insider.experiments;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelteno.insider.Insider;
import com.pelteno.insider.StaticUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExperimentDatabaseHelper extends SQLiteOpenHelper {

    private final String TABLE_EXPERIMENTS = "experiments";

    /**
     * KEY_EXPERIMENT_ID is the row's own primary key, while KEY_EXPERIMENT_EXPERIMENT_ID holds the
     * server's experiment ID, which the schema does not constrain to be unique.
     */
    private final String KEY_EXPERIMENT_ID = "id";
    private final String KEY_EXPERIMENT_EXPERIMENT_ID = "experiment_id";
    private final String KEY_EXPERIMENT_VARIANT_ID = "variant_id";
    private final String KEY_EXPERIMENT_ACTIVE = "active";
    private final String KEY_EXPERIMENT_APP_VERSION = "app_version";
    private final String KEY_EXPERIMENT_OBJECTS = "objects";
    /**
     * Holds 1 once the experiment counts as shown, or when it had no objects, and 0 otherwise.
     */
    private final String IS_SHOWN = "is_shown";

    /**
     * Used to read the current app version for the version-filtered queries and pruning.
     */
    private Context mContext;


    public ExperimentDatabaseHelper(Context context) {
        // Schema version 5; any change to this number, up or down, drops the table and recreates
        // it empty through onUpgrade or onDowngrade.
        super(context, "experimentsDatabase", null, 5);
        mContext = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            String CREATE_EXPERIMENTS_TABLE = "CREATE TABLE " + TABLE_EXPERIMENTS + "("
                    + KEY_EXPERIMENT_ID + " INTEGER PRIMARY KEY,"
                    + KEY_EXPERIMENT_EXPERIMENT_ID + " INTEGER,"
                    + KEY_EXPERIMENT_VARIANT_ID + " INTEGER,"
                    + KEY_EXPERIMENT_APP_VERSION + " TEXT,"
                    + KEY_EXPERIMENT_OBJECTS + " TEXT,"
                    + KEY_EXPERIMENT_ACTIVE + " TEXT,"
                    + IS_SHOWN + " INTEGER"
                    + ")";
            db.execSQL(CREATE_EXPERIMENTS_TABLE);
            // These indexes back the lookups, deletes and filters on experiment_id and app_version
            // below.
            db.execSQL(String.format("CREATE INDEX experimentidindex ON %s(%s)", TABLE_EXPERIMENTS, KEY_EXPERIMENT_EXPERIMENT_ID));
            db.execSQL(String.format("CREATE INDEX appversionindex ON %s(%s)", TABLE_EXPERIMENTS, KEY_EXPERIMENT_APP_VERSION));

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // A version change discards all stored experiments instead of migrating them; image
            // files saved for them are not removed here.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXPERIMENTS);
            onCreate(db);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXPERIMENTS);
            onCreate(db);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Updates experiment as shown by its Experiment Id.
     *
     * @param experimentId responsible for identifying the experiment
     */
    public void updateExperimentAsShown(int experimentId) {
        try {
            SQLiteDatabase db = getWritableDatabase();

            // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the change back.
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put(IS_SHOWN, 1);

                // Every row with this experiment ID is marked, across all app versions; no
                // matching row is not an error.
                db.update(TABLE_EXPERIMENTS, values, KEY_EXPERIMENT_EXPERIMENT_ID + "=" + experimentId, null);

                db.setTransactionSuccessful();
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Gets experiments marked as shown for the current app version from database and adds them to the factory maps.
     */
    public void loadShownExperiments() {
        try {
            // The current app version is formatted into the SQL as a quoted literal and at most
            // 200 rows are read, e.g. version 2.1 gives WHERE app_version='2.1' LIMIT 200.
            String selectQuery = String.format("SELECT * FROM %s WHERE %s='%s' LIMIT %s", TABLE_EXPERIMENTS, KEY_EXPERIMENT_APP_VERSION, StaticUtils.getAppVersion(mContext), 200);
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        // viewMap gets the experiment ID as a string mapped to 1, and
                        // variantMatcher maps the int ID to its variant, so a later row with the
                        // same ID overwrites the earlier variant.
                        if (cursor.getInt(cursor.getColumnIndex(IS_SHOWN)) == 1) {
                            ExperimentFactory.viewMap.put(String.valueOf(cursor.getInt(cursor.getColumnIndex(KEY_EXPERIMENT_EXPERIMENT_ID))), 1);
                            ExperimentFactory.variantMatcher.put(cursor.getInt(cursor.getColumnIndex(KEY_EXPERIMENT_EXPERIMENT_ID)), cursor.getInt(cursor.getColumnIndex(KEY_EXPERIMENT_VARIANT_ID)));
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                // The handle is closed after the cursor even when reading fails.
                db.close();
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Checks for any experiment existing in database searching by experiment ID.
     *
     * @param experimentId responsible for identifying the experiment
     * @return false only if the query succeeds and finds no experiment with the given experiment ID
     */
    public boolean doesExperimentExist(int experimentId) {
        // Starts true so a failed query reports the experiment as existing, which makes the parser
        // skip adding it.
        boolean doesExist = true;
        try {
            String selectQuery = String.format("SELECT * FROM %s WHERE %s = ?", TABLE_EXPERIMENTS, KEY_EXPERIMENT_EXPERIMENT_ID);
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(experimentId)});
            // A matching row in any app version counts, since the query has no version filter.
            if (cursor.getCount() == 0) {
                doesExist = false;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return doesExist;
    }

    /**
     * Creates Map according to the class name which experiment will be applied on.
     *
     * @param experiment experiment object
     * @param experimentsByActivity Map that will hold experiment with class name
     */
    private void addToActivityMap(ExperimentLoadModel experiment, HashMap<String, ArrayList<ExperimentModel>> experimentsByActivity) {

        try {
            // The stored objects text is parsed again; each element of each key's array becomes
            // one ExperimentModel tagged with this row's experiment and variant IDs.
            JSONObject experimentObject = new JSONObject(experiment.getReceivedExperiment());

            Iterator<String> iterator = experimentObject.keys();
            if (iterator != null && iterator.hasNext()) {
                while (iterator.hasNext()) {
                    String activityName = iterator.next();
                    ArrayList<ExperimentModel> experimentModels = new ArrayList<>();

                    // Rows sharing a key append to the same list, so the map merges experiments
                    // from all rows per key.
                    if (experimentsByActivity.containsKey(activityName)) {
                        experimentModels = experimentsByActivity.get(activityName);
                    }

                    JSONArray tempJsonArray = experimentObject.getJSONArray(activityName);

                    if (tempJsonArray != null) {
                        for (int k = 0; k < tempJsonArray.length(); k++) {
                            JSONObject tmp = tempJsonArray.getJSONObject(k);
                            // If an element fails to convert, the rest of this row is dropped;
                            // models appended to a list already in the map stay there, while a
                            // newly created list is never put.
                            experimentModels.add(ExperimentUtils.experimentModelConverter(experiment.getExperimentId(), experiment.getVariantId(), tmp));
                        }
                    }
                    experimentsByActivity.put(activityName, experimentModels);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Deletes experiments from database if the saved experiment has lower version than application
     */

    public void clearLowerVersions() {
        try {
            SQLiteDatabase db = getReadableDatabase();
            // Grouping by app_version visits each distinct stored version once.
            String query = String.format("SELECT * FROM %s GROUP BY %s", TABLE_EXPERIMENTS, KEY_EXPERIMENT_APP_VERSION);
            Cursor cursor = db.rawQuery(query, null);

            try {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            String appVersion = cursor.getString(cursor.getColumnIndex(KEY_EXPERIMENT_APP_VERSION));
                            // Versions compare part by part numerically, so with current version
                            // 1.10, rows for 1.9 are deleted, while rows for higher versions are
                            // kept.
                            if (compareVersions(appVersion, StaticUtils.getAppVersion(mContext)) < 0) {
                                deleteExperimentsByAppVersion(appVersion);
                            }
                        } while (cursor.moveToNext());
                    }

                }
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                db.close();
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }


    private int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.valueOf(x).compareTo(Long.valueOf(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Returns experiments from database associated with the current app version.
     *
     * @return map of experiment models grouped by their object key
     */

    public HashMap<String, ArrayList<ExperimentModel>> getAllExperiments() {
        HashMap<String, ArrayList<ExperimentModel>> experimentsByActivity = new HashMap<>();
        try {
            // Same filter and 200-row limit as loadShownExperiments, but every row is loaded
            // regardless of its shown flag.
            String selectQuery = String.format("SELECT * FROM %s WHERE %s='%s' LIMIT %s", TABLE_EXPERIMENTS, KEY_EXPERIMENT_APP_VERSION, StaticUtils.getAppVersion(mContext), 200);
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        // A row the converter returns null for is skipped.
                        ExperimentLoadModel experiment = ExperimentUtils.experimentModelConverterForBulkCursor(cursor);
                        if (experiment != null) {
                            addToActivityMap(experiment, experimentsByActivity);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                db.close();
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        // Never null: the map is empty when nothing is stored or the query fails before any row is
        // read.
        return experimentsByActivity;
    }

    /**
     * Deletes experiments from database by app version.
     *
     * @param appVersion app version whose experiments are deleted
     */
    public void deleteExperimentsByAppVersion(String appVersion) {
        try {
            SQLiteDatabase db = getWritableDatabase();

            db.beginTransaction();
            try {
                // Removes every row of that version, whatever its experiment ID or shown flag.
                db.delete(TABLE_EXPERIMENTS, KEY_EXPERIMENT_APP_VERSION + "=?", new String[]{String.valueOf(appVersion)});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }


    /**
     * Deletes experiments from database by experiment id.
     *
     * @param context           application context to access internal storage
     * @param experimentId responsible for identifying the experiment
     */
    public void deleteExperiments(Context context, int experimentId) {
        try {
            SQLiteDatabase db = getWritableDatabase();

            db.beginTransaction();
            try {
                db.delete(TABLE_EXPERIMENTS, KEY_EXPERIMENT_EXPERIMENT_ID + "=?", new String[]{String.valueOf(experimentId)});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            } finally {
                db.endTransaction();
            }
            // Saved files are deleted after the transaction ends, even when the row delete failed
            // and was only logged.
            StaticUtils.deleteExperimentFiles(context, experimentId);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }


    /**
     * Adds experiment into experiments database.
     *
     * @param experiment single experiment object
     * @param isShown    value of local persistence(0 or 1)
     */
    public void addExperiment(ExperimentLoadModel experiment, int isShown) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();

                // The active flag is stored as the text true or false, matching the TEXT column.
                values.put(KEY_EXPERIMENT_ACTIVE, experiment.isActive() ? "true" : "false");
                values.put(KEY_EXPERIMENT_EXPERIMENT_ID, experiment.getExperimentId());
                values.put(KEY_EXPERIMENT_VARIANT_ID, experiment.getVariantId());
                values.put(KEY_EXPERIMENT_APP_VERSION, experiment.getAppVersion());
                // The objects JSON goes in as text and is parsed again by addToActivityMap on
                // read.
                values.put(KEY_EXPERIMENT_OBJECTS, experiment.getReceivedExperiment());
                values.put(IS_SHOWN, isShown);

                // The id column is left unset so SQLite assigns the row id; an insert error skips
                // setTransactionSuccessful, so endTransaction rolls back.
                db.insertOrThrow(TABLE_EXPERIMENTS, null, values);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

}

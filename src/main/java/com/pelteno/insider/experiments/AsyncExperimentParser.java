/*
 * Takes a server response holding an experiments array and syncs the local experiment table with
 * it on a worker thread, then hands the refreshed set to the listener on the UI thread. Inactive
 * experiments are deleted along with their saved files, and experiments already stored are left
 * untouched. New ones have their remote images downloaded to internal storage and their JSON
 * rewritten to the local path before being stored. Any exception stops the remaining entries, is
 * logged, and yields null, so the listener is not called.
 */
package com.pelteno.insider.experiments;

import android.content.Context;
import android.os.AsyncTask;

import com.pelteno.insider.Insider;
import com.pelteno.insider.StaticUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helper class that asynchronously parses the received experiment response.
 */
class AsyncExperimentParser extends AsyncTask<JSONObject, Void, HashMap<String, ArrayList<ExperimentModel>>> {

    private ExperimentDatabaseHelper mExperimentDatabaseHelper;
    private ExperimentLoader mExperimentLoader;
    private Context mContext;

    /**
     * Constructor for this class
     *
     * @param experimentDatabaseHelper sqlite helper for experiments
     * @param experimentLoader         listener for loading procedure
     */
    public AsyncExperimentParser(Context context, ExperimentDatabaseHelper experimentDatabaseHelper, ExperimentLoader experimentLoader) {
        mExperimentLoader = experimentLoader;
        mExperimentDatabaseHelper = experimentDatabaseHelper;
        mContext = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected HashMap<String, ArrayList<ExperimentModel>> doInBackground(JSONObject... jsonObjects) {
        try {
            // Runs before the response is checked, so rows from older app versions are pruned even
            // when the response carries no experiments.
            mExperimentDatabaseHelper.clearLowerVersions();

            // Returning null here, or for an empty array below, skips the listener callback, so
            // stored experiments are not re-delivered by this task.
            if (!jsonObjects[0].has("experiments")) {
                return null;
            }
            JSONArray experimentJsonArray = jsonObjects[0].getJSONArray("experiments");
            if (experimentJsonArray.length() == 0) {
                return null;
            }
            for (int i = 0; i < experimentJsonArray.length(); i++) {
                JSONObject eachJsonObject = experimentJsonArray.getJSONObject(i);
                boolean isActive = eachJsonObject.getBoolean("active");
                int experimentId = eachJsonObject.getInt("experiment_id");
                // An inactive entry removes every row with this experiment ID plus its saved
                // files, and nothing from the entry is stored.
                if (!isActive) {
                    mExperimentDatabaseHelper.deleteExperiments(mContext, experimentId);
                    continue;
                }
                // An experiment already stored in any app version is skipped, so later server
                // changes to it are not applied; a failed existence query also counts as existing.
                if (mExperimentDatabaseHelper.doesExperimentExist(experimentId)) {
                    continue;
                }
                JSONObject experimentObject = eachJsonObject.getJSONObject("objects");
                if (experimentObject == null) {
                    continue;
                }

                // An experiment with an empty objects map is stored as already shown (1), one with
                // objects as not yet shown (0); for example objects {} gives is_shown 1.
                int isShown;
                if (experimentObject.length() > 0) {
                    isShown = 0;
                } else {
                    isShown = 1;
                }

                String appVersion = eachJsonObject.getString("app_version");
                int variantId;
                // A missing variant_id is stored as 0.
                if (eachJsonObject.has("variant_id")) {
                    variantId = eachJsonObject.getInt("variant_id");
                } else {
                    variantId = 0;
                }


                // Each objects key maps to an array of view entries; an entry whose imageSource
                // starts with http gets the image fetched and saved under viewId_experimentId,
                // e.g. viewId 12 of experiment 7 becomes file 12_7.
                Iterator<String> iterator = experimentObject.keys();
                if (iterator.hasNext()) {
                    while (iterator.hasNext()) {
                        String activityName = iterator.next();
                        JSONArray tempJsonArray = experimentObject.getJSONArray(activityName);
                        for (int k = 0; k < tempJsonArray.length(); k++) {
                            JSONObject tmp = tempJsonArray.getJSONObject(k);
                            if (tmp != null && tmp.has("imageSource")) {
                                String url = tmp.getString("imageSource");
                                String fileName = tmp.getInt("viewId") + "_" + experimentId;
                                if (url.startsWith("http")) {
                                    url = StaticUtils.saveToInternalStorage(StaticUtils.getBitmapFromURL(url), mContext, fileName);
                                    // Writing the returned local path into the same JSONObject
                                    // makes it part of experimentObject, which is converted and
                                    // stored below.
                                    tmp.put("imageSource", url);
                                    tempJsonArray.put(k, tmp);
                                }
                            }
                        }
                    }
                }

                // The model is built with active set to true from the rewritten objects; a null
                // result stores nothing for this entry.
                ExperimentLoadModel experimentLoadModel = ExperimentUtils.experimentModelConverterForBulk(
                        appVersion, experimentId, variantId, true, experimentObject);

                if (experimentLoadModel != null) {
                    mExperimentDatabaseHelper.addExperiment(experimentLoadModel, isShown);
                }

            }
            // Returns the whole stored set for the current app version, not only entries from this
            // response, so the listener sees the combined state.
            return mExperimentDatabaseHelper.getAllExperiments();
        } catch (Exception e) {
            // Entries handled before the failure stay stored, and returning null suppresses the
            // listener callback.
            Insider.Instance.putErrorLog(e);
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPostExecute(HashMap<String, ArrayList<ExperimentModel>> experiments) {
        super.onPostExecute(experiments);
        if (experiments != null) {
            try {
                mExperimentLoader.loadedExperiment(experiments);
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            }
        }
    }

}

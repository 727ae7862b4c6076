/*
 * Reads every stored experiment for the current app version off the main thread and hands the
 * grouped result to an ExperimentLoader listener. doInBackground queries the database helper on a
 * worker thread. onPostExecute then runs on the UI thread and passes a non-null map to the
 * listener. Any exception the listener throws is logged instead of propagating.
 */
package com.pelteno.insider.experiments;

import android.os.AsyncTask;

import com.pelteno.insider.Insider;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helper class that asynchronously loads the all experiment data from database.
 */
class AsyncExperimentLoader extends AsyncTask<Void, Void, HashMap<String, ArrayList<ExperimentModel>>> {

    private ExperimentLoader mExperimentLoader;
    private ExperimentDatabaseHelper mExperimentDatabaseHelper;

    /**
     * Constructor for this class
     *
     * @param experimentDatabaseHelper sqlite helper for experiments
     * @param experimentLoader         listener for loading procedure
     */
    public AsyncExperimentLoader(ExperimentDatabaseHelper experimentDatabaseHelper, ExperimentLoader experimentLoader) {
        mExperimentLoader = experimentLoader;
        mExperimentDatabaseHelper = experimentDatabaseHelper;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected HashMap<String, ArrayList<ExperimentModel>> doInBackground(Void... voids) {
        // The helper opens and closes its own database handle and logs its own errors, so on a
        // failed query this returns whatever partial map was built rather than throwing.
        return mExperimentDatabaseHelper.getAllExperiments();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPostExecute(HashMap<String, ArrayList<ExperimentModel>> experiments) {
        super.onPostExecute(experiments);
        if (experiments != null) {
            try {
                // A listener exception is caught here so a failure while applying experiments
                // cannot crash the UI thread.
                mExperimentLoader.loadedExperiment(experiments);
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            }
        }
    }

}

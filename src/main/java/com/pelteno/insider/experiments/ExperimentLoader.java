/*
 * Receives the stored experiments, grouped by activity simple name, once an experiment task has
 * loaded them.
 */
package com.pelteno.insider.experiments;

import java.util.ArrayList;
import java.util.HashMap;

interface ExperimentLoader {
    void loadedExperiment(HashMap<String, ArrayList<ExperimentModel>> experimentsByActivity);
}

/*
 * The in-app impression logs and lead logs that InappFactory.stopInapp gathers at the end of a
 * session for InsiderModel.setInAppLogData. Both arrays start empty, never null.
 */
package com.pelteno.insider.models;

import org.json.JSONArray;

public class InappLog {

    private JSONArray inappLogArray = new JSONArray();
    private JSONArray leadLogArray = new JSONArray();

    public JSONArray getInappLogArray() {
        return inappLogArray;
    }

    public void setInappLogArray(JSONArray inappLogArray) {
        this.inappLogArray = inappLogArray;
    }

    public JSONArray getLeadLogArray() {
        return leadLogArray;
    }

    public void setLeadLogArray(JSONArray leadLogArray) {
        this.leadLogArray = leadLogArray;
    }
}

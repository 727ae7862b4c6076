/*
 * Holds one interactive push as a serializable model with three parts: a list of string maps, an
 * int type code, and a string detail map filled from JSON. The constructor and setMapList replace
 * the list reference as a whole. setDetails instead merges keys into the detail map that already
 * exists.
 */
package com.pelteno.insider.models;

import com.pelteno.insider.Insider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class InteractivePush implements Serializable {
    /**
     * The constructor overwrites this empty list with the reference it is given, so passing null
     * leaves the list null.
     */
    private ArrayList<HashMap<String, String>> mBundleList = new ArrayList<>();
    private int mInteractivePushType = 0;
    private HashMap<String, String> mDetails = new HashMap<>();

    public InteractivePush(ArrayList<HashMap<String, String>> mapList) {
        this.mBundleList = mapList;
    }

    public int getInteractivePushType() {
        return mInteractivePushType;
    }

    public void setInteractivePushType(int mInteractivePushType) {
        this.mInteractivePushType = mInteractivePushType;
    }

    public void setMapList(ArrayList<HashMap<String, String>> mBundleList) {
        this.mBundleList = mBundleList;
    }

    public ArrayList<HashMap<String, String>> getMapList() {
        return mBundleList;
    }

    /**
     * Each key is copied as a string, and a key seen before has its value overwritten. Keys from
     * earlier calls are kept. If any read throws, the remaining keys are skipped, but keys already
     * copied stay in the map.
     */
    public void setDetails(JSONObject jsonObject) {
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String eachKey = keys.next();
                mDetails.put(eachKey, jsonObject.getString(eachKey));
            }
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }

    public HashMap<String, String> getDetails() {
        return mDetails;
    }
}

/*
 * Keeps in-app messages parsed from JSON in two maps. One lists the messages for each trigger,
 * sorted by InappComparator. The other records which message is attached to which activity, keyed
 * by the activity's simple class name. addInapps and createInappPayload fill the trigger map,
 * startInapp picks the first available message for a trigger, shows it and records it against the
 * activity, and checkInapp re-shows or clears that record as activities come and go. stopInapp
 * gathers every message's logs, destroys them all and empties both maps, so the factory can be
 * filled again afterwards.
 */
package com.pelteno.insider.inapps;

import android.app.Activity;
import android.content.res.Configuration;

import com.pelteno.insider.Constants;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderCore;
import com.pelteno.insider.models.InappLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class InappFactory {
    /**
     * Maps a trigger name to its messages; every insert goes through sortAndAddToMap, so each list
     * stays in comparator order.
     */
    private HashMap<String, ArrayList<Inapp>> inappEventMap;
    /**
     * Maps an activity's simple class name to the message shown or pending on it; two activity
     * classes with the same simple name share one entry.
     */
    private HashMap<String, Inapp> inappActivityMap;

    public InappFactory() {

        inappEventMap = new HashMap<>();
        inappActivityMap = new HashMap<>();
    }

    /**
     * Each element goes to createInappPayload, which logs its own failures, so a bad payload skips
     * only itself; only an element that is not a JSON object reaches this catch, and that stops
     * the rest of the loop.
     */
    public void addInapps(JSONArray inappArray) {
        try {
            for (int i = 0; i < inappArray.length(); i++) {
                createInappPayload(inappArray.getJSONObject(i));
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Uses the first message of the trigger's sorted list, the one the comparator ranks lowest;
     * with no messages the returned object is empty rather than null.
     */
    public JSONObject getSocialProofArgsFromInapp(String trigger) {
        JSONObject args = new JSONObject();
        try {
            ArrayList<Inapp> inapps = getInappsByTrigger(trigger);
            if(inapps.size() > 0) {
                Inapp inapp = inapps.get(0);
                args.put("inapp_id", inapp.getInappID());
                args.put("variant_id", inapp.getVariantID());
            }
        } catch (Exception e){
            Insider.Instance.putErrorLog(e);
        }
        return args;
    }

    /**
     * Returns the map's own list, not a copy, so changes to it change the stored messages; an
     * unknown trigger gives a new empty list that is not stored.
     */
    public ArrayList<Inapp> getInappsByTrigger(String trigger) {
        ArrayList<Inapp> inapps = new ArrayList<>();
        try {
            if (inappEventMap.containsKey(trigger)) {
                inapps = inappEventMap.get(trigger);
            }
        } catch (Exception e){
            Insider.Instance.putErrorLog(e);
        }
        return inapps;
    }

    /**
     * Only the first SOCIAL_PROOF message in sort order gets the text; the others keep theirs.
     */
    public void setBodyText(String bodyText) {
        try {
            ArrayList<Inapp> socialProofArray = getInappsByTrigger(Constants.SOCIAL_PROOF);
            if (socialProofArray.size() > 0){
                Inapp inapp = socialProofArray.get(0);
                inapp.setBodyText(bodyText);
            }
        } catch (Exception e){
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Connected messages are built first because createConnectedInapp removes the connected_inapps
     * array from the content object, and createInapp then stores that same content in the parent,
     * which therefore holds no nested copies. A payload without a content object skips both steps.
     */
    public synchronized void createInappPayload(JSONObject jsonObject) {
        try {
            createConnectedInapp(jsonObject.getJSONObject("content"));
            createInapp(jsonObject);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Requires trigger, content, show_type and priority. delay, inapp_id and variant_id default to
     * 0, and trigger_count defaults to -1, which InappComparator treats as unset. A missing
     * required key drops only this message and is logged here.
     */
    private void createInapp(JSONObject object) {
        int defTriggerCount = -1;
        try {
            String trigger = object.getString("trigger");
            int showAfter = object.has("delay") ? object.getInt("delay") : 0;
            int inappID = object.has("inapp_id") ? object.getInt("inapp_id") : 0;
            int variantID = object.has("variant_id") ? object.getInt("variant_id") : 0;
            int triggerCount = object.has("trigger_count") ? object.getInt("trigger_count") : defTriggerCount;

            // The message is filed under its own trigger, so a connected message can land in a
            // different list from its parent.
            sortAndAddToMap(trigger, new Inapp.Builder()
                    .setContent(object.getJSONObject("content"))
                    .setVariantId(variantID)
                    .setInappId(inappID)
                    .setShowType(object.getString("show_type"))
                    .setPriority(object.getInt("priority"))
                    .showAfter(showAfter)
                    .setTrigger(trigger)
                    .setTriggerCount(triggerCount)
                    .create());
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Each connected entry is a full payload of its own, built by createInapp; a failing entry is
     * logged there and the loop goes on. The array is removed afterwards so later readers of this
     * object do not see it.
     */
    private void createConnectedInapp(JSONObject object) {
        try {
            if (object.has("connected_inapps")) {
                JSONArray connectedArray = object.getJSONArray("connected_inapps");
                for (int i = 0; i < connectedArray.length(); i++) {
                    createInapp(connectedArray.getJSONObject(i));
                }
                object.remove("connected_inapps");
            }
        } catch (Exception e){
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Parses inappJson as a JSON message, files its connected messages and shows it as a test
     * message on the given activity. The message is mapped to the activity before the event fires.
     * On a splash activity the trigger is queued in splashCheckArrayList instead of being tagged
     * now.
     */
    public void directInapp(String inappJson, final Activity activity) {
        try {
            JSONObject tmpJson = new JSONObject(inappJson);
            removeFromMap(Constants.THANK_YOU_PAGE);
            createConnectedInapp(tmpJson);
            Inapp inapp = new Inapp.Builder().setContent(tmpJson)
                    .setVariantId(0)
                    .setInappId(0)
                    .setShowType("event")
                    .setPriority(30)
                    .showAfter(0)
                    .setTrigger(Constants.TEST_INAPP)
                    .create();
            // Removing after createConnectedInapp also discards any connected message that was
            // itself filed under TEST_INAPP, so only this test message remains there.
            removeFromMap(Constants.TEST_INAPP);
            inappActivityMap.put(activity.getClass().getSimpleName(), inapp);
            sortAndAddToMap(Constants.TEST_INAPP, inapp);
            if (InsiderCore.isCurrentActivitySplash(activity))
                InsiderCore.splashCheckArrayList.add(Constants.TEST_INAPP);
            else
                Insider.Instance.tagEvent(activity, Constants.TEST_INAPP);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * True only when the activity name maps to a non-null message.
     */
    private boolean isInappAvailable(String activityName) {
        return inappActivityMap != null
                && inappActivityMap.size() > 0
                && inappActivityMap.containsKey(activityName)
                && inappActivityMap.get(activityName) != null;
    }

    /**
     * The entry is removed only after the message's destroyImmediately returns; if that call
     * throws, the entry stays.
     */
    public void destroyImmediately(String activityName) {
        try {
            if (isInappAvailable(activityName)) {
                inappActivityMap.get(activityName).destroyImmediately();
                inappActivityMap.remove(activityName);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Same as destroyImmediately but calls the message's destroy; the entry is removed only if
     * that call returns.
     */
    public void destroyInapp(String activityName) {
        try {
            if (isInappAvailable(activityName)) {
                inappActivityMap.get(activityName).destroy();
                inappActivityMap.remove(activityName);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Walks every message of every trigger, keeps each non-empty log and lead log, and destroys
     * the message at once. The arrays are set on the result only when they hold something. An
     * exception before that point returns an InappLog with neither array set and leaves both maps
     * uncleared.
     */
    public InappLog stopInapp() {
        InappLog inAppLog = new InappLog();
        try {
            JSONArray inappLogArray = new JSONArray();
            JSONArray leadLogArray = new JSONArray();
            for (String key : inappEventMap.keySet()) {
                ArrayList<Inapp> inappArray = inappEventMap.get(key);
                if (inappArray != null && inappArray.size() > 0) {
                    for (Inapp inapp : inappArray) {
                        JSONObject log = inapp.getLog();
                        if (log.length() > 0)
                            inappLogArray.put(log);
                        JSONObject leadLog = inapp.getLeadLog();
                        if (leadLog.length() > 0)
                            leadLogArray.put(leadLog);
                        inapp.destroyImmediately();
                    }
                }
            }
            if (inappLogArray.length() > 0)
                inAppLog.setInappLogArray(inappLogArray);
            if (leadLogArray.length() > 0)
                inAppLog.setLeadLogArray(leadLogArray);

            // Clearing after the loop, not during it, avoids changing the map while its key set is
            // being iterated.
            inappEventMap.clear();
            inappActivityMap.clear();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return inAppLog;
    }

    /**
     * Nothing is shown while checkInapp reports a live message on this activity or a landscape
     * orientation. The chosen message is first destroyed on whatever activity it was last shown
     * on, then shown here with true and recorded under this activity's name, replacing any older
     * entry.
     */
    public void startInapp(String trigger, final Activity activity) {
        try {
            if (checkInapp(activity) && inappEventMap.size() > 0 && inappEventMap.get(trigger) != null) {
                Activity destroyActivity;
                Inapp inapp = sortAndGetAvailableInapps(trigger);
                if (inapp != null) {
                    destroyActivity = inapp.getActivity();
                    if (destroyActivity != null)
                        destroyImmediately(destroyActivity.getClass().getSimpleName());
                    inapp.show(activity, true);
                    inappActivityMap.put(activity.getClass().getSimpleName(), inapp);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Returns the first message, in sort order, whose isUsedUp returns false, or null
     * when none does or the trigger is unknown.
     */
    public Inapp sortAndGetAvailableInapps(String trigger) {
        if (inappEventMap.size() > 0 && inappEventMap.get(trigger) != null) {
            for (Inapp inapp : inappEventMap.get(trigger))
                if (!inapp.isUsedUp())return inapp;
        }
        return null;
    }

    /**
     * Runs checkInapp only for its side effects: re-showing or clearing this activity's message.
     */
    public void check(final Activity activity) {
        checkInapp(activity);
    }

    /**
     * Collections.sort is stable, so messages that compare equal keep the order they were added
     * in.
     */
    private void sortAndAddToMap(String trigger, Inapp inapp) {
        try {
            ArrayList<Inapp> inappArrayList = inappEventMap.get(trigger);
            if (inappArrayList == null)
                inappArrayList = new ArrayList<>();
            inappArrayList.add(inapp);
            Collections.sort(inappArrayList, new InappComparator());
            inappEventMap.put(trigger, inappArrayList);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Drops the whole list for the trigger, not a single message.
     */
    private void removeFromMap(String trigger) {
        try {
            inappEventMap.remove(trigger);
        } catch (Exception e){
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Re-shows the inapp already attached to this activity while in portrait,
     * and drops it from the map once it is no longer alive.
     *
     * @param activity current showing activity
     * @return false if an inapp is still alive for the activity or the orientation is landscape
     */
    public boolean checkInapp(final Activity activity) {
        // Starts as portrait so that an exception before the real orientation is read still ends
        // in a true result.
        int orientation = Configuration.ORIENTATION_PORTRAIT;
        try {
            orientation = activity.getResources().getConfiguration().orientation;
            boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;

            Inapp inApp = inappActivityMap.get(activity.getClass().getSimpleName());
            if (inApp != null) {
                // In portrait a live message is shown again on this activity. If it still belongs
                // to another activity instance, it is first detached from that one through
                // destroyForSameActivity.
                if (isPortrait && inApp.isInAppAlive()) {
                    Activity inAppActivity = inApp.getActivity();
                    if (inAppActivity != null && !activity.equals(inAppActivity))
                        inApp.destroyForSameActivity();
                    inApp.show(activity, false);
                    return false;
                }

                // In landscape a live message is kept but not shown, and false is returned; a
                // message that is no longer alive is dropped so a later startInapp can proceed.
                if (inApp.isInAppAlive())
                    return false;
                else
                    inappActivityMap.remove(activity.getClass().getSimpleName());
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        // Reached only when no live message is mapped; any orientation other than landscape,
        // including undefined, gives true.
        return orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Orders messages ascending: by trigger count when both have one set and the counts differ,
     * otherwise by priority. For example, A with count 2 and priority 5 sorts before B with count
     * 3 and priority 1; if A's count is -1, the priorities decide and B comes first.
     */
    private class InappComparator implements Comparator<Inapp> {
        @Override
        public int compare(Inapp o1, Inapp o2) {
            try {
                if (o1.getTriggerCount() == -1
                        || o2.getTriggerCount() == -1
                        || o1.getTriggerCount() == o2.getTriggerCount()) {
                    if (o1.getPriority() > o2.getPriority()) {
                        return 1;
                    } else if (o1.getPriority() < o2.getPriority()) {
                        return -1;
                    }
                    return 0;
                } else {
                    if (o1.getTriggerCount() > o2.getTriggerCount()) {
                        return 1;
                    } else if (o1.getTriggerCount() < o2.getTriggerCount()) {
                        return -1;
                    }
                    return 0;
                }
            } catch (Exception e) {
                // Any exception makes the two messages count as equal.
                Insider.Instance.putErrorLog(e);
            }
            return 0;
        }
    }
}

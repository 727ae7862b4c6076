/*
 * Stand-in for a Firebase Realtime Database reference (no registry serves it): answers value
 * listeners from the JSON data tree of FirebaseDatabase, walking the path's "/" segments. The
 * answer is posted to the main thread, as the real callback arrives asynchronously; a listener
 * removed before then gets none.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class DatabaseReference {
    /** The listeners added and not removed, on any reference (the main thread's). */
    private static final Set<ValueEventListener> LISTENERS = Collections.newSetFromMap(new WeakHashMap<>());

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENERS.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!LISTENERS.contains(listener)) {
                    return;
                }
                JsonElement node;
                try {
                    node = database.root();
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(DatabaseError.UNREADABLE_DATA, e.toString()));
                    return;
                }
                for (String segment : path.split("/")) {
                    if (segment.isEmpty() || node == null) {
                        continue;
                    }
                    node = node.isJsonObject() ? node.getAsJsonObject().get(segment) : null;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }
}

/*
 * Stand-in for a Firebase Realtime Database reference (no registry serves it): answers value
 * listeners from the JSON data tree of FirebaseDatabase, walking the path's "/" segments. The
 * answer is posted to the main thread, as the real callback arrives asynchronously.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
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
}

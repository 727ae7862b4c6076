/*
 * Stand-in for the Firebase Realtime Database value listener (no registry serves it).
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}

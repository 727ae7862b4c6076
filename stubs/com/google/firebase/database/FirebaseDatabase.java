/*
 * Stand-in for the Firebase Realtime Database (no registry serves it; no database server here):
 * the data tree is the JSON file on the class path at /firebase-database.json (stubs/), read once.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class FirebaseDatabase {
    static final String DATA_FILE = "/firebase-database.json";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private JsonElement root;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The whole data tree; throws when the data file cannot be read. */
    synchronized JsonElement root() throws Exception {
        if (root == null) {
            InputStream in = FirebaseDatabase.class.getResourceAsStream(DATA_FILE);
            if (in == null) {
                throw new FileNotFoundException(DATA_FILE);
            }
            try (Reader reader = new InputStreamReader(in, "UTF-8")) {
                root = new JsonParser().parse(reader);
            }
        }
        return root;
    }
}

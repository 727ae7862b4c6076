/*
 * Stand-in for the Firebase Realtime Database (no registry serves it; no database server here):
 * the data tree is the JSON file on the class path at /firebase-database.json (stubs/), read once. The
 * system property images.url (http://127.0.0.1:PORT), where set, takes the place of the scheme, host and
 * port of the pictures the data names, so that they come from a stand-in on this machine.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Scanner;

public class FirebaseDatabase {
    static final String DATA_FILE = "/firebase-database.json";
    /** The scheme, host and port of the pictures in the data file. */
    private static final String IMAGES = "http://localhost:8088";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private String text;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The whole data tree, the pictures' addresses after the setting of now; throws when the data file cannot be read. */
    synchronized JsonElement root() throws Exception {
        if (text == null) {
            InputStream in = FirebaseDatabase.class.getResourceAsStream(DATA_FILE);
            if (in == null) {
                throw new FileNotFoundException(DATA_FILE);
            }
            try (Reader reader = new InputStreamReader(in, "UTF-8")) {
                text = new Scanner(reader).useDelimiter("\\A").next();
            }
        }
        String images = System.getProperty("images.url");
        return new JsonParser().parse(images == null ? text : text.replace(IMAGES, images));
    }
}

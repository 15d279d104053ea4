// Stand-in for the Firebase realtime database client: reads over the database's REST form from
// the URL in the system property firebase.database.url; with none set it stays silent.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** The URL is read on each call, so it can be set before a screen starts. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("firebase.database.url"), path);
    }
}

// Stand-in for the Firebase realtime database client: reads over the database's REST form from
// the URL in the system property firebase.database.url; with none set it stays silent.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static final String URL_PROPERTY = "firebase.database.url";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** The URL is read on each call, so a test can set the property before the screen starts. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty(URL_PROPERTY), path);
    }
}

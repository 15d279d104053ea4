// Stand-in for the Firebase realtime database's DatabaseReference: a child listener reads the
// node once with GET <url>/<path>.json and reports its children; no live updates follow. A
// removed listener hears nothing more.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DatabaseReference {

    private final String url;
    private final String path;
    /** Listeners added and not removed; touched on the main looper only. */
    private final Set<ChildEventListener> listeners = new HashSet<>();

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        if (url == null || url.isEmpty()) return listener;
        listeners.add(listener);
        Thread reader = new Thread(() -> read(url + "/" + path + ".json", listener), "database-read");
        reader.setDaemon(true);
        reader.start();
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }

    /** Children reach onChildAdded in the reply's order, on the main looper; a failed read, onCancelled. */
    private void read(String address, ChildEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            JsonElement node;
            try (InputStream in = connection.getInputStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                node = new JsonParser().parse(reader);
            }
            main.post(() -> {
                String previous = null;
                for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                    if (!listeners.contains(listener)) return;
                    listener.onChildAdded(new DataSnapshot(child.getKey(), child.getValue()), previous);
                    previous = child.getKey();
                }
            });
        } catch (Exception e) {
            main.post(() -> {
                if (listeners.contains(listener)) listener.onCancelled(new DatabaseError("Read of " + address + " failed: " + e));
            });
        }
    }
}

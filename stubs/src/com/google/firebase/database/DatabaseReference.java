// Stand-in for the Firebase realtime database's DatabaseReference: a child listener reads the
// node once with GET <url>/<path>.json and reports its children; no live updates follow.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final String url;
    private final String path;

    DatabaseReference(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        if (url == null || url.isEmpty()) return listener;
        final String address = url.replaceAll("/+$", "") + "/" + path.replaceAll("^/+|/+$", "") + ".json";
        Thread reader = new Thread(() -> read(address, listener), "database-read");
        reader.setDaemon(true);
        reader.start();
        return listener;
    }

    private static void read(String address, ChildEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String body;
        try {
            body = get(address);
        } catch (HttpStatusException e) {
            int code = e.status == 401 || e.status == 403 ? DatabaseError.PERMISSION_DENIED : DatabaseError.UNKNOWN_ERROR;
            main.post(() -> listener.onCancelled(new DatabaseError(code, e.getMessage())));
            return;
        } catch (IOException | RuntimeException e) {
            main.post(() -> listener.onCancelled(new DatabaseError(DatabaseError.NETWORK_ERROR, "Read of " + address + " failed: " + e)));
            return;
        }
        List<DataSnapshot> children;
        try {
            children = children(parse(body));
        } catch (IOException | RuntimeException e) {
            main.post(() -> listener.onCancelled(new DatabaseError(DatabaseError.UNKNOWN_ERROR, "Bad JSON from " + address + ": " + e)));
            return;
        }
        main.post(() -> {
            String previous = null;
            for (DataSnapshot child : children) {
                listener.onChildAdded(child, previous);
                previous = child.getKey();
            }
        });
    }

    private static String get(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            if (status != 200) throw new HttpStatusException(status, "HTTP " + status + " from " + address);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Strict JSON: one value and nothing after it. */
    private static JsonElement parse(String body) throws IOException {
        JsonReader reader = new JsonReader(new StringReader(body));
        JsonElement element = new Gson().getAdapter(JsonElement.class).read(reader);
        if (reader.peek() != JsonToken.END_DOCUMENT) throw new IOException("Trailing data after JSON");
        return element;
    }

    /** An object's children in the database's key order; an array's by index; a leaf has none. */
    private static List<DataSnapshot> children(JsonElement node) {
        List<DataSnapshot> children = new ArrayList<>();
        if (node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                if (!entry.getValue().isJsonNull()) children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
            Collections.sort(children, (a, b) -> compareKeys(a.getKey(), b.getKey()));
        } else if (node.isJsonArray()) {
            JsonArray array = node.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) children.add(new DataSnapshot(String.valueOf(i), array.get(i)));
            }
        }
        return children;
    }

    /** Integer keys first, by value, then the other keys as strings. */
    private static int compareKeys(String a, String b) {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    private static class HttpStatusException extends IOException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpStatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}

/*
 * Robolectric tests of the splash screen's start-up. The splash makes one POST for ad ids and
 * settings, writes a once-a-day stamp in TwentyFHRDate, and then hands over to Main_Activity after
 * a delay. serve() starts a local HttpServer that answers every request with a fixed status,
 * records each request in requests and points the backend.url system property at itself;
 * stopServer shuts it down after each test. awaitStarted steps the main looper's clock until an
 * activity start shows up, so both the delay and the network reply get time to finish.
 */
package com.qualetia.physicsforsciandeng;

import android.content.Intent;
import android.os.Looper;

import com.qualetia.physicsforsciandeng.Activity.Main_Activity;
import com.qualetia.physicsforsciandeng.Activity.Splash_Activity;
import com.qualetia.physicsforsciandeng.Application.Global;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {
    /**
     * Today in yyyy-MM-dd, the form the stamp is compared in; the tests plant 2000-01-01 as a
     * stale stamp.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    /**
     * The server's handler thread writes to this list while the test thread reads it, hence the
     * concurrent list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @After
    public void stopServer() {
        // Null when no server was started, or when the failing-call test has already stopped it
        // and cleared the field.
        if (server != null) server.stop(0);
    }

    @Test
    public void startFetchesAdIdsThenOpensHomeAfterThreeSeconds() throws Exception {
        assertEquals(app().getFilesDir().getAbsolutePath() + File.separator + "my_doc", Global.path);
        // Both flags are set opposite to what the fetch stores, so the checks below prove the
        // reply overwrote them.
        PreferenceHelper.putBoolean("is_night_mode", true);
        PreferenceHelper.putBoolean("ISUpdate", false);

        launch(Splash_Activity.class, new Intent());
        // Waits until the banner id is stored before checking the other values the same reply
        // sets.
        idleUntil(() -> !PreferenceHelper.getString("gBannerId", "").isEmpty());

        assertFalse(PreferenceHelper.getBoolean("is_night_mode", true));
        assertTrue(PreferenceHelper.getBoolean("ISUpdate", false));
        assertEquals("ca-app-pub-test/interstitial", PreferenceHelper.getString("gInterstitialId", ""));
        assertEquals("ca-app-pub-test/appopen", PreferenceHelper.getString("gAppopenId", ""));
        assertEquals("6000004", PreferenceHelper.getString("appversion", ""));
        assertEquals(today, PreferenceHelper.getString("TwentyFHRDate", ""));
        // 2.9 s of the splash's 3 s delay pass, so no activity may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted());
        assertEquals(Main_Activity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void nonOkReplyStampsTheDayKeepsIdsAndNextStartFetchesNothing() throws Exception {
        serve(500);
        PreferenceHelper.putString("gBannerId", "old-banner");
        // A stale stamp, so this launch must fetch.
        PreferenceHelper.putString("TwentyFHRDate", "2000-01-01");

        launch(Splash_Activity.class, new Intent());
        awaitStarted();
        assertEquals(List.of("POST /adsidsRK_physicsforsciandeng.php"), requests);
        // A non-OK reply still stamps today, yet the stored ids stay as they were and appversion
        // stays unset.
        assertEquals(today, PreferenceHelper.getString("TwentyFHRDate", ""));
        assertEquals("old-banner", PreferenceHelper.getString("gBannerId", ""));
        assertEquals("", PreferenceHelper.getString("appversion", ""));

        // A second launch on the same day: the stamp skips the fetch, so requests still holds one
        // entry.
        launch(Splash_Activity.class, new Intent());
        assertEquals(Main_Activity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(1, requests.size());
    }

    @Test
    public void failedCallLeavesTheDayUnstampedAndStillOpensHome() throws Exception {
        serve(200);
        // Started and then stopped, so backend.url names a port nothing listens on and the call
        // fails; clearing server keeps stopServer from stopping it twice.
        server.stop(0);
        server = null;
        PreferenceHelper.putString("TwentyFHRDate", "2000-01-01");

        launch(Splash_Activity.class, new Intent());
        assertEquals(Main_Activity.class.getName(), awaitStarted().getComponent().getClassName());
        // The failed call leaves the stale stamp and stores no ids.
        assertEquals("2000-01-01", PreferenceHelper.getString("TwentyFHRDate", ""));
        assertEquals("", PreferenceHelper.getString("gBannerId", ""));
    }

    private void serve(int status) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below for backend.url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Advances the app's clock (its 3 s delay) while the network call finishes, until something starts. */
    private static Intent awaitStarted() throws InterruptedException {
        // A one-slot array, because the lambda can't assign a local variable; it carries the
        // started intent out of the polling loop.
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = nextStarted()) != null;
        });
        return next[0];
    }
}

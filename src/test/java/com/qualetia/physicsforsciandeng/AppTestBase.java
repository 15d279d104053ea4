package com.qualetia.physicsforsciandeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.qualetia.physicsforsciandeng.Activity.Main_Activity;
import com.qualetia.physicsforsciandeng.Application.Global;
import com.qualetia.physicsforsciandeng.Application.Variables;
import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.RoomDataBase.CartDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * What every test shares: the backend replacement on a loopback port with the app pointed at it,
 * the host's lifecycle-process provider, and the app's process-wide statics reset between tests
 * (a new process would start with them fresh).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected HttpServer backend;
    protected String backendUrl;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(Paths.get("stubs/backend/files"), 0);
        backendUrl = "http://127.0.0.1:" + backend.getAddress().getPort() + "/";
        System.setProperty("backend.url", backendUrl);
        System.setProperty("firebase.database.url", backendUrl.substring(0, backendUrl.length() - 1));
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".lifecycle-process");
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop(0);
        System.clearProperty("backend.url");
        System.clearProperty("firebase.database.url");
        Variables.selectedCardPos = 0;
        Main_Activity.isNightMode = false;
        CartDatabase db = (CartDatabase) setStatic(CartDatabase.class, "instance", null);
        if (db != null) db.close();
        setStatic(AdsUtils.class, "mInstance", null);
        setStatic(AdsUtils.class, "myCallback", null);
    }

    protected static Object setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }

    protected static Global app() {
        return (Global) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting background threads (network, AsyncTask) finish, until done. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the activity an intent of the app's names, as the host would. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}

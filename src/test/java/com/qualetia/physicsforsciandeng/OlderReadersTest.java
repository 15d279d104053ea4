/*
 * Covers SecondActivity, Answers and Hint. These readers take a chapter index in the selectedId
 * extra, title themselves "Name, Page current/total", keep their page across a stop, and set
 * banner ids from a background reply to AdNetwork.json. Pages in titles are one-based and indexes
 * are zero-based, so index 2 reads as Chapter_3 and page index 7 as Page 8. Private fields are
 * read through field once BannerId is filled. The last test holds the reply back with a latch to
 * show that readers closed first keep BannerId null.
 */
package com.qualetia.physicsforsciandeng;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OlderReadersTest extends AppTestBase {

    @Test
    public void chapterReaderShowsItsChapterAndItsAnswersWithTheDatabaseBanner() throws Exception {
        SecondActivity chapter = launch(SecondActivity.class, reader(SecondActivity.class, 2)).get();
        // BannerId is set only when the background reply arrives, so the test waits for it before
        // checking the banner.
        idleUntil(() -> field(chapter, "BannerId") != null);
        assertEquals("Chapter_3, Page 1/19", chapter.getTitle().toString());
        assertGoogleBannerPrepared(chapter);

        // The hint button starts Answers for the same index, passed on as the Integer 2.
        chapter.findViewById(R.id.hint).performClick();
        Intent intent = nextStarted();
        assertEquals(2, intent.getSerializableExtra("selectedId"));
        Answers answers = launch(Answers.class, intent).get();
        idleUntil(() -> field(answers, "BannerId") != null);
        assertEquals("Ch_3_Answer, Page 1/33", answers.getTitle().toString());
        assertGoogleBannerPrepared(answers);
    }

    @Test
    public void eachReaderReopensAtThePageSavedOnStop() throws Exception {
        // Index 5 paged to page index 7 reopens titled Page 8, and 7 is stored under
        // retrievedPage5 in the SecondActivity preferences. Index 6 has its own key, so it still
        // opens at page 1.
        assertEquals("Chapter_6, Page 8/27", reopenAt(reader(SecondActivity.class, 5), 7).getTitle().toString());
        assertEquals(7, app().getSharedPreferences("SecondActivity", 0).getInt("retrievedPage5", -1));
        assertEquals("Chapter_7, Page 1/34", launch(SecondActivity.class, reader(SecondActivity.class, 6)).get().getTitle().toString());

        // Answers keeps its own saved page, so page index 3 reopens as page 4 of 50.
        assertEquals("Ch_6_Answer, Page 4/50", reopenAt(reader(Answers.class, 5), 3).getTitle().toString());

        // Hint takes no selectedId; page index 40 reopens as page 41 of 56.
        Activity hint = reopenAt(new Intent(app(), Hint.class), 40);
        assertEquals("Answers, Page 41/56", hint.getTitle().toString());
        idleUntil(() -> field(hint, "BannerId") != null);
        assertGoogleBannerPrepared(hint);
    }

    @Test
    public void aClosedReaderIgnoresALateDatabaseReply() throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        // Replaces the AdNetwork.json handler so every reply waits on the latch, which is released
        // only after all three readers are destroyed.
        backend.createContext("/AdNetwork.json", exchange -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = Files.readAllBytes(Paths.get("stubs/backend/files/AdNetwork.json"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        ActivityController<?>[] readers = {launch(SecondActivity.class, reader(SecondActivity.class, 2)),
                launch(Answers.class, reader(Answers.class, 2)), launch(Hint.class, new Intent(app(), Hint.class))};
        for (ActivityController<?> reader : readers) reader.pause().stop().destroy();
        closed.countDown();
        // Joins every thread named database-read, for up to 15 s each, so the late replies have
        // been handled before the main looper is idled and BannerId is checked.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().equals("database-read")) thread.join(15000);
        ViewerTest.idle();
        for (ActivityController<?> reader : readers) assertNull(field(reader.get(), "BannerId"));
    }

    /** The intent SecondActivity and Answers expect: an Integer chapter index 0..47. */
    private static Intent reader(Class<? extends Activity> type, int selectedId) {
        return new Intent(app(), type).putExtra("selectedId", Integer.valueOf(selectedId));
    }

    /** Opens the reader, pages to page, leaves it, and opens it again. */
    @SuppressWarnings("unchecked")
    private static Activity reopenAt(Intent intent, int page) throws Exception {
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> first = launch(type, intent);
        ((PDFView) first.get().findViewById(SecondActivity.class.equals(type) ? R.id.pdfBook : R.id.pdfHint)).jumpTo(page, false);
        first.pause().stop().destroy();
        return launch(type, intent).get();
    }

    /** The AdNetwork node says isGAds "true": its ids are read and the Google banner (not Facebook) is prepared; no fill adds nothing. */
    private static void assertGoogleBannerPrepared(Activity reader) throws Exception {
        // Values the reply from stubs/backend/files/AdNetwork.json is expected to supply.
        assertEquals("ca-app-pub-test/banner", field(reader, "BannerId"));
        assertEquals("ca-app-pub-test~app", field(reader, "SdkId"));
        assertNull(field(reader, "fbAdView"));
        assertEquals(0, ((ViewGroup) reader.findViewById(R.id.ad_View)).getChildCount());
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class, not its superclasses, and a
            // missing field fails the test with an AssertionError.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

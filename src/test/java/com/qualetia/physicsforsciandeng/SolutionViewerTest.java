/*
 * Tests PDFView_Solution_Activity as it is reached from chapter 1's viewer, reusing ViewerTest's
 * helpers for menus, paging, screenshots, printing and bookmarks. open builds the solution intent
 * once per test by tapping the chapter viewer's solution card. Each call then launches a fresh
 * solution viewer with that intent, so a test can stop one viewer and open another. The checks
 * show the solution viewer keeping its bookmarks, saved page and screenshots apart from the
 * chapter viewer's.
 */
package com.qualetia.physicsforsciandeng;

import android.content.Intent;
import android.view.View;

import com.qualetia.physicsforsciandeng.Activity.PDFView_Activity;
import com.qualetia.physicsforsciandeng.Activity.PDFView_Solution_Activity;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.RoomDataBase.CartDatabase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import static com.qualetia.physicsforsciandeng.ViewerTest.*;
import static org.junit.Assert.*;

public class SolutionViewerTest extends AppTestBase {
    /**
     * JUnit creates a new instance for each test, so this intent is null at the start of every
     * test and open rebuilds it once.
     */
    private Intent solution;

    /** Chapter 1's solution opened from its viewer's solution card. */
    private ActivityController<PDFView_Solution_Activity> open() throws Exception {
        if (solution == null) {
            PDFView_Activity chapter = launch(PDFView_Activity.class, chapterIntent(0)).get();
            chapter.findViewById(R.id.cardHint).performClick();
            solution = nextStarted();
        }
        return launch(PDFView_Solution_Activity.class, solution);
    }

    @Test
    public void bookmarksGoToTheSolutionTable() throws Exception {
        CartDatabase db = CartDatabase.getInstance(app());
        // Solution bookmarks are stored under card 0 and chapter id Chapter 1SOL, and each row is
        // read back as card/chapter/page. None may land in the chapter table.
        bookmarks(open().get(), "0/Chapter 1SOL/", () -> db.cartDaoSolution().getDataFromSolution().stream()
                .map(e -> e.subCardId + "/" + e.chapterId + "/" + e.pageNumber).collect(Collectors.toList()));
        assertTrue(db.cartDaoPDF().getDataFromPDF().isEmpty());
    }

    @Test
    public void menuTogglesModesJumpsScreenshotsAndPrints() throws Exception {
        PDFView_Solution_Activity s = open().get();
        assertEquals(MENU, menu(s));
        // Each of the four toggles flips its menu label, and picking the opposite labels brings
        // back the starting menu.
        pick(s, R.string.night_mode, R.string.swipeH_on, R.string.pageSnapOn, R.string.pageFlingOn);
        assertEquals(Arrays.asList("Show Bookmarks", "Full Screen", "Day Mode", "Horizontal Swipe Off", "Page Snap Off",
                "Page Fling Off", "Jump To Page", "Take Screenshot", "Print"), menu(s));
        assertTrue(pdf(s).isNightMode());
        pick(s, R.string.day_mode, R.string.swipeH_off, R.string.pageSnapOff, R.string.pageFlingOff);
        assertEquals(MENU, menu(s));
        assertFalse(pdf(s).isNightMode());
        pick(s, R.string.fullscreen);
        assertEquals(View.GONE, s.findViewById(R.id.llToolbar).getVisibility());
        // In full screen, back brings the toolbar back instead of closing the viewer.
        s.onBackPressed();
        assertEquals(View.VISIBLE, s.findViewById(R.id.llToolbar).getVisibility());
        assertFalse(s.isFinishing());

        // An empty page number leaves the viewer on page 1, while 2 moves to the second of three
        // pages, so the entry is one-based.
        jumpTo(s, "");
        assertEquals("1/3", page(s));
        jumpTo(s, "2");
        assertEquals("2/3", page(s));
        // The screenshot is saved in sol_screenshots under the app's files folder, and the current
        // page number ends its name.
        File shot = screenshot(s);
        assertEquals(new File(app().getFilesDir(), "sol_screenshots"), shot.getParentFile());
        assertTrue(shot.getName().endsWith("_2.PNG"));
        // Printing hands over the same bytes as the solution file named in the intent.
        assertArrayEquals(Files.readAllBytes(new File(solution.getStringExtra("PDF_SOL_URL")).toPath()), printed(s));
    }

    @Test
    public void resumesAtTheSolutionsOwnSavedPage() throws Exception {
        // The saved page is zero-based under retrievedPageChapter 1SOL, so a stored 1 opens at
        // 2/3.
        PreferenceHelper.putInt("retrievedPageChapter 1SOL", 1);
        ActivityController<PDFView_Solution_Activity> first = open();
        assertEquals("2/3", page(first.get()));
        pdf(first.get()).jumpTo(2, true);
        idle();
        // Stopping writes the current index, 2, under the solution's key only, and the chapter
        // viewer's key stays absent. The next open then starts at 3/3.
        first.pause().stop();
        assertEquals(2, PreferenceHelper.getInt("retrievedPageChapter 1SOL", 0));
        assertFalse(PreferenceHelper.contains("retrievedPage0Chapter 1"));
        assertEquals("3/3", page(open().get()));
    }
}

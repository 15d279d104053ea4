/*
 * Drives the chapter list the way a user reaches it, from a home card through Main_Activity into
 * Cluster_Activity, and checks what its rows show and where a tap leads. The FIRST, LAST and
 * TITLES tables give each of the six cards its chapter range and title array. Every test reads
 * rows through row, which scrolls and lets the main looper lay them out first. Files written under
 * Global.path before the list opens decide whether a row counts as downloaded, which shows its
 * delete icon and sends a tap to the viewer instead of the download screen.
 */
package com.qualetia.physicsforsciandeng;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsforsciandeng.Activity.Cluster_Activity;
import com.qualetia.physicsforsciandeng.Activity.Download_Activity;
import com.qualetia.physicsforsciandeng.Activity.Main_Activity;
import com.qualetia.physicsforsciandeng.Activity.PDFView_Activity;
import com.qualetia.physicsforsciandeng.Application.Global;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChapterListTest extends AppTestBase {
    /**
     * Parallel tables indexed by card: card 3 covers chapters 23 to 34, so its list has 34 - 23 +
     * 1 = 12 rows, and row pos shows chapter FIRST[card] + pos with the title TITLES[card][pos].
     */
    private static final int[] FIRST = {1, 15, 19, 23, 35, 39}, LAST = {14, 18, 22, 34, 38, 48},
            TITLES = {R.array.subICh, R.array.subIICh, R.array.subIIICh, R.array.subIVCh, R.array.subVCh, R.array.subVICh};

    @Test
    public void eachCardListsItsPartsChapters() throws Exception {
        String[] parts = app().getResources().getStringArray(R.array.toolbarItem);
        int[] colors = app().getResources().getIntArray(R.array.androidcolors);
        // Each pass opens a fresh home screen and chapter list for its card through openPart.
        for (int card = 0; card < 6; card++) {
            String[] titles = app().getResources().getStringArray(TITLES[card]);
            RecyclerView list = openPart(card).findViewById(R.id.recyclerPdfList);
            assertEquals(LAST[card] - FIRST[card] + 1, list.getAdapter().getItemCount());
            // Positions 0 and LAST - FIRST are the first and last rows, so both ends of the range
            // are checked; for card 1 that is chapters 15 and 18. No files exist in this test, so
            // every row must hide its delete icon.
            for (int pos : new int[]{0, LAST[card] - FIRST[card]}) {
                View row = row(list, pos);
                int n = FIRST[card] + pos;
                assertEquals("" + n, text(row, R.id.txtNumber));
                assertEquals(titles[pos], text(row, R.id.txtUserName));
                assertEquals(parts[card], text(row, R.id.txtTag));
                assertEquals(View.GONE, row.findViewById(R.id.imgDelete).getVisibility());
                // The row background carries a color filter, and the test only requires it to be
                // one of the androidcolors entries applied in SRC_ATOP mode, so which entry a
                // given row gets is left open.
                Object filter = row.findViewById(R.id.llBackground).getBackground().getColorFilter();
                assertTrue(Arrays.stream(colors).anyMatch(c -> new PorterDuffColorFilter(c, PorterDuff.Mode.SRC_ATOP).equals(filter)));
            }
        }
    }

    @Test
    public void tapOpensDownloadOrViewerAndDownloadedRowsShowDelete() throws Exception {
        // Card 1 reads its downloads from the sub1 folder: chapter 15 gets both files, chapter 16
        // only its solution, and chapter 17 nothing.
        String dir = Global.path + "/sub1/";
        new File(dir).mkdirs();
        Files.write(new File(dir, "Chapter 15.pdf").toPath(), new byte[]{1});
        Files.write(new File(dir, "Chapter 15 Solution.pdf").toPath(), new byte[]{2});
        Files.write(new File(dir, "Chapter 16 Solution.pdf").toPath(), new byte[]{3});
        RecyclerView list = openPart(1).findViewById(R.id.recyclerPdfList);
        // Chapter 16 shows the delete icon with just its solution file present, so a solution
        // alone is enough to mark a row as downloaded; chapter 17, with no files, shows no icon.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imgDelete).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.imgDelete).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.imgDelete).getVisibility());

        // Chapter 17 has no files, so its tap starts Download_Activity. The URLs are backendUrl
        // plus the chapter number, with solutions under Solutions/, and the names are Chapter N
        // and Chapter N Solution.
        row(list, 2).findViewById(R.id.cardMain).performClick();
        Intent download = nextStarted();
        assertEquals(Download_Activity.class.getName(), download.getComponent().getClassName());
        assertEquals(dir, download.getStringExtra("Directory_Name"));
        assertEquals(backendUrl + "17.pdf", download.getStringExtra("Chatper_URL"));
        assertEquals(backendUrl + "Solutions/17.pdf", download.getStringExtra("Solution_URL"));
        assertEquals("Chapter 17", download.getStringExtra("Chatper_URL_NAME"));
        assertEquals("Chapter 17 Solution", download.getStringExtra("Solution_URL_NAME"));
        assertEquals("Chapter 17", download.getStringExtra("chapterId"));
        // Waits until the gInterstitialId preference has been filled in before making the next
        // tap.
        idleUntil(() -> !PreferenceHelper.getString("gInterstitialId", "").isEmpty());

        // Chapter 15 has its chapter file, so its tap opens PDFView_Activity with the full paths
        // of both local files rather than any URL.
        row(list, 0).findViewById(R.id.cardMain).performClick();
        Intent view = nextStarted();
        assertEquals(PDFView_Activity.class.getName(), view.getComponent().getClassName());
        assertEquals(dir + "Chapter 15.pdf", view.getStringExtra("PDF_URL"));
        assertEquals(dir + "Chapter 15 Solution.pdf", view.getStringExtra("PDF_SOL_URL"));
        assertEquals("Chapter 15", view.getStringExtra("chapterId"));
    }

    @Test
    public void deleteRemovesChapterThenSolutionASecondLater() throws Exception {
        // Card 0 keeps its files under sub0, and row 0 of its list is chapter 1.
        File dir = new File(Global.path + "/sub0/");
        dir.mkdirs();
        File chapter = new File(dir, "Chapter 1.pdf"), solution = new File(dir, "Chapter 1 Solution.pdf");
        Files.write(chapter.toPath(), new byte[]{1});
        Files.write(solution.toPath(), new byte[]{2});
        View row = row(openPart(0).findViewById(R.id.recyclerPdfList), 0);
        View delete = row.findViewById(R.id.imgDelete), progress = row.findViewById(R.id.progressBar);

        // Declining the dialog must leave both files and the icon in place, even after two seconds
        // of looper time, which is longer than the delay before the solution is removed below.
        answer(delete, AlertDialog.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(chapter.exists() && solution.exists());
        assertEquals(View.VISIBLE, delete.getVisibility());

        // After confirming, the chapter file is gone as soon as queued work runs and the icon
        // hides, while the solution goes later. yes records the clock at confirmation so the next
        // checks can land just before and just after one second.
        answer(delete, AlertDialog.BUTTON_POSITIVE);
        long yes = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chapter.exists());
        assertEquals(View.GONE, delete.getVisibility());
        // idling draws frames that advance the clock, so the click runs at or after this
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(yes + 999 - SystemClock.uptimeMillis()));
        assertTrue(solution.exists());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // One more second passes the deletion time, so the solution is gone and the progress bar
        // hidden. With no files left, the row's tap starts Download_Activity again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(solution.exists());
        assertEquals(View.GONE, progress.getVisibility());
        row.findViewById(R.id.cardMain).performClick();
        assertEquals(Download_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Opens the delete confirmation from the row's icon and presses one of its buttons. The dialog
     * is the latest one Robolectric recorded, so no other dialog may open between the click and
     * the lookup.
     */
    private static void answer(View delete, int button) {
        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
    }

    /** Opens the chapter list as the home screen's card does. */
    private static Cluster_Activity openPart(int card) {
        Main_Activity main = launch(Main_Activity.class, new Intent()).get();
        row(main.findViewById(R.id.rvSub), card).findViewById(R.id.cvClick).performClick();
        return launch(Cluster_Activity.class, nextStarted()).get();
    }

    /**
     * A holder for pos exists only after the list has laid it out, so the 100 ms idle after
     * scrolling lets layout run. Without it, findViewHolderForAdapterPosition can return null and
     * reading itemView throws.
     */
    private static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

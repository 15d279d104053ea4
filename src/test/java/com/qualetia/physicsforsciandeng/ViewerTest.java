/*
 * Robolectric tests of the chapter viewer and the solution viewer. chapterIntent copies PDFs from
 * stubs/backend/files into part folder sub0 under Global.path, launches Cluster_Activity and
 * clicks a row to capture the intent the viewer is started with. The other helpers drive the
 * viewer: popup, titles and pick work the toolbar's popup menu, page and icon read the page label
 * and bookmark button, and jumpTo, bookmarks, screenshot and printed each run one feature end to
 * end. The tests cover page memory per chapter, bookmarks, the view toggles and full screen, the
 * storage permission flow, printing, and the hand-over of state to the solution viewer and back.
 */
package com.qualetia.physicsforsciandeng;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.IPrintManager;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.karumi.dexter.DexterActivity;
import com.qualetia.physicsforsciandeng.Activity.Cluster_Activity;
import com.qualetia.physicsforsciandeng.Activity.PDFView_Activity;
import com.qualetia.physicsforsciandeng.Activity.PDFView_Solution_Activity;
import com.qualetia.physicsforsciandeng.Application.Global;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.RoomDataBase.CartDatabase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ViewerTest extends AppTestBase {
    /**
     * The menu in its default state with every toggle off; picking a toggle changes its title, as
     * the list checked after the picks shows.
     */
    static final List<String> MENU = Arrays.asList("Show Bookmarks", "Full Screen", "Night Mode", "Horizontal Swipe On",
            "Page Snap On", "Page Fling On", "Jump To Page", "Take Screenshot", "Print");

    static void idle() {
        // Runs the tasks that are due now on the main looper without moving its clock, so delayed
        // work stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chapter 1 with its solution and chapter 2 without downloaded in part 0; the intent the list sends for a row. */
    static Intent chapterIntent(int row) throws Exception {
        File dir = new File(Global.path, "sub0");
        dir.mkdirs();
        // Pairs of source file and name in the part folder. Row 0 becomes Chapter 1, which has
        // Chapter 1 Solution; row 1 becomes Chapter 2, which has no solution file.
        String[] files = {"1.pdf", "Chapter 1", "Solutions/1.pdf", "Chapter 1 Solution", "15.pdf", "Chapter 2"};
        for (int i = 0; i < files.length; i += 2)
            Files.copy(Paths.get("stubs/backend/files", files[i]), new File(dir, files[i + 1] + ".pdf").toPath(), REPLACE_EXISTING);
        RecyclerView list = launch(Cluster_Activity.class, new Intent()).get().findViewById(R.id.recyclerPdfList);
        // The click only records the viewer's start; the intent is returned so each test launches
        // the viewer itself.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        return nextStarted();
    }

    /** Opens the viewer's androidx popup menu through imgMore; its items in the shown list. */
    static ListView popup(Activity a) {
        a.findViewById(R.id.imgMore).performClick();
        idle();
        // The popup's content is a ListView whose items are the MenuItems in menu order.
        return (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) titles.add(((MenuItem) list.getItemAtPosition(i)).getTitle().toString());
        return titles;
    }

    static List<String> menu(Activity a) {
        List<String> titles = titles(popup(a));
        shadowOf(app()).getLatestPopupWindow().dismiss();
        return titles;
    }

    static void pick(Activity a, int... titles) {
        for (int title : titles) {
            // The popup is reopened for each title, so every title is looked up in a fresh list.
            ListView list = popup(a);
            // Matches the title as it is currently shown, so a toggle must be picked by its
            // present name: after night_mode the item reads Day Mode and is picked with
            // R.string.day_mode.
            int i = titles(list).indexOf(a.getString(title));
            assertTrue(a.getString(title), i >= 0);
            list.performItemClick(null, i, 0);
            idle();
        }
    }

    static PDFView pdf(Activity a) {
        return a.findViewById(R.id.pdfView);
    }

    static String page(Activity a) {
        return ((TextView) a.findViewById(R.id.txtPageNumber)).getText().toString();
    }

    static int icon(Activity a) {
        // The resource the bookmark button's drawable came from: ic_bookmark when the current page
        // is marked, ic_bookmark_uncheck otherwise.
        return shadowOf(((ImageView) a.findViewById(R.id.imgAddbookmark)).getDrawable()).getCreatedFromResId();
    }

    static void jumpTo(Activity a, String page) {
        pick(a, R.string.jump_to);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edt_jumpTo)).setText(page);
        // The page is typed 1-based: "3" lands on index 2 and shows 3/4, while an empty entry
        // leaves page 1.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Bookmarks pages 1 and 3 (3 off and on again), lists them, jumps to 1 and deletes it. */
    static void bookmarks(Activity a, String key, Supplier<List<String>> table) {
        View mark = a.findViewById(R.id.imgAddbookmark);
        assertEquals(R.drawable.ic_bookmark_uncheck, icon(a));
        mark.performClick();
        assertEquals(R.drawable.ic_bookmark, icon(a));
        // Index 2 is page 3, which is not marked, so the icon turns back.
        pdf(a).jumpTo(2, true);
        idle();
        assertEquals(R.drawable.ic_bookmark_uncheck, icon(a));
        // Marked and unmarked again, so the table still holds only page 1.
        mark.performClick();
        mark.performClick();
        assertEquals(R.drawable.ic_bookmark_uncheck, icon(a));
        // Rows are keyed as key plus the 1-based page number, so index 0 is stored with a trailing
        // 1.
        assertEquals(Arrays.asList(key + 1), table.get());
        mark.performClick();
        assertEquals(Arrays.asList(key + 1, key + 3), table.get());

        // The dialog lists page 1 before page 3; its first row jumps back to index 0, which is
        // marked.
        pick(a, R.string.show_bookmark);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvBookmarkList);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).performClick();
        idle();
        assertEquals(0, pdf(a).getCurrentPage());
        assertEquals(R.drawable.ic_bookmark, icon(a));
        // Deleting page 1 from the list removes its table row and clears the icon for the page
        // still shown.
        rows.getChildAt(0).findViewById(R.id.imgCancel).performClick();
        idle();
        assertEquals(1, rows.getChildCount());
        assertEquals("3", ((TextView) rows.getChildAt(0).findViewById(R.id.txtPageNumber)).getText().toString());
        assertEquals(Arrays.asList(key + 3), table.get());
        assertEquals(R.drawable.ic_bookmark_uncheck, icon(a));
    }

    /** Takes a screenshot with storage granted; the PNG file the shared content uri names. */
    static File screenshot(Activity a) throws Exception {
        // FileProvider caches its roots statically: a new process would not carry another test's files dir
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Granted up front so the screenshot goes straight to sharing instead of to Dexter's
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(a, R.string.take_screen_shot);
        // The chooser wraps an ACTION_SEND intent whose EXTRA_STREAM is the FileProvider uri.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + app().getPackageName() + ".fileProvider", uri.getScheme() + "://" + uri.getAuthority());
        // The uri path is read relative to filesDir, e.g. screenshots/Chapter 1_3.PNG for page 3
        // of Chapter 1.
        File file = new File(app().getFilesDir(), uri.getPath());
        // Bytes 1 to 3 of a PNG signature are the letters PNG; ISO-8859-1 maps each byte to one
        // char.
        assertEquals("PNG", new String(Files.readAllBytes(file.toPath()), 1, 3, "ISO-8859-1"));
        return file;
    }

    /** Prints; the host has no print service and gives the app's own context: a recording service, the activity. */
    static byte[] printed(Activity a) throws Exception {
        Object[] job = new Object[1];
        Object printManager = a.getSystemService(Context.PRINT_SERVICE);
        ReflectionHelpers.setField(printManager, "mContext", a);
        // Every IPrintManager call returns null; print also keeps its second argument, the job
        // whose mDocumentAdapter is read below.
        ReflectionHelpers.setField(printManager, "mService", Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("print")) job[0] = args[1];
                    return null;
                }));
        pick(a, R.string.print_doc);
        assertNull(ShadowToast.getTextOfLatestToast());
        PrintDocumentAdapter adapter = ReflectionHelpers.getField(job[0], "mDocumentAdapter");
        File out = File.createTempFile("print", ".pdf");
        // Writes all pages into a temp file through the app's adapter; the callback overrides
        // nothing, so only the file's bytes are checked.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {});
        return Files.readAllBytes(out.toPath());
    }

    @Test
    public void opensAtLastPageReadAndSavesItOnStopPerChapter() throws Exception {
        // The key is retrievedPage, then part 0, then the chapter name; the stored 2 is a 0-based
        // index, shown as 3/4.
        PreferenceHelper.putInt("retrievedPage0Chapter 1", 2);
        ActivityController<PDFView_Activity> one = launch(PDFView_Activity.class, chapterIntent(0));
        assertEquals("Chapter 1", ((TextView) one.get().findViewById(R.id.txtChapterName)).getText().toString());
        assertEquals("3/4", page(one.get()));
        pdf(one.get()).jumpTo(3, true);
        idle();
        assertEquals("4/4", page(one.get()));
        // Stopping stores the current index, 3, under that key, as checked below.
        one.pause().stop();

        ActivityController<PDFView_Activity> two = launch(PDFView_Activity.class, chapterIntent(1));
        // Chapter 2 has no saved page, so it opens at the first of its 5 pages.
        assertEquals("1/5", page(two.get()));
        pdf(two.get()).jumpTo(1, true);
        idle();
        two.pause().stop();
        assertEquals(3, PreferenceHelper.getInt("retrievedPage0Chapter 1", 0));
        assertEquals(1, PreferenceHelper.getInt("retrievedPage0Chapter 2", 0));
        // Reopening Chapter 1 resumes at index 3.
        assertEquals("4/4", page(launch(PDFView_Activity.class, chapterIntent(0)).get()));
    }

    @Test
    public void bookmarksToggleListJumpAndDelete() throws Exception {
        PDFView_Activity v = launch(PDFView_Activity.class, chapterIntent(0)).get();
        // Each row is read as subCardId/chapterId/pageNumber, in the same form as the key passed
        // in.
        bookmarks(v, "0/Chapter 1/", () -> CartDatabase.getInstance(app()).cartDaoPDF().getDataFromPDF().stream()
                .map(e -> e.subCardId + "/" + e.chapterId + "/" + e.pageNumber).collect(Collectors.toList()));
    }

    @Test
    public void menuTogglesViewModesAndFullScreenThatBackLeavesFirst() throws Exception {
        PDFView_Activity v = launch(PDFView_Activity.class, chapterIntent(0)).get();
        assertEquals(MENU, menu(v));
        // Moves to index 2 first, so the check after the toggles shows the page is kept.
        pdf(v).jumpTo(2, true);
        idle();
        pick(v, R.string.night_mode, R.string.swipeH_on, R.string.pageSnapOn, R.string.pageFlingOn);
        assertEquals(Arrays.asList("Show Bookmarks", "Full Screen", "Day Mode", "Horizontal Swipe Off", "Page Snap Off",
                "Page Fling Off", "Jump To Page", "Take Screenshot", "Print"), menu(v));
        assertTrue(pdf(v).isNightMode());
        assertEquals("3/4", page(v));
        pick(v, R.string.day_mode, R.string.swipeH_off, R.string.pageSnapOff, R.string.pageFlingOff);
        assertEquals(MENU, menu(v));
        assertFalse(pdf(v).isNightMode());

        pick(v, R.string.night_mode, R.string.fullscreen);
        assertEquals(View.GONE, v.findViewById(R.id.llToolbar).getVisibility());
        // Masks out the one flag, so other window flags don't affect the check.
        assertEquals(FLAG_FULLSCREEN, v.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        // The first back only leaves full screen; the second finishes the viewer.
        v.onBackPressed();
        assertEquals(View.VISIBLE, v.findViewById(R.id.llToolbar).getVisibility());
        assertEquals(0, v.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        assertFalse(v.isFinishing());
        v.onBackPressed();
        assertTrue(v.isFinishing());
        // Night mode persists in is_night_mode, so a new viewer opens dark.
        assertTrue(PreferenceHelper.getBoolean("is_night_mode", false));
        assertTrue(pdf(launch(PDFView_Activity.class, chapterIntent(0)).get()).isNightMode());
    }

    @Test
    public void jumpToScreenshotShareAndPrint() throws Exception {
        PDFView_Activity v = launch(PDFView_Activity.class, chapterIntent(0)).get();
        jumpTo(v, "");
        assertEquals("1/4", page(v));
        jumpTo(v, "3");
        assertEquals(2, pdf(v).getCurrentPage());
        assertEquals("3/4", page(v));

        pick(v, R.string.take_screen_shot); // storage not granted: Dexter asks, the user denies for good
        // Dexter's activity is launched from the started intent, and both requested storage
        // permissions are denied.
        DexterActivity ask = launch(DexterActivity.class, nextStarted()).get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // Nothing is written while storage is denied.
        assertFalse(new File(app().getFilesDir(), "screenshots").exists());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(v).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());

        // The file is named after the chapter and the 1-based page: Chapter 1_3.PNG for page 3.
        assertEquals(new File(app().getFilesDir(), "screenshots/Chapter 1_3.PNG"), screenshot(v));
        // The printed output is the chapter file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(Global.path, "sub0", "Chapter 1.pdf")), printed(v));
    }

    @Test
    public void solutionCardHandsOverNightModeAndFullScreenAndGetsNightModeBack() throws Exception {
        Intent chapter = chapterIntent(0);
        PDFView_Activity v = launch(PDFView_Activity.class, chapter).get();
        pick(v, R.string.night_mode, R.string.fullscreen);
        v.findViewById(R.id.cardHint).performClick();
        Intent intent = nextStarted();
        assertEquals(PDFView_Solution_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(chapter.getStringExtra("PDF_SOL_URL"), intent.getStringExtra("PDF_SOL_URL"));
        assertEquals("Chapter 1SOL", intent.getStringExtra("chapterSolID"));
        // Night mode is sent here as "1", while the result coming back carries "false".
        assertEquals("1", intent.getStringExtra("IS_NIGHT_MODE"));
        assertEquals("true", intent.getStringExtra("IS_FULL_SCREEN"));

        PDFView_Solution_Activity s = launch(PDFView_Solution_Activity.class, intent).get();
        // The solution file has 3 pages and opens at the first.
        assertEquals("1/3", page(s));
        assertTrue(pdf(s).isNightMode());
        assertEquals(View.GONE, s.findViewById(R.id.llToolbar).getVisibility());
        s.onBackPressed();
        assertEquals(View.VISIBLE, s.findViewById(R.id.llToolbar).getVisibility());
        assertFalse(s.isFinishing());
        pick(s, R.string.day_mode);
        s.onBackPressed();
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("false", shadowOf(s).getResultIntent().getStringExtra("IS_NIGHT_MODE"));

        // Hands the solution viewer's result back to the chapter viewer as if it had returned.
        shadowOf(v).receiveResult(intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        idle();
        assertFalse(pdf(v).isNightMode());
        assertTrue(menu(v).contains("Night Mode"));
    }

    @Test
    public void solutionCardHiddenWithoutSolutionOrForChaptersThatHaveNone() throws Exception {
        Intent one = chapterIntent(0);
        assertEquals(View.VISIBLE, launch(PDFView_Activity.class, one).get().findViewById(R.id.cardHint).getVisibility());
        // No solution file was copied for Chapter 2, so the card stays hidden.
        assertEquals(View.GONE, launch(PDFView_Activity.class, chapterIntent(1)).get().findViewById(R.id.cardHint).getVisibility());
        // The intent copies Chapter 1's extras and swaps only chapterId, so these ids hide the
        // card even though a solution file exists.
        for (String id : new String[]{"Appendices", "Answers To Quick Quizzes & Odd-Numbered Problems"})
            assertEquals(View.GONE, launch(PDFView_Activity.class, new Intent(one).putExtra("chapterId", id)).get()
                    .findViewById(R.id.cardHint).getVisibility());
    }
}

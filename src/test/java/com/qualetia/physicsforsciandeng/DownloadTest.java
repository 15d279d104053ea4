/*
 * Exercises Download_Activity as a chapter row of card 1 opens it. The main path downloads the
 * chapter and its solution from the files under stubs/backend/files into the sub1 folder, then
 * opens the reader. Three cases leave no file behind: storage permission denied, no network, and a
 * chapter the server lacks. Each test reaches the screen through openDownload, and
 * assertNothingDownloaded checks the shared dir afterwards. Where a download must start,
 * permissions are granted through the Robolectric application shadow; otherwise the Dexter
 * permission flow is answered by hand.
 */
package com.qualetia.physicsforsciandeng;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.qualetia.physicsforsciandeng.Activity.Cluster_Activity;
import com.qualetia.physicsforsciandeng.Activity.Download_Activity;
import com.qualetia.physicsforsciandeng.Activity.PDFView_Activity;
import com.qualetia.physicsforsciandeng.Application.Global;
import com.qualetia.physicsforsciandeng.Application.Variables;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadTest extends AppTestBase {
    /**
     * Both storage permissions, in the same order as the two denied results given below.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Card 1's download folder, where Chapter 15.pdf and Chapter 15 Solution.pdf are saved.
     */
    private final File dir = new File(Global.path + "/sub1/");

    @Test
    public void downloadsChapterThenSolutionAndReadOpensViewer() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        Download_Activity activity = openDownload(0);
        assertEquals("Chapter 15", text(activity, R.id.txtChapterName));
        assertEquals("Oscillations and Mechanical Waves", text(activity, R.id.txtTag));

        // While the download runs, the button card is hidden and the progress text shown. The card
        // comes back labelled Read Book once both files are done.
        activity.findViewById(R.id.cardDownload).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.cardDownload).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtDownloading).getVisibility());
        idleUntil(() -> text(activity, R.id.txtCardDownload).equals("Read Book"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardDownload).getVisibility());
        assertEquals(activity.getString(R.string.downloading2), text(activity, R.id.txtDownloading));
        assertTrue(text(activity, R.id.txtDownloadPercent).endsWith("%"));
        // Each saved file must match its backend source byte for byte: the chapter comes from
        // 15.pdf and the solution from Solutions/15.pdf.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/15.pdf")),
                Files.readAllBytes(new File(dir, "Chapter 15.pdf").toPath()));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/Solutions/15.pdf")),
                Files.readAllBytes(new File(dir, "Chapter 15 Solution.pdf").toPath()));

        // A second tap on the same card opens PDFView_Activity and finishes the download screen.
        // File.toString drops the folder's trailing slash, which is why the expected paths add
        // one.
        activity.findViewById(R.id.cardDownload).performClick();
        Intent read = nextStarted();
        assertEquals(PDFView_Activity.class.getName(), read.getComponent().getClassName());
        assertEquals(dir + "/Chapter 15.pdf", read.getStringExtra("PDF_URL"));
        assertEquals(dir + "/Chapter 15 Solution.pdf", read.getStringExtra("PDF_SOL_URL"));
        assertEquals("Chapter 15", read.getStringExtra("chapterId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionOrOfflineDownloadsNothing() throws Exception {
        Download_Activity activity = openDownload(0);
        // Without granted permissions, the tap goes through the Dexter library. Its DexterActivity
        // is started, that activity in turn requests the permissions, and the test answers both as
        // denied.
        activity.findViewById(R.id.cardDownload).performClick();
        Activity ask = launch(DexterActivity.class, nextStarted()).get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // The request code comes from the last recorded request, so the denied result reaches the
        // pending request.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal, a dialog offers SETTINGS, which opens this app's details page in
        // system settings; still no file may be written.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("SETTINGS", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
        assertNothingDownloaded(activity);

        // With permission now granted, every known network is marked disconnected, so only the
        // connectivity check stops the download. The tap shows a toast and changes nothing.
        shadowOf(app()).grantPermissions(STORAGE);
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        for (NetworkInfo n : cm.getAllNetworkInfo()) shadowOf(cm).setNetworkInfo(n.getType(),
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, n.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        activity.findViewById(R.id.cardDownload).performClick();
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        assertNothingDownloaded(activity);
    }

    @Test
    public void aChapterTheServerLacksLeavesNoFileAndOffersTheDownloadAgain() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        // Row 1 is chapter 16. The failure is reported by toast, the button text returns to
        // Download File, and no partial file is left in the folder.
        Download_Activity activity = openDownload(1);
        assertEquals("Chapter 16", text(activity, R.id.txtChapterName));
        activity.findViewById(R.id.cardDownload).performClick();
        idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Download File", text(activity, R.id.txtCardDownload));
        assertNothingDownloaded(activity);
    }

    private void assertNothingDownloaded(Activity activity) {
        // Idles first so any work queued by the tap has run. dir.list() is null when the folder
        // does not exist, and that would throw here instead of counting zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardDownload).getVisibility());
        assertEquals(0, dir.list().length);
    }

    /** The download screen as the chapter list opens it for a row of card 1 (row 0: chapter 15), as the home card sets it. */
    private static Download_Activity openDownload(int row) {
        // Sets the selected card directly instead of tapping it on home. The list is read without
        // scrolling, so only rows laid out at launch can be opened this way.
        Variables.selectedCardPos = 1;
        RecyclerView list = launch(Cluster_Activity.class, new Intent()).get().findViewById(R.id.recyclerPdfList);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cardMain).performClick();
        return launch(Download_Activity.class, nextStarted()).get();
    }

    /** Text of a view of the screen's body (the toolbar reuses the id txtChapterName). */
    private static String text(Activity activity, int id) {
        // Searching from the parent of cardDownload confines the lookup to the body, so the
        // toolbar's copy of the id is never matched.
        View body = (View) activity.findViewById(R.id.cardDownload).getParent();
        return ((TextView) body.findViewById(id)).getText().toString();
    }
}

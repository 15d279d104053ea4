/*
 * Calls the app's shared helpers directly, with no screen involved. It covers PreferenceHelper's
 * typed put, get, remove and clear, SmartUtils' stored network state, and the CartDatabase
 * bookmark tables for chapters and solutions. The first checks on absent keys assume the test
 * starts with none of them stored.
 */
package com.qualetia.physicsforsciandeng;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualetia.physicsforsciandeng.Class.Constants;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.Class.SmartUtils;
import com.qualetia.physicsforsciandeng.RoomDataBase.CartDatabase;
import com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartDaoPDF;
import com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartEntityPDF;
import com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartDaoSolution;
import com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartEntitySolution;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PublicCallsTest extends AppTestBase {

    @Test
    public void preferencesStoreRemoveAndClear() {
        // A key that was never stored returns the default passed in.
        assertEquals("none", PreferenceHelper.getString("s", "none"));
        PreferenceHelper.putString("s", "text");
        PreferenceHelper.putInt("i", 7);
        PreferenceHelper.putBoolean("b", true);
        assertEquals("text", PreferenceHelper.getString("s", ""));
        assertEquals(7, PreferenceHelper.getInt("i", 0));
        assertTrue(PreferenceHelper.getBoolean("b", false));
        assertTrue(PreferenceHelper.contains("i"));
        PreferenceHelper.remove("i");
        assertFalse(PreferenceHelper.contains("i"));
        // Reading a removed int key gives back the default passed in.
        assertEquals(-1, PreferenceHelper.getInt("i", -1));

        // clearPreference removes every key, including the ones named by Constants, not only those
        // put earlier in this test.
        PreferenceHelper.putString(Constants.gBannerId, "banner");
        PreferenceHelper.putString(Constants.TwentyFHRDate, "2020-01-01");
        PreferenceHelper.clearPreference();
        for (String key : new String[]{"s", "b", Constants.gBannerId, Constants.TwentyFHRDate})
            assertFalse(key, PreferenceHelper.contains(key));
    }

    @Test
    public void networkStateIsCachedUntilSetAgain() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // setNetworkStateAvailability reads the connectivity state and stores it, and
        // isNetworkAvailable returns that stored value without checking again.
        SmartUtils.setNetworkStateAvailability(app());
        assertTrue(SmartUtils.isNetworkAvailable());

        // Disconnecting mobile leaves the stored true in place until the state is set again, which
        // then reports false.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        assertTrue(SmartUtils.isNetworkAvailable());
        SmartUtils.setNetworkStateAvailability(app());
        assertFalse(SmartUtils.isNetworkAvailable());
    }

    @Test
    public void bookmarkTablesKeepTheirOwnRows() {
        CartDatabase db = CartDatabase.getInstance(app());
        // getInstance hands back the same database object on every call.
        assertSame(db, CartDatabase.getInstance(app()));
        CartDaoPDF chapters = db.cartDaoPDF();
        CartDaoSolution solutions = db.cartDaoSolution();
        // Rows are inserted without an ID, and each receives a distinct non-zero ID on insert.
        chapters.addToDatabase(pdf("1", "2", "3"));
        chapters.addToDatabase(pdf("3", "2", "1"));
        List<CartEntityPDF> rows = chapters.getDataFromPDF();
        assertEquals(2, rows.size());
        assertNotEquals(0, rows.get(0).ID);
        assertNotEquals(rows.get(0).ID, rows.get(1).ID);
        // The lookup matches card, chapter and page together. The same values find nothing in the
        // solution table, so the two tables keep separate rows.
        CartEntityPDF found = chapters.checkPDFIfExists("1", "2", "3");
        assertEquals("3", found.pageNumber);
        assertNull(solutions.checkSolutionIfExists("1", "2", "3"));
        // Deleting by entity removes only that row, and the reversed row remains.
        chapters.deleteFromPDF(found);
        assertNull(chapters.checkPDFIfExists("1", "2", "3"));
        assertNotNull(chapters.checkPDFIfExists("3", "2", "1"));

        // The solution table accepts the same card, chapter and page twice. deleteFromSolution by
        // values removes every match and leaves the other row alone.
        solutions.addToDatabase(sol("1", "2", "3"));
        solutions.addToDatabase(sol("1", "2", "3"));
        solutions.addToDatabase(sol("3", "2", "1"));
        assertEquals(3, solutions.getDataFromSolution().size());
        solutions.deleteFromSolution("1", "2", "3");
        assertNull(solutions.checkSolutionIfExists("1", "2", "3"));
        assertEquals("1", solutions.checkSolutionIfExists("3", "2", "1").pageNumber);
        // nukeTable empties only the solution table; the chapter table still holds its one
        // remaining row.
        solutions.nukeTable();
        assertTrue(solutions.getDataFromSolution().isEmpty());
        assertEquals(1, chapters.getDataFromPDF().size());
    }

    /**
     * Builds an entity with its ID left at the default, so the database assigns one on insert.
     */
    private static CartEntityPDF pdf(String card, String chapter, String page) {
        CartEntityPDF e = new CartEntityPDF();
        e.subCardId = card;
        e.chapterId = chapter;
        e.pageNumber = page;
        return e;
    }

    private static CartEntitySolution sol(String card, String chapter, String page) {
        CartEntitySolution e = new CartEntitySolution();
        e.subCardId = card;
        e.chapterId = chapter;
        e.pageNumber = page;
        return e;
    }
}

/*
 * Starts the app at Splash_Activity, waits for the intent it uses to start Main_Activity, and
 * launches home with that intent, so home receives whatever the splash passes along. One test
 * checks the six subject cards, the banner slot, the side drawer and a card's tap. The other
 * steers the update prompt through the appversion and TwentyFHRDate preferences. It checks that
 * the prompt stamps today's date and then stays away for the rest of the day.
 */
package com.qualetia.physicsforsciandeng;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.qualetia.physicsforsciandeng.Activity.Cluster_Activity;
import com.qualetia.physicsforsciandeng.Activity.Main_Activity;
import com.qualetia.physicsforsciandeng.Activity.Splash_Activity;
import com.qualetia.physicsforsciandeng.Application.Variables;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {
    /**
     * The same yyyy-MM-dd form the prompt writes into TwentyFHRDate when it shows.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    @Test
    public void homeShowsCardsBannerDrawerAndACardOpensItsChapterList() throws Exception {
        Main_Activity home = launch(Main_Activity.class, homeIntent()).get();
        // No dialog has been recorded, so home with default preferences shows no update prompt.
        assertNull(ShadowDialog.getLatestDialog());

        String[] names = home.getResources().getStringArray(R.array.toolbarItem);
        // The chapter span each card's description must name, one per part in card order.
        String[] ranges = {"1 - 14", "15 - 18", "19 - 22", "23 - 34", "35 - 38", "39 - 48"};
        RecyclerView cards = home.findViewById(R.id.rvSub);
        assertEquals(6, cards.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            // Each card is scrolled into view and given 50 ms of looper time so its holder is laid
            // out before it is read.
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], ((TextView) card.itemView.findViewById(R.id.tvSub)).getText().toString());
            assertEquals("Chapters " + ranges[i], ((TextView) card.itemView.findViewById(R.id.tvDes)).getText().toString());
        }
        assertTrue(((ViewGroup) home.findViewById(R.id.llAds)).getChildAt(0) instanceof AdView);

        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        home.findViewById(R.id.imgMenu).performClick();
        // The drawer opens with an animation. Each pass idles 20 ms and calls computeScroll to
        // step it, and the loop gives up after 50 passes, about one second.
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Tapping card 3 records it in Variables.selectedCardPos, which the chapter list uses to
        // choose its chapters, and starts Cluster_Activity.
        cards.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, Variables.selectedCardPos);
        assertEquals(Cluster_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void updatePromptShowsAtMostOnceADayAndNotForTheCurrentVersion() throws Exception {
        Intent intent = homeIntent();
        // A stored version of 6000003 and a last-prompt date long past make the prompt due on
        // launch.
        PreferenceHelper.putString("appversion", "6000003");
        PreferenceHelper.putString("TwentyFHRDate", "2000-01-01");

        launch(Main_Activity.class, intent);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("A new version is available. Would you like to update now?",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Showing the prompt stamps today's date, and its positive button opens this app's store
        // page through a market URI.
        assertEquals(today, PreferenceHelper.getString("TwentyFHRDate", ""));
        ((AlertDialog) prompt).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app().getPackageName(), nextStarted().getDataString());

        // A second launch on the same day creates no new dialog, so the latest dialog is still the
        // first prompt.
        launch(Main_Activity.class, intent);
        assertSame(prompt, ShadowDialog.getLatestDialog());

        // Clearing the date lifts the daily limit, yet the stored version 6000004 brings no
        // prompt, so the stored version must also call for one.
        PreferenceHelper.putString("appversion", "6000004");
        PreferenceHelper.putString("TwentyFHRDate", "");
        launch(Main_Activity.class, intent);
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    /** Runs the splash to the intent it starts home with. */
    private static Intent homeIntent() throws Exception {
        launch(Splash_Activity.class, new Intent());
        // A one-slot array lets the lambda pass out the intent it finds. Each check idles 100 ms,
        // so the splash's delay runs down until it starts home.
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = nextStarted()) != null;
        });
        return next[0];
    }
}

/*
 * Shows one chapter's answers from a bundled, password-protected PDF asset. The chapter comes from
 * the integer index in the "selectedId" extra, which limits the viewer to a fixed page range, and
 * the last viewed position is remembered per chapter. onCreate picks the range, restores the saved
 * position and loads the viewer; onPageChanged keeps the title current and onStop writes the
 * position back. A Firebase listener on the "AdNetwork" node fills the ad ID fields and builds a
 * Google or a Facebook banner. Once loaded, the banner is attached and the PDF view gets a bottom
 * margin. onDestroy releases both banners and detaches the listener.
 */
package com.qualetia.physicsforsciandeng;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.qualetia.physicsforsciandeng.Activity.Main_Activity;
import com.qualetia.physicsforsciandeng.Model.Model;

import java.io.Serializable;

public class Answers extends AppCompatActivity implements OnPageChangeListener {
    private final String TAG = Main_Activity.class.getSimpleName();
    PDFView hint;
    AdRequest adRequest;
    private int savedPage;
    private AdView adView;
    /**
     * Chapter index used only to build the per-chapter preferences key; onCreate sets it to the
     * same value as selectedBook.
     */
    Integer pageTrack = 0;

    /**
     * Raw "selectedId" extra, compared against Integer constants with equals, so it must be an
     * Integer for any range to match; onPageChanged also casts it to Integer.
     */
    Serializable selectedBook;
    /**
     * Opening position for the viewer, later updated by onPageChanged; it counts within the
     * selected page list, not within the whole PDF.
     */
    private int pageNumber = 0;
    /**
     * These IDs are filled by AdNetworkChild from the database model, and the prepare methods read
     * them, so a banner can only be built after a child has arrived.
     */
    public String SdkId;
    public String BannerId;
    public String FullscreenId;
    public String FbBannerId;
    public String FbFullscreenId;
    public String FbAppId;
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    ChildEventListener adNetworkChild;
    private com.facebook.ads.AdView fbAdView;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        FirebaseApp.initializeApp(this);
        firebaseDatabase = FirebaseDatabase.getInstance();

        databaseReference = firebaseDatabase.getReference("AdNetwork");

        // addChildEventListener returns the listener it was given, which is kept so onDestroy can
        // remove exactly this registration.
        adNetworkChild = databaseReference.addChildEventListener(new AdNetworkChild());
        // getPreferences is scoped to this activity class, so these keys never mix with Hint's.
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);

        selectedBook = getIntent().getSerializableExtra("selectedId");
        // The cast throws ClassCastException if the extra is anything other than an Integer.
        pageTrack = (Integer) selectedBook;

        // The key carries the chapter index, e.g. index 3 reads "retrievedPage3", so each chapter
        // resumes at its own position; 0 when nothing was saved yet.
        savedPage = preferences.getInt("retrievedPage" + pageTrack, 0);
        pageNumber = savedPage;
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Toast.makeText(this, "To Scroll use Page Number Button", Toast.LENGTH_LONG).show();
        int startPage;
        int endPage;
        // Each index maps to a half-open range [startPage, endPage) of zero-based PDF page
        // indices. One chapter's endPage is the next one's startPage, so the ranges join without
        // overlap. Any index outside 0 to 45 leaves both bounds at 0.
        if (selectedBook.equals(0)) {
            startPage = 1;
            endPage = 33;
        } else if (selectedBook.equals(1)) {
            startPage = 33;
            endPage = 98;
        } else if (selectedBook.equals(2)) {
            startPage = 98;
            endPage = 131;
        } else if (selectedBook.equals(3)) {
            startPage = 131;
            endPage = 197;
        } else if (selectedBook.equals(4)) {
            startPage = 197;
            endPage = 283;
        } else if (selectedBook.equals(5)) {
            startPage = 283;
            endPage = 333;
        } else if (selectedBook.equals(6)) {
            startPage = 333;
            endPage = 373;
        } else if (selectedBook.equals(7)) {
            startPage = 373;
            endPage = 438;
        } else if (selectedBook.equals(8)) {
            startPage = 438;
            endPage = 516;
        } else if (selectedBook.equals(9)) {
            startPage = 516;
            endPage = 584;
        } else if (selectedBook.equals(10)) {
            startPage = 584;
            endPage = 632;
        } else if (selectedBook.equals(11)) {
            startPage = 632;
            endPage = 684;
        } else if (selectedBook.equals(12)) {
            startPage = 684;
            endPage = 738;
        } else if (selectedBook.equals(13)) {
            startPage = 738;
            endPage = 792;
        } else if (selectedBook.equals(14)) {
            startPage = 792;
            endPage = 854;
        } else if (selectedBook.equals(15)) {
            startPage = 854;
            endPage = 892;
        } else if (selectedBook.equals(16)) {
            startPage = 892;
            endPage = 934;
        } else if (selectedBook.equals(17)) {
            startPage = 934;
            endPage = 997;
        } else if (selectedBook.equals(18)) {
            startPage = 997;
            endPage = 1043;
        } else if (selectedBook.equals(19)) {
            startPage = 1043;
            endPage = 1093;
        } else if (selectedBook.equals(20)) {
            startPage = 1093;
            endPage = 1147;
        } else if (selectedBook.equals(21)) {
            startPage = 1147;
            endPage = 1199;
        } else if (selectedBook.equals(22)) {
            startPage = 1199;
            endPage = 1262;
        } else if (selectedBook.equals(23)) {
            startPage = 1262;
            endPage = 1301;
        } else if (selectedBook.equals(24)) {
            startPage = 1301;
            endPage = 1349;
        } else if (selectedBook.equals(25)) {
            startPage = 1349;
            endPage = 1398;
        } else if (selectedBook.equals(26)) {
            startPage = 1398;
            endPage = 1438;
        } else if (selectedBook.equals(27)) {
            startPage = 1438;
            endPage = 1504;
        } else if (selectedBook.equals(28)) {
            startPage = 1504;
            endPage = 1553;
        } else if (selectedBook.equals(29)) {
            startPage = 1553;
            endPage = 1612;
        } else if (selectedBook.equals(30)) {
            startPage = 1612;
            endPage = 1666;
        } else if (selectedBook.equals(31)) {
            startPage = 1666;
            endPage = 1716;
        } else if (selectedBook.equals(32)) {
            startPage = 1716;
            endPage = 1770;
        } else if (selectedBook.equals(33)) {
            startPage = 1770;
            endPage = 1813;
        } else if (selectedBook.equals(34)) {
            startPage = 1813;
            endPage = 1872;
        } else if (selectedBook.equals(35)) {
            startPage = 1872;
            endPage = 1942;
        } else if (selectedBook.equals(36)) {
            startPage = 1942;
            endPage = 1989;
        } else if (selectedBook.equals(37)) {
            startPage = 1989;
            endPage = 2031;
        } else if (selectedBook.equals(38)) {
            startPage = 2031;
            endPage = 2093;
        } else if (selectedBook.equals(39)) {
            startPage = 2093;
            endPage = 2146;
        } else if (selectedBook.equals(40)) {
            startPage = 2146;
            endPage = 2194;
        } else if (selectedBook.equals(41)) {
            startPage = 2194;
            endPage = 2252;
        } else if (selectedBook.equals(42)) {
            startPage = 2252;
            endPage = 2297;
        } else if (selectedBook.equals(43)) {
            startPage = 2297;
            endPage = 2344;
        } else if (selectedBook.equals(44)) {
            startPage = 2344;
            endPage = 2391;
        } else if (selectedBook.equals(45)) {
            startPage = 2391;
            endPage = 2437;
        } else {
            startPage = 0;
            endPage = 0;
        }

        // Expands the range into the explicit index list the viewer takes, e.g. index 1 gives 33,
        // 34, up to 97, which is 65 entries; equal bounds give a zero-length array.
        int[] pages = new int[endPage - startPage];
        for (int i = 0, j = startPage; j < endPage; j++, i++) {
            pages[i] = j;
        }
        hint = findViewById(R.id.pdfHint);
        // defaultPage and the page numbers reported back refer to positions inside pages, so a
        // saved 0 opens the first page of the chapter, not of the file.
        hint.fromAsset("sol.pdf")
                .defaultPage(pageNumber)
                .onPageChange(this)
                .password("techrk")
                .pages(pages)
                .nightMode(Main_Activity.isNightMode)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // The page is zero-based, so it is shown plus one; e.g. selectedBook 2 on its first page
        // gives "Ch_3_Answer, Page 1/33", since that range holds 131 minus 98 pages.
        setTitle(String.format("%s, Page %s/%s", "Ch_" + (((Integer) selectedBook) + 1) + "_Answer", page + 1, pageCount));
    }

    /**
     * Initializes the Google Mobile Ads SDK with SdkId, creates a banner for BannerId and requests
     * an ad. The banner is stored in adView so the lifecycle methods can pause, resume and destroy
     * it.
     */
    private void prepareGBanner() {
        MobileAds.initialize(this, SdkId);
        final AdView mAdView = adView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(BannerId);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set just above, so in practice this skips loading only when BannerId came
        // from the model as null.
        if (mAdView.getAdSize() != null && mAdView.getAdUnitId() != null) {
            mAdView.loadAd(adRequest);
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container is made visible only on a successful load; a failed request
                // changes nothing on screen.
                findViewById(R.id.ad_View).setVisibility(View.VISIBLE);
                // A refresh calls onAdLoaded again for the banner that is already shown.
                if (mAdView.getParent() == null)
                    ((LinearLayout) findViewById(R.id.ad_View)).addView(mAdView);
                PDFView view = findViewById(R.id.pdfHint);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Gives the PDF view a 140-pixel bottom margin while a banner is present;
                // requestLayout makes the changed params take effect.
                marginLayoutParams.setMargins(0, 0, 0, 140);
                view.requestLayout();
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Builds a 50 dp high Facebook banner for FbBannerId and keeps it in fbAdView so onDestroy can
     * release it. The view joins the fb_banner container only when an ad loads, so an error leaves
     * the container empty.
     */
    private void prepareFbBanner() {
        final LinearLayout adContainer = findViewById(R.id.fb_banner);
        fbAdView = new com.facebook.ads.AdView(this, FbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        fbAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (fbAdView.getParent() == null)
                    adContainer.addView(fbAdView);
                PDFView view = findViewById(R.id.pdfHint);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, 140);
                view.requestLayout();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        fbAdView.loadAd();


    }

    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
        // getCurrentPage is a position within the chapter's page list, which is what defaultPage
        // expects on the next onCreate; apply writes the change asynchronously.
        savedPage = hint.getCurrentPage();
        editor.putInt("retrievedPage" + pageTrack, savedPage);
        editor.apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen;
        // the call still falls through to super for its return value.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Only the Google banner takes part in pause and resume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        // Detaching here stops later AdNetwork children from building banners for this finished
        // activity.
        databaseReference.removeEventListener(adNetworkChild);
        super.onDestroy();
    }

    /**
     * Handles only additions under AdNetwork, so edits or removals in the database leave an
     * already built banner as it is.
     */
    private class AdNetworkChild implements ChildEventListener{


        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
            // onChildAdded fires once for each existing child when the listener attaches, and
            // again for each later child. Every child therefore overwrites the ID fields and
            // builds one more banner.
            Model model = dataSnapshot.getValue(Model.class);

            SdkId = model.getGsdkID();
            BannerId = model.getGbannerID();
            FullscreenId = model.getGfsID();
            FbBannerId = model.getFbbannerID();
            FbFullscreenId = model.getFbfsID();

            String isgad= model.getIsGAds();
            // Only the exact string "true" selects Google; null, "false" or any other spelling
            // leads to the Facebook banner.
            if (isgad!=null&&isgad.equals("true")) {
                prepareGBanner();
            }else {

                prepareFbBanner();
            }
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {

        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {

        }
    }
}

/*
 * Shows one chapter of a bundled PDF by loading only that chapter's page range, reopening at the
 * page last saved for that chapter, and shows a banner from one of two ad networks. onCreate
 * registers a Firebase listener on the "AdNetwork" node, turns the chapter index from the intent
 * into a page array and loads the PDF. onPageChanged tracks the current page and onStop saves it.
 * AdNetworkChild copies the ad ids into fields and only then calls prepareGBanner or
 * prepareFbBanner, since both read those fields. onDestroy releases the banners and removes the
 * listener registered in onCreate.
 */
package com.qualetia.physicsforsciandeng;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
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

public class SecondActivity extends AppCompatActivity implements OnPageChangeListener {

    private final String TAG = SecondActivity.class.getSimpleName();
    //for gsdk id
    public String SdkId, BannerId, FullscreenId, FbBannerId, FbFullscreenId, isGAds;
    /**
     * Kept as fields so onDestroy can detach the same listener from the same reference.
     */
    DatabaseReference databaseReference;
    ChildEventListener adNetworkChild;
    FirebaseDatabase firebaseDatabase;
    AdRequest adRequest;

    //Banner Ads
    private AdView adView;
    /**
     * Held in a field so onDestroy can destroy whichever Facebook banner was created.
     */
    private com.facebook.ads.AdView fbAdView;

    //hint
    Button btn_hint;

    // View
    PDFView book;

    Serializable selectedBook;

    //track page of pdf
    Integer pageTrack = 0;
    /**
     * Current page, updated by onPageChanged and first set from preferences as the page the viewer
     * opens on.
     */
    private int pageNumber = 0;
    /**
     * Last page read from or written to preferences for this chapter.
     */
    private int savedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        //for gsdk id
        FirebaseApp.initializeApp(this);  //firebase
        firebaseDatabase = FirebaseDatabase.getInstance();  //firebase
        databaseReference = firebaseDatabase.getReference("AdNetwork"); //firebase
        // The returned listener is stored for removal in onDestroy. Firebase calls onChildAdded
        // once for every existing child of "AdNetwork" and again for any child added later, and
        // each call prepares a banner.
        adNetworkChild = databaseReference.addChildEventListener(new AdNetworkChild());

        // ----------------------------------------------------------------------------------- //
        int startPage = 0;

        //get Current Page from sharedPrefs
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);

        //getting selectedBook from the intent
        Intent i = getIntent();
        selectedBook = i.getSerializableExtra("selectedId");
        // Used as the preference key suffix, so each chapter keeps its own page, e.g. index 3
        // reads and writes "retrievedPage3".
        pageTrack = (Integer) selectedBook;

        //get currPage according to chapter in sharedPrefs
        savedPage = sharedPreferences.getInt("retrievedPage" + pageTrack, 0);
        // Defaults to 0, the first page of the chapter, when nothing was saved for this index.
        pageNumber = savedPage;

        //button backspace in actionBar
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Shown on every open, before the PDF has loaded.
        Toast.makeText(this, "To Scroll use Page Number Button", Toast.LENGTH_LONG).show();

        // array to load certain pages from pdf to screen
        int endPage = 0;
        // Each branch sets a 0-based pdf page range: startPage is inclusive and endPage is
        // exclusive. For example, chapter 1 covers pdf pages 19 to 56, which is 38 pages. An index
        // outside 0 to 47 leaves both at 0, so pages becomes an empty array.
        if (selectedBook.equals(0)) {
            startPage = 0;
            endPage = 19;
        } else if (selectedBook.equals(1)) {
            startPage = 19;
            endPage = 57;
        } else if (selectedBook.equals(2)) {
            startPage = 57;
            endPage = 76;
        } else if (selectedBook.equals(3)) {
            startPage = 76;
            endPage = 109;
        } else if (selectedBook.equals(4)) {
            startPage = 109;
            endPage = 148;
        } else if (selectedBook.equals(5)) {
            startPage = 148;
            endPage = 175;
        } else if (selectedBook.equals(6)) {
            startPage = 175;
            endPage = 209;
        } else if (selectedBook.equals(7)) {
            startPage = 209;
            endPage = 245;
        } else if (selectedBook.equals(8)) {
            startPage = 245;
            endPage = 291;
        } else if (selectedBook.equals(9)) {
            startPage = 291;
            endPage = 333;
        } else if (selectedBook.equals(10)) {
            startPage = 333;
            endPage = 361;
        } else if (selectedBook.equals(11)) {
            startPage = 361;
            endPage = 386;
        } else if (selectedBook.equals(12)) {
            startPage = 386;
            endPage = 415;
        } else if (selectedBook.equals(13)) {
            startPage = 415;
            endPage = 447;
        } else if (selectedBook.equals(14)) {
            startPage = 448;
            endPage = 481;
        } else if (selectedBook.equals(15)) {
            startPage = 481;
            endPage = 505;
        } else if (selectedBook.equals(16)) {
            startPage = 505;
            endPage = 531;
        } else if (selectedBook.equals(17)) {
            startPage = 531;
            endPage = 565;
        } else if (selectedBook.equals(18)) {
            startPage = 566;
            endPage = 588;
        } else if (selectedBook.equals(19)) {
            startPage = 588;
            endPage = 624;
        } else if (selectedBook.equals(20)) {
            startPage = 624;
            endPage = 651;
        } else if (selectedBook.equals(21)) {
            startPage = 651;
            endPage = 687;
        } else if (selectedBook.equals(22)) {
            startPage = 688;
            endPage = 723;
        } else if (selectedBook.equals(23)) {
            startPage = 723;
            endPage = 744;
        } else if (selectedBook.equals(24)) {
            startPage = 744;
            endPage = 775;
        } else if (selectedBook.equals(25)) {
            startPage = 775;
            endPage = 806;
        } else if (selectedBook.equals(26)) {
            startPage = 806;
            endPage = 831;
        } else if (selectedBook.equals(27)) {
            startPage = 831;
            endPage = 866;
        } else if (selectedBook.equals(28)) {
            startPage = 866;
            endPage = 902;
        } else if (selectedBook.equals(29)) {
            startPage = 902;
            endPage = 933;
        } else if (selectedBook.equals(30)) {
            startPage = 933;
            endPage = 968;
        } else if (selectedBook.equals(31)) {
            startPage = 968;
            endPage = 996;
        } else if (selectedBook.equals(32)) {
            startPage = 996;
            endPage = 1028;
        } else if (selectedBook.equals(33)) {
            startPage = 1028;
            endPage = 1055;
        } else if (selectedBook.equals(34)) {
            startPage = 1056;
            endPage = 1088;
        } else if (selectedBook.equals(35)) {
            startPage = 1088;
            endPage = 1132;
        } else if (selectedBook.equals(36)) {
            startPage = 1132;
            endPage = 1158;
        } else if (selectedBook.equals(37)) {
            startPage = 1158;
            endPage = 1189;
        } else if (selectedBook.equals(38)) {
            startPage = 1190;
            endPage = 1231;
        } else if (selectedBook.equals(39)) {
            startPage = 1231;
            endPage = 1265;
        } else if (selectedBook.equals(40)) {
            startPage = 1265;
            endPage = 1294;
        } else if (selectedBook.equals(41)) {
            startPage = 1294;
            endPage = 1338;
        } else if (selectedBook.equals(42)) {
            startPage = 1338;
            endPage = 1378;
        } else if (selectedBook.equals(43)) {
            startPage = 1378;
            endPage = 1416;
        } else if (selectedBook.equals(44)) {
            startPage = 1416;
            endPage = 1445;
        } else if (selectedBook.equals(45)) {
            startPage = 1445;
            endPage = 1483;
        } else if (selectedBook.equals(46)) {
            startPage = 1507;
            endPage = 1540;
        } else if (selectedBook.equals(47)) {
            startPage = 1483;
            endPage = 1507;
        }

        // The array length equals the range size. For example, index 2 gives 76 - 57 = 19 entries,
        // 57 through 75.
        int jump = endPage - startPage;
        int[] pages = new int[jump];
        int k = 0;
        // Fills pages with consecutive pdf indices so k runs from 0 to jump - 1 in step with i1.
        for (int i1 = startPage; i1 < endPage; i1++) {
            pages[k] = i1;
            k++;
        }
        // ----------------------------------------------------------------------------------- //

        book = findViewById(R.id.pdfBook);
        // Loads from the app's assets. pages() restricts the viewer to this chapter, defaultPage
        // opens on the saved page, and the activity receives page changes. load() starts the
        // loading; it does not wait for the document.
        book.fromAsset("pforse.pdf")
                .defaultPage(pageNumber)
                .onPageChange(SecondActivity.this)
                .password("techrk")
                .pages(pages)
                .nightMode(Main_Activity.isNightMode)
                .scrollHandle(new DefaultScrollHandle(this))
                .enableAnnotationRendering(true)
                .onRender(new OnRenderListener() { // call after document rendered
                    @Override
                    public void onInitiallyRendered(int nbPages) {
                        // Runs once after the first render, so the zoom fits whichever page
                        // defaultPage opened on.
                        book.fitToWidth(book.getCurrentPage()); // fit render to current page
                    }
                })
                .load();

        //Hint activity
        btn_hint = findViewById(R.id.hint);
        btn_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same chapter index under the same "selectedId" key that this activity
                // reads.
                Intent intent = new Intent(SecondActivity.this, Answers.class);
                intent.putExtra("selectedId", selectedBook);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Stored so the viewer position is known. onStop reads the page from the view itself, not
        // from this field.
        pageNumber = page;
        // page is 0-based, so one is added for display. For example, index 2 on page 4 of 19 pages
        // shows "Chapter_3, Page 5/19".
        SecondActivity.this.setTitle(String.format(
                "%s, %s %s/%s",
                "Chapter_" + ((int) selectedBook + 1),
                "Page",
                page + 1,
                pageCount
        ));
    }

    //----------------Loads Admob ads methods ------------------------------------------- //
    private void prepareGBanner() {
        // SdkId must already be set by onChildAdded. A null value throws here before any view is
        // created.
        MobileAds.initialize(this, SdkId.toString());
        // The field lets onPause, onResume and onDestroy reach the banner. The final local is
        // needed for the anonymous listener below.
        final AdView mAdView = adView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(BannerId);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Both values were set just above, so the request goes out unless BannerId arrived null
        // from the database.
        if (mAdView.getAdSize() != null && mAdView.getAdUnitId() != null) {
            mAdView.loadAd(adRequest);
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container is made visible only once an ad exists, so no empty space is shown
                // while loading or after a failure.
                findViewById(R.id.ad_View).setVisibility(View.VISIBLE);
                // A refresh calls onAdLoaded again for the banner that is already shown.
                if (mAdView.getParent() == null)
                    ((LinearLayout) findViewById(R.id.ad_View)).addView(mAdView);

                // leave room for the banner below the pdf
                final PDFView view = findViewById(R.id.pdfBook);
                // Assumes the PDF view's parent gives it margin layout params, otherwise the cast
                // throws. The bottom margin of 140 pixels keeps the last lines of the page clear
                // of the banner.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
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
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    //----------------Loads FB Ads-----------------------------------------
    private void prepareFbBanner() {
        // The Facebook banner uses its own container, fb_banner, separate from ad_View used for
        // the Google banner.
        final LinearLayout adContainer = findViewById(R.id.fb_banner);
        // FbBannerId comes from the database and is read at this moment, so it must be assigned
        // before this call.
        fbAdView = new com.facebook.ads.AdView(this, FbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        fbAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdClicked(Ad arg) {
            }// Ad clicked callback

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onAdLoaded(Ad ad) { // Ad loaded callback
                // The parent check stops a second load callback from adding a view that already
                // has a parent, which would throw.
                if (fbAdView.getParent() == null)
                    adContainer.addView(fbAdView);

                // leave room for the banner below the pdf
                final PDFView view = findViewById(R.id.pdfBook);
                // Same 140 pixel bottom margin as the Google path, applied when the Facebook ad
                // arrives.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, 140);
                view.requestLayout();
            }
        });
        // Request an ad
        fbAdView.loadAd();
    }

    // Reads the ad network ids and loads the matching banner
    private class AdNetworkChild implements ChildEventListener {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            // Maps the child's fields onto Model by name. The getters below are called directly on
            // the result.
            Model model = snapshot.getValue(Model.class);
            SdkId = model.getGsdkID();
            BannerId = model.getGbannerID();
            FullscreenId = model.getGfsID();
            FbBannerId = model.getFbbannerID();
            FbFullscreenId = model.getFbfsID();
            String isGAds = model.getIsGAds();

            // Load Ads
            if (isGAds != null && isGAds.equals("true")) {
                prepareGBanner();
            } else {
                prepareFbBanner();
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    }

    //-------------------On_stop,On_pause,On_resume,On_Destroy ------------------ //

    @Override
    protected void onStop() {
        // Saving in onStop covers leaving by back, home or another activity, so reopening the
        // chapter resumes at the same page.
        super.onStop();

        // save retrieved page in shared preferences
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        // Read from the view rather than pageNumber. apply() writes to disk in the background.
        savedPage = book.getCurrentPage();
        myEdit.putInt("retrievedPage" + pageTrack, savedPage);
        myEdit.apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate simply finishes this activity instead of navigating to
        // a parent.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pauses the Google banner before the activity pauses. The Facebook banner has no pause or
        // resume here.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where no Google banner was created, because Facebook was
        // chosen or the ids had not arrived yet.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        // Detaching the listener stops a late database event from preparing a banner for a
        // destroyed activity.
        databaseReference.removeEventListener(adNetworkChild);
        super.onDestroy();
    }
}

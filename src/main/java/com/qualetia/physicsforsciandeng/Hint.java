/*
 * Shows a fixed run of 56 pages from a bundled, password-protected PDF asset and remembers the
 * last viewed position under a single preferences key. onCreate restores that position and loads
 * the viewer, onPageChanged sets the title, and onStop saves the position. A Firebase listener on
 * the "AdNetwork" node fills the ad ID fields and picks a Google or a Facebook banner. Once
 * loaded, the banner is attached and the PDF view gets a bottom margin.
 */
package com.qualetia.physicsforsciandeng;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class Hint extends AppCompatActivity implements OnPageChangeListener {
    private final String TAG = Main_Activity.class.getSimpleName();
    PDFView hint;
    AdRequest adRequest;
    private int savedPage;
    private AdView adView;
    /**
     * Opening position for the viewer, later updated by onPageChanged; it counts within the listed
     * pages, not within the whole PDF.
     */
    private int pageNumber = 0;
    /**
     * Filled by AdNetworkChild from the database model and read by the prepare methods, so no
     * banner is built before a child arrives.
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

        // The returned listener is the one passed in, kept so onDestroy can remove it.
        adNetworkChild = databaseReference.addChildEventListener(new AdNetworkChild());
        // The file is per activity class, so the single "retrievedPage" key does not collide with
        // Answers' per-chapter keys.
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);

        // Defaults to 0, so a first visit opens at the first listed page.
        savedPage = preferences.getInt("retrievedPage", 0);
        pageNumber = savedPage;
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        hint = findViewById(R.id.pdfHint);
        // pages lists PDF indices 1080 through 1135, 56 in all, and positions count from 0 within
        // that list; e.g. a saved 5 opens file index 1085.
        hint.fromAsset("is.pdf")
                .defaultPage(pageNumber)
                .pages(1080,1081,1082,1083,1084,1085,1086,1087,1088,1089,1090,1091,1092,1093,1094,1095,1096,1097,1098,1099,1100,1101,1102,1103,1104,1105,1106,1107,1108,1109
                        ,1110,1111,1112,1113,1114,1115,1116,1117,1118,1119,1120,1121,1122,1123,1124,1125,1126,1127,1128,1129,1130,1131,1132,1133,1134,1135)
                .password("techrk")
                .onPageChange(this)
                .nightMode(Main_Activity.isNightMode)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // The page is zero-based and shown plus one, so the first page reads "Answers, Page 1/56".
        setTitle(String.format("%s, Page %s/%s", "Answers", page + 1, pageCount));
    }

    /**
     * Initializes the Google Mobile Ads SDK, creates a banner for BannerId and requests an ad. The
     * banner is kept in adView for the pause, resume and destroy calls.
     */
    private void prepareGBanner() {
        MobileAds.initialize(this, SdkId.toString());
        final AdView mAdView = adView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(BannerId);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set just above, so this skips loading only when BannerId is null.
        if (mAdView.getAdSize() != null && mAdView.getAdUnitId() != null) {
            mAdView.loadAd(adRequest);
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ad_View).setVisibility(View.VISIBLE);
                // A refresh calls onAdLoaded again for the banner that is already shown.
                if (mAdView.getParent() == null)
                    ((LinearLayout) findViewById(R.id.ad_View)).addView(mAdView);
                PDFView view = findViewById(R.id.pdfHint);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Gives the PDF view a 140-pixel bottom margin once a banner is shown;
                // requestLayout applies it.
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
     * Builds a 50 dp high Facebook banner and keeps it in fbAdView for onDestroy. The view joins
     * the fb_banner container only on a successful load.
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
        // Stores the position within the listed pages, matching what defaultPage reads on the next
        // onCreate.
        savedPage = hint.getCurrentPage();
        editor.putInt("retrievedPage", savedPage);
        editor.apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen on the up arrow enabled in onCreate, then still defers to super.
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
        // Detaching the listener keeps later AdNetwork children from building banners for this
        // finished activity.
        databaseReference.removeEventListener(adNetworkChild);
        super.onDestroy();
    }

    private class AdNetworkChild implements ChildEventListener{


        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
            // Runs for each existing child when the listener attaches and for each later one, so
            // every child overwrites the IDs and builds another banner.
            Model model = dataSnapshot.getValue(Model.class);

            SdkId = model.getGsdkID();
            BannerId = model.getGbannerID();
            FullscreenId = model.getGfsID();
            FbBannerId = model.getFbbannerID();
            FbFullscreenId = model.getFbfsID();

            String isgad= model.getIsGAds();
            // Only the exact string "true" picks Google; null or any other value leads to the
            // Facebook banner.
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

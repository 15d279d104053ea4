/*
 * Sets up the home screen through data binding and fills a vertical list with six cards built from
 * three parallel arrays. It then requests a banner into the ads container and starts
 * CommonApiCall.getFirebaseCall. The menu button opens the start-side drawer, and Back closes that
 * drawer before it leaves the screen. Each resume reloads the static night-mode flag from
 * preferences.
 */
package com.qualetia.physicsforsciandeng.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetia.physicsforsciandeng.Adapter.SubMainCard_Adapter;
import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.Class.CommonApiCall;
import com.qualetia.physicsforsciandeng.Class.Constants;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.Model.SubMainCardModel;
import com.qualetia.physicsforsciandeng.R;
import com.qualetia.physicsforsciandeng.databinding.ActivityMainActivityBinding;

import java.util.ArrayList;

/**
 * Home screen: one card per part of the book, the banner slot and the drawer.
 */
public class Main_Activity extends AppCompatActivity {

    /**
     * This is static, so it outlives this instance. It stays false until the first onResume has
     * read the preference.
     */
    public static boolean isNightMode;

    ActivityMainActivityBinding binding;
    Main_Activity context = Main_Activity.this;
    ArrayList<SubMainCardModel> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any binding access below, because the binding's fields are the
        // views of activity_main_activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_activity);

        binding.toolbarMain.imgMenu.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));

        // Card i opens the chapters that Cluster_Activity lists for selectedCardPos i.
        String[] subName = getResources().getStringArray(R.array.toolbarItem);
        int[] img = {R.drawable.img_sub1, R.drawable.img_sub2, R.drawable.img_sub3,
                R.drawable.img_sub4, R.drawable.img_sub5, R.drawable.img_sub6};
        String[] des = {"Chapters 1 - 14", "Chapters 15 - 18", "Chapters 19 - 22",
                "Chapters 23 - 34", "Chapters 35 - 38", "Chapters 39 - 48"};
        // img sets the count at six, so subName and des must each hold at least six entries or
        // this throws ArrayIndexOutOfBoundsException. For example, i = 2 pairs img_sub3 with the
        // third toolbarItem string and "Chapters 19 - 22".
        for (int i = 0; i < img.length; i++) {
            arrayList.add(new SubMainCardModel(img[i], subName[i], des[i]));
        }
        binding.rvSub.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the list that was already filled above, so all six cards show on the
        // first layout pass.
        binding.rvSub.setAdapter(new SubMainCard_Adapter(context, arrayList));

        AdsUtils.showGoogleBannerAd(context, binding.llAds, getWindowManager());
        CommonApiCall.getFirebaseCall(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the key has never been saved, the flag reads false.
        isNightMode = PreferenceHelper.getBoolean(Constants.is_night_mode, false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is shut does Back fall through to
        // the default handling.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}

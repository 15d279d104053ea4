/*
 * Shows the chapter list for the subject card picked earlier, whose index is in
 * Variables.selectedCardPos. onCreate loads the chapter label arrays and sets the toolbar title.
 * It saves the subject folder name in preferences and creates that folder under Global.path. It
 * then builds the RecyclerView and fills the shared pdfList. setupRecyclerView must run before
 * preparePDFData, because the latter notifies the adapter that the former creates, and both work
 * on the same list instance.
 */
package com.qualetia.physicsforsciandeng.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsforsciandeng.Adapter.PDFChList_Adapter;
import com.qualetia.physicsforsciandeng.Application.Global;
import com.qualetia.physicsforsciandeng.Application.Variables;
import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.Class.SmartUtils;
import com.qualetia.physicsforsciandeng.Model.PdfListModel;
import com.qualetia.physicsforsciandeng.R;
import com.qualetia.physicsforsciandeng.databinding.ActivityClusterBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Cluster_Activity extends AppCompatActivity {

    ActivityClusterBinding binding;
    /**
     * strCardId stays empty in this class and is passed to the adapter as it is.
     */
    String strDirectoryPath = "", strCardId = "";
    PDFChList_Adapter PDFChList_adapter;
    /**
     * This is the same list instance the adapter shows, so appending to it and then notifying the
     * adapter is enough to update the rows.
     */
    List<PdfListModel> pdfList = new ArrayList<>();
    Cluster_Activity context = Cluster_Activity.this;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cluster);

        binding.toolbar.imgBack.setOnClickListener(v->{
            onBackPressed();
        });

        // The label arrays must be loaded before preparePDFData indexes them. Each array needs at
        // least as many entries as its subject's chapter range: 14, 4, 4, 12, 4 and 10.
        subILabel = getResources().getStringArray(R.array.subICh);
        subIILabel = getResources().getStringArray(R.array.subIICh);
        subIIILabel = getResources().getStringArray(R.array.subIIICh);
        subIVLabel = getResources().getStringArray(R.array.subIVCh);
        subVLabel = getResources().getStringArray(R.array.subVCh);
        subVILabel = getResources().getStringArray(R.array.subVICh);
        toolbar_label = getResources().getStringArray(R.array.toolbarItem);
        // toolbar_label is indexed by card position, so it needs an entry for every position that
        // can be chosen.
        binding.toolbar.txtToolbar.setText(toolbar_label[Variables.selectedCardPos]);
        // Download_Activity reads this "folder" preference to build its folder path; for example,
        // card 3 stores "sub3/".
        PreferenceHelper.putString("folder", "sub" + Variables.selectedCardPos + "/");
        // For card 3 this gives Global.path + "/sub3/", the same path that setupRecyclerView hands
        // to the adapter.
        strDirectoryPath = Global.path + "/sub" + Variables.selectedCardPos + "/";
        File file = new File(strDirectoryPath);
        // mkdirs also creates missing parent folders and returns false when the folder already
        // exists; the exists check then retries once.
        file.mkdirs();
        if (!file.exists()) {
            file.mkdirs();
        }
        // The adapter has to exist before preparePDFData calls notifyDataSetChanged on it.
        setupRecyclerView();
        preparePDFData();
        AdsUtils.showGoogleBannerAd(context, binding.llAds, getWindowManager());
    }

    String[] subILabel;
    String[] subIIILabel;
    String[] subIVLabel;
    String[] subVLabel;
    String[] subVILabel;
    String[] subIILabel;
    String[] toolbar_label;

    // Each subject covers a fixed range of chapter numbers on the server
    private void preparePDFData() {

        // Chapters are numbered 1 to 48 across six subjects, and the label index is i minus the
        // first number of the range. For card 1, chapter 15 uses subIILabel[0], getUrl()+"15.pdf"
        // and getUrl()+"Solutions/15.pdf". A card position outside 0 to 5 leaves the list empty.
        if (Variables.selectedCardPos == 0){
            for (int i = 1; i<=14; i++){

                PdfListModel model = new PdfListModel(subILabel[i-1], SmartUtils.getUrl() + i + ".pdf",
                        SmartUtils.getUrl() + "Solutions/" + i + ".pdf", "", "");
                pdfList.add(model);

            }
        }else if (Variables.selectedCardPos == 1){
            for (int i = 15; i<=18; i++){

                PdfListModel model = new PdfListModel(subIILabel[i-15], SmartUtils.getUrl() + i + ".pdf",
                        SmartUtils.getUrl() + "Solutions/" + i + ".pdf", "", "");
                pdfList.add(model);

            }
        }else if (Variables.selectedCardPos == 2){
            for (int i = 19; i<=22; i++){

                PdfListModel model = new PdfListModel(subIIILabel[i-19], SmartUtils.getUrl() + i + ".pdf",
                        SmartUtils.getUrl() + "Solutions/" + i + ".pdf", "", "");
                pdfList.add(model);

            }
        }else if (Variables.selectedCardPos == 3){
            for (int i = 23; i<=34; i++){

                PdfListModel model = new PdfListModel(subIVLabel[i-23], SmartUtils.getUrl() + i + ".pdf",
                        SmartUtils.getUrl() + "Solutions/" + i + ".pdf", "", "");
                pdfList.add(model);

            }
        }else if (Variables.selectedCardPos == 4){
            for (int i = 35; i<=38; i++){

                PdfListModel model = new PdfListModel(subVLabel[i-35], SmartUtils.getUrl() + i + ".pdf",
                        SmartUtils.getUrl() + "Solutions/" + i + ".pdf", "", "");
                pdfList.add(model);

            }
        }else if (Variables.selectedCardPos == 5){
            for (int i = 39; i<=48; i++){

                PdfListModel model = new PdfListModel(subVILabel[i-39], SmartUtils.getUrl() + i + ".pdf",
                        SmartUtils.getUrl() + "Solutions/" + i + ".pdf", "", "");
                pdfList.add(model);

            }
        }
        // The adapter is notified once, after every chapter of the range has been appended.
        PDFChList_adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        // Nested scrolling is turned off and the size is fixed because the list's own content
        // never changes the RecyclerView's bounds.
        binding.recyclerPdfList.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.recyclerPdfList.setLayoutManager(linearLayoutManager);
        binding.recyclerPdfList.setHasFixedSize(true);
        // The adapter receives the subject title, the subject folder path (the same value as
        // strDirectoryPath) and the empty card id.
        PDFChList_adapter = new PDFChList_Adapter(pdfList, toolbar_label[Variables.selectedCardPos],
                Global.path + "/sub" + Variables.selectedCardPos + "/", strCardId, context);
        binding.recyclerPdfList.setAdapter(PDFChList_adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter rebinds every row when the user returns from another screen; on first launch
        // this runs after onCreate, so the adapter already exists.
        PDFChList_adapter.notifyDataSetChanged();
    }
}

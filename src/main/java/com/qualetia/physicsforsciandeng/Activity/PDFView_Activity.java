/*
 * Shows a chapter PDF read from a local file path passed in the Intent, and lets the reader
 * bookmark pages, change view options, jump to a page, print, share a screenshot and open the
 * matching solution PDF. onCreate reads the extras, and reading them loads the document through
 * setPDF; it then sets up the toolbar. Each option toggle changes a field and reloads the whole
 * document through setPDF, starting at pageNumber, which onPageChanged keeps current. Bookmarks
 * are rows reached through cartDaoPDF, keyed by Variables.selectedCardPos, strChapterId and a
 * 1-based page string. The last viewed page is written to preferences in onStop and read back when
 * the chapterId extra is present.
 */
package com.qualetia.physicsforsciandeng.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.qualetia.physicsforsciandeng.Adapter.BMPDFPageList_Adapter;
import com.qualetia.physicsforsciandeng.Adapter.PdfDocumentAdapter;
import com.qualetia.physicsforsciandeng.Application.Variables;
import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.Class.Constants;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.Class.SmartUtils;
import com.qualetia.physicsforsciandeng.R;
import com.qualetia.physicsforsciandeng.RoomDataBase.CartDatabase;
import com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartDaoPDF;
import com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartEntityPDF;
import com.qualetia.physicsforsciandeng.databinding.ActivityPdfviewBinding;
import com.qualetia.physicsforsciandeng.databinding.BottomBookmarkListSheetBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFView_Activity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener {
    // Defining Variables
    ActivityPdfviewBinding binding;
    /**
     * The activity itself, used both as the Context and as the page-change, load and error
     * listener handed to the PDF view.
     */
    PDFView_Activity context = PDFView_Activity.this;
    CartDaoPDF cartDaoPDF;
    BottomSheetDialog dialog;
    /**
     * Holds only the bookmarks shown in the currently open bottom sheet and is rebuilt each time
     * the sheet opens; its positions must match the adapter's so that deletes remove the right
     * row.
     */
    public List<CartEntityPDF> mArray;

    /**
     * An empty strSolutionPath hides the solution hint card; strChapterId stays empty when no
     * chapterId extra is given, and bookmark lookups then use the empty string.
     */
    String strSolutionPath = "", strTitle = "", strTitle_Solution = "", strPDFuri = "";
    File fileChapter;
    String strChapterId = "";
    /**
     * 0-based index of the page on screen, also passed as the default page to setPDF so reloads
     * keep the position; bookmarks store it as pageNumber + 1.
     */
    Integer pageNumber = 0;
    Integer savedPage;
    /**
     * Only night mode is saved and restored; swipe, snap and fling start as false each time the
     * screen opens.
     */
    boolean is_night_mode = false, swipeMode = false, pageSnap = false, pageFling = false;
    /**
     * Chapter part of the saved-page preference key; it stays empty when there is no chapterId
     * extra, so all such chapters of one card share a key.
     */
    String pageTrack = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before getIntentData, because reading PDF_URL loads the document
        // into binding.pdfView and may hide the hint card.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdfview);
        cartDaoPDF = CartDatabase.getInstance(context).cartDaoPDF();

        // Extras are read before init, because init shows strTitle in the toolbar.
        getIntentData();
        init();
        setClickListener();
        // Called with false, so it opens nothing here.
        getBookmarkData(false);
    }

    /**
     * Only opens the bookmark sheet when true; the list is built inside showBookmarkList.
     */
    private void getBookmarkData(boolean isFromBottomList) {
        if (isFromBottomList) showBookmarkList();
    }

    private void restoreSavedPage() {
        // Key example: selectedCardPos 2 with chapter id "5" gives "retrievedPage25"; with no
        // stored value the default 0 opens the first page.
        savedPage = PreferenceHelper.getInt("retrievedPage" + Variables.selectedCardPos + pageTrack, 0);
        pageNumber = savedPage;
    }

    private void init() {

        binding.toolbar.txtChapterName.setText(strTitle);
        binding.toolbar.txtChapterName.setSelected(true);
        binding.toolbar.imgAddbookmark.setVisibility(View.VISIBLE);
        binding.toolbar.imgMore.setVisibility(View.VISIBLE);

        AdsUtils.showGoogleBannerAd(this, binding.llAds, getWindowManager());
    }

    /* Set ClickListeners on all Views */
    private void setClickListener() {
        binding.toolbar.imgMore.setOnClickListener(this);
        binding.toolbar.imgAddbookmark.setOnClickListener(this);
        binding.cardHint.setOnClickListener(this);
        binding.toolbar.imgBack.setOnClickListener(this);
    }

    private void getIntentData() {
        // Read first, so that pageNumber is restored before PDF_URL below calls setPDF, and so the
        // hint check below can test the chapter id.
        if (getIntent().hasExtra("chapterId")) {
            strChapterId = getIntent().getStringExtra("chapterId");
            pageTrack = getIntent().getStringExtra("chapterId");
            restoreSavedPage();
        }
        if (getIntent().hasExtra("PDF_TITLE_CH"))
            strTitle = getIntent().getStringExtra("PDF_TITLE_CH");

        if (getIntent().hasExtra("PDF_SOL_URL")) {
            strSolutionPath = getIntent().getStringExtra("PDF_SOL_URL");
            // Hides the solution hint when there is no solution path or the chapter is one of the
            // two named sections; without a PDF_SOL_URL extra the card keeps its layout
            // visibility.
            if (strSolutionPath.equals("") || strChapterId.equalsIgnoreCase("Appendices") || strChapterId.equalsIgnoreCase("Answers To Quick Quizzes & Odd-Numbered Problems"))
                binding.cardHint.setVisibility(View.GONE);
            else binding.cardHint.setVisibility(View.VISIBLE);
        }
        if (getIntent().hasExtra("PDF_TITLE_SOL"))
            strTitle_Solution = getIntent().getStringExtra("PDF_TITLE_SOL");

        if (getIntent().hasExtra("PDF_URL")) {
            strPDFuri = getIntent().getStringExtra("PDF_URL");
            fileChapter = new File(strPDFuri);

            // Night mode comes from preferences, while the other view options use their false
            // defaults.
            is_night_mode = PreferenceHelper.getBoolean(Constants.is_night_mode, false);
            setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        // The metadata returned here is not used.
        binding.pdfView.getDocumentMeta();
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.cardHint:
                // Hands the chapter and solution details to the solution screen; chapterSolID is
                // the chapter id with "SOL" appended, so "5" becomes "5SOL".
                Intent intent = new Intent(context, PDFView_Solution_Activity.class);
                intent.putExtra("PDF_SOL_URL", strSolutionPath);
                intent.putExtra("PDF_TITLE_CH", strTitle);
                intent.putExtra("PDF_TITLE_SOL", strTitle_Solution);
                intent.putExtra("chapterSolID", strChapterId + "SOL");

                // Night mode is sent as "1" or "0", but onActivityResult reads the returned value
                // by comparing it with "true".
                if (is_night_mode) intent.putExtra("IS_NIGHT_MODE", "1");
                else intent.putExtra("IS_NIGHT_MODE", "0");

                // Full screen is inferred from the toolbar being hidden, which is how the
                // fullscreen menu item enters that state.
                if (binding.llToolbar.getVisibility() == View.VISIBLE) {
                    intent.putExtra("IS_FULL_SCREEN", "false");
                } else {
                    intent.putExtra("IS_FULL_SCREEN", "true");
                }
                // Request code 100 is the one onActivityResult acts on.
                startActivityForResult(intent, 100);
                break;

            case R.id.imgAddbookmark:
                addBookmarkAlert();
                break;

            case R.id.imgMore:
                PopupMenu popupMenu = new PopupMenu(context, binding.toolbar.imgMore);
                popupMenu.getMenuInflater().inflate(R.menu.pdf_menu, popupMenu.getMenu());

                Menu menu = popupMenu.getMenu();
                // In each pair of items only the one that switches away from the current state is
                // shown; with night mode on, only the day-mode item is visible.
                if (is_night_mode) {
                    menu.findItem(R.id.menu_dayMode).setVisible(true);
                    menu.findItem(R.id.menu_nightMode).setVisible(false);
                } else {
                    menu.findItem(R.id.menu_dayMode).setVisible(false);
                    menu.findItem(R.id.menu_nightMode).setVisible(true);
                }
                if (swipeMode) {
                    menu.findItem(R.id.menu_swipeOn).setVisible(false);
                    menu.findItem(R.id.menu_swipeOff).setVisible(true);
                } else {
                    menu.findItem(R.id.menu_swipeOn).setVisible(true);
                    menu.findItem(R.id.menu_swipeOff).setVisible(false);
                }
                if (pageSnap) {
                    menu.findItem(R.id.menu_pageSnapOn).setVisible(false);
                    menu.findItem(R.id.menu_pageSnapOff).setVisible(true);
                } else {
                    menu.findItem(R.id.menu_pageSnapOn).setVisible(true);
                    menu.findItem(R.id.menu_pageSnapOff).setVisible(false);
                }
                if (pageFling) {
                    menu.findItem(R.id.menu_pageFlingOn).setVisible(false);
                    menu.findItem(R.id.menu_pageFlingOff).setVisible(true);
                } else {
                    menu.findItem(R.id.menu_pageFlingOn).setVisible(true);
                    menu.findItem(R.id.menu_pageFlingOff).setVisible(false);
                }
                // Items are matched by comparing their titles with string resources, not by id.
                // Each toggle stores the new value in its field and reloads the document from
                // pageNumber.
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (getResources().getString(R.string.show_bookmark).equals(item.getTitle()))
                        getBookmarkData(true);
                    else if (getResources().getString(R.string.fullscreen).equals(item.getTitle())) {
                        binding.llToolbar.setVisibility(View.GONE);
                        // Full screen hides the toolbar and sets the window flag; onBackPressed
                        // undoes both.
                        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else if (getResources().getString(R.string.night_mode).equals(item.getTitle())) {
                        is_night_mode = true;
                        setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
                    } else if (getResources().getString(R.string.day_mode).equals(item.getTitle())) {
                        is_night_mode = false;
                        setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
                    } else if (getResources().getString(R.string.swipeH_on).equals(item.getTitle())) {
                        swipeMode = true;
                        setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
                    } else if (getResources().getString(R.string.swipeH_off).equals(item.getTitle())) {
                        swipeMode = false;
                        setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
                    } else if (getResources().getString(R.string.pageSnapOn).equals(item.getTitle())) {
                        pageSnap = true;
                        setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
                    } else if (getResources().getString(R.string.pageSnapOff).equals(item.getTitle())) {
                        pageSnap = false;
                        setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
                    } else if (getResources().getString(R.string.pageFlingOn).equals(item.getTitle())) {
                        pageFling = true;
                        setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
                    } else if (getResources().getString(R.string.pageFlingOff).equals(item.getTitle())) {
                        pageFling = false;
                        setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
                    } else if (getResources().getString(R.string.jump_to).equals(item.getTitle())) {
                        openJumpTo_Dialog();
                    } else if (getResources().getString(R.string.take_screen_shot).equals(item.getTitle()))
                        checkPermissionWithDexter_STORAGE();
                    else if (getResources().getString(R.string.print_doc).equals(item.getTitle()))
                        printDoc();
                    // Returning true consumes the click, including for titles that match nothing.
                    return true;
                });
                popupMenu.show();

                break;
        }
    }

    /**
     * Passes the chapter file path as text to PdfDocumentAdapter; any exception while starting the
     * print job only shows a short toast.
     */
    private void printDoc() {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        try {
            printManager.print("Document", new PdfDocumentAdapter(context, fileChapter + ""), new PrintAttributes.Builder().build());
        } catch (Exception e) {
            Toast.makeText(context, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    public void showBookmarkList() {
        // A new bottom sheet is built on each call, with bookmarks in a 4-column grid.
        dialog = new BottomSheetDialog(context);
        final BottomBookmarkListSheetBinding bindingList = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_bookmark_list_sheet, null, false);
        dialog.setContentView(bindingList.getRoot());

        bindingList.imgCancel.setOnClickListener(view -> dialog.dismiss());
        bindingList.rvBookmarkList.setNestedScrollingEnabled(false);
        bindingList.rvBookmarkList.setLayoutManager(new GridLayoutManager(context, 4));
        bindingList.rvBookmarkList.setHasFixedSize(true);

        mArray = new ArrayList<>();
        // The full table is fetched again on each loop check and each access; a row is kept when
        // subCardId equals selectedCardPos as text and chapterId equals strChapterId, ignoring
        // case.
        for (int i = 0; i < cartDaoPDF.getDataFromPDF().size(); i++) {
            if (cartDaoPDF.getDataFromPDF().get(i).subCardId.equalsIgnoreCase(String.valueOf(Variables.selectedCardPos)) && cartDaoPDF.getDataFromPDF().get(i).chapterId.equalsIgnoreCase(strChapterId)) {
                mArray.add(cartDaoPDF.getDataFromPDF().get(i));
            }
        }
        final BMPDFPageList_Adapter BMPDFPageList_adapter = new BMPDFPageList_Adapter(context, mArray, String.valueOf(Variables.selectedCardPos), strChapterId);
        bindingList.rvBookmarkList.setAdapter(BMPDFPageList_adapter);

        BMPDFPageList_adapter.setOnItemClickListener(new BMPDFPageList_Adapter.OnItemClickListener() {
            @Override
            public void onItemPageClick(String strPage) {
                // Bookmarks hold 1-based page strings while jumpTo takes a 0-based index, so "12"
                // jumps with animation to index 11.
                binding.pdfView.jumpTo(Integer.parseInt(strPage) - 1, true);
            }

            @Override
            public void onItemPageDeleteClick(String strPage, int pos) {
                // The parse and format round trip turns the stored string into its plain integer
                // form, so "07" is looked up as "7".
                CartEntityPDF data = cartDaoPDF.checkPDFIfExists(String.valueOf(Variables.selectedCardPos), strChapterId, String.valueOf(Integer.parseInt(strPage)));
                if (data != null) {
                    // The item is removed from the list and the adapter before the row is deleted;
                    // the range update rebinds the shifted items, so removing position 1 of 5
                    // rebinds 3 items starting at 1.
                    mArray.remove(pos);
                    BMPDFPageList_adapter.notifyItemRemoved(pos);
                    BMPDFPageList_adapter.notifyItemRangeChanged(pos, mArray.size() - pos);
                    cartDaoPDF.deleteFromPDF(data);
                }
                // If the removed page is the one on screen, the toolbar icon is reset; this runs
                // even when no row was found.
                if (pageNumber + 1 == Integer.parseInt(strPage))
                    binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_uncheck));
            }
        });
        dialog.show();
    }

    private void addBookmarkAlert() {
        // Toggles the bookmark for the current page, deleting an existing row or adding a new one
        // and updating the icon. The lookup uses pageNumber + 1 and the insert uses
        // getCurrentPage() + 1; these agree once onPageChanged has run for the page shown.
        CartEntityPDF data = cartDaoPDF.checkPDFIfExists(String.valueOf(Variables.selectedCardPos), strChapterId, pageNumber + 1 + "");
        if (data != null) {
            cartDaoPDF.deleteFromPDF(data);
            binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_uncheck));
        } else {
            CartEntityPDF cart = new CartEntityPDF();
            cart.subCardId = String.valueOf(Variables.selectedCardPos);
            cart.chapterId = strChapterId;
            cart.pageNumber = binding.pdfView.getCurrentPage() + 1 + "";
            cartDaoPDF.addToDatabase(cart);
            binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // Shows a 1-based counter, so page index 0 of a 20-page file reads "1/20".
        binding.toolbar.txtPageNumber.setText((page + 1) + "/" + pageCount);

        // The icon shows whether the new page already has a bookmark row.
        CartEntityPDF data = cartDaoPDF.checkPDFIfExists(String.valueOf(Variables.selectedCardPos), strChapterId, pageNumber + 1 + "");
        if (data != null) {
            binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
        } else {
            binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_uncheck));
        }
    }

    /* Methods to Check Runtime Permissions */
    // The below code is to check and grant runtime permissions for STORAGE_PERMISSION
    private void checkPermissionWithDexter_STORAGE() {
        // Asks for both storage permissions and takes the screenshot only when all are granted; if
        // any is permanently denied, a dialog that cannot be cancelled offers the app's details
        // settings screen.
        Dexter.withActivity(context).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted())
                    screenShot();

                if (report.isAnyPermissionPermanentlyDenied()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setMessage("If you deny permission, you can't use this service" + "\n\n" + "Go to [Setting] > [Permission] > [Allow Storage]").setCancelable(false).setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 1000);
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // No rationale is shown; the request simply continues.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    private void screenShot() {
        // Captures only the PDF view, not the toolbar, and names the image after the title and
        // 1-based page, so title "Ch1" at index 3 becomes "Ch1_4.PNG".
        Bitmap bitmap = loadBitmapFromView(binding.pdfView);
        String imgPath = saveToSdCard(bitmap, strTitle + "_" + (pageNumber + 1), this, "screenshots");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The image lives in app-private storage, so every activity that can receive an image
        // share is granted read and write access to its FileProvider URI, whose authority is the
        // package name plus ".fileProvider".
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, FileProvider.getUriForFile(PDFView_Activity.this, getPackageName() + ".fileProvider", new File(imgPath)), Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(PDFView_Activity.this, getPackageName() + ".fileProvider", new File(imgPath)));
        startActivity(Intent.createChooser(intent, "Share image using"));
    }

    /**
     * Draws the view into a bitmap of its current size; Bitmap.createBitmap throws when the width
     * or height is 0, so the view must already be laid out.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    public static String saveToSdCard(Bitmap bitmap, String filename, Context context, String folderName) {
        // Writes to the app's internal files directory; the folder is created when missing, and
        // the result of mkdir is not checked.
        File sd = context.getFilesDir();

        File dest = new File(sd.getAbsoluteFile(), folderName);
        dest.mkdir();

        File file = new File(dest.getAbsoluteFile(), filename + ".PNG");
        // An existing file with the same name is deleted, so a new screenshot of the same page
        // replaces the old one.
        if (file.exists()) {
            file.delete();
            file = new File(dest.getAbsoluteFile(), filename + ".PNG");
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            // A failed write is only printed, and the path below is still returned.
            e.printStackTrace();
        }
        // The returned path is built from the same folder and name as the file written above.
        return dest.getAbsoluteFile() + "/" + filename + ".PNG";
    }

    /**
     * Each call starts a fresh load of the file, so every option change reloads the document;
     * defaultPage(pageNumber) keeps the reader on the current page. The parameters shadow the
     * fields of the same names.
     */
    private void setPDF(boolean is_night, boolean swipeMode, boolean pageSnap, boolean pageFling) {
        // The document is opened with the password returned by SmartUtils.getKey().
        binding.pdfView.fromFile(fileChapter)
                .defaultPage(pageNumber)
                .onPageChange(context)
                .password(SmartUtils.getKey())
                .onLoad(context)
                .swipeHorizontal(swipeMode)
                .pageSnap(pageSnap)
                .pageFling(pageFling)
                .nightMode(is_night)
                .enableAntialiasing(true)
                .fitEachPage(true)
                .scrollHandle(new DefaultScrollHandle(context))
                .onPageError(context)
                .load();
    }

    /**
     * Asks for a page number in a dialog that cannot be cancelled by tapping outside; empty input
     * does nothing.
     */
    private void openJumpTo_Dialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.jumpto_input_dialog_box, null);
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
        alert.setView(view);
        alert.setCancelable(false).setPositiveButton("Jump", (dialog, which) -> {
            EditText edt_jumpTo = view.findViewById(R.id.edt_jumpTo);
            if (!edt_jumpTo.getText().toString().equals("")) {
                // The entered number is 1-based, so "7" jumps to index 6.
                int i = (Integer.parseInt(edt_jumpTo.getText().toString())) - 1;
                binding.pdfView.jumpTo(i, true);
            }
        }).setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        android.app.AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back first leaves full screen; only a back press with the toolbar visible closes the
        // screen and saves night mode.
        if (binding.llToolbar.getVisibility() == View.GONE) {
            binding.llToolbar.setVisibility(View.VISIBLE);
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            super.onBackPressed();
            // Night mode is saved only when leaving through back, not on other exits.
            PreferenceHelper.putBoolean(Constants.is_night_mode, is_night_mode);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The 0-based current page is saved on every stop, under the same key restoreSavedPage
        // reads.
        savedPage = binding.pdfView.getCurrentPage();
        PreferenceHelper.putInt("retrievedPage" + Variables.selectedCardPos + pageTrack, savedPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK result from the solution screen is used; night mode becomes true when
        // the returned extra equals "true", and the document reloads with it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            is_night_mode = intent.getStringExtra("IS_NIGHT_MODE").equals("true");
            setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
        }
    }
}

/*
 * Shows a solution PDF from a local file path passed in the launching intent, opened with the
 * password from SmartUtils.getKey(), and lets the reader bookmark pages, change viewing options,
 * jump to a page, print, and share a screenshot. onCreate reads the extras, which restore the
 * chapter's last page into pageNumber and then load the document through setPDF. Each later option
 * change calls setPDF again with the current pageNumber as the start page, so the reading position
 * survives the reload. Bookmarks are Room rows keyed by the selected card position, the chapter id
 * and a one-based page string, and the toolbar icon is refreshed on every page change. onStop
 * writes the page reached to preferences, and back navigation returns the night-mode choice to the
 * caller.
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
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.Settings;
import android.util.Log;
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
import com.qualetia.physicsforsciandeng.Adapter.BMSOLPageList_Adapter;
import com.qualetia.physicsforsciandeng.Adapter.PdfDocumentAdapter;
import com.qualetia.physicsforsciandeng.Application.Variables;
import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.Class.SmartUtils;
import com.qualetia.physicsforsciandeng.R;
import com.qualetia.physicsforsciandeng.RoomDataBase.CartDatabase;
import com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartDaoSolution;
import com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartEntitySolution;
import com.qualetia.physicsforsciandeng.databinding.ActivityPdfviewSolutionBinding;
import com.qualetia.physicsforsciandeng.databinding.BottomBookmarkListSheetBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own page-change, load, page-error and click listener, so setPDF and
 * setClickListener pass the activity itself as each listener.
 */
public class PDFView_Solution_Activity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener {

    /**
     * The activity itself, kept in a field so inner listeners and dialog builders can use it as
     * the Context.
     */
    PDFView_Solution_Activity context = PDFView_Solution_Activity.this;
    ActivityPdfviewSolutionBinding binding;
    /**
     * Each string starts as "", so a missing extra leaves an empty title or chapter id rather than
     * null.
     */
    String strTitle_Solution = "", strPDFuri = "", strChapterSolID = "", strTitle = "";
    File fileSolution;
    /**
     * pageNumber is the zero-based page on screen and the start page for every setPDF reload;
     * bookmark lookups add 1 to it. savedPage stays null until restoreSavedPage or onStop sets it.
     */
    Integer pageNumber = 0, savedPage;
    BottomSheetDialog dialog;
    CartDaoSolution cartDaoSolution;
    public List<CartEntitySolution> mArray;

    /**
     * The four viewing flags all start false; the popup menu offers only the item that flips each
     * flag, and every flip reloads the document.
     */
    boolean is_night_mode = false, swipeMode = false, pageSnap = false, pageFling = false;
    /**
     * Suffix of the preferences key under which the last page is stored.
     */
    String pageTrack = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_pdfview_solution);
        // The DAO must be set before getIntentData, because the extras can start a load whose
        // page-change callback queries cartDaoSolution.
        cartDaoSolution = CartDatabase.getInstance(this).cartDaoSolution();

        // Runs before init, because init puts strTitle, which is set from the extras here, into
        // the toolbar.
        getIntentData();
        init();
        setClickListener();
        getBookmarkData(false);
    }

    private void init() {
        binding.toolbar.txtChapterName.setText(strTitle);
        binding.toolbar.txtChapterName.setSelected(true);
        binding.toolbar.imgAddbookmark.setVisibility(View.VISIBLE);
        binding.toolbar.imgMore.setVisibility(View.VISIBLE);

        // Places a banner ad in the llAds container.
        AdsUtils.showGoogleBannerAd(context, binding.llAds, getWindowManager());

    }

    private void getIntentData() {
        if (getIntent().hasExtra("PDF_TITLE_CH")) {
            strTitle = getIntent().getStringExtra("PDF_TITLE_CH");
        }
        if (getIntent().hasExtra("PDF_TITLE_SOL")) {
            strTitle_Solution = getIntent().getStringExtra("PDF_TITLE_SOL");
        }
        // Must stay ahead of the PDF_SOL_URL block: restoreSavedPage sets pageNumber, and setPDF
        // passes it as defaultPage, so the saved page only applies if this extra is handled first.
        // Without this extra pageTrack stays "" and all such documents share the key
        // "retrievedPage".
        if (getIntent().hasExtra("chapterSolID")) {
            strChapterSolID = getIntent().getStringExtra("chapterSolID");
            pageTrack = strChapterSolID;
            restoreSavedPage();
        }

        if (getIntent().hasExtra("IS_NIGHT_MODE")) {
            // Only the string "1" turns night mode on. Any other value leaves it off.
            // onBackPressed reports the mode back as "true" or "false" instead.
            is_night_mode = getIntent().getStringExtra("IS_NIGHT_MODE").equals("1");
        }

        if (getIntent().hasExtra("IS_FULL_SCREEN")) {
            // Only the exact string "true" hides the toolbar and goes full screen. Any other value
            // shows the toolbar.
            if (getIntent().getStringExtra("IS_FULL_SCREEN").equals("true")) {
                binding.llToolbar.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                binding.llToolbar.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (getIntent().hasExtra("PDF_SOL_URL")) {
            strPDFuri = getIntent().getStringExtra("PDF_SOL_URL");
            fileSolution = new File(strPDFuri);
            // The first load happens here, after the night-mode extra has been read, so the first
            // render uses it; swipe, snap and fling are still false at this point.
            setPDF(is_night_mode, swipeMode, pageSnap, pageFling);
        }
    }

    private void restoreSavedPage() {
        // restore the last page read for this chapter
        savedPage = PreferenceHelper.getInt("retrievedPage" + pageTrack, 0);
        pageNumber = savedPage;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The viewer reports zero-based pages: page 4 of 10 shows "5/10" and looks up the bookmark
        // for page string "5".
        pageNumber = page;
        binding.toolbar.txtPageNumber.setText((page + 1) + "/" + pageCount);
        // A non-null row means the current card, chapter and one-based page is bookmarked, so the
        // icon is shown as filled.
        if (cartDaoSolution.checkSolutionIfExists(String.valueOf(Variables.selectedCardPos), strChapterSolID, (pageNumber + 1) + "") != null) {
            binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
        } else {
            binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_uncheck));
        }
    }

    @Override
    public void loadComplete(int pages) {
        binding.pdfView.getDocumentMeta();
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Page render errors are only logged under the tag "PageError".
        Log.d("PageError", "onPageError: " + t.getMessage());
    }

    @Override
    public void onBackPressed() {
        // While full screen is active, the first back press only restores the toolbar; a second
        // press returns to the caller.
        if (binding.llToolbar.getVisibility() == View.GONE) {
            binding.llToolbar.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Night mode goes back as "true" or "false".
            Intent intent = new Intent();
            if (is_night_mode) {
                intent.putExtra("IS_NIGHT_MODE", "true");
            } else {
                intent.putExtra("IS_NIGHT_MODE", "false");
            }
            // The result is always RESULT_OK, carrying the night-mode setting chosen in this
            // screen.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void setClickListener() {
        binding.toolbar.imgMore.setOnClickListener(this);
        binding.toolbar.imgAddbookmark.setOnClickListener(this);
        binding.toolbar.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the toolbar view that was tapped.
        switch (v.getId()) {
            case R.id.imgAddbookmark:
                addBookmarkAlert();
                break;

            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.imgMore:
                PopupMenu popupMenu = new PopupMenu(context, binding.toolbar.imgMore);
                popupMenu.getMenuInflater().inflate(R.menu.pdf_menu, popupMenu.getMenu());
                Menu popupMenuItems = popupMenu.getMenu();
                // Print is always offered. Each pair below shows only the item that inverts the
                // current state.
                popupMenuItems.findItem(R.id.menu_print).setVisible(true);

                if (is_night_mode) {
                    popupMenuItems.findItem(R.id.menu_dayMode).setVisible(true);
                    popupMenuItems.findItem(R.id.menu_nightMode).setVisible(false);
                } else {
                    popupMenuItems.findItem(R.id.menu_dayMode).setVisible(false);
                    popupMenuItems.findItem(R.id.menu_nightMode).setVisible(true);
                }
                if (swipeMode) {
                    popupMenuItems.findItem(R.id.menu_swipeOff).setVisible(true);
                    popupMenuItems.findItem(R.id.menu_swipeOn).setVisible(false);
                } else {
                    popupMenuItems.findItem(R.id.menu_swipeOff).setVisible(false);
                    popupMenuItems.findItem(R.id.menu_swipeOn).setVisible(true);
                }
                if (pageSnap) {
                    popupMenuItems.findItem(R.id.menu_pageSnapOff).setVisible(true);
                    popupMenuItems.findItem(R.id.menu_pageSnapOn).setVisible(false);
                } else {
                    popupMenuItems.findItem(R.id.menu_pageSnapOff).setVisible(false);
                    popupMenuItems.findItem(R.id.menu_pageSnapOn).setVisible(true);
                }
                if (pageFling) {
                    popupMenuItems.findItem(R.id.menu_pageFlingOff).setVisible(true);
                    popupMenuItems.findItem(R.id.menu_pageFlingOn).setVisible(false);
                } else {
                    popupMenuItems.findItem(R.id.menu_pageFlingOff).setVisible(false);
                    popupMenuItems.findItem(R.id.menu_pageFlingOn).setVisible(true);
                }

                // Items are matched by title text against string resources, not by menu id, so a
                // menu title must equal its string resource exactly. An item that matches nothing
                // does nothing, but the click is still reported as handled.
                popupMenu.setOnMenuItemClickListener(menuItem -> {

                    if (getResources().getString(R.string.show_bookmark).equals(menuItem.getTitle())) {
                        getBookmarkData(true); // show bookmark list
                    } else if (getResources().getString(R.string.fullscreen).equals(menuItem.getTitle())) {
                        binding.llToolbar.setVisibility(View.GONE);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    } else if (getResources().getString(R.string.night_mode).equals(menuItem.getTitle())) {

                        is_night_mode = true;
                        // Each toggle stores the new flag and passes the same value straight to
                        // setPDF, which reloads the whole document at pageNumber.
                        setPDF(true, swipeMode, pageSnap, pageFling);

                    } else if (getResources().getString(R.string.day_mode).equals(menuItem.getTitle())) {

                        is_night_mode = false;
                        setPDF(false, swipeMode, pageSnap, pageFling);

                    } else if (getResources().getString(R.string.swipeH_on).equals(menuItem.getTitle())) {

                        swipeMode = true;
                        setPDF(is_night_mode, true, pageSnap, pageFling);

                    } else if (getResources().getString(R.string.swipeH_off).equals(menuItem.getTitle())) {

                        swipeMode = false;
                        setPDF(is_night_mode, false, pageSnap, pageFling);

                    } else if (getResources().getString(R.string.pageSnapOn).equals(menuItem.getTitle())) {

                        pageSnap = true;
                        setPDF(is_night_mode, swipeMode, true, pageFling);

                    } else if (getResources().getString(R.string.pageSnapOff).equals(menuItem.getTitle())) {

                        pageSnap = false;
                        setPDF(is_night_mode, swipeMode, false, pageFling);

                    } else if (getResources().getString(R.string.pageFlingOn).equals(menuItem.getTitle())) {

                        pageFling = true;
                        setPDF(is_night_mode, swipeMode, pageSnap, true);

                    } else if (getResources().getString(R.string.pageFlingOff).equals(menuItem.getTitle())) {

                        pageFling = false;
                        setPDF(is_night_mode, swipeMode, pageSnap, false);

                    } else if (getResources().getString(R.string.jump_to).equals(menuItem.getTitle())) {

                        openJumpTo_Dialog();

                    } else if (getResources().getString(R.string.take_screen_shot).equals(menuItem.getTitle())) {

                        checkPermissionWithDexter_STORAGE(); // request storage permissions and take a screenshot

                    } else if (getResources().getString(R.string.print_doc).equals(menuItem.getTitle())) {

                        printDoc();
                    }
                    return true;
                });
                popupMenu.show();
                break;
        }
    }

    private void printDoc() {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        try {
            // The adapter gets the file's path as a string. Any exception from building the
            // adapter or starting the print job only shows a toast.
            PrintDocumentAdapter printAdapter = new PdfDocumentAdapter(context, "" + fileSolution);
            printManager.print("Document", printAdapter, new PrintAttributes.Builder().build());

        } catch (Exception ex) {
            Toast.makeText(context, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    private void addBookmarkAlert() {
        // Toggles the bookmark for the page on screen: an existing row is deleted, otherwise a new
        // one is inserted.
        CartEntitySolution cartEntity = cartDaoSolution.checkSolutionIfExists(String.valueOf(Variables.selectedCardPos), strChapterSolID, (pageNumber + 1) + "");
        if (cartEntity != null) {
            cartDaoSolution.deleteFromSolution(cartEntity);
            binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_uncheck));
        } else {
            CartEntitySolution cartEntitySolution = new CartEntitySolution();
            cartEntitySolution.chapterId = strChapterSolID;
            // The stored page is the viewer's current page plus 1, as a string, the same one-based
            // form the lookups use.
            cartEntitySolution.pageNumber = (binding.pdfView.getCurrentPage() + 1) + "";
            cartEntitySolution.subCardId = String.valueOf(Variables.selectedCardPos);
            cartDaoSolution.addToDatabase(cartEntitySolution);

            binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
        }
    }

    /**
     * Only true opens the bookmark sheet; false does nothing.
     */
    private void getBookmarkData(boolean isShow) {
        if (isShow) {
            showBookmarkList(); // open bookmark bottom sheet list
        }
    }

    public void showBookmarkList() {
        dialog = new BottomSheetDialog(context);
        // This local binding shadows the activity's field, so code inside the listeners below must
        // write PDFView_Solution_Activity.this.binding to reach the PDF view and toolbar.
        BottomBookmarkListSheetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_bookmark_list_sheet, null, false);
        dialog.setContentView(binding.getRoot());
        binding.imgCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        binding.rvBookmarkList.setNestedScrollingEnabled(false);
        // Bookmarked page numbers are laid out in a grid of four columns.
        binding.rvBookmarkList.setLayoutManager(new GridLayoutManager(context, 4));
        binding.rvBookmarkList.setHasFixedSize(true);
        // The list is rebuilt from the database each time the sheet opens, so it reflects adds and
        // deletes made since the last time.
        mArray = new ArrayList<>();

        // Only chapterId is compared, ignoring case; subCardId is not checked when building this
        // list.
        for (int i = 0; i < cartDaoSolution.getDataFromSolution().size(); i++) {
            if (cartDaoSolution.getDataFromSolution().get(i).chapterId.equalsIgnoreCase(strChapterSolID)) {
                mArray.add(cartDaoSolution.getDataFromSolution().get(i));
            }
        }

        BMSOLPageList_Adapter BMSOLPageList_adapter = new BMSOLPageList_Adapter(context, mArray, String.valueOf(Variables.selectedCardPos), strChapterSolID);
        binding.rvBookmarkList.setAdapter(BMSOLPageList_adapter);
        BMSOLPageList_adapter.setOnItemClickListener(new BMSOLPageList_Adapter.OnItemClickListener() {
            @Override
            public void onItemPageClick(String pageNum) {
                // Stored pages are one-based and jumpTo takes a zero-based index, so "7" jumps,
                // with animation, to index 6.
                PDFView_Solution_Activity.this.binding.pdfView.jumpTo(Integer.parseInt(pageNum) - 1, true);
            }

            @Override
            public void onItemPageDeleteClick(String pageNum, int pos) {
                // Parsing and re-formatting turns a value such as "07" into "7", the form the rows
                // are stored in.
                CartEntitySolution cartEntity = cartDaoSolution.checkSolutionIfExists(String.valueOf(Variables.selectedCardPos), strChapterSolID, String.valueOf(Integer.parseInt(pageNum)));
                if (cartEntity != null) {
                    // The list item is removed before the row is deleted. notifyItemRangeChanged
                    // re-binds the items that moved: with 5 items and pos 1, it refreshes
                    // positions 1 to 3.
                    mArray.remove(pos);
                    BMSOLPageList_adapter.notifyItemRemoved(pos);
                    BMSOLPageList_adapter.notifyItemRangeChanged(pos, mArray.size() - pos);

                    cartDaoSolution.deleteFromSolution(cartEntity);
                }
                // If the deleted page is the one on screen, the toolbar icon is reset. For
                // example, pageNumber 4 matches pageNum "5".
                if (pageNumber + 1 == Integer.parseInt(pageNum)) {
                    PDFView_Solution_Activity.this.binding.toolbar.imgAddbookmark.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_uncheck));
                }
            }
        });
        dialog.show();
    }

    private void checkPermissionWithDexter_STORAGE() {
        // Asks for both storage permissions. The screenshot is taken only when both are granted.
        Dexter.withActivity(context).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    screenShot();
                }

                // After a permanent denial, a dialog that cannot be cancelled offers only a button
                // that opens this app's system settings page, using request code 1000.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setMessage("If you deny permission, you can't use this service" + "\n\n" + "Go to [Setting] > [Permission] > [Allow Storage]")
                            .setCancelable(false)
                            .setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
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
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues the request without showing any explanation first.
                permissionToken.continuePermissionRequest();
            }
        }).onSameThread().check();
    }


    private void screenShot() {
        // Captures the PDF view as it is currently drawn.
        Bitmap bitmap = loadBitmapFromView(binding.pdfView);
        // The name is built from the solution title and the one-based page: title "Ch3" at index 4
        // becomes "Ch3_5.PNG" in the "sol_screenshots" folder.
        String saved_image_path = saveToSdCard(bitmap, strTitle_Solution + "_" + (pageNumber + 1), context, "sol_screenshots");

        Intent share_intent = new Intent(Intent.ACTION_SEND);
        share_intent.setType("image/*");
        PackageManager packageManager = getPackageManager();
        // The image sits in the app's private files and is shared through a FileProvider content
        // URI. Read and write access is therefore granted to every app that can receive an image
        // send.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(share_intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : activities) {
            String packageName = resolveInfo.activityInfo.packageName;
            // getUriForFile throws IllegalArgumentException if no FileProvider with this authority
            // covers the path.
            Uri uri1 = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(saved_image_path));
            grantUriPermission(packageName, uri1, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(saved_image_path));
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share_intent, "Share image using"));
    }

    public static String saveToSdCard(Bitmap bitmap, String filename, Context context, String folderName) {
        // The folder is created under the app's internal files directory, not on external storage.
        File sdcard = context.getFilesDir();
        File folder = new File(sdcard.getAbsoluteFile(), folderName);
        // The mkdir result is ignored; a folder that already exists is simply reused.
        folder.mkdir();
        File file = new File(folder.getAbsoluteFile(), filename + ".PNG");
        // An older file with the same name is deleted, so a new screenshot of the same page
        // replaces the earlier one.
        if (file.exists()) {
            file.delete();
            file = new File(folder.getAbsoluteFile(), filename + ".PNG");
        }
        // A failed write is only printed, and the path below is returned whether or not the file
        // was written.
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return folder.getAbsoluteFile() + "/" + filename + ".PNG";
    }

    public static Bitmap loadBitmapFromView(View v) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        // ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view needs about 8.3 MB.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * The parameters shadow the fields of the same names. Callers set the field and also pass the
     * new value here.
     */
    private void setPDF(boolean is_night_mode, boolean swipeMode, boolean pageSnap, boolean pageFling) {

        // Every call rebuilds the configuration and reloads the file. defaultPage(pageNumber)
        // keeps the reader on the same page across option changes.
        binding.pdfView.fromFile(fileSolution)
                .defaultPage(pageNumber)
                .onPageChange(context)
                .password(SmartUtils.getKey())
                .onLoad(context)
                .swipeHorizontal(swipeMode)
                .pageSnap(pageSnap)
                .pageFling(pageFling)
                .nightMode(is_night_mode)
                .enableAntialiasing(true)
                .fitEachPage(true)
                .scrollHandle(new DefaultScrollHandle(context))
                .onPageError(context)
                .load();

    }

    private void openJumpTo_Dialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.jumpto_input_dialog_box, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setCancelable(false)
                .setPositiveButton("JUMP", (dialog, id) -> {
                    String edtPageNum = ((EditText) dialogView.findViewById(R.id.edt_jumpTo))
                            .getText().toString();
                    if (!edtPageNum.equals("")) {
                        // This local pageNumber shadows the field. Input is one-based, so "10"
                        // jumps to index 9. Empty input is ignored, and any other text goes
                        // straight to Integer.parseInt.
                        int pageNumber = Integer.parseInt(edtPageNum) - 1;
                        binding.pdfView.jumpTo(pageNumber, true);
                    }
                })
                .setNegativeButton("CANCEL", (dialog, id) -> dialog.dismiss());
        builder.create().show();

    }

    @Override
    protected void onStop() {
        // onStop runs whenever the activity leaves the screen, including when the share chooser or
        // the settings page opens, so the page is saved at each of those points too.
        super.onStop();
        // Saved zero-based, the same form restoreSavedPage reads back as defaultPage.
        savedPage = binding.pdfView.getCurrentPage();

        // remember the current page for this chapter
        PreferenceHelper.putInt("retrievedPage" + pageTrack, savedPage);
    }

}

/*
 * Downloads a chapter PDF, and its solution PDF when a solution URL is given, then opens both in
 * PDFView_Activity. The intent extras supply the URLs, file names and titles. Tapping the card
 * requests storage permissions through Dexter, creates the folder, and starts DownloadFileFromURL
 * for the chapter. onPostExecute then starts a second task for the solution, and is_Download_Paper
 * decides which file name the bytes go to. After success the card reads "Read Book", and the next
 * tap goes through intentData to the viewer.
 */
package com.qualetia.physicsforsciandeng.Activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.qualetia.physicsforsciandeng.Application.Global;
import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.Class.SmartUtils;
import com.qualetia.physicsforsciandeng.R;
import com.qualetia.physicsforsciandeng.databinding.ActivityDownloadBinding;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Random;

public class Download_Activity extends AppCompatActivity implements View.OnClickListener {

    ActivityDownloadBinding binding;
    Download_Activity context = Download_Activity.this;
    /**
     * strDirectory_Name, taken from the intent, is the prefix of every file written. It is
     * separate from strDirectorypath, which is the folder created from the "folder" preference.
     */
    String strChapterURl = "", strChatper_Name = "", strSolutionURl = "", strSolution_Name = "", strDirectory_Name = "";
    String strPDF_TITLE = "", strSOL_TITLE = "", strTAG_NAME = "";
    /**
     * The two downloaded paths are set only after their step succeeds; until then they are passed
     * to the viewer as empty strings.
     */
    String strPDFpath_DOWNLOADED = "", strpathSOLTION_DOWNLOADED = "", strDirectorypath = "";
    AlertDialog alertDialog;
    /**
     * This flag is true while the chapter step runs. It turns false before the solution step and
     * is reset to true after any failure.
     */
    boolean is_Download_Paper = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download);
        binding.toolbar.txtToolbar.setText("Download Book");
        binding.toolbar.imgBack.setOnClickListener(v ->{ onBackPressed(); });
        binding.cardDownload.setOnClickListener(this);
        // The intent extras have to be read before the title and tag views are filled from them.
        getIntentData();
        binding.txtChapterName.setText(strPDF_TITLE);
        binding.txtTag.setText(strTAG_NAME);
    }

    private void getIntentData() {
        // The extras are read only when "Chatper_URL" is present; otherwise every field keeps its
        // empty default.
        if (getIntent().hasExtra("Chatper_URL")){
            strDirectory_Name = getIntent().getStringExtra("Directory_Name");
            strChapterURl = getIntent().getStringExtra("Chatper_URL");
            strChatper_Name = getIntent().getStringExtra("Chatper_URL_NAME");
            strSolutionURl = getIntent().getStringExtra("Solution_URL");
            strSolution_Name = getIntent().getStringExtra("Solution_URL_NAME");
            strPDF_TITLE = getIntent().getStringExtra("PDF_TITLE_CH");
            strSOL_TITLE = getIntent().getStringExtra("PDF_TITLE_SOL");
            strTAG_NAME = getIntent().getStringExtra("strTAG_NAME");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cardDownload :
                SmartUtils.setNetworkStateAvailability(context);
                // The card's label decides what a tap does. onPostExecute switches it to "Read
                // Book" after success and failure leaves it unchanged; a tap with any other label
                // does nothing.
                if (binding.txtCardDownload.getText().toString().equals("Download File")) {
                    if (SmartUtils.isNetworkAvailable()) {
                        checkPermissionWithDexter_STORAGE(strChapterURl);
                    } else {
                        Toast.makeText(this, "Please connect to internet", Toast.LENGTH_SHORT).show();
                    }
                } else if (binding.txtCardDownload.getText().toString().equals("Read Book")) {
                    //Read Document here
                    intentData();
                }
                break;
        }
    }

    private void checkPermissionWithDexter_STORAGE(String strChapterURl) {
        // Dexter asks for both storage permissions together; onSameThread delivers its callbacks
        // on the thread that called check.
        Dexter.withActivity(context)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Only when both permissions are granted does the code create the folder,
                        // swap the card for the progress text and start the chapter step.
                        if (report.areAllPermissionsGranted()) {
                            // The folder comes from the preference that Cluster_Activity saves,
                            // for example Global.path + "/sub3/".
                            strDirectorypath = Global.path + "/" + PreferenceHelper.getString("folder", "");
                            File file = new File(strDirectorypath);
                            file.mkdirs();
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            binding.txtDownloading.setText(R.string.downloading);
                            binding.txtDownloading.setVisibility(View.VISIBLE);
                            binding.cardDownload.setVisibility(View.GONE);
                            isDownloading = true;
                            new DownloadFileFromURL().execute(strChapterURl);
                        }

                        // On a permanent denial, a dialog that cannot be dismissed offers only a
                        // button that opens this app's settings page with request code 1000.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setCancelable(false);
                            builder
                                    .setMessage("If you deny permission, you can't use this service\n\nGo to [Setting] > [Permission] > [Allow Storage]")
                                    .setCancelable(false)
                                    .setPositiveButton("SETTINGS", (dialog, which) -> {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivityForResult(intent, 1000);
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system permission dialog appear without
                        // a custom rationale.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings the folder is prepared and the permissions are checked again. If
        // they are granted the download starts; if they are still denied, the settings dialog
        // shows again.
        if (requestCode == 1000){
            strDirectorypath = Global.path + "/" + PreferenceHelper.getString("folder", "");
            File file = new File(strDirectorypath);
            file.mkdirs();
            if (!file.exists()) {
                file.mkdirs();
            }
            checkPermissionWithDexter_STORAGE(strChapterURl);
        }
    }

    boolean isDownloading = false;
    /**
     * The task takes a URL, and its result is the error text on failure or null on success.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only the first URL is used; each step runs as its own task.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The length is -1 when the server sends none. openStream opens a second
                // connection, so this first one only supplies the length.
                int lengthOfFile = connection.getContentLength();
                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);
                // Output stream

                if (is_Download_Paper) {
                    // we will first download paper and then solution
                    output = new FileOutputStream(strDirectory_Name + strChatper_Name + ".pdf");
                } else {
                    // When is_Download_Paper is false, the solution name is used for the file.
                    output = new FileOutputStream(strDirectory_Name + strSolution_Name + ".pdf");
                }

                // Reads go 1024 bytes at a time through an 8192-byte buffered stream.
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // The percentage is taken before count is added, plus 1. For a 10240-byte file
                    // read in 1024-byte chunks, the first read shows 1% and the tenth shows 91%.
                    // With no length given (-1, as for a chunked reply) it stays at 0%.
                    long percentage = lengthOfFile > 0 ? (total * 100) / lengthOfFile + 1 : 0;
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called

                    int p = lengthOfFile > 0 ? (int) ((total * 100) / lengthOfFile) : 0;
                    publishProgress("" + p);
                    //update progress in UI thread
                    runOnUiThread(() -> {
                        if (is_Download_Paper) {
                            binding.txtDownloading.setText(R.string.downloading1);
                        } else {
                            binding.txtDownloading.setText(R.string.downloading2);
                        }
                        binding.txtDownloadPercent.setText(percentage + "%");
                    });
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
                // closing streams
                output.close();
                // Streams are closed here only on success; the catch block closes them after a
                // failure.
                input.close();

            } catch (Exception e) {
                // A failure is logged, its streams closed, and handed to onPostExecute, which drops
                // the step's file and offers the download again.
                Log.e("DownloadError: ", String.valueOf(e));
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // A non-null result tells onPostExecute that this step failed.
                return String.valueOf(e);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // progress is shown from doInBackground through runOnUiThread
        }

        @Override
        protected void onPostExecute(String file_url) {
            // A failed step returns its error; null means the file was written whole.
            if (file_url != null) {
                // Only the failing step's partial file is removed. If the solution step fails, the
                // chapter file and strPDFpath_DOWNLOADED stay, but is_Download_Paper goes back to
                // true, so the next tap downloads the chapter again.
                new File(strDirectory_Name + (is_Download_Paper ? strChatper_Name : strSolution_Name) + ".pdf").delete();
                is_Download_Paper = true;
                binding.txtDownloadPercent.setText("");
                binding.txtDownloading.setVisibility(View.GONE);
                binding.cardDownload.setVisibility(View.VISIBLE);
                isDownloading = false;
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            if (is_Download_Paper) {
                //Paper file added into SUB directory
                strPDFpath_DOWNLOADED = strDirectory_Name + strChatper_Name + ".pdf";

                // The flag has to flip before the next task starts, so that doInBackground writes
                // to the solution file name.
                is_Download_Paper = false;
                // A new task instance is needed because an AsyncTask can run only once. An empty
                // solution URL ends the process after the chapter alone.
                if (!strSolutionURl.equals("")) {
                    // download the solution once the paper is completed
                    new DownloadFileFromURL().execute(strSolutionURl);
                } else {
                    // Reset the UI: the download button now opens the book
                    binding.txtDownloadPercent.setVisibility(View.GONE);
                    binding.txtDownloading.setVisibility(View.GONE);
                    binding.cardDownload.setVisibility(View.VISIBLE);
                    binding.txtCardDownload.setText("Read Book");
                    isDownloading = false;
                }
            } else {
                // Solution file added into SUB directory
                strpathSOLTION_DOWNLOADED = strDirectory_Name + strSolution_Name + ".pdf";

                // Reset the UI: the download button now opens the book
                binding.txtDownloadPercent.setVisibility(View.GONE);
                binding.txtDownloading.setVisibility(View.GONE);
                binding.cardDownload.setVisibility(View.VISIBLE);
                binding.txtCardDownload.setText("Read Book");
                isDownloading = false;
            }

        }
    }

    private void intentData() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        Random random = new Random();
        // nextInt(12) returns 0 to 11, and the six odd values go through the interstitial first.
        // For example, 7 shows the ad and opens the viewer in its callback, while 4 opens the
        // viewer directly.
        int randomnum = random.nextInt(12);
        if (randomnum % 2 != 0) {
            //loadAdmobInterstitial
            AdsUtils.getInstance(context).loadAdmobInterstitial(context, () -> {
                // The viewer gets the local file paths, both titles, and the chapter file name as
                // chapterId. finish removes this screen from the back stack.
                Intent intent = new Intent(context, PDFView_Activity.class);
                intent.putExtra("PDF_URL", strPDFpath_DOWNLOADED);
                intent.putExtra("PDF_SOL_URL", strpathSOLTION_DOWNLOADED);
                intent.putExtra("PDF_TITLE_CH", strPDF_TITLE);
                intent.putExtra("PDF_TITLE_SOL", strSOL_TITLE);
                intent.putExtra("chapterId", strChatper_Name);
                startActivity(intent);
                finish();
            });
        } else {
            // This branch builds the same extras as the ad callback without showing an ad.
            Intent intent = new Intent(context, PDFView_Activity.class);
            intent.putExtra("PDF_URL", strPDFpath_DOWNLOADED);
            intent.putExtra("PDF_SOL_URL", strpathSOLTION_DOWNLOADED);
            intent.putExtra("PDF_TITLE_CH", strPDF_TITLE);
            intent.putExtra("PDF_TITLE_SOL", strSOL_TITLE);
            intent.putExtra("chapterId", strChatper_Name);
            startActivity(intent);
            finish();
        }
    }

}

/*
 * Shows the chapter list for the selected card. Each row has a computed chapter number, a title, a
 * tag and a randomly tinted background, and rows whose PDFs are already in the download directory
 * are marked. Binding checks the disk and records any paths it finds in the PdfListModel, and
 * those paths later decide what a tap does. A tap first goes through the interstitial ad helper,
 * then stores the row in pos and calls intentData, which opens Download_Activity when no chapter
 * file is recorded and PDFView_Activity otherwise. The delete icon removes both downloaded files
 * after the user confirms.
 */
package com.qualetia.physicsforsciandeng.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsforsciandeng.Activity.Download_Activity;
import com.qualetia.physicsforsciandeng.Activity.PDFView_Activity;
import com.qualetia.physicsforsciandeng.Application.Global;
import com.qualetia.physicsforsciandeng.Application.Variables;
import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.Model.PdfListModel;
import com.qualetia.physicsforsciandeng.R;
import com.qualetia.physicsforsciandeng.databinding.ItemChapterlistLayoutBinding;

import java.io.File;
import java.util.List;
import java.util.Random;

public class PDFChList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Global global;
    List<PdfListModel> data;
    Context context;
    ItemChapterlistLayoutBinding binding;
    /**
     * strDIRECTORY_NAME is joined to titles with no separator added, so it must already end with
     * one.
     */
    String strDIRECTORY_NAME = "", strTAG_NAME = "", strCardID = "";
    /**
     * The row chosen by the last card tap; it is written right before intentData reads it.
     */
    int pos;

    public PDFChList_Adapter(List<PdfListModel> data, String strTAG_NAME, String strDIRECTORY_NAME, String strCardID, Context context) {
        this.data = data;
        this.strDIRECTORY_NAME = strDIRECTORY_NAME;
        this.strTAG_NAME = strTAG_NAME;
        this.strCardID = strCardID;
        this.context = context;
        this.global = Global.getInstance();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                             final int viewType) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_chapterlist_layout, parent, false);
        return new ItemViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.binding.txtUserName.setText(data.get(position).getStrTitle());
        // Chapter numbering starts at a different offset for each selected card
        if(Variables.selectedCardPos == 1){
            itemHolder.binding.txtNumber.setText(""+(position + 15));
        }else if(Variables.selectedCardPos == 2){
            itemHolder.binding.txtNumber.setText(""+(position + 19));
        }else if(Variables.selectedCardPos == 3){
            itemHolder.binding.txtNumber.setText(""+(position + 23));
        }else if(Variables.selectedCardPos == 4){
            itemHolder.binding.txtNumber.setText(""+(position + 35));
        }else if(Variables.selectedCardPos == 5){
            itemHolder.binding.txtNumber.setText(""+(position + 39));
        }else{
            itemHolder.binding.txtNumber.setText(""+(position + 1));
        }
        itemHolder.binding.txtTag.setText(strTAG_NAME);

        // A colour is picked again on each bind, so a row can change colour when it scrolls back
        // into view.
        int[] array = context.getResources().getIntArray(R.array.androidcolors);
        Random rnd = new Random();
        int color = array[rnd.nextInt(array.length)];

        // For a title "Waves" this checks strDIRECTORY_NAME + "Waves.pdf". Finding the file stores
        // its path in the model, so intentData later opens the viewer instead of downloading.
        String strChapterDownloadPath = strDIRECTORY_NAME + data.get(position).getStrTitle() + ".pdf";
        if (new File(strChapterDownloadPath).exists()) {
            data.get(position).setStrChapterDownloadPath(strChapterDownloadPath);
            itemHolder.binding.imgDelete.setVisibility(View.VISIBLE);
        }

        // The solution file uses the same title with " Solution.pdf" appended, matching the
        // Solution_URL_NAME sent to Download_Activity. Either file on its own is enough to show
        // the delete icon.
        String strSolutionDownloadPath = strDIRECTORY_NAME + data.get(position).getStrTitle() + " Solution.pdf";
        if (new File(strSolutionDownloadPath).exists()) {
            data.get(position).setStrSolutionDownloadPath(strSolutionDownloadPath);
            itemHolder.binding.imgDelete.setVisibility(View.VISIBLE);
        }


        itemHolder.binding.llBackground.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        itemHolder.binding.imgDelete.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Delete File");
            builder.setMessage("Are you sure you want to delete downloaded file?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", (dialog, id) -> {
                        dialog.dismiss();
                        itemHolder.binding.progressBar.setVisibility(View.VISIBLE);
                        itemHolder.binding.imgDelete.setVisibility(View.GONE);
                        // Reads the path stored during binding. Clearing it to "" after deleting
                        // makes the next tap start a download again.
                        String strChpaterDownloadPath = data.get(position).getStrChapterDownloadPath();
                        File fileCh = new File(strChpaterDownloadPath);
                        if (fileCh.exists()) {
                            fileCh.delete();
                            data.get(position).setStrChapterDownloadPath("");
                        }
                        // The no-argument Handler posts to the looper of the thread handling the
                        // click, which is the main thread. About one second later the solution
                        // file is deleted and the progress bar is hidden from inside this delayed
                        // block.
                        new Handler().postDelayed(() -> {
                            String strSolDownloadPath = data.get(position).getStrSolutionDownloadPath();
                            File fileChSol = new File(strSolDownloadPath);
                            if (fileChSol.exists()) {
                                fileChSol.delete();
                                data.get(position).setStrSolutionDownloadPath("");
                            }
                            itemHolder.binding.progressBar.setVisibility(View.GONE);
                        },1000);

                    })
                    .setNegativeButton("No", (dialog, id) -> dialog.dismiss());
            builder.create().show();
        });
        itemHolder.binding.cardMain.setOnClickListener(v -> {
            // The row opens only from the callback that loadAdmobInterstitial runs, and the
            // context must be an AppCompatActivity or this cast throws.
            AdsUtils.getInstance(context).loadAdmobInterstitial((AppCompatActivity) context, () -> {
                pos = position;
                intentData();
            });
        });
    }

    private void intentData() {
        Intent intent;
        // Rows whose model reports a download in progress ignore taps.
        if (!data.get(pos).isIs_downloading()) {
            // An empty chapter path, which is the state after a delete, leads to the download
            // screen with both the chapter and solution URLs and names.
            if (data.get(pos).getStrChapterDownloadPath().equals("")) {
                intent = new Intent(context, Download_Activity.class);
                intent.putExtra("Directory_Name", strDIRECTORY_NAME);
                intent.putExtra("Chatper_URL", data.get(pos).getStrPdf());
                intent.putExtra("Chatper_URL_NAME", data.get(pos).getStrTitle());
                intent.putExtra("PDF_TITLE_CH", data.get(pos).getStrTitle());
                intent.putExtra("Solution_URL", data.get(pos).getStrSolutionPdf());
                intent.putExtra("Solution_URL_NAME", data.get(pos).getStrTitle() + " Solution");
            } else {
                // The viewer receives the local paths recorded at bind time together with the card
                // id.
                intent = new Intent(context, PDFView_Activity.class);
                intent.putExtra("PDF_URL", data.get(pos).getStrChapterDownloadPath());
                intent.putExtra("PDF_SOL_URL", data.get(pos).getStrSolutionDownloadPath());
                intent.putExtra("PDF_TITLE_CH", data.get(pos).getStrTitle());
                intent.putExtra("cardID", strCardID);
            }
            // Both branches pass the chapter title as chapterId, along with the tag.
            intent.putExtra("chapterId", data.get(pos).getStrTitle());
            intent.putExtra("strTAG_NAME", strTAG_NAME);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemChapterlistLayoutBinding binding;

        ItemViewHolder(View itemView, ItemChapterlistLayoutBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps each recycled row view tied to its own position.
        return position;
    }

}

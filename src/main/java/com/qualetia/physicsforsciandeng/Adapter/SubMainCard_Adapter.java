/*
 * Shows the home screen cards, each with an image, a subject name and a description from
 * SubMainCardModel. Tapping a card stores its adapter position in the global
 * Variables.selectedCardPos and starts Cluster_Activity. Later screens read that global; for
 * example, PDFChList_Adapter uses it to pick its chapter numbering offset.
 */
package com.qualetia.physicsforsciandeng.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualetia.physicsforsciandeng.Activity.Cluster_Activity;
import com.qualetia.physicsforsciandeng.Application.Variables;
import com.qualetia.physicsforsciandeng.Model.SubMainCardModel;
import com.qualetia.physicsforsciandeng.R;
import com.qualetia.physicsforsciandeng.databinding.ItemHomeMainBinding;

import java.util.ArrayList;

public class SubMainCard_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<SubMainCardModel> arrayList;
    Context context;
    ItemHomeMainBinding binding;

    public SubMainCard_Adapter(Context context, ArrayList<SubMainCardModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                             final int viewType) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_home_main, parent, false);
        return new ItemViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // getImg is used as a drawable resource id; the drawable is resolved here and handed to
        // Glide for display.
        Glide.with(context).load(context.getResources().getDrawable(arrayList.get(position).getImg())).into(itemHolder.binding.ivImg);

        itemHolder.binding.cvClick.setOnClickListener(view -> {
            // The position passed here becomes the global card selection.
            openChapterList(position);
        });
        itemHolder.binding.tvSub.setText(arrayList.get(position).getSubName());
        itemHolder.binding.tvDes.setText(arrayList.get(position).getDes());
    }

    public void openChapterList(int selectedCardPos) {
        // Set before the activity starts so the next screen already sees the new card. For
        // example, position 1 makes the chapter list start numbering at 15.
        Variables.selectedCardPos = selectedCardPos;
        Intent intent = new Intent(context,Cluster_Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards instead of throwing.
        return arrayList != null ? arrayList.size() : 0;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeMainBinding binding;

        ItemViewHolder(View itemView, ItemHomeMainBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}

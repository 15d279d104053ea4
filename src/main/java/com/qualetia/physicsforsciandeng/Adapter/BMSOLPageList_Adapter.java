/*
 * Lists saved solution page entries of type CartEntitySolution, using the same row layout as the
 * PDF page list with a page number and a cancel icon. A row's page number is filled in only when
 * its subCardId equals Variables.selectedCardPos as a string and its chapterId equals the chapter
 * passed to the constructor. Taps on a row or on its cancel icon go to a listener that must be set
 * through setOnItemClickListener before the list can be used.
 */
package com.qualetia.physicsforsciandeng.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsforsciandeng.Application.Variables;
import com.qualetia.physicsforsciandeng.R;
import com.qualetia.physicsforsciandeng.RoomDataBase.SolutionDatabase.CartEntitySolution;
import com.qualetia.physicsforsciandeng.databinding.ItemBmpageListBinding;

import java.util.List;

public class BMSOLPageList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CartEntitySolution> data;
    Context context;
    String strsubCardID = "", strChapterID = "";
    OnItemClickListener onItemClickListener;
    /**
     * Holds only the most recently inflated row's binding; rows are bound through the binding
     * stored in each holder.
     */
    ItemBmpageListBinding binding;

    public BMSOLPageList_Adapter(Context context, List<CartEntitySolution> data, String strsubCardID, String strChapterID) {
        this.data = data;
        this.context = context;
        this.strsubCardID = strsubCardID;
        this.strChapterID = strChapterID;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                             final int viewType) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_bmpage_list, parent, false);
        return new ItemViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // For example, if selectedCardPos is 4, only entries whose subCardId is "4" and whose
        // chapterId equals strChapterID get their text set. Other rows are left as inflated.
        if(data.get(position).subCardId.equals(String.valueOf(Variables.selectedCardPos)) && data.get(position).chapterId.equals(strChapterID)){
            itemHolder.binding.txtPageNumber.setText(data.get(position).pageNumber);
        }

        // Uses the position captured at bind time to look up the page number that is handed to the
        // listener.
        itemHolder.itemView.setOnClickListener(v -> onItemClickListener.onItemPageClick(data.get(position).pageNumber));
        itemHolder.binding.imgCancel.setOnClickListener(v -> {
            String strPageNumber = data.get(position).pageNumber;
            // The listener gets both the page number and the row position, so it can delete the
            // entry and update this list.
            onItemClickListener.onItemPageDeleteClick(strPageNumber, position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemBmpageListBinding binding;

        ItemViewHolder(View itemView, ItemBmpageListBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemPageClick(String strPageNumber);
        void onItemPageDeleteClick(String strPageNumber, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position a distinct view type, so views are not shared between positions
        // through the recycler's type pool.
        return position;
    }
}

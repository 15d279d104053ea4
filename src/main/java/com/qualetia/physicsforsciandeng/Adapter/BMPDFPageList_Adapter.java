/*
 * Lists saved page entries of type CartEntityPDF as rows that each show a page number and a cancel
 * icon, and passes taps to a listener the caller supplies. A row shows its page number only when
 * the entry's subCardId matches the global Variables.selectedCardPos (as a string) and its
 * chapterId matches the chapter given to the constructor. Callers must register a listener through
 * setOnItemClickListener before any row is tapped, because both click handlers call it without a
 * null check.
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
import com.qualetia.physicsforsciandeng.RoomDataBase.PDFDatabase.CartEntityPDF;
import com.qualetia.physicsforsciandeng.databinding.ItemBmpageListBinding;

import java.util.List;

public class BMPDFPageList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CartEntityPDF> data;
    Context context;
    String strsubCardID = "",strChapterId = "";
    OnItemClickListener onItemClickListener;
    /**
     * Overwritten on every inflation, so it points only at the latest row; each ItemViewHolder
     * keeps its own binding for data binding.
     */
    ItemBmpageListBinding binding;

    public BMPDFPageList_Adapter(Context context, List<CartEntityPDF> data, String strsubCardID, String strChapterId) {
        this.data = data;
        this.context = context;
        this.strsubCardID = strsubCardID;
        this.strChapterId = strChapterId;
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

            // Both ids are compared as strings, so a selectedCardPos of 3 matches only a subCardId
            // of exactly "3". Rows that fail the test keep whatever text the layout already holds.
            if(data.get(position).subCardId.equals(String.valueOf(Variables.selectedCardPos)) && data.get(position).chapterId.equals(strChapterId)){
                itemHolder.binding.txtPageNumber.setText(data.get(position).pageNumber);
            }

        // The lambda captures the position given to this bind, and the listener receives that
        // row's pageNumber.
        itemHolder.itemView.setOnClickListener(v -> onItemClickListener.onItemPageClick(data.get(position).pageNumber));
        itemHolder.binding.imgCancel.setOnClickListener(v -> {
            String strPageNumber = data.get(position).pageNumber;
            // Sends the position along with the page number so the listener can tell which row to
            // remove.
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
        // Returning the position gives every row its own view type, so a recycled view is only
        // handed back to the row at the same position.
        return position;
    }
}

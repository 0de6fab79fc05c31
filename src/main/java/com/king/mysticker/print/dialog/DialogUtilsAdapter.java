/*
 * Binds a list of strings to single-TextView rows and forwards row clicks and long clicks to one
 * OnItemClikListener. The adapter keeps its own copy of the strings, filled by the constructor and
 * extended by addDataList. The listener is read at bind time, so it has to be set before rows are
 * bound for them to respond.
 */
package com.king.mysticker.print.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.king.mysticker.R;

import java.util.ArrayList;
import java.util.List;

public class DialogUtilsAdapter extends RecyclerView.Adapter<DialogUtilsAdapter.ViewHolder> {
    /**
     * The constructor copies into this list, so later changes to the caller's list are not seen
     * here.
     */
    private List<String> dataList = new ArrayList<>();
    private Context mContext;

    private OnItemClikListener mOnItemClikListener;

    /**
     * The list must not be null, since ArrayList.addAll throws NullPointerException on null.
     */
    public DialogUtilsAdapter(Context mContext,List<String> list) {
        this.mContext = mContext;
        this.dataList.addAll(list);
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<String> getDataList() {
        return dataList;
    }

    /**
     * Appends without notifying the RecyclerView; the caller must call a notify method before new
     * rows appear.
     */
    public void addDataList(List<String> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(String data) {
        this.dataList.add(data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listview_item_dialog_utils4, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.tvName.setText(dataList.get(position));
        if (mOnItemClikListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, so it follows the row's current
                    // layout position rather than the one at bind time.
                    mOnItemClikListener.onItemClik(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClikListener.onItemLongClik(viewHolder.itemView, viewHolder.getLayoutPosition());
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public void setItemClikListener(OnItemClikListener mOnItemClikListener) {
        this.mOnItemClikListener = mOnItemClikListener;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClikListener {
        void onItemClik(View view, int position);

        void onItemLongClik(View view, int position);
    }
}

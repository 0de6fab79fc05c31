/*
 * Shows a list of file entries by name in a RecyclerView, inflating one row layout per holder and
 * hiding each row's delete button. Callers append entries through the add methods, which do not
 * notify the adapter, so refreshing the list is up to them. Clicks and long presses go to one
 * registered listener together with the row's current position.
 */
package com.king.mysticker.print.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.king.mysticker.R;
import com.king.mysticker.print.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地Excel文件Adapter
 */
public class LocalExcelFileAdapter extends RecyclerView.Adapter<LocalExcelFileAdapter.ViewHolder> {

    private List<FileBean> dataList = new ArrayList<>();
    private Context mContext;

    private OnItemClikListener mOnItemClikListener;

    public LocalExcelFileAdapter(Context context) {
        this.mContext = context;
    }

    public void addDataList(FileBean fileBean) {
        dataList.add(fileBean);
    }

    public void addDataList(List<FileBean> fileBeans) {
        dataList.addAll(fileBeans);
    }

    /**
     * Returns the backing list itself, so changes made through it alter what the adapter shows.
     */
    public List<FileBean> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LocalExcelFileAdapter.ViewHolder viewHolder, int position) {
        viewHolder.tvFileName.setText(dataList.get(position).getName());
        viewHolder.btnDelete.setVisibility(View.GONE);
        // Listeners are attached only if one was registered before this bind, so
        // setItemClikListener should be called before rows are shown.
        if(mOnItemClikListener!=null){
            // getLayoutPosition is read when the click happens, so it gives the row's place at
            // that moment, not at bind time.
            viewHolder.itemView.setOnClickListener(view -> mOnItemClikListener.onItemClik(viewHolder.itemView,viewHolder.getLayoutPosition()));

            viewHolder.itemView.setOnLongClickListener(view -> {
                mOnItemClikListener.onItemLongClik(viewHolder.itemView,viewHolder.getLayoutPosition());
                // Returning false leaves the long press unconsumed, so a normal click may also be
                // delivered when the touch ends.
                return false;
            });
        }
    }

    @NonNull
    @Override
    public LocalExcelFileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.listview_item_excel_list, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFileName;
        private Button btnDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }

    /**
     * item点击监听
     */
    public interface OnItemClikListener {
        //单击监听
        void onItemClik(View view, int position);

        //长按监听
        void onItemLongClik(View view, int position);
    }


    public void setItemClikListener(OnItemClikListener onItemClikListener) {
        this.mOnItemClikListener = onItemClikListener;
    }

}

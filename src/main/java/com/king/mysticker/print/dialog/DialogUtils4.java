/*
 * Shows a list of strings in a RecyclerView inside a MyDialog and reports which row was tapped.
 * Tapping a row closes the dialog before the caller's OnItemClick runs, and tapping outside closes
 * it with no callback.
 */
package com.king.mysticker.print.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.king.core.utils.DpUtil;
import com.king.mysticker.R;
import com.king.mysticker.print.util.RecycleViewDivider;

import java.util.ArrayList;

public class DialogUtils4 {

	private final MyDialog dialog;
	public DialogUtils4(Context context, ArrayList<String> contentList, OnItemClick onItemClick) {

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default4, null);
		// Width is fixed at 327dp. Height stays at the window's own value for a null list or up to
		// 8 rows, because MyDialog ignores 0. From 9 rows on it is fixed at 434dp, so 12 rows give
		// a 434dp dialog.
		dialog = new MyDialog(context,
				DpUtil.dip2px(context,327.0f),
				contentList == null ? 0 : contentList.size() <= 8 ? 0 : DpUtil.dip2px(context,434.0f),
				view, com.bigkoo.pickerview.R.style.custom_dialog2);

		dialog.setCanceledOnTouchOutside(true);

		RecyclerView recyclerView    = view.findViewById(R.id.rv_recycler_view);

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(context,1.0f), 0xFFE5E5E5));
		// A null list becomes an empty one, since the adapter copies its list with addAll.
		DialogUtilsAdapter dialogUtilsAdapter = new DialogUtilsAdapter(context, contentList == null ? new ArrayList<String>() : contentList);
		recyclerView.setAdapter(dialogUtilsAdapter);
		dialogUtilsAdapter.setItemClikListener(new DialogUtilsAdapter.OnItemClikListener() {
			@Override
			public void onItemClik(View view, int position) {
				dialog.dismiss();
				if (onItemClick!=null){
					onItemClick.onItemClick(view,position);
				}
			}

			@Override
			public void onItemLongClik(View view, int position) {

			}
		});

		dialog.show();
	}

	public interface OnItemClick{
		void onItemClick(View view, int position);
	}
}

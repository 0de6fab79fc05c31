/*
 * Feeds a grid of icon-and-title cells from two parallel resource-id arrays set by setList, and
 * routes each icon tap to NewActivity.clickGridView with the cell position. In type 1, while the
 * dragged view on the drawing area has isMunSelect equal to 1, cell 7 swaps to a different icon
 * and title. getCount reads titles, so setList must run before the adapter is attached to a view.
 */
package com.king.mysticker.print.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.mysticker.R;
import com.king.mysticker.ui.activity.edit.NewActivity;
import com.king.mysticker.ui.newlabel.DrawArea;

public class SettingAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    public int _type = 0;
    private int[] imgs;// 图片
    private int[] titles;// 标题
    private FrameLayout frameLayout;

    public SettingAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void getFramlayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
        this.notifyDataSetChanged();
    }

    public void setList(int[] imgs, int[] titles, int type) {
        this.imgs = imgs;
        this.titles = titles;
        _type = type;
        this.notifyDataSetChanged();
        WindowManager wm1 = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics1 = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(outMetrics1);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell and ignores convertView, so no cell view is reused.
        View inflate = View.inflate(mContext, R.layout.item_bottom, null);
        inflate.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT));
        ViewHolder vh = new ViewHolder(inflate);
        inflate.setTag(vh);
        // Example: with type 1 and this condition met, position 7 shows imgs[12] and the fixed
        // tabelTile6 string, so imgs needs at least 13 entries in this mode.
        if (_type == 1 && DrawArea.dragView != null
                && DrawArea.dragView.lb.isMunSelect == 1 && position == 7) {
            vh.iv.setImageResource(imgs[12]);
            vh.tv.setText(R.string.tabelTile6);
        } else {
            // Otherwise both arrays are read at the same position, so imgs must be at least as
            // long as titles.
            vh.iv.setImageResource(imgs[position]);
            vh.tv.setText(mContext.getString(titles[position]));
        }
        vh.iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps do nothing unless the adapter was built with a NewActivity context.
                if (mContext instanceof NewActivity) {
                    ((NewActivity) mContext).clickGridView(position);
                }
            }
        });
        return inflate;
    }

    private class ViewHolder {
        private TextView tv;
        private ImageView iv;

        public ViewHolder(View view) {
            iv = view.findViewById(R.id.iv_bottom);
            tv = view.findViewById(R.id.tv_bottom);
        }
    }
}

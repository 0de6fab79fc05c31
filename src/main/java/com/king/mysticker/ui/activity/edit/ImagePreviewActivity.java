/*
 * Shows a full-screen, swipeable preview of label pages, one page for each index from 0 to
 * imageCount - 1, with imageCount read from the launching intent. onCreate removes the title bar
 * and status bar, installs a HackyViewPager as the whole content view with SamplePagerAdapter, and
 * jumps to the intent's currentPage. For each page, the adapter clones the label held by
 * DrawArea.dragView.lb and passes the page index to DbPrintUtils.genLabelValue. It then renders
 * the label with Print.CreatePrintBitmap and merges the output into one bitmap, shown in a
 * zoomable PhotoView with a page counter. Tapping a page closes the activity.
 */
package com.king.mysticker.ui.activity.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.king.core.utils.DimensUtil;
import com.king.mysticker.R;
import com.king.mysticker.print.core.Label;
import com.king.mysticker.print.util.printer.Print;
import com.king.mysticker.ui.newlabel.DrawArea;
import com.king.mysticker.utils.DbPrintUtils;
import com.luck.picture.lib.photoview.PhotoView;

public class ImagePreviewActivity extends AppCompatActivity {

    private Context context;
    private ViewPager mViewPager;
    private int imageCount;
    private int currentPage;
    private Label labelInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView below, because requesting it
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;
        try {
            labelInfo = DrawArea.dragView.lb.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Both extras default to 0, so an intent without imageCount produces a pager with no
        // pages.
        imageCount = getIntent().getIntExtra("imageCount", 0);
        currentPage = getIntent().getIntExtra("currentPage", 0);
        mViewPager = new HackyViewPager(this);
        setContentView(mViewPager);
        mViewPager.setAdapter(new SamplePagerAdapter());
        // This is set after the adapter so the index falls within getCount; with currentPage 3 and
        // imageCount 5, the pager opens on the page labelled 4 / 5.
        mViewPager.setCurrentItem(currentPage);
        mViewPager.setBackgroundColor(Color.BLACK);
        mViewPager.setOnClickListener(v -> finish());

    }

    class SamplePagerAdapter extends PagerAdapter {

        //返回所有的图片的数量
        @Override
        public int getCount() {
            return imageCount;
        }

        //判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the page layout itself as
            // the key object.
            return arg0 == arg1;
        }

        //初始化一个页面，position是要初始化页面对应的位置
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            //new 一个PhotoView展示图片
            ConstraintLayout mConstraintLayout = new ConstraintLayout(container.getContext());
            PhotoView photoView = new PhotoView(container.getContext());
            //生成当前页对应的标签图片
            Bitmap bitmap = null;
            try {
                // Each page renders from its own clone, so page values are written into a copy
                // rather than the shared label; if cloning throws, bitmap stays null and the page
                // shows no image.
                Label labelTmp = DrawArea.dragView.lb.clone();
                DbPrintUtils.genLabelValue(labelTmp, position);
                bitmap = DbPrintUtils.mergeImages(Print.CreatePrintBitmap(labelTmp, false));
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            //设置图片资源
            photoView.setImageBitmap(bitmap);
            //点击图片关闭预览
            photoView.setOnClickListener(v -> finish());
            //将图片添加到mConstraintLayout
            mConstraintLayout.addView(photoView, -1, -1);

            //显示当前页数
            final String pageStatus = (position + 1) + " / " + imageCount;
            TextView textView = new TextView(container.getContext());
            // Integer division happens first: a 2400 px display gives 2400 / 100 = 24, times 85 =
            // 2040 px, while a 2399 px display gives 23 × 85 = 1955.
            int height = (DimensUtil.getDisplayHeight(context) / 100) * 85;
            // The display height is already in pixels, so it is used without density scaling.
            int pageStatusHeight = height;
            textView.setText(pageStatus);
            textView.setTextSize(17f);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(container.getContext(), R.color.gray));
            // The counter spans the full width (-1 is MATCH_PARENT) at the computed height, and
            // centre gravity puts the text in the middle of that band.
            mConstraintLayout.addView(textView, -1, pageStatusHeight);
            //将mConstraintLayout添加到container里
            container.addView(mConstraintLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //返回mConstraintLayout对象
            return mConstraintLayout;
        }

        //移除一个给定位置的页面。适配器有责任从容器中删除这个视图。
        //这是为了确保在finishUpdate(viewGroup)返回时视图能够被移除
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the same layout that instantiateItem added, so pages swiped out of
            // range do not stay in the container.
            container.removeView((View) object);
        }

    }
}

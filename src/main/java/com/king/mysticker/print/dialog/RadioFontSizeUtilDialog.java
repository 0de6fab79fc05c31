/*
 * Builds a one-column wheel picker over a list of EncodingFormat items, with a title, cancel and
 * confirm texts from resources, and fixed white styling. The picker is built in the constructor
 * but appears only when show() is called. Two callbacks reach the caller, each with just the
 * first-column index: onOptionsSelect when the choice is confirmed, and onOptionsSelectChanged
 * each time the wheel's selection changes.
 */
package com.king.mysticker.print.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.king.mysticker.R;
import com.king.mysticker.print.bean.EncodingFormat;

import java.util.List;

public class RadioFontSizeUtilDialog {
    /**
     * It is built once in the constructor and is never null afterwards.
     */
    private final OptionsPickerView<EncodingFormat> pvOptions;

    public interface OnOptionsSelect {
        void onOptionsSelect(int options);

        void onOptionsSelectChanged(int options);
    }

    public RadioFontSizeUtilDialog(Context context, String label, int itemSelect, List<EncodingFormat> datas, OnOptionsSelect onOptionsSelect) {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                // Only the first column is used here; the other two indices from the library are
                // dropped.
                if (onOptionsSelect != null) {
                    onOptionsSelect.onOptionsSelect(options1);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Fires as the selection changes, separately from and before any confirm.
                if (onOptionsSelect != null) {
                    onOptionsSelect.onOptionsSelectChanged(options1);
                }
            }
        }).setTitleText(label)
                .setCancelText(context.getString(R.string.cancel))//取消按钮文字
                .setSubmitText(context.getString(R.string.sure))//确认按钮文字
                .setTitleSize(14)//标题文字大小
                .setContentTextSize(18)//内容文字大小
                .setDividerColor(Color.WHITE)
                .setSelectOptions(itemSelect, 1)//默认选中项（中间那条线的距离）
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xff999999)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff3d68e7)
                .setTextColorCenter(0xff000000)//当item的数量=3时，这三行的item都会显示，其中选中的是中间的哪个item的颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0X00000000)
                .build();
        // Items are set after build(); itemSelect from the constructor picks the starting row
        // among them.
        pvOptions.setPicker(datas);
    }

    public void show() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }
}

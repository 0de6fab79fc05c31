/*
 * Builds a one-column wheel picker over a list of strings, styled like the font size picker but
 * with the confirm text tinted by the theme colour resource. It is created in the constructor and
 * shown only by show(). Confirming reports the chosen row's first-column index to OnOptionsSelect,
 * and no callback is wired for cancelling.
 */
package com.king.mysticker.print.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.king.mysticker.R;

import java.util.List;

public class RadioUtilDialog {
    private final OptionsPickerView<String> pvOptions;

    public interface OnOptionsSelect {
        void onOptionsSelect(int options);
    }

    public RadioUtilDialog(Context context, String label, int itemSelect, List<String> datas, OnOptionsSelect onOptionsSelect) {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                // The second and third column indices are ignored, since only one column of data
                // is set.
                if (onOptionsSelect != null) {
                    onOptionsSelect.onOptionsSelect(options1);
                }
            }
        })
                .setTitleText(label)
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
                .setSubmitColor(context.getResources().getColor(R.color.theme))
                .setTextColorCenter(0xff000000)//当item的数量=3时，这三行的item都会显示，其中选中的是中间的哪个item的颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0X00000000)
                .build();
        // The strings are displayed as given; itemSelect is the index of the row selected when the
        // picker opens.
        pvOptions.setPicker(datas);
    }

    public void show() {
        if (pvOptions != null) {
            pvOptions.show();
        }
    }
}

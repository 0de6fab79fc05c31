/*
 * Prepares label elements for one print step and builds the preview bitmap. genLabelValue changes
 * the label's elements in place, giving each Excel-bound or auto-numbered element its _content for
 * the given step and leaving other modes untouched. appendZeroByLength pads serial numbers.
 * mergeImages draws an input bitmap over the shared DrawArea.dragView.currentLabelImage.
 */
package com.king.mysticker.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.king.mysticker.enums.InputModeEnum;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.Label;
import com.king.mysticker.print.util.BitmapUtils;
import com.king.mysticker.ui.newlabel.DrawArea;

public class DbPrintUtils {

    /**
     * 将一些带input 属性的 属性填充好打印内容
     */
    public static void genLabelValue(Label label, int step){

        for(BaseElement b: label.Elements){
            //xxxx 这里先找一下input excel
            if(b.inputMode == InputModeEnum.INPUT_EXCEL.getCode()){

                // The row read is step + 1, so row 0 of excelDataSource is never used here. With
                // three rows, steps 0 and 1 read rows 1 and 2, and step 2 sets _content to null.
                int next = step +1;
                if(next < label.excelDataSource.size()) {
                    b._content = label.excelDataSource.get(next).get(b.dataSourceColIndex);
                }
                else{
                    b._content = null;
                }
            }
            //自增功能
            else if(b.inputMode == InputModeEnum.INPUT_AUTO.getCode()){

                // Numbers are produced only while step < serialCount and a start number was
                // found (-1 means none). Otherwise _content is left as it was. For example, start
                // 5, step 2, record 3 and length 4 give textValue + "0011".
                if(step < b.serialCount) {

                    if(b.serialStartNum >= 0){
                        b._content = b.serialTextValue;
                        if(b.serialStartNum >= 0){

                            long i = b.serialStartNum +(b.serialStep* (step));
                            String str = String.valueOf(i);
                            b._content = b.textValue + appendZeroByLength(str, b.numberLength);

                        }
                    }
                }
                else{
                    // Once step reaches serialCount, the content is cleared to null, as it is when
                    // the Excel rows run out.
                    b._content = null;
                }
            }
        }
    }


    //0补充到指定长度
    public static String appendZeroByLength(String str, int length) {
        // Each recursive call prepends one "0" until the target length is reached: "7" with length
        // 3 becomes "07", then "007". A string already at or above length, or a length of zero or
        // less, is returned unchanged and never truncated.
        if (length<= str.length()){
            return str;
        }
        else {
            return appendZeroByLength("0" + str, length);
        }
    }



    //合并图片
    public static Bitmap mergeImages(Bitmap bm) {

        // When the shared label image is null, the input comes back with a black border of width 2
        // instead of being merged.
        Bitmap fore = DrawArea.dragView.currentLabelImage;
        if( fore == null){
            return BitmapUtils.createBitmapWithBorder(bm, 2, Color.BLACK); //处理模板失败的就加上边框线显示
        }
        else{
            // The output is a new ARGB_8888 bitmap the size of bm. The foreground is resized to
            // that size and drawn first, then bm is drawn on top, so bm's opaque pixels cover the
            // foreground.
            Bitmap bitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // 调整前景图和输入图案尺寸保持和输出一样
            fore = BitmapUtils.resizeBitmap(fore, bm.getWidth(), bm.getHeight());
            // 画上前景图
            canvas.drawBitmap(fore, 0, 0, null);
            // 画上输入图形
            canvas.drawBitmap(bm, 0, 0, null);
            // 返回合并图
            return bitmap;
        }
    }

}

/*
 * A compound widget for one row height or column width of a label grid: it shows a number with
 * plus and minus buttons, and tapping the number opens an input dialog. The value is kept in
 * internal units, and the shown number is that value divided by 8 and by the shared
 * DrawArea.dragView.lb.scale, so that object must exist before the view is built. Every change
 * from the buttons or the dialog is sent to OnNumberChangedListener.crease. The view itself does
 * not refresh the number; it only changes when setCurrentNum is called.
 */
package com.king.mysticker.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.mysticker.R;
import com.king.mysticker.print.dialog.TagAttributeInputDialog;
import com.king.mysticker.ui.newlabel.DrawArea;

import java.text.DecimalFormat;

public class LineSetView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private TextView tv_number;
    private ImageView iv_jia;
    private ImageView iv_jian;
    private OnNumberChangedListener mListener;

    /**
     * Internal units: with scale 1, a value of 8 is shown as 1.
     */
    private float currentNum = 1;
    private int rowOrColum;
    public static final int TYPE_ROW = 1;
    public static final int TYPE_COLUM = 2;

    public void setOnNumberChangedListener(OnNumberChangedListener mListener) {
        this.mListener = mListener;
    }

    public LineSetView(Context context, int mPosition) {
        this(context, null,mPosition);
    }

    public LineSetView(Context context, AttributeSet attrs, int mPosition) {
        this(context, attrs, 0,mPosition);
    }

    public LineSetView(final Context context, AttributeSet attrs, int defStyleAttr, int mPosition) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Only TYPE_ROW shows the row label; any other value acts as a column.
        this.rowOrColum = mPosition;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.line_set_view, this, true);

        tv_number = (TextView) view.findViewById(R.id.tv_number);
        iv_jia = (ImageView) view.findViewById(R.id.iv_jia);
        iv_jian = (ImageView) view.findViewById(R.id.iv_jian);
        tv_row_colum = view.findViewById(R.id.tv_row_colum);

        if (rowOrColum == TYPE_ROW) {
            tv_row_colum.setVisibility(VISIBLE);
        } else {
            tv_row_colum.setVisibility(GONE);
        }
        // index is still null while the constructor runs, so the label text normally comes from
        // setIndex.
        if (!TextUtils.isEmpty(index)) {
            tv_row_colum.setText(context.getText(R.string.di) + index + context.getText(R.string.rank));
        }

        // DecimalFormat("0") rounds to a whole number. For example, the start value 1 at scale 1
        // gives 0.125, which is shown as "0".
        tv_number.setText(new DecimalFormat("0").format(currentNum / 8 / DrawArea.dragView.lb.scale));
        tv_number.setOnClickListener(this);
        iv_jia.setOnClickListener(this);
        iv_jian.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_jia) {
            // One step is 8 internal units, which is one shown unit when scale is 1.
            currentNum += 8;
            if (mListener != null) {
                mListener.crease(currentNum);
            }
        } else if (v.getId() == R.id.iv_jian) {
            // A step down is done only if the result stays above 0, so a value of 8 stays at 8.
            currentNum = currentNum - 8 > 0 ? currentNum - 8 : currentNum;
            if (mListener != null) {
                mListener.crease(currentNum);
            }
        } else if (v.getId() == R.id.tv_number) {
            // Column wording is the default, and rows replace it below.
            String title = context.getString(R.string.set_column_width);
            String hint  = context.getString(R.string.please_enter_the_column_width);
            if (rowOrColum == TYPE_ROW) {
                title = context.getString(R.string.set_line_height);
                hint = context.getString(R.string.please_enter_the_line_height);
            }

            // The dialog is filled in with the number as currently shown.
            new TagAttributeInputDialog(context, title ,
                    hint,
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    tv_number.getText().toString(),
                    3,
                    new TagAttributeInputDialog.OnInputDialogComfirm() {

                        @Override
                        public void onInputDialogComfirm(String message) {
                            // An empty entry counts as 0.
                            message = TextUtils.isEmpty(message) ? "0" : message;
                            Float fV = Float.valueOf(message);
                            // Clamp the entered size to the label dimensions, then convert to internal units
                            Float d = rowOrColum == TYPE_ROW?
                                    fV > DrawArea.dragView.lb.Height?DrawArea.dragView.lb.Height:fV
                                    :fV > DrawArea.dragView.lb.Width?DrawArea.dragView.lb.Width:fV;
                            // The entry is clamped to the label's height for rows or width for
                            // columns, then converted back. For example, a row entry of 40 on a
                            // label with Height 30 and scale 2 gives 30*8*2 = 480.
                            currentNum = d*8 * DrawArea.dragView.lb.scale;
                            if (mListener != null) {
                                mListener.crease(currentNum);
                            }
                        }
                    });
        }

    }

    private TextView tv_row_colum;
    private String index;

    public void setIndex(String index) {
        this.index = index;
        tv_row_colum.setText(context.getText(R.string.di) + index + context.getText(R.string.rank));
    }

    /**
     * This needs setIndex to have been called with a decimal integer string first.
     */
    public int getIndex() {
        return Integer.parseInt(index);
    }

    /**
     * The number is updated through runOnUiThread, so this can be called off the UI thread, but
     * context must be an Activity.
     */
    public void setCurrentNum(final float currentNum) {
        this.currentNum = currentNum;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_number.setText(new DecimalFormat("0").format(currentNum/8 / DrawArea.dragView.lb.scale));
            }
        });

    }

    /**
     * crease gets the new internal value, not the rounded number that is shown.
     */
    public interface OnNumberChangedListener {
        void crease(float value);
    }

}

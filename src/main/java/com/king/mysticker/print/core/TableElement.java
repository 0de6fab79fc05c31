/*
 * Holds a label table as a grid of per-row heights and per-column widths, with cell merges,
 * per-cell text maps and a selection string, and renders it into a cached bitmap that draw()
 * paints at the element's bounds. Structural edits (row and column counts, sizes, rotation, zoom)
 * all end in rate(), which swaps width and height when a quarter turn is applied and then calls
 * initView(). initView() rescales both size lists to the current bounds and redraws the cached
 * bitmap. Taps on the table go through selecting(x, y), which uses DrawtableUtil to map the point
 * to a cell and to pull in merged neighbours before re-rendering. Resize handles are found by
 * isscale(), and zoom() then grows one axis.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.ArrayMap;

import com.king.core.utils.LogUtils;
import com.king.core.view.util.ArrayUtls;
import com.king.mysticker.print.bean.TableMergeBean;
import com.king.mysticker.print.util.DrawtableUtil;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.ui.newlabel.DrawArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格元素
 */
public class TableElement extends Element {
    //行数
    public int rowcount = 3;
    //列数
    public int cellcount = 3;
    /**
     * Selected cells as one concatenated string; the deselect path removes entries in the form
     * "|row,col", and the same string is handed to DrawtableUtil for hit merging and highlight
     * drawing.
     */
    public String callarray;
    public boolean selecting = false;

    /**
     * Copy of callarray taken before each tap, so the toggle test sees the selection as it was
     * before single-select mode clears it.
     */
    public String lastcallarray = "";

    //行间距
    public float textRowSpace = 0;
    public int autoBreak = 1;
    public int textMode = 0;

    /**
     * When 0, each tap replaces the selection and ends selecting mode; any other value lets taps
     * add to or remove from the selection.
     */
    public int isMunSelect = 0; // 0：单选，非 0：多选
    /**
     * 保存合并关系
     */
    public ArrayMap<String, String> rowmap = new ArrayMap<String, String>();
    /**
     * Together with rowmap, passed to DrawtableUtil both to widen a tapped cell to its merged
     * block and to skip inner lines when drawing.
     */
    public ArrayMap<String, String> colummap = new ArrayMap<String, String>();

    /**
     * 单元格文本内容
     */
    public ArrayMap<String, String> contentmap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textRowmap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textlinemap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textsizemap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textModemap = new ArrayMap<String, String>();

    public ArrayMap<String, String> textBmap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textImap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textUmap = new ArrayMap<String, String>();
    public ArrayMap<String, String> textDmap = new ArrayMap<String, String>();
    public ArrayMap<String, Typeface> textFont = new ArrayMap<String, Typeface>();
    public ArrayMap<String, String> textFontName = new ArrayMap<String, String>();
    public ArrayMap<String, String> textDdStep = new ArrayMap<String, String>();
    public ArrayMap<String, String> textInputMode = new ArrayMap<String, String>();
    public ArrayMap<String, String> textExcelRowIndex = new ArrayMap<String, String>();
    public ArrayMap<String, String> textExcelColIndex = new ArrayMap<String, String>();
    public ArrayMap<String, String> textExcelSourceColName = new ArrayMap<String, String>();
    //合并后的内容
    public ArrayList<TableMergeBean> mergeList = new ArrayList<>();

    public StringBuilder downcallarray = new StringBuilder();

    /**
     * 行高集合
     */
    public List<Float> rowHeights = new ArrayList<>();
    /**
     * 列宽集合
     */
    public List<Float> columWidths = new ArrayList<>();
    /**
     * 描边线宽选项
     **/
    public float strokeWidth = 0.2f;
    /**
     * 行高
     */
    public float mRowHeight = 0;
    /**
     * 列宽
     */
    public float mColumWidth = 0;

    Bitmap tempimg;

    /**
     * Receives the whole callarray after every tap that changes the selection.
     */
    public interface OnSelecting {
        void onSelecting(String selected);
    }

    OnSelecting onSelecting;
    /**
     * Starts as a 3 by 3 grid of equal cells. For example, width 300 and height 150 give rows of
     * 50 and columns of 100. When xmltoLabel is true the size lists are left empty, so the caller
     * must fill rowHeights and columWidths before anything is rendered.
     */
    public TableElement(Context c, float width, float height, Label lb, boolean xmltoLabel) {
        super(c, lb);
        callarray = "";
        this.Title = "表格属性";
        this.type = 5;
        callarray = "";
        this.width = width;
        this.height = height;
        mRowHeight = this.height / rowcount;
        mColumWidth = this.width / cellcount;

        if (!xmltoLabel) {
            for (int i = 0; i < rowcount; i++) {
                rowHeights.add(mRowHeight);
            }
            for (int i = 0; i < cellcount; i++) {
                columWidths.add(mColumWidth);
            }
        }

        // Line width is one hundredth of the label's shorter side; a 400 by 200 label gives 2.
        if (lb.Width > lb.Height) {
            strokeWidth = lb.Height / 100.0f;
        } else {
            strokeWidth = lb.Width / 100.0f;
        }

        // Starts the font from the cell size in unscaled units. The same /lb.scale/8 conversion is
        // used again in zoom().
        this.fontIndex = getFontIndex(2, mColumWidth / lb.scale / 8f, mRowHeight / lb.scale / 8f);
        setFontSize();
    }
    /**
     * Notified with each row index and its height whenever sizes are rescaled or the table is
     * rotated.
     */
    public interface ZoomHChangedListener{
        void zoomRowH(int position, float rowHeght);
    }
    public ZoomHChangedListener mZoomHChangedListener;
    public void setZoomHChangedListener(ZoomHChangedListener mZoomHChangedListener) {
        this.mZoomHChangedListener = mZoomHChangedListener;
    }
    public interface ZoomWChangedListener{
        void zoomColumW(int position, float columW);
    }
    public ZoomWChangedListener mZoomWChangedListener;
    public void setZoomWChangedListener(ZoomWChangedListener mZoomWChangedListener) {
        this.mZoomWChangedListener = mZoomWChangedListener;
    }

    @Override
    public void selecting() {
        // Leaving selection also clears the selected cells, so the next render shows no highlight.
        if (isselected) {
            selecting = true;
        } else {
            selecting = false;
            callarray = "";
        }
    }

    public void selecting(boolean selecting) {
        this.selecting = selecting;
    }

    /**
     * 选择框
     * @param onSelecting
     */
    public void setOnSelecting(OnSelecting onSelecting) {
        this.onSelecting = onSelecting;
    }

    /**
     * Does nothing unless selecting() has turned selecting mode on. If the tapped cell is not
     * already in the selection, it is added. Otherwise it is removed. Either way the element is
     * then re-rendered.
     */
    public void selecting(float x, float y) {
        //是否选中表格
        if (selecting) {
            //区域
            String call = callcontext(x, y);//1,1
            lastcallarray = callarray;//
            // indexOf is a plain substring test, so the tap counts as already selected only if its
            // exact cell text occurs in the earlier selection.
            if (lastcallarray.indexOf(call) == -1) {//记录之前选中保存到上次记录中
                if (isMunSelect == 0) {
                    callarray = ""; // 单选时清空之前的选中
                }
                // 考虑是否合并选区
                while (DrawtableUtil.getmergecall(callarray, call, rowmap, colummap, 1).length() > 0) {
                    call = DrawtableUtil.getmergecall(callarray, call, rowmap, colummap, 1);
                    callarray += call;
                }

                if (onSelecting != null)
                    onSelecting.onSelecting(callarray);

                LogUtils.i("选中单个表格元素111" , callarray);
            } else {
                if (isMunSelect == 0) {
                    callarray = ""; // 单选时清空之前的选中
                }
                // 取消选中
                while (DrawtableUtil.getmergecall(callarray, call, rowmap, colummap, 2).length() > 0) {
                    call = DrawtableUtil.getmergecall(callarray, call, rowmap, colummap, 2);
                    if (call != null && call != "") {
                        String callvalue[] = call.split("\\|");
                        for (int i = 0; i < callvalue.length; i++) {
                            if (callvalue[i].length() > 2) {
                                String values[] = callvalue[i].split(",");
                                if (values.length >= 2) {
                                    callarray = callarray.replace("|" + values[0] + "," + values[1], "");
                                }
                            }
                        }

                        LogUtils.i("选中单个表格元素222" , callarray);
                    }
                }

                if (onSelecting != null)
                    onSelecting.onSelecting(callarray);
            }
            // init() goes through rate() and initView(), so the new highlight is drawn into the
            // cached bitmap at once.
            init();
            //非多选情况
            if (isMunSelect == 0) {
                // In single-select mode each tap ends selecting mode, so selecting() must run
                // again before the next tap is handled.
                selecting = false;
            }
        }
    }

    /**
     * 触摸点所在区域
     *
     * @param x
     * @param y
     * @return
     */
    public String callcontext(float x, float y) {
        // Passes the current offset, size lists and rotation, so the cell is found in the table's
        // unrotated grid.
        return DrawtableUtil.callcontext(x, y, top, left, rowcount, rowHeights, cellcount, columWidths, rate);
    }

    /**
     * 根据给定的宽和高，获取满足该宽高的合适字体大小
     */
    int getFontIndex(int layerType, float mColumWidth, float mRowHeight) {
        // Takes 80 percent of the shorter side as the target size and looks it up against
        // Global.fontSize scaled by 3. For example, sides 10 and 20 give a target of 8. The index
        // found by ArrayUtls.find is returned.
        float size = mColumWidth > mRowHeight ? mRowHeight : mColumWidth;
        size = size * 0.8f;
        float sizes[] = new float[Global.fontSize.length];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = Global.fontSize[i] * 3f;
        }
        Integer index = ArrayUtls.find(sizes, 0, sizes.length - 1, size);
        return index;
    }

    /**
     * 设置的行数
     *
     * @param count
     */
    public void setRow(int count) {
        // Applies the change one row at a time. addRow stops at 20 rows and removeRow keeps at
        // least one row, so setRow(25) ends at 20 and setRow(0) ends at 1.
        if (rowcount > count) {
            for (int i = rowcount; i > count; i--) {
                removeRow();
            }
        } else if (rowcount < count) {
            for (int i = rowcount; i < count; i++) {
                addRow();
            }
        }
    }

    /**
     * 添加行
     */
    public void addRow() {
        if (rowcount + 1 > 20) {
            return;
        }
        // A new row copies the height of the current last row, and the table grows by that height,
        // so the rows that already exist keep their size.
        mRowHeight = rowHeights.get(rowcount - 1);
        rowHeights.add(mRowHeight);
        height += mRowHeight;
        this.rowcount++;
        init();
        // Relies on the static DrawArea.dragView being set; each added row triggers its own
        // re-render and refresh.
        DrawArea.dragView.invalidate();
        DrawArea.dragView.refreshImage();
    }

    /**
     * 删除一行
     */
    public void removeRow() {
        if (rowcount - 1 > 0) {
            // The last row's height is subtracted before rowcount is decremented. After that,
            // rowcount is the index of the row being removed.
            height -= rowHeights.get(rowcount - 1);
            this.rowcount--;
            rowHeights.remove(rowcount);
            init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        }
    }

    /**
     * 设置列数
     */
    public void setColum(int count) {
        // Same one-column-at-a-time pattern as setRow, with 20 columns as the most and one as the
        // least.
        if (cellcount > count) {
            for (int i = cellcount; i > count; i--) {
                removeColum();
            }
        } else if (cellcount < count) {
            for (int i = cellcount; i < count; i++) {
                addColum();
            }
        }
    }

    /**
     * 删除列
     */
    public void removeColum() {
        if (cellcount - 1 > 0) {
            // Mirrors removeRow: the width is reduced by the last column, and that column's entry
            // is dropped at the new cellcount index.
            width -= columWidths.get(cellcount - 1);
            this.cellcount--;
            columWidths.remove(cellcount);
            init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        }
    }

    /**
     * 添加列
     */
    public void addColum() {
        if (cellcount + 1 > 20) {
            return;
        }
        // Like addRow, the new column copies the last width and the table grows by it.
        mColumWidth = columWidths.get(cellcount - 1);
        columWidths.add(mColumWidth);
        width += mColumWidth;
        this.cellcount++;
        init();
        DrawArea.dragView.invalidate();
        DrawArea.dragView.refreshImage();
    }

    /**
     * 设置视图行高
     */
    public void setRowHeight(int rowCount , float height, RowHColumWChangedListener listener) {
        // An index outside 0 to rowHeights.size()-1 changes nothing and calls no listener, but the
        // table is still re-rendered.
        for (int i = 0; i < rowHeights.size(); i++) {
            if (i == rowCount) {
                this.rowHeights.set(i, height);
                if (listener != null) {
                    listener.rowHChanged(this.rowHeights.get(i));
                }
            }
        }
        // initZoom() skips super.init() and re-runs rate(). rate() rescales the size lists so that
        // they sum to the current height, so the new value is kept only as a proportion of the
        // rows.
        initZoom();
        DrawArea.dragView.invalidate();
        DrawArea.dragView.refreshImage();
    }
    /**
     * 设置视图列宽
     */
    public void setColumWidth(int columCount, float width, RowHColumWChangedListener listener) {
        // Same rules as setRowHeight: the value becomes a share of the current width once
        // initZoom() rescales the columns.
        for (int k = 0; k < columWidths.size(); k++) {
            if (k == columCount) {
                columWidths.set(k, width);
                if (listener != null) {
                    listener.columWChanged(columWidths.get(k));
                }
            }
        }
        initZoom();
        DrawArea.dragView.invalidate();
        DrawArea.dragView.refreshImage();
    }
    public interface RowHColumWChangedListener{
        void rowHChanged(Float height);
        void columWChanged(Float width);
    }
    

    
    @Override
    public void setFontSize() {
        // Math.abs keeps a negative index inside the array. The font table value is scaled by 8
        // and by the label scale, matching the /8/lb.scale used when the index is chosen.
        this.fontSize = Global.fontSize[Math.abs(fontIndex)] * 8 * lb.scale;
    }

    /**
     * Calling rate() with the current rate gives a difference of 0, so nothing is swapped; the
     * call only notifies the listeners and re-renders.
     */
    public void init() {
        super.init();
        rate(rate);
    }
    
    public void initZoom(){
        rate(rate);
    }

    /**
     * 刷新缩放后的列宽
     */
    private void refreshColumnWidth() {
        //缩放最小值
        float minValue = scale * 8;

        // At 90 or 270 degrees width and height are already swapped, so the rows run along the
        // element's width and are rescaled here instead of the columns.
        List<Float> list = columWidths;
        if (rate == 90 || rate == 270) {
            list = rowHeights;
        }
        //总的高或者宽度
        float total = 0;
        for (int i = 0; i < list.size(); i++) {
            total+=list.get(i);
        }

        float sumWidth = 0;
        for (int i = 0; i < list.size(); i++) {
            // Each entry keeps its share of the total but is raised to at least scale*8. For
            // example, widths 100, 100, 100 with a width of 360 become 120 each. With scale 1 and
            // a width of 20, each 6.67 is raised to 8 and the width becomes 24.
            Float value = list.get(i) / total * width;

            if (value < minValue) {
                value = minValue;
            }
            list.set(i, value);

            if (rate != 90 && rate != 270) {
                if (mZoomWChangedListener != null)
                    mZoomWChangedListener.zoomColumW(i, value);
            } else {
                if (mZoomHChangedListener != null)
                    mZoomHChangedListener.zoomRowH(i, value);
            }

            sumWidth += value;
        }
        // Width is reset to the clamped sum, so it can end up larger than the width that was asked
        // for.
        this.width = sumWidth;
    }
    /**
     * 刷新缩放后的行高
     */
    private void refreshRowHeight() {
        //缩放最小值
        float minValue = scale * 8;

        // Mirror of refreshColumnWidth for the axis that runs along the element's height.
        List<Float> list = rowHeights;
        if (rate == 90 || rate == 270) {
            list = columWidths;
        }
        //总的高或者宽度
        float total = 0;
        for (int i = 0; i < list.size(); i++) {
            total+=list.get(i);
        }

        float sumHeight = 0;
        for (int i = 0; i < list.size(); i++) {
            Float value = list.get(i) / total * height;

            if (value < minValue) {
                value = minValue;
            }
            list.set(i, value);

            if (rate != 90 && rate != 270) {
                if (mZoomHChangedListener != null)
                    mZoomHChangedListener.zoomRowH(i, value);
            } else {
                if (mZoomWChangedListener != null)
                    mZoomWChangedListener.zoomColumW(i, value);
            }

            sumHeight += value;
        }
        this.height = sumHeight;
    }

    /**
     * 初始化表格样式
     */
    private void initView() {
        refreshColumnWidth();
        refreshRowHeight();
        // The bitmap is drawn unrotated, so at 90 or 270 degrees the swapped bounds are swapped
        // back. After the int cast both sides must be at least 1, because Bitmap.createBitmap
        // rejects zero sizes.
        float bitmapWidth = width;
        float bitmapHeight = height;
        if (rate == 90 || rate == 270) {
            bitmapWidth = height;
            bitmapHeight = width;
        }
        Bitmap bit = Bitmap.createBitmap(
                (int) (bitmapWidth), (int) (bitmapHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bit);
        Paint paint = new Paint();
        paint.setAntiAlias(false);
        //设置不透明度
        paint.setAlpha(255);
        //设置线宽
        paint.setStrokeWidth(strokeWidth * 8 * lb.scale);
        //表格已经选中的区域
        DrawtableUtil.drawselectcall(callarray,
                columWidths, rowHeights, paint,
                canvas);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // The border is inset by half the stroke width (4 against 8), so the outer line stays
        // inside the bitmap.
        canvas.drawRect(new RectF(strokeWidth * 4 * lb.scale, strokeWidth * 4 * lb.scale, bitmapWidth - strokeWidth * 4 * lb.scale, bitmapHeight - strokeWidth * 4
                * lb.scale), paint);
        //表格文字绘制
        DrawtableUtil.drawcontent(this, rowcount, cellcount
                , contentmap, textModemap, rowHeights, columWidths, canvas, lb);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        //设置线宽
        paint.setStrokeWidth(strokeWidth * 8 * lb.scale);
        // Inner lines are drawn after the text so that they sit on top of it; the merge maps
        // decide which segments are drawn.
        DrawtableUtil.drawrow(rowcount, rowmap,
                rowHeights, cellcount, canvas, columWidths,
                paint);

        DrawtableUtil.drawcolum(cellcount, colummap,
                columWidths, rowcount, canvas, rowHeights,
                paint);

        Matrix matrix = new Matrix();
        // Turns the finished grid about its centre. With filtering on, the result becomes tempimg,
        // which draw() stretches into the element's bounds.
        matrix.setRotate(rate, bit.getWidth() / 2, bit.getHeight() / 2);
        tempimg = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), matrix, true);
    }

    public void rate(int rate) {
        // Width and height are swapped only when the difference comes out as 90; a change from 270
        // to 0 is also counted as 90. For example, left 10, top 20, width 100 and height 40 have
        // their centre at (60, 40), and after the swap the box is 40 by 100 at left 40, top -10.
        int direction = Math.abs(rate - this.rate);
        //如果该表格有旋转，就将宽高置换
        if (rate == 0 && this.rate == 270) {
            direction = 90;
        }
        if (direction == 90) {
            PointF p = new PointF(left + this.width / 2, top + this.height / 2);
            float w = this.width;
            width = this.height;
            this.height = w;
            this.left = p.x - this.width / 2;
            this.top = p.y - this.height / 2;
        }
        this.rate = rate;

        // The listeners get the sizes from before initView() rescales them; the rescale then
        // reports the new values again.
        if (mZoomHChangedListener != null) {
            for (int i = 0; i < rowHeights.size(); i++) {
                this.mZoomHChangedListener.zoomRowH(i, rowHeights.get(i));
            }
        }
        if (mZoomWChangedListener != null) {
            for (int i = 0; i < columWidths.size(); i++) {
                this.mZoomWChangedListener.zoomColumW(i, columWidths.get(i));
            }
        }

        initView();
    }

    /**
     * 缩放
     *
     * @param ox 宽方向的预缩放值
     * @param oy 高方向的预缩放值
     * @param w  面板的宽度
     * @param h  面板的高度
     */
    public void zoom(float ox, float oy, float w, float h) {
        // zoomdirect is set by isscale(): 0 grows the width by ox and 1 grows the height by oy.
        super.zoom(ox, oy, w, h);
        float minValue = scale * 8;
        if (zoomdirect == 0) {//
            width += ox;
            // The size is kept at least scale*8 per column. A step that would bring the right edge
            // within scale*8 of the panel width w is undone, and zoom() returns without
            // re-rendering.
            if (width <= (cellcount * minValue)) {
                width = (cellcount * minValue);
            } else if (left + width + minValue >= w) {
                width -= ox;
                return;
            }
            //修改列宽
            refreshColumnWidth();

        } else {
            // Same limits for the height, using rowcount and the panel height h.
            height += oy;
            if (height <= (rowcount * minValue)) {
                height = (rowcount * minValue);
            } else if (top + height + minValue >= h) {
                height -= oy;
                return;
            }
            //修改行
            refreshRowHeight();
        }
        initZoom();
        zoomOtherSelected(ox, oy);
      //初始化表格里面的字体大小
        for(int i = 1; i <= rowcount; i++) {
            for (int j = 1; j <= cellcount; j++) {
                int fullTextIndex = getFontIndex(2, columWidths.get(j - 1)/ 8 / lb.scale, rowHeights.get(i - 1) / 8 / lb.scale);
                this.textsizemap.put(i + "," + j, fullTextIndex + "");
            }
        }
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Stretches the cached bitmap into the current bounds; initView() must have run first, or
        // tempimg is null.
        canvas.drawBitmap(tempimg, new Rect(0, 0, tempimg.getWidth(), tempimg.getHeight()), new RectF(this.left,
                this.top, this.left + width, this.top + this.height), null);
        // Handles show only when the element is selected and not locked: one at the middle of the
        // right edge, one at the middle of the bottom edge, and the delete icon at the top-left
        // corner.
        if (isselected && isLock == 0) {
            float pleft = left + width - puhBitmap.getWidth() / 2;
            float ptop = top + height / 2 - puhBitmap.getHeight() / 2;
            float pright = left + width + puhBitmap.getWidth() / 2;
            float pbottom = top + height / 2 + puhBitmap.getHeight() / 2;
            canvas.drawBitmap(
                    puhBitmap,
                    new Rect(0, 0, puhBitmap.getWidth(), puhBitmap
                            .getHeight()),
                    new RectF(pleft, ptop, pright, pbottom), null);
            pleft = left + width / 2 - puvBitmap.getWidth() / 2;
            ptop = top + height - puvBitmap.getHeight() / 2;
            pright = left + width / 2 + puvBitmap.getWidth() / 2;
            pbottom = top + height + puvBitmap.getHeight() / 2;
            canvas.drawBitmap(
                    puvBitmap,
                    new Rect(0, 0, puvBitmap.getWidth(), puvBitmap
                            .getHeight()),
                    new RectF(pleft, ptop, pright, pbottom), null);

            // The delete icon's rectangle is sized from puvBitmap, not deleteBitmap, so the icon
            // is drawn at the vertical handle's size.
            pleft = left - puvBitmap.getWidth() / 2;
            ptop = top - puvBitmap.getHeight() / 2;
            pright = left + puvBitmap.getWidth() / 2;
            pbottom = top + puvBitmap.getHeight() / 2;
            canvas.drawBitmap(
                    deleteBitmap,
                    new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap
                            .getHeight()),
                    new RectF(pleft, ptop, pright, pbottom), null);
        }
    }

    /**
     * Tests two squares of side scaleImageWidth, one centred on the right edge (sets zoomdirect 0)
     * and one centred on the bottom edge (sets zoomdirect 1). Outside both it returns null.
     */
    public Element isscale(float x, float y) {
        //右侧中间的缩放点
        RectF scrleftop = new RectF(
                left + width - scaleImageWidth / 2, top + height / 2
                - scaleImageWidth / 2, left + width + scaleImageWidth
                / 2, top + height / 2 + scaleImageWidth / 2);
        if (!(x < scrleftop.left || x > scrleftop.right)
                && !(y < scrleftop.top || y > scrleftop.bottom)) {
            if (lb.isMunSelect != 1) {
                zoomdirect = 0;
                return this;
            } else {
                // With the label in multi-select (lb.isMunSelect == 1), the direction is set on
                // every selected element in the label, and this element is still returned.
                for (BaseElement e : lb.Elements) {
                    if (e.isselected) {
                        e.zoomdirect = 0;
                    }
                }
            }
        } else {
            //底部中间的缩放点
            scrleftop = new RectF(
                    left + width / 2 - scaleImageWidth / 2, top
                    + height - scaleImageWidth / 2,
                    left + width / 2 + scaleImageWidth / 2, top + height
                    + scaleImageWidth / 2);
            if (x < scrleftop.left || x > scrleftop.right
                    || y < scrleftop.top || y > scrleftop.bottom) {
                return null;
            }
            if (lb.isMunSelect != 1) {
                zoomdirect = 1;
                return this;
            } else {
                for (BaseElement e : lb.Elements) {
                    if (e.isselected) {
                        e.zoomdirect = 1;
                    }
                }
            }
        }
        return this;
    }

}

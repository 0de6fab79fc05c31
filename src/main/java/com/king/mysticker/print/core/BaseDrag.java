/*
 * A FrameLayout that hosts the label editor: it owns the Label whose Elements list holds every
 * element, plus a w × h buffer bitmap. Hit-test helpers find the element under a point, its scale
 * handle or its delete handle. sendNoitcs reports selection changes to callBack as a Message whose
 * "ID" is the selected entity ID or empty, and setUnSelected also notifies OnUnSelected.
 * alignViews and deleteSelected act on elements flagged isselected and treat isLock 1 as locked.
 * onDraw repaints the buffer through mCanvas rather than the canvas it is given.
 */
package com.king.mysticker.print.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.king.core.utils.LogUtils;
import com.king.mysticker.ui.activity.edit.NewActivity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseDrag extends FrameLayout {

    /**
     * Bound to mBufferBitmap in the constructor, so everything onDraw paints lands in that buffer.
     */
    Canvas mCanvas = new Canvas();
    public Bitmap mBufferBitmap;


    public String excelFileName;

    protected Activity _context;

    protected int ACTION = 0;
    public Handler callBack;
    public BaseElement currentElement;
    public Bitmap currentLabelImage = null;

    protected PointF point = new PointF();
    /**
     * Placeholder label; the helpers below read and replace lb.Elements.
     */
    public Label lb = new Label("", 100, 100);

    int w, h;//底图参数
    float tempWidth;//临时设置的标签宽度
    float tempHeight;//临时设置的标签高度


    public BaseDrag(Activity context, int w, int h, float tempWidth, float tempHeight) {
        super(context);
        this.setWillNotDraw(false);
        this._context = context;
        this.w = w;
        this.h = h;
        this.tempWidth = tempWidth;
        this.tempHeight = tempHeight;
        // ARGB_8888 uses 4 bytes per pixel, e.g. 800 × 400 needs 1,280,000 bytes; createBitmap
        // throws when w or h is not positive.
        mBufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        LogUtils.i("模板尺寸2", "w=" + w + "h=" + h);
        if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
            mCanvas.setBitmap(mBufferBitmap);
        }
    }


    /**
     * Does nothing at all when callBack is null, including the deselection below. When the element
     * is missing or not selected, "ID" is empty, every element is deselected and a NewActivity
     * host also clears its attribute panel. The message is posted with a 1 ms delay, so the
     * handler runs after the current work returns.
     */
    public void sendNoitcs(BaseElement element) {
        if (callBack != null) {
            Message mes = new Message();
            Bundle bd = new Bundle();
            if (element != null && element.isselected) {
                bd.putString("ID", element.entityId);
            } else {
                bd.putString("ID", "");
                this.setUnSelected();
                if (_context instanceof NewActivity) {
                    ((NewActivity) _context)._viewAttributes.clearElement();
                }
            }
            mes.setData(bd);
            callBack.sendMessageDelayed(mes, 1);
        }
    }


    //获取当前选中区域元素
    protected BaseElement getSelected(float left, float top) {
        // Collects every element whose rectangle contains the point, edges included, scanning from
        // the end of the list, then returns the smallest by area. For example, for a 200 × 100
        // element (area 20000) and a 50 × 50 element (area 2500) that both contain the tap, the
        // small one wins. Ties keep the one found first, i.e. later in Elements.
        ArrayList<BaseElement> list = new ArrayList<BaseElement>();
        for (int i = lb.Elements.size() - 1; i >= 0; i--) {
            BaseElement e = lb.Elements.get(i);
            if (e.left <= left && e.left + e.width >= left && e.top <= top && e.top + e.height >= top)
                list.add(e);
        }
        if (list.size() > 0) {
            BaseElement e = list.get(0);
            for (int i = 0; i < list.size(); i++) {
                if (e.width * e.height > list.get(i).width * list.get(i).height)
                    e = list.get(i);
            }
            return e;
        } else return null;
    }

    /**
     * Promotes backselected flags to isselected, then clears every backselected flag. Elements
     * already selected stay selected. Returns the last promoted element in list order, or null if
     * none was promoted.
     */
    protected BaseElement setselectede() {
        BaseElement temp = null;
        for (BaseElement e : lb.Elements) {
            if (e.backselected) {
                e.isselected = true;
                temp = e;
            }
        }
        for (BaseElement e : lb.Elements) {
            e.backselected = false;
        }
        return temp;
    }

    //是否点击到了缩放按钮
    protected BaseElement getScale(float left, float top) {
        // Every entry must be an Element or the cast throws; scanning runs from the end, as in
        // getSelected.
        for (int i = lb.Elements.size() - 1; i >= 0; i--) {
            BaseElement e = ((Element) lb.Elements.get(i)).isscale(left, top);
            if (e != null) return e;
        }
        return null;
    }

    //删除按钮
    protected BaseElement getDelete(float left, float top) {
        // Unlike getScale, this scans from the start, so among overlapping delete icons the
        // earliest element wins.
        for (BaseElement e : lb.Elements) {
            if (((Element) e).isDelete(left, top) != null) return e;
        }
        return null;
    }

    //设置重置选中
    public void setUnSelected() {
        // Also clears iszoom, so no element keeps a pending resize after deselection.
        for (BaseElement e : lb.Elements) {
            e.isselected = false;
            e.iszoom = false;
        }
        if (this.onUnSelected != null) this.onUnSelected.onUnSelected();
    }

    private OnUnSelected onUnSelected;

    public void setOnUnSelected(OnUnSelected onUnSelected) {
        this.onUnSelected = onUnSelected;
    }


    //删除选中的元素
    public BaseElement deleteSelected() {
        // Builds a new list that keeps unselected elements and locked selected ones, and assigns
        // it to lb.Elements instead of removing in place. The first survivor is marked selected
        // and returned, even alongside locked elements that stay selected; the method returns null
        // when nothing survives.
        CopyOnWriteArrayList<BaseElement> elements = new CopyOnWriteArrayList<BaseElement>();
        for (BaseElement e : lb.Elements) {
            if (e.isselected && e.isLock != 1) continue;
            else elements.add(e);
        }
        BaseElement e = null;
        if (elements.size() > 0) {
            elements.get(0).isselected = true;
            e = elements.get(0);
        }
        lb.Elements = elements;
        return e;
    }

    /**
     * Counts locked elements too. With two selected where one is locked, alignViews takes the
     * multi-element branch, but its list holds one element, so nothing moves.
     */
    public int getSelectedElementSize() {
        if (lb == null || lb.Elements == null) {
            return 0;
        }
        int count = 0;
        for (BaseElement e : lb.Elements) {
            if (e.isselected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Modes 0–5 align to a reference among the unlocked selected elements when more than one is
     * selected. Otherwise they place each selected element against the w × h label with an 8-unit
     * margin. Modes 6 and 7 spread three or more elements evenly.
     */
    public void alignViews(int mode) {
        switch (mode) {
            case 0://居中对齐
                if (getSelectedElementSize() > 1) {
                    ArrayList<BaseElement> list = new ArrayList<>();
                    BaseElement leftMaxElement = null;
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            // The widest element is the reference, and every other element is
                            // centred on its vertical centre line.
                            if (leftMaxElement == null || leftMaxElement.width < e.width) {
                                leftMaxElement = e;
                            }
                            list.add(e);
                        }
                    }
                    if (list.size() >= 2 && leftMaxElement != null) {
                        for (BaseElement e : list) {
                            e.left = leftMaxElement.left + leftMaxElement.width / 2 - e.width / 2;
                        }
                    }
                } else {
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            // Example: w 400 and width 100 gives left 150.
                            e.left = (w - e.width) / 2;
                        }
                    }
                }
                break;
            case 1://左对齐
                if (getSelectedElementSize() > 1) {
                    ArrayList<BaseElement> list = new ArrayList<>();
                    BaseElement leftElement = null;
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            if (leftElement == null || leftElement.left > e.left) {
                                leftElement = e;
                            }
                            list.add(e);
                        }
                    }
                    if (list.size() >= 2 && leftElement != null) {
                        for (BaseElement e : list) {
                            e.left = leftElement.left;
                        }
                    }
                } else {
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            e.left = 8;
                        }
                    }
                }
                break;
            case 2://右对齐
                if (getSelectedElementSize() > 1) {
                    ArrayList<BaseElement> list = new ArrayList<>();
                    BaseElement rightElement = null;
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            if (rightElement == null || rightElement.left + rightElement.width < e.left + e.width) {
                                rightElement = e;
                            }
                            list.add(e);
                        }
                    }
                    if (list.size() >= 2 && rightElement != null) {
                        for (BaseElement e : list) {
                            e.left = rightElement.left + rightElement.width - e.width;
                        }
                    }
                } else {
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            // Example: w 400 and width 100 gives left 292, leaving the 8-unit
                            // margin on the right.
                            e.left = w - e.width - 8;
                        }
                    }
                }
                break;
            case 3://垂直居中
                if (getSelectedElementSize() > 1) {
                    ArrayList<BaseElement> list = new ArrayList<>();
                    BaseElement topElement = null;
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            // The tallest element is the reference for vertical centring.
                            if (topElement == null || topElement.height < e.height) {
                                topElement = e;
                            }
                            list.add(e);
                        }
                    }
                    if (list.size() >= 2 && topElement != null) {
                        for (BaseElement e : list) {
                            e.top = topElement.top + topElement.height / 2 - e.height / 2;
                        }
                    }
                } else {
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            // Example: h 300 and height 60 gives top 120.
                            e.top = (h - e.height) / 2;
                        }
                    }
                }
                break;
            case 4://顶端对齐
                if (getSelectedElementSize() > 1) {
                    ArrayList<BaseElement> list = new ArrayList<>();
                    BaseElement topElement = null;
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            if (topElement == null || topElement.top > e.top) {
                                topElement = e;
                            }
                            list.add(e);
                        }
                    }
                    if (list.size() >= 2 && topElement != null) {
                        for (BaseElement e : list) {
                            e.top = topElement.top;
                        }
                    }
                } else {
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            e.top = 8;
                        }
                    }
                }
                break;
            case 5://底端对齐
                if (getSelectedElementSize() > 1) {
                    ArrayList<BaseElement> list = new ArrayList<>();
                    BaseElement downElement = null;
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            if (downElement == null || downElement.top + downElement.height < e.top + e.height) {
                                downElement = e;
                            }
                            list.add(e);
                        }
                    }
                    if (list.size() >= 2 && downElement != null) {
                        for (BaseElement e : list) {
                            e.top = downElement.top + downElement.height - e.height;
                        }
                    }
                } else {
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected && e.isLock != 1) {
                            e.top = h - e.height - 8;
                        }
                    }
                }
                break;
            case 6://横向等距分布
                ArrayList<BaseElement> list = new ArrayList<>();

                for (BaseElement e : lb.Elements) {
                    if (e.isselected && e.isLock != 1) {
                        list.add(e);
                    }
                }
                // Fewer than three unlocked selected elements only shows a toast.
                if (list.size() >= 3) {//选中的个数大于等于三个才可以横向等距分布
                    float maxWidth = 0;
                    for (BaseElement e : list) {
                        maxWidth += e.width;
                    }
                    // Ordering by left keeps the leftmost and rightmost elements fixed while the
                    // ones between are moved.
                    for (int i = 0; i < list.size() - 1; i++) {//冒泡从小到大排序
                        for (int j = i + 1; j < list.size(); j++) {
                            if (list.get(i).left > list.get(j).left) {
                                BaseElement swap = list.get(i);
                                list.set(i, list.get(j));
                                list.set(j, swap);
                            }
                        }
                    }
                    // The gap is the span from the first left to the last left, minus the widths
                    // of all but the last, divided by n−1. Example: lefts 0, 30, 200 and widths
                    // 50, 40, 60 give (200 − 0 − 90) / 2 = 55. The middle element then moves to
                    // 105, and the last lands back at 200. Overlapping inputs give a negative gap.
                    float distance = (list.get(list.size() - 1).left - list.get(0).left - (maxWidth - list.get(list.size() - 1).width)) / (list.size() - 1);//求间距
                    // Each target is rebuilt from the first element by adding every earlier width
                    // plus the gap.
                    for (int i = 1; i < list.size(); i++) {
                        float currentLeft = 0;
                        for (int j = 0; j < i; j++) {
                            if (j == 0) {
                                currentLeft = list.get(0).left + list.get(0).width + distance;
                            } else {
                                currentLeft = currentLeft + list.get(j).width + distance;
                            }
                        }
                        list.get(i).left = currentLeft;
                    }
                } else {
                    ToastUtils.showShort("元素数量需要三个以上！");
                }
                break;
            case 7://纵向等距分布
                ArrayList<BaseElement> list1 = new ArrayList<>();

                for (BaseElement e : lb.Elements) {
                    if (e.isselected && e.isLock != 1) {
                        list1.add(e);
                    }
                }
                if (list1.size() >= 3) {//选中的个数大于等于三个才可以纵向等距分布
                    float maxHeight = 0;
                    for (BaseElement e : list1) {
                        maxHeight += e.height;
                    }
                    for (int i = 0; i < list1.size() - 1; i++) {//冒泡从小到大排序
                        for (int j = i + 1; j < list1.size(); j++) {
                            if (list1.get(i).top > list1.get(j).top) {
                                BaseElement swap = list1.get(i);
                                list1.set(i, list1.get(j));
                                list1.set(j, swap);
                            }
                        }
                    }
                    // Same computation as mode 6 on top and height, so the topmost and bottommost
                    // elements stay fixed.
                    float distance = (list1.get(list1.size() - 1).top - list1.get(0).top - (maxHeight - list1.get(list1.size() - 1).height)) / (list1.size() - 1);//求间距
                    for (int i = 1; i < list1.size(); i++) {
                        float currentTop = 0;
                        for (int j = 0; j < i; j++) {
                            if (j == 0) {
                                currentTop = list1.get(0).top + list1.get(0).height + distance;
                            } else {
                                currentTop = currentTop + list1.get(j).height + distance;
                            }
                        }
                        list1.get(i).top = currentTop;
                    }
                } else {
                    ToastUtils.showShort("元素数量需要三个以上！");
                }
                break;
        }


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing first drops the previous frame; the opaque grey fill then covers the whole
        // buffer.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mCanvas.drawColor(Color.parseColor("#ffefefef"));
        if (currentLabelImage != null) {
            int tempWidth = currentLabelImage.getWidth();
            int tempHeight = currentLabelImage.getHeight();
            // Mirror type 1 samples only the top half of the label image and type 2 only the left
            // half; integer division rounds down, e.g. a height of 301 uses rows 0–149. The chosen
            // region is stretched to w × h.
            if (lb.mirrorLabelType == 1) {
                tempHeight = tempHeight / 2;
            } else if (lb.mirrorLabelType == 2) {
                tempWidth = tempWidth / 2;
            }
            mCanvas.drawBitmap(currentLabelImage, new Rect(0, 0, tempWidth, tempHeight), new RectF(0, 0, w, h), null);
        } else {
            TextPaint tp = new TextPaint();
            tp.setAntiAlias(false);
            tp.setAlpha(255);
            tp.setColor(Color.WHITE);
            tp.setStyle(Paint.Style.FILL);
            // Without a label image, a white rounded rectangle with radius 20 fills the label
            // area, drawn without anti-aliasing.
            mCanvas.drawRoundRect(new RectF(0, 0, w, h), 20, 20, tp);

        }
    }

    /**
     * Callback fired by setUnSelected after every element has been deselected.
     */
    public interface OnUnSelected {
        void onUnSelected();
    }


}

/*
 * Drives the label editor's drawing board: it sizes the shared DragView and its rulers from the
 * label size and the measured scroll-view width, and keeps element coordinates in step when that
 * scale changes. It adds, copies, deletes, locks and selects elements on the board's Label, and
 * binds the affected element to the matching attribute panel in NewActivity. Undo and redo move
 * Label snapshots between two static lists, load a clone of the chosen one into dragView.lb, and
 * then rerun setDrawAreaFrame with newdrag false so the elements are rescaled. For mirrored label
 * types, setMirroring composes a rotated preview image next to the board. The board size depends
 * on measuredWidth, so setDrawAreaFrame gives a usable size only after the first layout pass has
 * filled it in.
 */
package com.king.mysticker.ui.newlabel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.king.core.utils.DpUtil;
import com.king.mysticker.R;
import com.king.mysticker.print.attributes.BaseAttributes;
import com.king.mysticker.print.attributes.RectAttributes;
import com.king.mysticker.print.core.Barcode1dElement;
import com.king.mysticker.print.core.Barcode2dElement;
import com.king.mysticker.print.core.BaseDrag;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.DragView;
import com.king.mysticker.print.core.Element;
import com.king.mysticker.print.core.ImageElement;
import com.king.mysticker.print.core.Label;
import com.king.mysticker.print.core.LineElement;
import com.king.mysticker.print.core.LogoElement;
import com.king.mysticker.print.core.RectElement;
import com.king.mysticker.print.core.ScaleX;
import com.king.mysticker.print.core.ScaleY;
import com.king.mysticker.print.core.SingleTouchView;
import com.king.mysticker.print.core.TableElement;
import com.king.mysticker.print.core.TextElement;
import com.king.mysticker.print.core.TimeElement;
import com.king.mysticker.print.util.BitmapUtils;
import com.king.mysticker.print.util.DateUtils;
import com.king.mysticker.print.util.DetaultLabelInfo;
import com.king.mysticker.print.util.SharePreUtil;
import com.king.mysticker.print.util.printer.Print;
import com.king.mysticker.ui.activity.edit.NewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no state of its own for the board: dragView and both history lists are static, so every
 * DrawArea instance works on the same board and history.
 */
public class DrawArea {

    //预览的画板
    public static volatile DragView dragView;
    /**
     * SingleTouchView items that setViewX, setViewY, setScale and setRotateDegree update; only
     * items whose isEditable() is true are changed.
     */
    public List<SingleTouchView> mViewList = new ArrayList<SingleTouchView>();
    //恢复与撤销列表
    public static List<Label> redoList = new ArrayList<>();
    /**
     * Undo stack of Label snapshots; its last entry is the state currently shown, which is why
     * reVoke needs at least two entries.
     */
    public static List<Label> revokeList = new ArrayList<>();
    public boolean isLock = true;
    NewActivity _context;
    ScrollView svVerticalScrollView;
    /**
     * -1 means not measured yet; the layout listener in the constructor fills it once, and it
     * drives the scale in setDrawAreaFrame.
     */
    public int measuredWidth = -1;
    public int measuredHeight;
    private ScaleX sxScaleX;
    private ScaleY sxScaleY;
    public RelativeLayout mPageFa;


    //边框缩放比例值
    public float scale = 0;

    RelativeLayout page_fram_parent;
    public ImageView mLock;
    RelativeLayout.LayoutParams params;
    public boolean rfid = false;
    public int imageLabelInt;//标签的类型，0普通横向标签，1竖向纸上下镜像，2横向纸左右镜像
    private ImageView ivLabelVerticalImage, ivLabelLevelImage;

    /**
     * 标签预览的比例
     */
    public float scalingRatio = 1.0f;

    /**
     * Looks up the editor's views and wires the lock button to the activity as its click listener;
     * measuredWidth is read on the first layout pass where it is still unset, as the scroll view's
     * width minus 29 dp, which leaves room beside the board.
     */
    public DrawArea(NewActivity context) {

        _context = context;
        svVerticalScrollView = _context.findViewById(R.id.sv_vertical_scroll_view);
        page_fram_parent = _context.findViewById(R.id.page_fram_parent);
        sxScaleX = _context.findViewById(R.id.sx_scale_x);
        sxScaleY = _context.findViewById(R.id.sy_scale_y);
        mPageFa = _context.findViewById(R.id.page_fram);
        ivLabelVerticalImage = _context.findViewById(R.id.iv_label_vertical_image);
        ivLabelLevelImage = _context.findViewById(R.id.iv_label_level_image);
        svVerticalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The guard makes the measurement happen only once, because measuredWidth stays
            // positive after that even though the listener keeps firing.
            if (measuredWidth <= 0) {
                measuredWidth = svVerticalScrollView.getMeasuredWidth()- DpUtil.dip2px(_context, 29);
                measuredHeight = svVerticalScrollView.getMeasuredHeight();
            }
        });

        mLock = _context.findViewById(R.id.topiv_lock);
        mLock.setOnClickListener(context);
    }

    /**
     * Records the rfid flag, builds or rescales the board, then attaches the unselect callback;
     * the callback is skipped only if no board exists at all.
     */
    public void setDrawAreaFrame(boolean newdrag, int drawWidth, int DrawHeight, boolean libFlag, int imageLabelInt, int[] arrayModel, BaseDrag.OnUnSelected onUnSelected) {
        rfid = libFlag;
        setDrawAreaFrame(newdrag, drawWidth, DrawHeight, imageLabelInt, arrayModel);
        if (dragView != null) {
            dragView.setOnUnSelected(onUnSelected);
        }
    }

    /**
     * Stores the mirror type before the main overload runs, because that overload and setMirroring
     * both read imageLabelInt.
     */
    public void setDrawAreaFrame(boolean newdrag, int drawWidth, int DrawHeight, int imageLabelInt, int[] arrayModel) {
        this.imageLabelInt = imageLabelInt;
        setDrawAreaFrame(newdrag, drawWidth, DrawHeight, arrayModel);
    }

    /**
     * Fits a label of Width x Height (8 dots per unit) to measuredWidth and resizes the rulers,
     * the page frame and the mirror previews. Example with scalingRatio 1: measuredWidth 800 and
     * Width 50 give 400 dots, ss = 2, so the canvas is 800 px wide, and Height 30 gives 240 * 2 =
     * 480 px. When newdrag is true a fresh DragView is created; otherwise the existing elements
     * are moved from the old scale to the new one.
     */
    public void setDrawAreaFrame(boolean newdrag, float Width, float Height, int[] ints) {

        // The scale is captured before lb.scale is overwritten further down; the else branch needs
        // it to convert element positions from the old scale to ss.
        float oldscal = 1.0f;
        if (dragView != null) {
            oldscal = dragView.lb.scale;
        }

        float dotWidth = Width * 8;
        //计算比例缩放
        float ss = measuredWidth * 1.0f / dotWidth * scalingRatio;
        scale = ss;
        float mCanvasWidth = dotWidth * ss;
        float mCanvasHeight = Height * 8 * ss;

        // Mirrored labels show only half the paper on the board: type 1 halves the height, type 2
        // halves the width, and setMirroring draws the other half.
        if (1 == imageLabelInt) {//纸向上下交换
            mCanvasHeight = mCanvasHeight / 2;
        } else if (2 == imageLabelInt) {//镜像
            mCanvasWidth = mCanvasWidth / 2;
        }

        // Ruler tick step, taken from the canvas width that has already been halved for type 2;
        // see calculationRatio.
        int ratio = calculationRatio(mCanvasWidth, Width, 1);

        ViewGroup.LayoutParams params1 = page_fram_parent.getLayoutParams();
        params1.width = (int) mCanvasWidth;

        ivLabelVerticalImage.getLayoutParams().width = (int) mCanvasWidth;
        ivLabelLevelImage.getLayoutParams().width = (int) mCanvasWidth;

        ViewGroup.LayoutParams params2 = sxScaleX.getLayoutParams();
        // The horizontal ruler covers the whole paper, so for type 2 it gets back the width that
        // was halved above; the same is done for the vertical ruler and type 1.
        if (imageLabelInt == 2) {
            params2.width = ((int) mCanvasWidth) * 2;
        } else {
            params2.width = (int) mCanvasWidth;
        }
        sxScaleX.setTempWidth(Width);
        sxScaleX.setRatio(ratio);

        ViewGroup.LayoutParams params3 = sxScaleY.getLayoutParams();
        if (imageLabelInt == 1) {
            params3.height =  ((int) mCanvasHeight)*2;
        } else {
            params3.height = (int) mCanvasHeight;
        }

        sxScaleY.setTempHeight(Height);
        sxScaleY.setRatio(ratio);

        //改变画板大小
        params = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();
        params.width = (int) mCanvasWidth;
        params.height = (int) mCanvasHeight;


        // A nonzero dpih means the label's elements are still in a coordinate space dpih pixels
        // tall, so each one is scaled by mCanvasHeight / dpih. dpih is then reset to 0 so this
        // conversion happens only once.
        if (dragView != null && dragView.lb.dpih != 0) {
            dragView.lb.scale = ss;
            dragView.lb.dpihscale = mCanvasHeight / dragView.lb.dpih;
            for (BaseElement e : dragView.lb.Elements) {
                e.left = e.left * dragView.lb.dpihscale;
                e.top = e.top * dragView.lb.dpihscale;
                e.width = e.width * dragView.lb.dpihscale;
                e.height = e.height * dragView.lb.dpihscale;
                e.setFontSize();
            }
            dragView.lb.dpih = 0;
        }
        // A new board drops every child of the page frame; refreshImage is overridden so that each
        // redraw of the board also rebuilds the mirror preview.
        if (newdrag) {
            mPageFa.removeAllViews();
            dragView = new DragView(_context, (int) mCanvasWidth, (int) mCanvasHeight, Width, Height) {
                @Override
                public void refreshImage() {
                    DrawArea.this.setMirroring();
                }
            };
        }

        //设置标签宽高
        dragView.lb.Width = Width;
        dragView.lb.Height = Height;

        dragView.lb.printInfo.arrayModel = ints;

        //设置画板
        dragView.setcanvas((int) mCanvasWidth, (int) mCanvasHeight, scalingRatio);

        //标签内容缩小
        dragView.lb.scale = scale;

        dragView.lb.mirrorLabelType = imageLabelInt;


        if (newdrag) {
            // Touches go to the board and are always consumed. While any element is selected, the
            // parent is asked not to intercept, so the scroll view does not take over a drag.
            dragView.setOnTouchListener((v, event) -> {
                dragView.onTouch(event);
                for (BaseElement e : dragView.lb.Elements) {
                    if (e.isselected) {
                        dragView.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            });
            //添加回调Handle
            dragView.callBack = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    String id = msg.getData().getString("ID");
                    BaseElement ielement = dragView.lb.getElement(id);
                    if (ielement != null) {
                        if (ielement.isLock == 0) {
                            _context._drawArea.mLock.setImageResource(R.drawable.edit_tool_unlock_normal);
                        } else {
                            _context._drawArea.mLock.setImageResource(R.drawable.icon_lock);
                        }
                        bindElement(ielement);
                    }
                }
            };
            dragView.sendNoitcs(null);

            //添加预览视图
            dragView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mPageFa.addView(dragView);

            // Runs setMirroring on every layout pass of the page frame.
            mPageFa.getViewTreeObserver().addOnGlobalLayoutListener(() -> setMirroring());
        } else {
            // Rescales an existing board. Example: oldscal 2, ss 1.5 and left 100 give 100 / 2 *
            // 1.5 = 75; size and font follow the same way, and init() rebuilds each element at its
            // new scale.
            for (BaseElement e : dragView.lb.Elements) {
                e.left = e.left / oldscal * ss;
                e.top = e.top / oldscal * ss;

                e.width = e.width / oldscal * ss;
                e.height = e.height / oldscal * ss;
                e.scale = ss;
                e.setFontSize();
                e.init();
            }
            dragView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dragView.setscale(ss);
            dragView.invalidate();
            dragView.refreshImage();
        }

        sxScaleX.invalidate();
        sxScaleY.invalidate();
    }


    /**
     * Type 0 hides both preview images. Otherwise the print bitmap of the current label is rotated
     * 180 degrees and drawn over a white rounded-rectangle background. If currentLabelImage
     * exists, its second half (the right half for type 2, the bottom half for type 1) is first
     * stretched across the whole background.
     */
    void setMirroring() {
        if (imageLabelInt != 0) {
            Bitmap bitmap = BitmapUtils.rotatingPicture(Print.CreatePrintBitmap2(dragView.lb, false), 180);
            Bitmap nobleLabelBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(nobleLabelBitmap);
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(false);
            textPaint.setAlpha(255);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(new RectF(0, 0, nobleLabelBitmap.getWidth(), nobleLabelBitmap.getHeight()), 10, 10, textPaint);
            if (dragView.currentLabelImage != null) {
                canvas.drawBitmap(dragView.currentLabelImage, new Rect(imageLabelInt == 2 ? dragView.currentLabelImage.getWidth() / 2 : 0, imageLabelInt == 1 ? dragView.currentLabelImage.getHeight() / 2 : 0, dragView.currentLabelImage.getWidth(), dragView.currentLabelImage.getHeight()), new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            }
            canvas.drawBitmap(bitmap, 0, 0, null);
            if (imageLabelInt == 1) {
                ivLabelVerticalImage.setVisibility(View.VISIBLE);
                ivLabelLevelImage.setVisibility(View.GONE);
                ivLabelVerticalImage.setImageBitmap(nobleLabelBitmap);
            } else if (imageLabelInt == 2) {
                ivLabelVerticalImage.setVisibility(View.GONE);
                ivLabelLevelImage.setVisibility(View.VISIBLE);
                ivLabelLevelImage.setImageBitmap(nobleLabelBitmap);
            }
        } else {
            ivLabelVerticalImage.setVisibility(View.GONE);
            ivLabelLevelImage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the element's properties in the attribute panel for its type; types that match no
     * branch are left unbound.
     */
    void bindElement(BaseElement element) {
        if (element.type == _context.TEXT) {

            // For text, 1D and 2D codes, inputMode is saved and written back after binding, so any
            // change the panel makes to it while binding is undone.
            int inputMode = element.inputMode;
            _context._viewAttributes.textAttributes.bindElement(element);
            element.inputMode = inputMode;


        } else if (element.type == _context.ONECODE) {

            int inputMode = element.inputMode;
            _context._viewAttributes.b1DAttr.bindElement(element);
            element.inputMode = inputMode;


        } else if (element.type == _context.QRCODE) {
            int inputMode = element.inputMode;
            _context._viewAttributes.qrCodeAttr.bindElement(element);
            element.inputMode = inputMode;

        } else if (element.type == _context.BITMAP) {

            _context._viewAttributes.imageAttr.bindElement(element);


        } else if (element.type == _context.FRAME) {

            _context._viewAttributes.tableAttr.bindElement(element);


        } else if (element.type == _context.LINE) {

            _context._viewAttributes.lineAttr.bindElement(element);


        } else if (element.type == _context.CACENG) {
            _context._viewAttributes.rectAttr.bindElement(element);

        } else if (element.type == _context.LOGO) {

            _context._viewAttributes.logoAttr.bindElement(element);

        } else if (element.type == _context.TIME) {

            _context._viewAttributes.timeAttr.bindElement(element);

        }
    }

    /**
     * 计算比例缩放
     */
    int calculationRatio(float mCanvasWidth, float Width, int ratio) {
        if (mCanvasWidth <= 0 || Width <= 0) {
            return 1;
        }
        float minimumScale = (float) mCanvasWidth / Width * ratio;
        Log.i("TAG", "width=" + mCanvasWidth + "  tempWidth=" + Width + "  minimumScale=" + minimumScale);
        if (minimumScale > 6) {
            return ratio;
        } else {
            if (ratio == 1) {
                return calculationRatio(mCanvasWidth, Width, 5);
            } else {
                return calculationRatio(mCanvasWidth, Width, ratio + 5);
            }
        }

    }

    /**
     * 取消所有对象的选中状态
     */
    public void unselectedAllView() {
        // Clears selection, zoom and last-selected flags on every element but does not redraw;
        // callers invalidate afterwards.
        for (BaseElement e : dragView.lb.Elements)
        {
            e.isselected = false;
            e.iszoom = false;

            e.isLastSelected = false;
        }
    }

    /**
     * 删除对象
     */
    public void deleteView() {
        // A locked label shows a toast and nothing changes. Otherwise deletion goes ahead if at
        // least one selected element is unlocked. A toast appears only when the selected elements
        // are all locked, and nothing happens when none is selected.
        BaseElement removeElement = null;

        boolean hasdel = false;
        boolean islock = false;

        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
        } else {

            for (BaseElement e : dragView.lb.Elements)
                if (e.isselected) {
                    if (e.isLock == 0) {
                        hasdel = true;
                    } else {
                        islock = true;
                    }
                }
            if (hasdel) {
                // Deletion, the history record and the notice about the removed element run in
                // this order, so the record already lacks the deleted element.
                removeElement = dragView.deleteSelected();
                dragView.addRecord();
                dragView.sendNoitcs(removeElement);
                dragView.invalidate();
                dragView.refreshImage();
                System.gc();
            } else {
                if (islock) {
                    Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 复制对象
     */
    public void copyView() throws CloneNotSupportedException {

        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
        } else {

            int isMotiC = dragView.lb.isMunSelect;

            // Clones are collected here and added only after the loop; the loop reads size() each
            // time, so adding inside it would make it clone the clones.
            List<BaseElement> addE = new ArrayList<BaseElement>();
            if (dragView.lb.isMunSelect != 1) {
                for (int i = 0; i < dragView.lb.Elements.size(); i++) {
                    Element e = (Element) dragView.lb.Elements.get(i);

                    if (e.isselected) {
                        Element ne = e.clone(dragView.lb);
                        ne.left = getElementLeft(e);
                        ne.top = getElementTop(e);

                        ne.isselected = true;
                        ne.iszoom = false;

                        ne.width = e.width;
                        ne.height = e.height;
                        e.isselected = false;
                        bindElement(ne);
                        // Text (1), 1D code (2) and time (9) clones get their font size recomputed
                        // before init().
                        if (e.type == 2) {
                            ne.setFontSize();
                        }
                        if (e.type == 1) {
                            ne.setFontSize();
                        }
                        if (e.type == 9) {
                            ne.setFontSize();
                        }

                        ne.init();
                        addE.add(ne);
                    }
                }
            } else {
                // In multi-select mode, isMunSelect is set to 0 while cloning. Only the clone of
                // the element at index 0 of the list becomes selected and bound; the other clones
                // stay unselected.
                dragView.lb.isMunSelect = 0;
                for (int i = 0; i < dragView.lb.Elements.size(); i++) {
                    Element e = (Element) dragView.lb.Elements.get(i);


                    if (e.isselected) {
                        Element ne = e.clone(dragView.lb);
                        ne.left = getElementLeft(e);
                        ne.top = getElementTop(e);

                        ne.iszoom = false;
                        ne.width = e.width;
                        ne.height = e.height;
                        if (i == 0) {

                            ne.isselected = true;
                            bindElement(ne);
                        } else {
                            ne.isselected = false;
                        }
                        if (e.type == 2) {
                            ne.setFontSize();
                        }
                        if (e.type == 1) {
                            ne.setFontSize();
                        }
                        if (e.type == 9) {
                            ne.setFontSize();
                        }
                        ne.init();
                        addE.add(ne);
                    }
                }
                dragView.lb.isMunSelect = 1;
            }

            dragView.lb.Elements.addAll(addE);
            // The history record is written with isMunSelect at 0, and then the mode from before
            // the copy is restored.
            dragView.lb.isMunSelect = 0;
            dragView.addRecord();
            dragView.lb.isMunSelect = isMotiC;


            dragView.invalidate();
            dragView.refreshImage();
        }
    }

    /**
     * 复制对象时的新横坐标，向右偏移并保持在画板内
     */
    float getElementLeft(Element element) {
        if (element == null) {
            return 0;
        }
        if (element.width + element.left + 40 > dragView.getWidth()) {
            return dragView.getWidth() - element.width;
        }
        return element.left + 40;
    }

    /**
     * 复制对象时的新纵坐标，向下偏移并保持在画板内
     */
    float getElementTop(Element element) {
        if (element == null) {
            return 0;
        }
        if (element.height + element.top + 40 > dragView.getHeight()) {
            return dragView.getHeight() - element.height;
        }
        return element.top + 40;
    }

    /**
     * 多选按钮
     */
    public void munSelectView() {

        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
        } else {

            if (dragView.lb.isMunSelect == 1) {//多选状态
                _context.multselect.setImageResource(R.drawable.edit_tool_single_choice_normal);
                _context.tvSelect.setText("单选");
                dragView.lb.isMunSelect = 0;

                unselectedAllView();
                dragView.invalidate();
                dragView.refreshImage();
            } else {
                _context.multselect.setImageResource(R.drawable.icon_more_choose);
                _context.tvSelect.setText("多选");
                dragView.lb.isMunSelect = 1;
            }

        }
    }

    /**
     * 锁定按钮点击事件
     */
    public void lockView() {

        for (BaseElement e : dragView.lb.Elements)
        {

            if (e.isselected) {
                if (e.isLock == 1) {
                    e.isLock = 0;
                    mLock.setImageResource(R.drawable.edit_tool_unlock_normal);
                } else {
                    e.isLock = 1;
                    mLock.setImageResource(R.drawable.icon_lock);
                }
                if (e.type == _context.TEXT) {
                    _context._viewAttributes.textAttributes.updateListener();
                } else if (e.type == _context.ONECODE) {

                    _context._viewAttributes.b1DAttr.updateListener();
                } else if (e.type == _context.QRCODE) {

                    _context._viewAttributes.qrCodeAttr.updateListener();
                } else if (e.type == _context.BITMAP) {

                    _context._viewAttributes.imageAttr.updateListener();
                } else if (e.type == _context.FRAME) {

                    _context._viewAttributes.tableAttr.updateListener();

                } else if (e.type == _context.LINE) {

                    _context._viewAttributes.lineAttr.updateListener();

                } else if (e.type == _context.CACENG) {

                    _context._viewAttributes.rectAttr.updateListener();

                } else if (e.type == _context.LOGO) {

                    _context._viewAttributes.logoAttr.updateListener();

                }
            }
        }


        dragView.invalidate();
        dragView.refreshImage();
    }

    /**
     * Moves the centre X of each editable view in mViewList; the methods below do the same for Y,
     * scale and rotation.
     */
    public void setViewX(float x) {
        if (mViewList.size() > 0) {
            for (int i = 0; i < mViewList.size(); i++) {
                if (mViewList.get(i).isEditable()) {
                    mViewList.get(i).setCenterPointX(x);
                }
            }
        }
    }

    public void setViewY(float y) {
        if (mViewList.size() > 0) {
            for (int i = 0; i < mViewList.size(); i++) {
                if (mViewList.get(i).isEditable()) {
                    mViewList.get(i).setCenterPointY(y);
                }
            }
        }
    }

    public void setScale(float scale) {
        if (mViewList.size() > 0) {
            for (int i = 0; i < mViewList.size(); i++) {
                if (mViewList.get(i).isEditable()) {
                    mViewList.get(i).setScale(scale);
                }
            }
        }
    }

    public void setRotateDegree(float degree) {
        if (mViewList.size() > 0) {
            for (int i = 0; i < mViewList.size(); i++) {
                if (mViewList.get(i).isEditable()) {
                    mViewList.get(i).setTransDegree(degree);
                }
            }
        }
    }

    /**
     * 恢复
     */
    public void reDo() {
        Log.d("DrawArea", "-----------标签恢复");
        if (redoList.size() > 0) {
            Label labelTemp = redoList.get(redoList.size() - 1);
            redoList.remove(labelTemp);
            revokeList.add(labelTemp);
            // The label edited from here on is a copy, so the record keeps the state it holds.
            dragView.lb = copyOf(labelTemp);
            setDrawAreaFrame(false, labelTemp.Width, labelTemp.Height, dragView.lb.printInfo.arrayModel);
        }
    }

    /**
     * If cloning fails, the record itself is returned, and later edits then change the stored
     * snapshot too.
     */
    private static Label copyOf(Label record) {
        try {
            return record.clone();
        } catch (CloneNotSupportedException e) {
            return record;
        }
    }

    /**
     * 撤销
     */
    public void reVoke() {
        // Needs at least two snapshots: the current one moves to the redo list, and a clone of the
        // one below it is loaded. The oldest snapshot is never removed.
        if (revokeList.size() > 1) {
            Label labelTemp = revokeList.get(revokeList.size() - 1);
            revokeList.remove(labelTemp);
            redoList.add(labelTemp);
            dragView.lb = copyOf(revokeList.get(revokeList.size() - 1));
            // The multi-select button is synced to the restored label's mode, and selections are
            // cleared when that mode is multi-select.
            if (dragView.lb.isMunSelect == 1) {//多选状态
                _context.multselect.setImageResource(R.drawable.icon_more_choose);
                _context.tvSelect.setText("多选");
                unselectedAllView();
            } else {
                _context.multselect.setImageResource(R.drawable.edit_tool_single_choice_normal);
                _context.tvSelect.setText("单选");
            }
            setDrawAreaFrame(false, dragView.lb.Width, dragView.lb.Height, dragView.lb.printInfo.arrayModel);
        }
    }

    /**
     * Adds one new element of the given type code, chosen by the switch below. Types 4, 8 and 10
     * read the bitmap, so it must be non-null for them. An unknown type adds a plain Element.
     * Nothing happens on a locked label. The new element becomes the only selected one, and a
     * history record is written.
     */
    public void addSingleView(int type, Bitmap bitmap) {
        if (dragView.lb.isLock == 1) {
            return;
        }
        unselectedAllView();
        int dw = dragView.getWidth();
        int dh = dragView.getHeight();
        Element baseElement = new Element(_context, dragView.lb);
        switch (type) {
            case 3:
                baseElement = new Barcode2dElement(_context, _context.getString(R.string.qr), 100, 100, 200, 200, dragView.lb);
                _context._viewAttributes.qrCodeAttr.bindElement(baseElement);
                break;
            case 9:
                SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.GetSimpleDateFormat(_context));
                Date curDate = new Date(System.currentTimeMillis());
                baseElement = new TimeElement(_context, sdf.format(curDate), 500, 50, sdf.format(curDate), dragView.lb);
                _context._viewAttributes.timeAttr.bindElement(baseElement);
                break;
            case 1:
                baseElement = new TextElement(_context, _context.getString(R.string.text), 0, 50, dragView.lb);
                _context._viewAttributes.textAttributes.bindElement(baseElement);
                break;
            case 2:
                Log.i("TAG", "一维码3333333");
                baseElement = new Barcode1dElement(_context, "12345678", 400, 200, 0, dragView.lb);
                baseElement.setFontSize();
                _context._viewAttributes.b1DAttr.bindElement(baseElement);
                break;
            case 4:
            case 10:
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Uses the smaller of the two fit factors so the bitmap fits the board, then
                // halves it. Example: board 600 x 400 and bitmap 1200 x 400 give factors 0.5 and
                // 1, so the image is 1200 * 0.5 / 2 = 300 by 400 * 0.5 / 2 = 100.
                float scale = dw * 1.0f / width;
                if (scale > (dh * 1.0f / height)) {
                    scale = dh * 1.0f / height;
                }

                baseElement = new ImageElement(_context, bitmap, width * scale / 2f, height * scale / 2f, dragView.lb);
                _context._viewAttributes.imageAttr.bindElement(baseElement);
                break;
            case 5:
                baseElement = new TableElement(_context, 300f, 200, dragView.lb, false);
                _context._viewAttributes.tableAttr.bindElement(baseElement);
                break;
            case 6:
                baseElement = new LineElement(_context, 300f, 20f, dragView.lb);
                _context._viewAttributes.lineAttr.bindElement(baseElement);
                break;
            case 7:
                baseElement = new RectElement(_context, 300f, 100f, dragView.lb);
                // Saved rectangle defaults, when present, set the stroke width and line type
                // before the panel is bound.
                BaseAttributes attributes = DetaultLabelInfo.load(_context, "attrs_rect");

                if (attributes != null) {
                    RectAttributes rectAttributes = (RectAttributes) attributes;
                    RectElement rectElement = (RectElement) baseElement;
                    rectElement.lineStrokeWidth = rectAttributes.lineWidth;
                    rectElement.lineType = rectAttributes.rectMode;
                }
                _context._viewAttributes.rectAttr.bindElement(baseElement);
                break;
            case 8:
                int width1 = bitmap.getWidth();
                int height1 = bitmap.getHeight();
                float scale1 = dw * 1.0f / width1;
                if (scale1 > (dh * 1.0f / height1)) {
                    scale1 = dh * 1.0f / height1;
                }

                baseElement = new LogoElement(_context, bitmap, dragView.lb);
                baseElement.width = scale1 * width1 / 2f;
                baseElement.height = scale1 * height1 / 2f;
                _context._viewAttributes.logoAttr.bindElement(baseElement);
                break;
        }
        // Every new element starts at (10, 10), whatever position its constructor set.
        baseElement.left = 10;
        baseElement.top = 10;

        //与已有对象位置重叠时依次偏移
        boolean istouch = true;
        // Only an exact match of top and left counts, not overlapping areas. Each pass makes at
        // most one 30 px shift and then rescans the whole list. Example: elements at (10,10) and
        // (40,40) put the new one at (70,70).
        while (istouch) {
            istouch = false;
            for (BaseElement e : dragView.lb.Elements) {
                if (istouch == false && baseElement.top == e.top && baseElement.left == e.left) {
                    baseElement.top += 30;
                    baseElement.left += 30;
                    istouch = true;
                }
            }
        }
        // A non-empty saved font name is loaded from the app's files directory under dfonts; this
        // applies to every element type added here.
        String newFontPuth = SharePreUtil.getFontUsedPuth();
        if (!TextUtils.isEmpty(newFontPuth)) {
            baseElement.typeface = Typeface.createFromFile(_context.getFilesDir() + "/dfonts/" + newFontPuth);
        }
        // The label's scale must be set before init(), which builds the element at that scale.
        baseElement.scale = dragView.lb.scale;
        baseElement.init();
        baseElement.isselected = true;
        dragView.currentElement = baseElement;
        dragView.lb.AddElement("", baseElement);
        dragView.addRecord();
        dragView.invalidate();
        dragView.refreshImage();
    }


    /**
     * Same as addSingleView(int, Bitmap), except for text: non-empty contents become the text,
     * with a width of 80% of the app screen width. contents must be non-null for type 1, because
     * isEmpty() is called on it.
     */
    public void addSingleView(int type, Bitmap bitmap, String contents) {
        if (dragView.lb.isLock == 1) {
            return;
        }
        unselectedAllView();
        int dw = dragView.getWidth();
        int dh = dragView.getHeight();
        Element baseElement = new Element(_context, dragView.lb);
        switch (type) {
            case 3:
                baseElement = new Barcode2dElement(_context, _context.getString(R.string.qr), 100, 100, 200, 200, dragView.lb);
                _context._viewAttributes.qrCodeAttr.bindElement(baseElement);
                break;

            case 1:
                if (!contents.isEmpty()) {
                    baseElement = new TextElement(_context, contents, ScreenUtils.getAppScreenWidth() * 0.8f, 50, dragView.lb);

                } else {
                    baseElement = new TextElement(_context, _context.getString(R.string.text), 0, 50, dragView.lb);
                }

                _context._viewAttributes.textAttributes.bindElement(baseElement);
                break;
            case 2:
                Log.i("TAG", "一维码3333333");
                baseElement = new Barcode1dElement(_context, "12345678", 400, 200, 0, dragView.lb);
                baseElement.setFontSize();
                _context._viewAttributes.b1DAttr.bindElement(baseElement);
                break;
            case 4:
            case 10:
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float scale = dw * 1.0f / width;
                if (scale > (dh * 1.0f / height)) {
                    scale = dh * 1.0f / height;
                }

                baseElement = new ImageElement(_context, bitmap, width * scale / 2f, height * scale / 2f, dragView.lb);
                _context._viewAttributes.imageAttr.bindElement(baseElement);
                break;
            case 5:
                baseElement = new TableElement(_context, 300f, 200, dragView.lb, false);
                _context._viewAttributes.tableAttr.bindElement(baseElement);
                break;
            case 6:
                baseElement = new LineElement(_context, 300f, 20f, dragView.lb);
                _context._viewAttributes.lineAttr.bindElement(baseElement);
                break;
            case 7:
                baseElement = new RectElement(_context, 300f, 100f, dragView.lb);
                BaseAttributes attributes = DetaultLabelInfo.load(_context, "attrs_rect");

                if (attributes != null) {
                    RectAttributes rectAttributes = (RectAttributes) attributes;
                    RectElement rectElement = (RectElement) baseElement;
                    rectElement.lineStrokeWidth = rectAttributes.lineWidth;
                    rectElement.lineType = rectAttributes.rectMode;
                }
                _context._viewAttributes.rectAttr.bindElement(baseElement);
                break;
            case 8:
                int width1 = bitmap.getWidth();
                int height1 = bitmap.getHeight();
                float scale1 = dw * 1.0f / width1;
                if (scale1 > (dh * 1.0f / height1)) {
                    scale1 = dh * 1.0f / height1;
                }

                baseElement = new LogoElement(_context, bitmap, dragView.lb);
                baseElement.width = scale1 * width1 / 2f;
                baseElement.height = scale1 * height1 / 2f;
                _context._viewAttributes.logoAttr.bindElement(baseElement);
                break;
            case 9:
                SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.GetSimpleDateFormat(_context));
                Date curDate = new Date(System.currentTimeMillis());
                baseElement = new TimeElement(_context, sdf.format(curDate), 500, 50, sdf.format(curDate), dragView.lb);
                _context._viewAttributes.timeAttr.bindElement(baseElement);
                break;
        }
        baseElement.left = 10;
        baseElement.top = 10;

        //与已有对象位置重叠时依次偏移
        boolean istouch = true;
        while (istouch) {
            istouch = false;
            for (BaseElement e : dragView.lb.Elements) {
                if (istouch == false && baseElement.top == e.top && baseElement.left == e.left) {
                    baseElement.top += 30;
                    baseElement.left += 30;
                    istouch = true;
                }
            }
        }
        String newFontPuth = SharePreUtil.getFontUsedPuth();
        if (!TextUtils.isEmpty(newFontPuth)) {
            baseElement.typeface = Typeface.createFromFile(_context.getFilesDir() + "/dfonts/" + newFontPuth);
        }
        baseElement.scale = dragView.lb.scale;
        baseElement.init();
        baseElement.isselected = true;
        dragView.currentElement = baseElement;
        dragView.lb.AddElement("", baseElement);
        dragView.addRecord();
        dragView.invalidate();
        dragView.refreshImage();
    }

    /**
     * Adds a text (1), 1D (2) or 2D (3) code filled with contents. Null or empty contents, or a
     * locked label, add nothing. Other type codes add a plain Element. Placement, font, selection
     * and history follow addSingleView.
     */
    public void addSingleViewForLongPress(int type, String contents) {
        if (!TextUtils.isEmpty(contents) && dragView.lb.isLock != 1) {
            unselectedAllView();
            Element baseElement = new Element(_context, dragView.lb);
            switch (type) {
                case 3:
                    baseElement = new Barcode2dElement(_context, contents, 100, 100, 200, 200, dragView.lb);
                    _context._viewAttributes.qrCodeAttr.bindElement(baseElement);
                    break;

                case 1:
                    baseElement = new TextElement(_context, contents, 200, 50, dragView.lb);
                    _context._viewAttributes.textAttributes.bindElement(baseElement);
                    break;
                case 2:
                    baseElement = new Barcode1dElement(_context, contents, 400, 200, 0, dragView.lb);
                    baseElement.setFontSize();
                    _context._viewAttributes.b1DAttr.bindElement(baseElement);
                    break;

            }
            baseElement.left = 10;
            baseElement.top = 10;

            //与已有对象位置重叠时依次偏移
            boolean istouch = true;
            while (istouch) {
                istouch = false;
                for (BaseElement e : dragView.lb.Elements) {
                    if (istouch == false && baseElement.top == e.top && baseElement.left == e.left) {
                        baseElement.top += 30;
                        baseElement.left += 30;
                        istouch = true;
                    }
                }
            }
            String newFontPuth = SharePreUtil.getFontUsedPuth();
            if (!TextUtils.isEmpty(newFontPuth)) {
                baseElement.typeface = Typeface.createFromFile(_context.getFilesDir() + "/dfonts/" + newFontPuth);
            }
            baseElement.scale = dragView.lb.scale;
            baseElement.init();
            baseElement.isselected = true;
            dragView.currentElement = baseElement;
            dragView.lb.AddElement("", baseElement);
            dragView.addRecord();
            dragView.invalidate();
            dragView.refreshImage();
        }
    }
}

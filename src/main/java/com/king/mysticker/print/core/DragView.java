/*
 * Turns touches on the label canvas into edits of the label's elements, then paints the elements
 * and their guide lines into an off-screen bitmap that is copied to the screen. A press picks a
 * scale handle (zoom), a delete handle, or an element body (select and move). A second press on
 * the same element within 500 ms opens its editor. Moves shift or zoom the selected elements, kept
 * 8 px inside the view, and release toggles selection, stores an undo snapshot and sends notices.
 * ACTION, currentElement and point carry state from one gesture step to the next. setcanvas must
 * supply the buffer before anything is shown, and a timer thread turns a one-second still press on
 * an element of type up to 3 into a sheet that adds its content as another element type.
 */
package com.king.mysticker.print.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.elmenex.model.EventCenter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.king.core.utils.CheckDoubleClick;
import com.king.core.utils.LogUtils;
import com.king.mysticker.R;
import com.king.mysticker.model.LongPressAddViewBean;
import com.king.mysticker.print.util.DrawtableUtil;
import com.king.mysticker.print.util.FormatUtil;
import com.king.mysticker.ui.activity.edit.NewActivity;
import com.king.mysticker.ui.newlabel.DrawArea;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode;

/**
 * ACTION, currentElement, point, lb, w, h, mCanvas and mBufferBitmap are inherited. ACTION is 0
 * when idle, 1 while selecting or moving, 2 while zooming from a scale handle and 4 after a double
 * tap that opens editing.
 */
public class DragView extends BaseDrag {

    /**
     * Only setscale writes this field; the side frame in onDraw uses lb.scale and setcanvas has
     * its own local of the same name.
     */
    public float scale = 0f;
    //按下时的位置
    int x = 0,y = 0;

    //上一次按下的时间
    long lstDownTime = 0;

    /**
     * Dashed paint shared by the side frame and the guide lines around selected elements.
     */
    private Paint mPaint;

    /**
     * Read from the label in setcanvas. When positive, onDraw draws a frame inset by
     * value*8*lb.scale at the sides and half that at top and bottom. For example, 2 with lb.scale
     * 1.5 gives 24 px at the sides and 12 px at top and bottom.
     */
    private int sideLineDistanceAbout;

    /**
     * Press position used only to measure drift for the long-press check, separate from the drag
     * tracking in point.
     */
    float before_press_X, before_press_Y;

    /**
     * The paint draws 3 px strokes dashed 5 on and 5 off. The anti-alias flag passed to the
     * constructor is cleared again by setAntiAlias(false).
     */
    public DragView(Activity context,int w,int h, float r_w, float r_h) {
        super(context,w,h,r_w,r_h);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.black));
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(false);
        mPaint.setAlpha(255);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    private void vibrate(){
        VibrateUtils.vibrate(100);
    }

    /**
     * A locked label ignores every gesture and only sends a notice with no element. Actions other
     * than down, up and move (such as cancel) are dropped.
     */
    public void onTouch(MotionEvent event) {
        if (lb.isLock == 1) {
            sendNoitcs(null);
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;
            case MotionEvent.ACTION_UP:
                actionUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(event);
                break;
        }
    }

    void actionDown(MotionEvent event) {
        Log.d("KANGGUIYANG", "[actionMove actionDown]");

        // x and y keep the raw down position for the whole gesture, while Move advances point on
        // each step. actionUp measures total travel against x and y.
        x = (int) event.getX();
        y = (int) event.getY();
        point.x = (int) event.getX();
        point.y = (int) event.getY();

        // Hit tests run in a fixed order: a scale handle wins over the delete handle, which wins
        // over an element body.
        BaseElement select = getScale(point.x, point.y);
        BaseElement delete = getDelete(point.x, point.y);
        if (select != null) {
            // Outside multi-select mode (isMunSelect 0), grabbing a scale handle clears every
            // other selection so that only this element zooms.
            if (lb.isMunSelect == 0)
                setUnSelected();
            select.isselected = true;
            select.iszoom = true;
            ACTION = 2;
        } else {

            if (delete != null) {
                // The delete handle acts only on an element that is already selected, and deletion
                // goes through the activity's draw area. The body hit test below still runs at the
                // same point afterwards.
                if(delete.isselected){// 删除元素
                    if(_context instanceof NewActivity){
                        NewActivity newActivity = (NewActivity)_context;
                        newActivity._drawArea.deleteView();
                    }
                }
            }

            if ((select = getSelected(point.x, point.y)) != null)
                select.selecting();
            //返回NULL，消除处于已选中状态的元素
            if (lb.isMunSelect == 0) {
                // The clearing is skipped only when the press lands again on the current table
                // element whose own isMunSelect is 1, so its cell selection survives a second tap.
                if (select == null || select.type != 5 || select != currentElement || ((TableElement) select).isMunSelect != 1) //正好是上一次选中的元素 先跳过
                    for (BaseElement element : lb.Elements) {
                        element.isselected = false;
                        element.iszoom = false;
                    }
            }

            if (null != select) {
                long curCilkTime = new Date().getTime();
                // lstDownTime of 0 means no earlier press on an element, so the first such press
                // only records its time.
                if (lstDownTime <= 0) {
                    lstDownTime = curCilkTime;
                } else {
                    // Example: a press at t=1000 ms, then another on the same entityId at 1400 ms,
                    // gives 400 <= 500, so ACTION becomes 4. At 1600 ms the gap is 600 and ACTION
                    // becomes 1. The time is refreshed on every press on an element.
                    if (curCilkTime - lstDownTime <= 500 && currentElement !=null && currentElement.entityId.equals(select.entityId)) {  //现在点击的是上一个元素 才能启动编辑
                        ACTION = 4;
                    }
                    lstDownTime = new Date().getTime();
                }
                if (ACTION != 4)
                    ACTION = 1;
            }
        }
        // currentElement becomes null on a press in empty space, which actionUp treats as
        // cancelling all menus.
        currentElement = select;

        // Only element types 1, 2, 3 and 5 open an editor on a double tap.
        if (ACTION == 4 && currentElement != null && (currentElement.type <= 3 || currentElement.type==5)) {
            Log.d("KANGGUIYANG", "[actionMove actionDown] ACTION==4");
            currentElement.isselected = true;
            //打开二次编辑
            new Handler().postDelayed(() -> {
                // The editor opens after a 10 ms delay on a Handler, so the click runs after this
                // touch event finishes; currentElement is checked again because it may have
                // changed by then.
                if (currentElement != null) {
                    if(_context instanceof NewActivity){
                        NewActivity newActivity = (NewActivity)_context;
                        if (currentElement.type == 1) {
                            newActivity._viewAttributes.textAttributes.textContent.callOnClick();
                            Log.d("KANGGUIYANG", "[actionMove actionDown] textAttributes.callOnClick");
                        } else if (currentElement.type == 2) {
                            newActivity._viewAttributes.b1DAttr.textContent.callOnClick();
                            Log.d("KANGGUIYANG", "[actionMove actionDown] b1DAttr.callOnClick");
                        } else if (currentElement.type == 3) {
                            newActivity._viewAttributes.qrCodeAttr.textContent.callOnClick();
                            Log.d("KANGGUIYANG", "[actionMove actionDown] qrCodeAttr.callOnClick");
                        }else if (currentElement.type == 5) {
                            // For a table, the pressed point is passed on so that the tapped cell
                            // can be located.
                            DrawtableUtil.tablecall((TableElement)currentElement,point.x,point.y,newActivity);
                        }
                    }
                }
            }, 10);
        }
        // 显示长按展示
        if(currentElement != null &&  currentElement.type <= 3){
            // 启动等待事件
            stoped = false;
            // The long-press wait starts only for element types up to 3. stoped is reset and time
            // is set before the thread starts, so the thread counts from this press.
            before_press_Y = event.getY();
            before_press_X = event.getX();

            time = System.currentTimeMillis();
            new MyThread().start();
        }

        invalidate();
    }

    /**
     * Any new edit clears the redo list. If cloning fails, the error is only printed and no undo
     * snapshot is added, but redo is still cleared.
     */
    public void addRecord(){
        DrawArea.redoList.clear();
        //先清空重做记录再添加撤销记录
        if (DrawArea.revokeList.size()>20){//若撤销记录超过20条,则删除集合第一个记录
            // When the list already holds 21 snapshots, the oldest is dropped before the new one
            // is added, so this path never grows it past 21.
            DrawArea.revokeList.remove(0);
        }
        try {
            LogUtils.i("TAGS", "添加记录");
            DrawArea.revokeList.add(DrawArea.dragView.lb.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    void actionUp(MotionEvent event) {
        Log.d("KANGGUIYANG", "[actionUp]");
        // A tap (ACTION 1) passes the last pointer position to selecting. A non-table element, or
        // a table not in cell selection, then toggles its selection, except that a dragged element
        // stays selected. For example, tapping an already selected text without moving deselects
        // it.
        if (ACTION == 1) {
            if (currentElement != null){
                currentElement.selecting(point.x, point.y);
                if(currentElement.type != 5 || !((TableElement)currentElement).selecting){
                    currentElement.isselected = currentElement.ismoving ? true : !currentElement.isselected;
                }
            }
        }
        if(currentElement != null)
            currentElement.ismoving = false;

        // A notice is sent here for an empty tap or a selected element, and another is always sent
        // near the end of this method.
        if (currentElement == null) { //点击空白区,取消所有菜单
            sendNoitcs(currentElement);
        } else if (currentElement != null && currentElement.isselected) {
            sendNoitcs(currentElement);
        }

        ACTION = 0;
        // addRecord runs while lb.isMunSelect is 0, and the previous value is restored right
        // after.
        int mun = lb.isMunSelect;
        lb.isMunSelect = 0;

        // An undo snapshot is added only when the selected element travelled more than 5 px in
        // Manhattan distance since the press. Down (100,100) and up (104,103) gives 7 and is
        // recorded; up at (102,102) gives 4 and is not.
        if (currentElement != null && currentElement.isselected)
            if (ACTION == 0)
                if (((int) (Math.abs((float) x - event.getX()) + Math.abs((float) y - event.getY()))) > 5) {
                    addRecord(); //此处触发统一增加记录
                }
        lb.isMunSelect = mun;

        //重置未点击表格
        for (BaseElement element : lb.Elements) {
            // Each table that is not selected has its callarray emptied and is re-initialised,
            // which resets its cell state.
            if (element.type == 5) {
                if (!((TableElement) element).isselected) { //恢复未处理表格状态
                    ((TableElement) element).callarray = "";
                    element.init();
                }
            }
        }

        // Release ends the long-press wait. If the wait had already fired, the flag is only
        // cleared here.
        if(currentElement != null &&  currentElement.type <= 3){
            // 停止等待事件
            stoped = true;
            if(isLongClick){
                System.out.println("-----------------长按事件，不处理---------------");
                isLongClick = false;
            }
        }

        sendNoitcs(currentElement);
        invalidate();
        refreshImage();
    }

    /**
     * Selects through setselectede and sends a notice for whatever it returns.
     */
    public void selected() {
        BaseElement seled = setselectede();
        sendNoitcs(seled);
    }

    /**
     * During a double-tap edit (ACTION 4) moves are ignored until actionUp resets ACTION.
     */
    void actionMove(MotionEvent event) {
        Log.d("KANGGUIYANG", "[actionMove]");
        if(ACTION == 4)
            return;
        //get the position of the event that occurred
        int relventy = (int) event.getY();
        float relventx = (int) event.getX();
        // Moves within 1 px of point are dropped without updating point, so tiny steps add up
        // until they exceed it. From point (50,50), (51,50) is ignored and (52,50) yields dx 2.
        if (point.x - 1 <= relventx && point.x + 1 >= relventx
                && point.y - 1 <= relventy && point.y + 1 >= relventy) {
            return;
        }
        // An idle gesture turns into a move, while a zoom (2) keeps zooming.
        ACTION = ACTION == 0 ? 1 : ACTION; //未处于操作状态时进入移动
        if(currentElement !=null)currentElement.selecting(false); //隐藏按下中的选中
        // Dragging forces the element selected and marks it as moving, so actionUp keeps it
        // selected instead of toggling.
        if (ACTION == 1 && currentElement != null) {
            currentElement.isselected = true;
            currentElement.ismoving = true;
        }
        int mun = lb.isMunSelect;
        lb.isMunSelect = 0;
        Move(relventx - point.x, relventy - point.y, new PointF(relventx, relventy));
        lb.isMunSelect = mun;

        if(currentElement != null &&  currentElement.type <= 3){
            float press_y = event.getY();
            float press_x = event.getX();
            // Example: a press at (100,100) followed by a move to (108,111) gives a y drift of 11,
            // which cancels the long press.
            float x_distence = Math.abs(press_x - before_press_X);
            float y_distence = Math.abs(press_y - before_press_Y);
            // The long press is cancelled when either axis exceeds 10 px from the press point. A
            // purely horizontal drag of 50 px also cancels it.
            if(x_distence > 10 || y_distence > 10){
                // 移动超出范围 记录长按失败 仅针对文本和条码二维码生效
                stoped = true;
                if(isLongClick){
                    System.out.println("-----------------长按事件，不处理---------------");
                    isLongClick = false;
                }
            }

        }
        invalidate();
    }

    /**
     * x and y are the deltas since point. Selected, unlocked elements are moved (ACTION 1) or
     * zoomed (ACTION 2), then point becomes mpoint; the method always returns true.
     */
    boolean Move(float x, float y, PointF mpoint) {
        Log.d("KANGGUIYANG", "[Move]");
        List<BaseElement> elements = lb.Elements;
        if (ACTION == 1) {
            // First pass: any selected, unlocked element within 8 px of an edge blocks movement
            // toward that edge for the whole group, so the selected elements keep their relative
            // positions.
            boolean bleft = true, bright = true, btop = true, bbutton = true;
            for (BaseElement element : elements) {
                if (element.isselected) {
                    //如果是锁定状态  不执行操作
                    if (element.isLock == 1) {
                        // Locked selected elements are skipped in both passes, so they neither
                        // move nor limit the group's edges.
                        if (!CheckDoubleClick.ClickFilter(3000)){
                            ToastUtils.showShort(_context.getString(R.string.element_is_locked));
                        }
                        continue;
                    }
                    if (element.left <= 8)
                        bleft = false;
                    if ((element.left + element.width + 8 >= getWidth())) {
                        bright = false;
                    }

                    if (element.top <= 8)
                        btop = false;

                    if ((element.top + element.height + 8 >= getHeight())) {
                        bbutton = false;
                    }
                }
            }
            for (BaseElement element : elements) {
                if (element.isselected) {
                    //如果是锁定状态  不执行操作
                    if (element.isLock == 1) {
                        if (!CheckDoubleClick.ClickFilter(3000)){
                            ToastUtils.showShort(_context.getString(R.string.element_is_locked));
                        }
                        continue;
                    }

                    //left
                    if (x <= 0) { //左移
                        // An element at least as wide as the view moves with no clamp, so any part
                        // of it can be slid into view.
                        if(element.width >= getWidth()){ //宽度大于画面宽度
                            element.left +=  x;
                        }else{
                            // A step can overshoot the margin: left 10 with x -5 gives 5. On the
                            // next leftward move the first pass sees left <= 8 and holds the
                            // group.
                            if (bleft) {
                                if (element.left > 8) {
                                    element.left += x;
                                } else {
                                    element.left = 8;
                                }
                            }
                        }
                    }else {//右移
                        if(element.width >= getWidth()){//宽度大于画面宽度
                            element.left +=  x;
                        }else{
                            if (bright) {
                                // The snap value is getWidth() - width - 8, for example 292 for a
                                // 100 px element in a 400 px view.
                                if ((element.left + element.width + 8) < getWidth()) {
                                    element.left += x;
                                } else {
                                    element.left = getWidth() - element.width - 8;
                                }
                            }
                        }
                    }
                    //top
                    if (y <= 0) { //上移
                        // Vertical movement follows the same rules as horizontal, using top,
                        // height, getHeight() and the btop and bbutton flags.
                        if(element.height >= getHeight()){//高度大于画面高度
                            element.top += y;
                        }else{
                            if (btop) {
                                if (element.top > 8) {
                                    element.top += y;
                                } else {
                                    element.top = 8;
                                }
                            }
                        }
                    }else { //下移
                        if(element.height >= getHeight()){ //高度大于画面高度
                            element.top += y;
                        }else{
                            if (bbutton) {
                                if ((element.top + element.height + 8) < getHeight()) {
                                    element.top += y;
                                } else {
                                    element.top = getHeight() - element.height - 8;
                                }
                            }
                        }
                    }
                }
            }
        } else if (ACTION == 2) {
            // Zoom skips locked elements and hands each selected element the deltas plus the view
            // size as its bounds.
            for (BaseElement element : elements) {
                if (element.isLock == 1)
                    continue;
                if (element.isselected) {
                    element.zoom(x, y, getWidth(), getHeight()); //缩放
                }
            }
        }

        // point moves to the current position only after processing, so the next delta is measured
        // from here.
        point = mpoint;
        return true;
    }

    //刷新标签
    @Override
    public void onDraw(Canvas canvas) {
        // The side frame and elements are painted into mCanvas, the buffer set by setcanvas, and
        // the buffer is then copied to the screen.
        super.onDraw(canvas);
        if (sideLineDistanceAbout > 0) {//划线
            mCanvas.drawRoundRect(new RectF(sideLineDistanceAbout * 8 * lb.scale, (sideLineDistanceAbout * 8 * lb.scale) / 2, w - sideLineDistanceAbout * 8 * lb.scale, h - (sideLineDistanceAbout * 8 * lb.scale) / 2), 0, 0, mPaint);
        }
        refresh(mCanvas);
        // Any exception while copying the buffer is treated as over-zoom: a toast is shown and the
        // zoom-out view is clicked.
        if (mBufferBitmap != null && !mBufferBitmap.isRecycled())
            try {
                canvas.drawBitmap(mBufferBitmap, 0, 0, null);
            } catch (Exception e) {
                com.king.core.utils.ToastUtils.show(_context, _context.getString(R.string.scaled_to_maximum));
                _context.findViewById(R.id.iv_zoom_out).performClick();
            }
    }

    /**
     * Elements draw in list order, so later ones appear on top. Each selected one gets four dashed
     * lines across the whole view, 5 px outside its bounds. Every list item is cast to Element.
     */
    public void refresh(Canvas canvas) {
        if (lb == null) {
            return;
        }
        List<BaseElement> elements = lb.Elements;
        int i_len = elements.size();
        for (int i = 0; i < i_len; i++) {
            Element element = (Element) elements.get(i);
            element.draw(canvas);

            if (element.isselected) {//选中的 绘制虚拟线框
                canvas.drawLine(element.left - 5, 0f, element.left - 5, getHeight(), mPaint);
                canvas.drawLine(element.left + element.width + 5, 0f, element.left + element.width + 5, getHeight(), mPaint);
                canvas.drawLine(0f, element.top - 5, getWidth(), element.top - 5, mPaint);
                canvas.drawLine(0f, element.top + 5 + element.height, getWidth(), element.top + 5 + element.height, mPaint);
            }
        }
    }

    public void setscale(float z) {
        scale = z;
    }

    /**
     * Only stored here; nothing in this class reads it.
     */
    private float scalingRatio=1f;
    public void setScalingRatio(float ratio) {
        this.scalingRatio=ratio;
    }

    /**
     * The old buffer is recycled only when a new one was allocated. If allocation fails with
     * out-of-memory, the old buffer stays while w and h already hold the new size. lb must be set
     * before this call.
     */
    public void setcanvas(int w, int h, float ratio){
        setWillNotDraw(false);
        this.w = w;
        this.h = h;
        float scale = ratio;
        Bitmap bitmap = createBitmap((int) (w), (int) (h), scale);
        if(bitmap!=null){
            if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                mBufferBitmap.recycle();
                mBufferBitmap = null;
            }
            mBufferBitmap = bitmap;
        }
        if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
            mCanvas.setBitmap(mBufferBitmap);
        }
        sideLineDistanceAbout = lb.getSideLineDistance();
    }

    /**
     * @param scale not used
     * @return a new ARGB_8888 bitmap, or null when out of memory
     */
    private Bitmap createBitmap(int w, int h,float scale) {
        try{
            return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }catch (OutOfMemoryError e){
            return null;
        }
    }

    /**
     * The sheet lists the two types other than the pressed one. Picking one posts an add-element
     * event carrying the current element's content and the chosen type: 1 text, 2 one-dimensional
     * code, 3 QR code.
     */
    void onLongPressShowPop(int type){
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(_context);

        builder.setGravityCenter(true)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    if (currentElement == null) {
                        return;
                    }
                    String content = currentElement._content;
                    switch(tag){
                        case "文本":
                            LongPressAddViewBean longPressAddViewBean = new LongPressAddViewBean();
                            longPressAddViewBean.setType(1);
                            longPressAddViewBean.setContent(content);
                            EventCenter eventCenter = new EventCenter(EventBusEventCode.EVENT_BUS_POST_ADD_SINGLE_VIEW,longPressAddViewBean);
                            EventBus.getDefault().post(eventCenter);
                            break;
                        case "一维码":
                            // The pattern needs at least one character, all in the 0x00 to 0x7f
                            // range, so empty content is refused as well.
                            if(!FormatUtil.isRegular(content,"^[\\x00-\\x7f]+$")){ //一维码只支持ASCII字符
                                ViewUtils.runOnUiThread(() -> ToastUtils.showShort(R.string.bzcywmgs));
                                return;
                            }
                            LongPressAddViewBean longPressAddViewBean1 = new LongPressAddViewBean();
                            longPressAddViewBean1.setType(2);
                            longPressAddViewBean1.setContent(content);
                            EventCenter eventCenter1 = new EventCenter(EventBusEventCode.EVENT_BUS_POST_ADD_SINGLE_VIEW,longPressAddViewBean1);
                            EventBus.getDefault().post(eventCenter1);
                            break;
                        case "二维码":
                            LongPressAddViewBean longPressAddViewBean2 = new LongPressAddViewBean();
                            longPressAddViewBean2.setType(3);
                            longPressAddViewBean2.setContent(content);
                            EventCenter eventCenter2 = new EventCenter(EventBusEventCode.EVENT_BUS_POST_ADD_SINGLE_VIEW,longPressAddViewBean2);
                            EventBus.getDefault().post(eventCenter2);
                            break;
                    }
                });
        // Types other than 1, 2 or 3 get a sheet with only the cancel button.
        if(type == 1){
            builder.addItem("一维码","一维码");
            builder.addItem("二维码","二维码");
        }else if(type == 2){
            builder.addItem("文本","文本");
            builder.addItem("二维码","二维码");
        }else if(type == 3){
            builder.addItem("文本","文本");
            builder.addItem("一维码","一维码");
        }
        QMUIBottomSheet build = builder.build();
        build.show();
    }

    public void refreshImage() {
    }

    //按下时间
    volatile long time = 0;
    //是否长按事件触发
    volatile boolean isLongClick = false;
    //是否停止判断
    volatile boolean stoped = false;
    //判断长按时间间隔
    int LONG_CLICK_TIME = 1000;

    /**
     * Polls without sleeping until LONG_CLICK_TIME (1000 ms) has passed since time or stoped is
     * set by a release or a drift. When not stopped, it sets isLongClick and, on the UI thread,
     * vibrates for 100 ms and shows the sheet.
     */
    class MyThread extends Thread{
        @Override
        public void run() {
            System.out.println("---------------开始计时-------------------");
            while(System.currentTimeMillis() - time < LONG_CLICK_TIME){
                if(stoped){
                    break;
                }
            }
            if(!stoped){
                System.out.println("-----------------长按事件发生-----------------");
                isLongClick = true;
                // 主线程
                ViewUtils.runOnUiThread(() -> {
                    vibrate();
                    // currentElement is read when the timer fires, on the UI thread, and the sheet
                    // opens only for types 1, 2 and 3.
                    if(currentElement!=null){
                        int type = currentElement.type;
                        if(currentElement.type == 1){ // 选的是文本框 展示二维码和一维码
                            onLongPressShowPop(type);
                        }else  if(currentElement.type == 2){ // 一维码
                            onLongPressShowPop(type);
                        }else if(currentElement.type == 3){ // 二维码
                            onLongPressShowPop(type);
                        }
                    }
                });
            }
        }
    }
}

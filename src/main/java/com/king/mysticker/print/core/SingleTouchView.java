/*
 * Draws one bitmap, scaled and rotated inside a frame, and lets the user drag it or resize it by
 * pulling either of two control handles. Touches reach onTouchEvent. On ACTION_DOWN it picks a
 * mode with JudgeStatus, and on each move it either shifts mCenterPoint or derives mScale from the
 * finger's distance to that center. transformDraw turns mScale and mDegree into a rotated frame,
 * using computeRect and obtainRoationPoint, and into the drawing matrix. The mViewPadding fields,
 * kept in the parent's coordinates, let adjustLayout place the view around mCenterPoint. Most of
 * this state lives in BaseTouchView fields, and every path into transformDraw needs mBitmap to be
 * set first.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.king.core.utils.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SingleTouchView extends BaseTouchView {

    private static final String TAG = "SingleTouchView";

    public SingleTouchView(Context context) {
        super(context);
    }

    public SingleTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Listener that receives code on every touch event and on each draw that has a bitmap; while
     * it is null nobody is told.
     */
    CallBack cb;

    /**
     * Set on the first drag and never cleared, after which onMeasure stops re-centering the view
     * in its parent.
     */
    private boolean mCenterDragged;

    /**
     * Stores the listener; passing null stops the notifications.
     */
    public void getTouchCode(CallBack cb) {
        this.cb = cb;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null && !mCenterDragged) {
            // Until the user drags the view, each measure pass puts the center back at the middle
            // of the parent, using the parent's size from its last layout.
            mCenterPoint.set(parent.getWidth() / 2, parent.getHeight() / 2);
        }
    }

    /**
     * Adds x to the center as a delta rather than setting a position, then rebuilds the frame and
     * matrix.
     */
    public void setCenterPointX(float x){
        mCenterPoint.x += x;
        transformDraw();
    }

    public void setCenterPointY(float y){
        mCenterPoint.y += y;
        transformDraw();
    }

    /**
     * Places the view in its parent: the padding fields hold its top-left corner, and the size is
     * the rotated frame plus one handle size, so half a handle fits on each side.
     */
    private void adjustLayout(){
        LogUtils.d(TAG, elementID);
        LogUtils.d(TAG, String.valueOf(elementType));
        LogUtils.d(TAG, String.valueOf(elementContent));
        layout(mViewPaddingLeft,
                mViewPaddingTop,
                mViewPaddingLeft + mViewWidth + mDrawableWidth,
                mViewPaddingTop+ mViewHeight + mDrawableHeight);
    }

    /**
     * Layout is re-applied on every draw, so padding changed by a scale gesture takes effect once
     * invalidate() leads here.
     */
    @Override
    public void onDraw(Canvas canvas) {
        LogUtils.d(TAG, elementID);
        LogUtils.d(TAG, String.valueOf(elementType));
        adjustLayout();
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(this.mBitmap, matrix, null);
            // The base drawing runs again after the bitmap, so whatever it paints lies on top of
            // the image.
            super.onDraw(canvas);
            if (cb != null)
                cb.getTouchCode(code, this);
        }
    }

    /**
     * Requires mBitmap; the frame is the scaled bitmap grown by framePadding on every side and
     * rotated by mDegree.
     */
    private void transformDraw() {
        int newBitmapWidth = (int) (mBitmap.getWidth() * mScale);
        int newBitmapHeight = (int) (mBitmap.getHeight() * mScale);
        computeRect(-framePadding,
                -framePadding,
                newBitmapWidth + framePadding,
                newBitmapHeight + framePadding,
                mDegree);

        // Order matters: scale first, then rotate about the scaled bitmap's center, then translate
        // by the offset computeRect found plus half a handle, matching the shifted frame points.
        matrix.setScale(mScale, mScale);
        matrix.postRotate(this.mDegree % 360, newBitmapWidth / 2, newBitmapHeight / 2);
        matrix.postTranslate(offsetX + mDrawableWidth / 2,
                offsetY + mDrawableHeight / 2);
    }

    /**
     * Additive: with mScale 1, setScale(0.5) gives 1.5, and unlike the drag gesture nothing clamps
     * it here.
     */
    public void setScale(float scale) {
        this.mScale += scale;
        transformDraw();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Absolute, unlike setScale; the matrix uses mDegree % 360, which is the same rotation
     * computeRect applies with the full angle.
     */
    public void setTransDegree(float mDegree) {
        this.mDegree = mDegree;
        transformDraw();
    }

    // 2: near the first control point, 20: near the second one, 1: elsewhere (drag)
    private int JudgeStatus(float x, float y) {
        // The touch is in view-local coordinates, the same frame computeRect puts the control
        // points in.
        PointF pointF = new PointF(x, y);
        PointF point2 = new PointF(mControlPoint.x, mControlPoint.y);
        PointF point3 = new PointF(mControlPoint2.x, mControlPoint2.y);
        float distance = distance4PointF(pointF, point2);
        float distance1 = distance4PointF(pointF, point3);

        // The hit radius is half the smaller handle side, for example 15 px for a 40x30 handle;
        // the first control point is tested first, so it wins where both overlap.
        if (distance < Math.min(mDrawableWidth / 2, mDrawableHeight / 2)) {
            return 2;
        } else if (distance1 < Math.min(mDrawableWidth / 2, mDrawableHeight / 2)) {
            return 20;
        } else
            return 1;
    }

    public float getImageDegree() {
        return mDegree;
    }

    /**
     * The frame is rebuilt only on a real change; values 0 to 5 pick a frame point and any other
     * value acts as left top.
     */
    public void setControlLocation(int controlLocation) {
        if (this.controlLocation != controlLocation) {
            this.controlLocation = controlLocation;
            transformDraw();
        }

    }

    public void setControlLocation2(int controlLocation) {
        if (this.controlLocation2 != controlLocation) {
            this.controlLocation2 = controlLocation;
            transformDraw();
        }
    }

    private float distance4PointF(PointF pf1, PointF pf2) {
        float disX = pf2.x - pf1.x;
        float disY = pf2.y - pf1.y;
        return (float) Math.sqrt(disX * disX + disY * disY);
    }

    public interface CallBack {
        void getTouchCode(int code, SingleTouchView singleTouchView);


    }

    /**
     * Returns true for every event while editable, so the view keeps receiving the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener is told before the editable check, so read-only views still report touches.
        if (cb != null) {
            cb.getTouchCode(code, this);
        }
        if (!isEditable) {
            return super.onTouchEvent(event);

        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 获取第一个点的坐标位置
                mPreMovePointF.set(event.getX() + mViewPaddingLeft, event.getY() + mViewPaddingTop);
                // The mode uses raw local coordinates to match the control points, while the
                // stored move points add padding to work in the parent's coordinates, where
                // mCenterPoint lives.
                mStatus = JudgeStatus(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger ends any mode, so moves do nothing until the next
                // ACTION_DOWN.
                mStatus = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mCurMovePointF.set(event.getX() + mViewPaddingLeft, event.getY() + mViewPaddingTop);

                if (mStatus == 2 || mStatus == 20) {
                    // scale by the distance from the center, clamped to [0.3, 10]
                    int centerX = mBitmap.getWidth() / 2;
                    int centerY = mBitmap.getHeight() / 2;
                    // Half the bitmap diagonal: for 200x100 it is sqrt(100² + 50²) ≈ 111.8, so a
                    // finger 223.6 px from the center gives scale 2, an absolute value rather than
                    // a change from the last move.
                    float diagonalLength = (float) Math.sqrt(centerX * centerX + centerY * centerY);
                    PointF centerPointF = new PointF(mCenterPoint.x, mCenterPoint.y);
                    mScale = distance4PointF(centerPointF, mCurMovePointF) / diagonalLength;
                    if (mScale <= 0.3f) {
                        mScale = 0.3f;
                    } else if (mScale < 10) {

                    } else {
                        mScale = 10f;
                    }
                    transformDraw();
                    // The frame size has just changed, so the top-left corner is recomputed to
                    // keep the view centered on mCenterPoint.
                    mViewPaddingLeft = (int) (mCenterPoint.x - (mViewWidth + mDrawableWidth) / 2);
                    mViewPaddingTop = (int) (mCenterPoint.y - (mViewHeight + mDrawableHeight) / 2);
                    invalidate();
                } else if (mStatus != 20 && mStatus == 1) {
                    LogUtils.d(TAG, elementID.toString());
                    LogUtils.d(TAG, String.valueOf(elementType));
                    mCenterPoint.x = mCenterPoint.x + (mCurMovePointF.x - mPreMovePointF.x);
                    mCenterPoint.y = mCenterPoint.y + (mCurMovePointF.y - mPreMovePointF.y);
                    mCenterDragged = true;
                    int newWidth = mViewWidth + mDrawableWidth;
                    int newHeight = mViewHeight + mDrawableHeight;

                    // The top-left corner is the center minus half the view size, with the handle
                    // size included.
                    mViewPaddingLeft = (int) (mCenterPoint.x - newWidth / 2);
                    mViewPaddingTop = (int) (mCenterPoint.y - newHeight / 2);

                    adjustLayout();

                }
                // Each move is measured from the previous event, not from ACTION_DOWN.
                mPreMovePointF.set(mCurMovePointF);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Rotates the rectangle's four corners, its right-middle and its bottom-middle point about its
     * center, then measures the rotated bounding box into mViewWidth and mViewHeight.
     */
    private void computeRect(int leftTopX, int leftTopY, int rightBottomX, int rightBottomY, float mDegree) {
        Point leftTop = new Point(leftTopX, leftTopY);
        Point rightTop = new Point(rightBottomX, leftTopY);
        Point rightBottom = new Point(rightBottomX, rightBottomY);
        Point leftBottom = new Point(leftTopX, rightBottomY);
        Point rotatePoint = new Point((leftTopX + rightBottomX) / 2, (leftTopY + rightBottomY) / 2);
        mLTPoint = obtainRoationPoint(rotatePoint, leftTop, mDegree);
        mRTPoint = obtainRoationPoint(rotatePoint, rightTop, mDegree);
        mRBPoint = obtainRoationPoint(rotatePoint, rightBottom, mDegree);
        mLBPoint = obtainRoationPoint(rotatePoint, leftBottom, mDegree);
        Point rightMiddle = new Point(rightBottomX, (leftTopY + rightBottomY) / 2);
        Point bottomMiddle = new Point((leftTopX + rightBottomX) / 2, rightBottomY);
        mRMPoint = obtainRoationPoint(rotatePoint, rightMiddle, mDegree);
        mBMPoint = obtainRoationPoint(rotatePoint, bottomMiddle, mDegree);
        // Despite the names, left holds the largest x and right the smallest, so their difference
        // is the box width.
        int left = getMaxValue(mLTPoint.x, mRTPoint.x, mRBPoint.x, mLBPoint.x);
        int right = getMinValue(mLTPoint.x, mRTPoint.x, mRBPoint.x, mLBPoint.x);
        mViewWidth = left - right;
        int top = getMaxValue(mLTPoint.y, mRTPoint.y, mRBPoint.y, mLBPoint.y);
        int bottom = getMinValue(mLTPoint.y, mRTPoint.y, mRBPoint.y, mLBPoint.y);
        mViewHeight = top - bottom;
        // The offset moves the box center to half the box size, for example a 0° rect
        // (-10,-10,110,60) gives a 120x70 box centered at (50,25), so offsetX = 60 - 50 = 10 and
        // offsetY = 35 - 25 = 10.
        rotatePoint = new Point((left + right) / 2, (top + bottom) / 2);
        offsetX = mViewWidth / 2 - rotatePoint.x;
        offsetY = mViewHeight / 2 - rotatePoint.y;
        // Half a handle is added so corners sit inside the view; with a 40 px handle and the
        // example above, left top moves from (-10,-10) to (20,20).
        int leftOffset = offsetX + mDrawableWidth / 2;
        int topOffset = offsetY + mDrawableHeight / 2;

        mLTPoint.x += leftOffset;
        mRTPoint.x += leftOffset;
        mRBPoint.x += leftOffset;
        mLBPoint.x += leftOffset;
        mRMPoint.x += leftOffset;
        mBMPoint.x += leftOffset;

        mLTPoint.y += topOffset;
        mRTPoint.y += topOffset;
        mRBPoint.y += topOffset;
        mLBPoint.y += topOffset;
        mRMPoint.y += topOffset;
        mBMPoint.y += topOffset;

        // Control points are taken last, from the already shifted points.
        mControlPoint = LocationToPoint(controlLocation);
        mControlPoint2 = LocationToPoint(controlLocation2);
    }

    // 0: left top, 1: right top, 2: right bottom, 3: left bottom, 4: right middle, 5: bottom middle
    private Point LocationToPoint(int location) {
        // Returns the stored point objects themselves, not copies.
        if (location == 0) {
            return mLTPoint;
        } else if (location == 1) {
            return mRTPoint;
        } else if (location == 2) {
            return mRBPoint;
        } else if (location == 3) {
            return mLBPoint;
        } else if (location == 4) {
            return mRMPoint;
        } else if (location == 5) {
            return mBMPoint;
        } else {
            return mLTPoint;
        }
    }

    /**
     * Sorts the argument array in place through Arrays.asList and returns its last element; called
     * with no values, get throws.
     */
    public int getMaxValue(Integer... value) {
        List temp = Arrays.asList(value);
        Collections.sort(temp);
        return (int) temp.get(temp.size() - 1);
    }

    public int getMinValue(Integer... value) {
        List temp = Arrays.asList(value);
        Collections.sort(temp);
        return (int) temp.get(0);
    }

    /**
     * Works in polar form: finds the source point's angle around the center, adds roationAngle in
     * degrees, and rebuilds the point with the same radius.
     */
    public static Point obtainRoationPoint(Point centerPoint, Point sourcePoint, float roationAngle) {
        Point newCoordinatesPoint = new Point();
        newCoordinatesPoint.x = sourcePoint.x - centerPoint.x;
        newCoordinatesPoint.y = sourcePoint.y - centerPoint.y;
        double z = Math.sqrt(newCoordinatesPoint.x * newCoordinatesPoint.x
                + newCoordinatesPoint.y * newCoordinatesPoint.y);

        double arcsin = 0;
        Point targetPoint = new Point();
        // When the source coincides with the center, the center object itself is returned rather
        // than a new point.
        if (newCoordinatesPoint.x == 0 && newCoordinatesPoint.y == 0) {
            return centerPoint;
        }
        // Each branch gives the angle in [0, 2π), measured from +x toward +y; in screen
        // coordinates that is clockwise, so (0,-10) about (0,0) is at 270°, and adding 90 gives
        // 360° and the point (10,0).
        if (newCoordinatesPoint.x >= 0 && newCoordinatesPoint.y >= 0) {
            arcsin = Math.asin(newCoordinatesPoint.y / z);
        } else if (newCoordinatesPoint.x < 0 && newCoordinatesPoint.y >= 0) {
            arcsin = Math.asin(Math.abs(newCoordinatesPoint.x) / z) + Math.PI / 2;
        } else if (newCoordinatesPoint.x < 0 && newCoordinatesPoint.y < 0) {
            arcsin = Math.asin(Math.abs(newCoordinatesPoint.y) / z) + Math.PI;
        } else if (newCoordinatesPoint.x >= 0 && newCoordinatesPoint.y < 0) {
            arcsin = Math.asin(newCoordinatesPoint.x / z) + Math.PI * 3 / 2;
        }

        arcsin = radianToDegree(arcsin);
        arcsin += roationAngle;
        arcsin = degreeToRadian(arcsin);

        // Rounding back to ints can move a point by up to half a pixel on each axis.
        targetPoint.x = (int) Math.round(z * Math.cos(arcsin));
        targetPoint.y = (int) Math.round(z * Math.sin(arcsin));

        targetPoint.x += centerPoint.x;
        targetPoint.y += centerPoint.y;

        return targetPoint;
    }

    public static double degreeToRadian(double degree) {
        return degree * Math.PI / (double) 180;
    }

    public static double radianToDegree(double radian) {
        return radian * (double) 180 / Math.PI;
    }


    /**
     * Unchecked exception, built with or without a message.
     */
    public static class NotSupportedException extends RuntimeException {
        private static final long serialVersionUID = 1674773263868453754L;

        public NotSupportedException() {
        }

        public NotSupportedException(String message) {
            super(message);
        }
    }


}

/*
 * Holds the shared state for an on-screen element that can be dragged, rotated and scaled: its
 * bitmap, frame style, scale and angle, handle locations, center point, matrix, view size, touch
 * status and last pointer positions. It draws nothing and handles no touches itself. Its only
 * logic is in the getters, and the getReel* ones divide sizes and positions by the public Scale
 * field.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class BaseTouch extends View {
	/**
	 * Divisor used by every getReel* method and kept apart from mScale. Since the division is in
	 * float, a Scale of zero yields infinity or NaN instead of throwing.
	 */
	public float Scale = 1;
	/**
	 * Values for mStatus, which starts at STATUS_INIT.
	 */
	protected static final int STATUS_INIT = 0;
	protected static final int STATUS_DRAG = 1;
	protected static final int STATUS_ROTATE_ZOOM = 2;
	protected static final int STATUS_ROTATE_ZOOM2 = 20;


	/**
	 * Handle position codes from 0 to 5. The defaults of controlLocation (1) and controlLocation2
	 * (4) are RIGHT_TOP and RIGHT_MIDDLE.
	 */
	protected static final int LEFT_TOP = 0;
	protected static final int RIGHT_TOP = 1;
	protected static final int RIGHT_BOTTOM = 2;
	protected static final int LEFT_BOTTOM = 3;
	protected static final int RIGHT_MIDDLE = 4;
	protected static final int BOTTOM_MIDDLE=5;
	

	protected static final float DEFAULT_SCALE = 1.0f;

	protected static final float MIN_SCALE = 0.3f;
	

	protected static final float MAX_SCALE = 10f;

	protected static final float DEFAULT_DEGREE = 0.0f;

	protected static final int DEFAULT_CONTROL_LOCATION = 1;

	protected static final int DEFAULT_CONTROL_LOCATION2 = 4;
	
	protected static final boolean DEFAULT_EDITABLE = true;

	/**
	 * Given in dp; BaseTouchView converts it to pixels for framePadding and frameWidth.
	 */
	protected static final int DEFAULT_FRAME_PADDING = 2;


	protected Bitmap mBitmap;
	protected int framePadding = DEFAULT_FRAME_PADDING;

	protected int frameWidth = DEFAULT_FRAME_PADDING;

	protected int frameColor = 0;

	protected float mScale = DEFAULT_SCALE;

	protected float mDegree = DEFAULT_DEGREE;

	protected int controlLocation = DEFAULT_CONTROL_LOCATION;

	protected int controlLocation2 = DEFAULT_CONTROL_LOCATION2;

	protected boolean isEditable = DEFAULT_EDITABLE;

	protected PointF mCenterPoint = new PointF();

	protected Matrix matrix = new Matrix();

	protected int mDrawableWidth;

	protected int mDrawableHeight;


	protected int mViewPaddingLeft;

	protected int mViewPaddingTop;



	protected int newPaddingTop;
	protected int newPaddingLeft;

	/**
	 * Callers of getPaddingLeft and getPaddingTop get newPaddingLeft and newPaddingTop rather than
	 * the View's own padding.
	 */
	@Override
	public int getPaddingLeft() {
		return newPaddingLeft;
	}
	
	/**
	 * Half the icon width is added in integer math before dividing by Scale. For example,
	 * newPaddingLeft 100 and mDrawableWidth 41 give 100 + 20 = 120, which is 60.0 at Scale 2.
	 */
	public float getReelPaddingLeft(){
		return (newPaddingLeft + mDrawableWidth/2) / Scale;
	}

	@Override
	public int getPaddingTop() {
		return newPaddingTop;
	}
	
	public float getReelPaddingTop(){
		return (newPaddingTop + mDrawableHeight/2) / Scale;
	}


	protected int mViewWidth;
	public int getViewWidth(){
		return mViewWidth;
	}
	
	/**
	 * For example, mViewWidth 600 with Scale 2 gives 300.0.
	 */
	public float getReelViewWidth(){
		return mViewWidth/Scale;
	}



	protected int mViewHeight;

	public int getViewHeight(){
		return mViewHeight;
	}
	
	public float getReelViewHeight(){
		return mViewHeight/Scale;
	}

	protected int mStatus = STATUS_INIT;

	protected PointF mPreMovePointF = new PointF();

	protected PointF mCurMovePointF = new PointF();

	protected int offsetX;

	protected int offsetY;

	protected DisplayMetrics metrics;
	protected int code = -1;
	
	/**
	 * Each constructor only passes its arguments to View; fields keep their declared defaults.
	 */
	protected BaseTouch(Context context) {
		super(context);
	}

	protected BaseTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseTouch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}

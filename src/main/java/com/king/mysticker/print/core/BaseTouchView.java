/*
 * Builds the editable element on top of BaseTouch. The constructors read frame, scale, angle,
 * handle icon and editable settings from XML attributes, load default handle icons and set up a
 * stroke paint. While editable, onDraw strokes a frame through the four corner points and centers
 * handle icons on the two control points, so those points must be set before the first draw.
 * Public fields hold an id, a type, attributes and content for the element.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.king.core.R;
import com.king.mysticker.print.attributes.BaseAttributes;

public class BaseTouchView extends BaseTouch
{
	
	public String elementID="";

	public int elementType=1;
	

	public BaseAttributes attributes;
	
	public Object elementContent;
	

	public boolean isEditable() {
		return isEditable;
	}


	/**
	 * Calls invalidate so the next draw adds or removes the frame and handles.
	 */
	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
		invalidate();
	}
	

	
	protected Paint mPaint;

	protected Path mPath = new Path();


	/**
	 * Both points start at (0,0). onDraw centers controlDrawable on mControlPoint and
	 * controlDrawable2 on mControlPoint2, and also controlDrawable3 there when isSet3 is true.
	 */
	protected Point mControlPoint = new Point();

	protected Point mControlPoint2 = new Point();
	
	/**
	 * The corner points start as null and get no value in this class, yet onDraw reads all four
	 * while editable.
	 */
	protected Point mLTPoint;

	protected Point mRTPoint;

	protected Point mRBPoint;

	protected Point mLBPoint;

	protected Point mRMPoint;

	protected Point mBMPoint;



	protected Drawable controlDrawable;
	
	protected Drawable controlDrawable2;

	protected Drawable controlDrawable3;
	
	protected Drawable controlDrawable4;


	/**
	 * Chains to the two-argument constructor, which chains to the three-argument one. Attribute
	 * reading and init therefore run once, and the layout params are set again at each level.
	 */
	public BaseTouchView(Context context)
	{
		this(context, null);
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		setWillNotDraw(false);
	}

	public BaseTouchView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		setWillNotDraw(false);

	}


	/**
	 * obtainStyledAttributes must run before init, because init reads frameColor, frameWidth and
	 * any controlDrawable set from XML.
	 */
	public BaseTouchView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		obtainStyledAttributes(attrs);
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		init();

	}

	private void obtainStyledAttributes(AttributeSet attrs)
	{
		// Both defaults are 2 dp in pixels, so at a density of 3.0 each becomes 6 px. Any XML
		// value then replaces them.
		metrics = getContext().getResources().getDisplayMetrics();
		framePadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, DEFAULT_FRAME_PADDING, metrics);
		frameWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, DEFAULT_FRAME_PADDING, metrics);

		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.SingleTouchView);
		Drawable d = a
				.getDrawable(R.styleable.SingleTouchView_SingleTouchView_src);
		// Only a BitmapDrawable source sets mBitmap. Any other drawable type, or no source at all,
		// leaves mBitmap unchanged.
		if (d instanceof BitmapDrawable)
		{
			mBitmap = ((BitmapDrawable) d).getBitmap();
		}
		framePadding = a
				.getDimensionPixelSize(
						R.styleable.SingleTouchView_SingleTouchView_framePadding,
						framePadding);
		frameWidth = a
				.getDimensionPixelSize(
						R.styleable.SingleTouchView_SingleTouchView_frameWidth,
						frameWidth);
		// Without the attribute the frame color is opaque black.
		frameColor = a
				.getColor(
						R.styleable.SingleTouchView_SingleTouchView_frameColor,
						0xFF000000);
		mScale = a.getFloat(
				R.styleable.SingleTouchView_SingleTouchView_scale,
				DEFAULT_SCALE);
		mDegree = a.getFloat(
				R.styleable.SingleTouchView_SingleTouchView_degree,
				DEFAULT_DEGREE);
		controlDrawable = a
				.getDrawable(R.styleable.SingleTouchView_SingleTouchView_controlDrawable);
		controlLocation = a
				.getInt(R.styleable.SingleTouchView_SingleTouchView_controlLocation,
						DEFAULT_CONTROL_LOCATION);
		controlLocation2 = a
				.getInt(R.styleable.SingleTouchView_SingleTouchView_controlLocation2,
						DEFAULT_CONTROL_LOCATION2);
		isEditable = a
				.getBoolean(R.styleable.SingleTouchView_SingleTouchView_editable,
						DEFAULT_EDITABLE);
		// The TypedArray is recycled once its last value has been read, so nothing may read from
		// it below this line.
		a.recycle();
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		setWillNotDraw(false);
	}


	private void init()
	{

		mPaint = new Paint();
		mPaint.setAntiAlias(false);
		mPaint.setColor(frameColor);
		mPaint.setStrokeWidth(frameWidth);
		mPaint.setStyle(Paint.Style.STROKE);

		mPaint.setAlpha(255);


		// controlDrawable may already be set from XML. The other three icons have no XML
		// attribute, so they are loaded from resources here.
		if (controlDrawable == null)
		{
			controlDrawable = getContext().getResources().getDrawable(
					com.king.mysticker.R.drawable.edit_action_left_right);
		}

		if (controlDrawable2 == null)
		{
			controlDrawable2 = getContext().getResources().getDrawable(
					com.king.mysticker.R.drawable.edit_action_up_and_down);
		}

		if (controlDrawable3 == null)
		{
			controlDrawable3 = getContext().getResources().getDrawable(
					com.king.mysticker.R.drawable.edit_action_lower_right);
		}
		
		if (controlDrawable4 == null)
		{
			controlDrawable4 = getContext().getResources().getDrawable(
					com.king.mysticker.R.drawable.edit_action_delete);
		}
		
		// Every handle icon is sized from controlDrawable's intrinsic size, not from its own.
		mDrawableWidth = controlDrawable.getIntrinsicWidth();
		mDrawableHeight = controlDrawable.getIntrinsicHeight();
	}



	@Override
	protected void onDraw(Canvas canvas)
	{
		if (isEditable)
		{
			// 每次都重新绘制，所以调用rest.

			mPath.reset();

			// The path goes around the four corners back to LT, then traces the top edge to RT a
			// second time.
			mPath.moveTo(mLTPoint.x, mLTPoint.y);
			mPath.lineTo(mRTPoint.x, mRTPoint.y);
			mPath.lineTo(mRBPoint.x, mRBPoint.y);
			mPath.lineTo(mLBPoint.x, mLBPoint.y);
			mPath.lineTo(mLTPoint.x, mLTPoint.y);
			mPath.lineTo(mRTPoint.x, mRTPoint.y);

			canvas.drawPath(mPath, mPaint);
			// The bounds center the icon on its point. A point at (200,100) with a 40x40 icon
			// gives bounds of 180, 80, 220, 120.
			controlDrawable2.setBounds(mControlPoint2.x - mDrawableWidth / 2,
					mControlPoint2.y - mDrawableHeight / 2, mControlPoint2.x
							+ mDrawableWidth / 2, mControlPoint2.y
							+ mDrawableHeight / 2);
			controlDrawable2.draw(canvas);
			controlDrawable.setBounds(mControlPoint.x - mDrawableWidth / 2,
					mControlPoint.y - mDrawableHeight / 2, mControlPoint.x
							+ mDrawableWidth / 2, mControlPoint.y
							+ mDrawableHeight / 2);
			controlDrawable.draw(canvas);
			// Drawn later and at the same place as controlDrawable2, so it covers that icon.
			if (isSet3)
			{
				controlDrawable3.setBounds(
						mControlPoint2.x - mDrawableWidth / 2, mControlPoint2.y
								- mDrawableHeight / 2, mControlPoint2.x
								+ mDrawableWidth / 2, mControlPoint2.y
								+ mDrawableHeight / 2);
				controlDrawable3.draw(canvas);
			}
		}
	}




	/**
	 * When true, onDraw also draws controlDrawable3 on the second control point.
	 */
	protected boolean isSet3 = false;

	
	
}

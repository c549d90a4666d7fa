/*
 * A SeekBar shown vertically, turned 90 or 270 degrees. At runtime (not in the layout editor) the
 * bar keeps its normal horizontal behaviour, and rotation changes go to a VerticalSeekBarWrapper
 * parent. In edit mode the bar rotates itself: onMeasure and onSizeChanged swap width and height,
 * onDraw rotates the canvas, and touch and key input are mapped onto the vertical axis. Progress
 * set from touch or keys goes through setProgressInternal, which calls ProgressBar's
 * setProgress(int, boolean) by reflection through MethodAspect's around advice. After that it
 * refreshes the layout.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.core.view.ViewCompat;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.hook.MethodAspect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VerticalSeekBar extends SeekBar {

	public final static int ROTATION_90 = 90;

	public final static int ROTATION_270 = 270;

	/**
	 * Only ROTATION_90 or ROTATION_270 is ever stored, because every assignment checks
	 * isValidAngle first.
	 */
	private int rotationAngle = ROTATION_90;

	/**
	 * True between the start and end of a drag in handleTouch; MOVE events update progress only
	 * while it is set.
	 */
	protected boolean tracking;

	/**
	 * Cached reflective handle, looked up on first use in setProgressInternal; it stays null if
	 * the lookup fails.
	 */
	private Method setProgressMethod;

	public VerticalSeekBar (Context context) {
		super(context);
		initAttributes(context, null, 0, 0);
	}

	public VerticalSeekBar (Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs, 0, 0);
	}

	public VerticalSeekBar (Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs, defStyleAttr, 0);
	}

	/**
	 * Forces left-to-right layout so the padding and rotation maths never sees a mirrored bar.
	 */
	private void initAttributes (Context context, AttributeSet attrs, int defStyleAttr,
								 int defStyleRes) {
		// 0 is LAYOUT_DIRECTION_LTR
		ViewCompat.setLayoutDirection(this, 0);

		if (attrs != null) {

			TypedArray a = context
					.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, defStyleAttr, defStyleRes);

			// The default 0 fails isValidAngle, so a missing attribute leaves the angle at
			// ROTATION_90.
			int rotationAngle = a.getInteger(0, 0);

			if (isValidAngle(rotationAngle)) {
				this.rotationAngle = rotationAngle;
			}

			a.recycle();
		}
	}

	private static boolean isValidAngle (int angle) {
		return angle == ROTATION_90 || angle == ROTATION_270;
	}

	public int getRotationAngle () {
		return rotationAngle;
	}

	/**
	 * Throws on any angle other than 90 or 270 and does nothing when the angle is unchanged. At
	 * runtime only a VerticalSeekBarWrapper parent applies the new angle; with any other parent
	 * nothing is redrawn.
	 */
	public void setRotationAngle (int rotationAngle) {

		if (isValidAngle(rotationAngle)) {

			if (this.rotationAngle == rotationAngle) {
				return; // 重复赋值
			}

			this.rotationAngle = rotationAngle;

			if (isRuntime()) {
				VerticalSeekBarWrapper wrapper = getWrapper();
				if (wrapper != null) {
					wrapper.applyViewRotation();
				}
			} else {
				requestLayout();
			}
		} else {
			throw new IllegalArgumentException("Invalid angle specified :" + rotationAngle);
		}
	}

	private VerticalSeekBarWrapper getWrapper () {
		ViewParent parent = getParent();
		if (parent instanceof VerticalSeekBarWrapper) {
			return (VerticalSeekBarWrapper) parent;
		} else {
			return null;
		}
	}

	/**
	 * In edit mode each progress change re-runs the swapped size calculation so the track and
	 * thumb are laid out again.
	 */
	@Override
	public synchronized void setProgress (int progress) {

		super.setProgress(progress);

		if (!isRuntime()) {
			refreshLayout();
		}
	}

	/**
	 * Passes the current size; onSizeChanged swaps it again in edit mode, so the superclass sees
	 * it as (height, width).
	 */
	private void refreshLayout () {
		onSizeChanged(super.getWidth(), super.getHeight(), 0, 0);
	}

	@Override
	public void setThumb (Drawable thumb) {
		super.setThumb(thumb);
	}

	/**
	 * In edit mode SeekBar is measured with the specs swapped and the result is reported swapped
	 * back. For example, if it measures 300x40, the view reports 40x300.
	 */
	@Override
	protected synchronized void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {

		if (isRuntime()) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {

			super.onMeasure(heightMeasureSpec, widthMeasureSpec);

			ViewGroup.LayoutParams layoutParams = getLayoutParams();

			// An exact (non-negative) layout height in the editor takes precedence over the
			// measured length.
			if (isInEditMode() && layoutParams != null && layoutParams.height >= 0) {
				setMeasuredDimension(super.getMeasuredHeight(), layoutParams.height);
			} else {
				setMeasuredDimension(super.getMeasuredHeight(), super.getMeasuredWidth());
			}
		}
	}

	@Override
	protected void onSizeChanged (int w, int h, int oldw, int oldh) {
		if (isRuntime()) {
			super.onSizeChanged(w, h, oldw, oldh);
		} else {
			super.onSizeChanged(h, w, oldh, oldw);
		}
	}

	@Override
	protected synchronized void onDraw (Canvas c) {

		if (!isRuntime()) {
			// Rotates about the origin, then translates so the turned track falls back inside the
			// view bounds. At 90 the track runs top to bottom; at 270 it runs bottom to top.
			switch (rotationAngle) {
				case ROTATION_270:
					c.rotate(-90);
					c.translate(-super.getHeight(), 0);
					break;
				case ROTATION_90:
				default:
					c.rotate(90);
					c.translate(0, -super.getWidth());
					break;
			}
		}

		super.onDraw(c);
	}

	@Override
	public boolean onTouchEvent (MotionEvent event) {
		if (isRuntime()) {
			return handleRotatedTouch(event);
		} else {
			return handleTouch(event);
		}
	}

	/**
	 * SeekBar does the work. If it handled the event, the parent is stopped from intercepting from
	 * DOWN until UP or CANCEL, so a scrolling parent cannot take over a drag.
	 */
	private boolean handleRotatedTouch (MotionEvent event) {

		boolean result = super.onTouchEvent(event);

		if (result) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					requestParentDisallowIntercept(true);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					requestParentDisallowIntercept(false);
					break;
			}
		}

		return result;
	}

	/**
	 * Consumes every event while enabled.
	 */
	private boolean handleTouch (MotionEvent event) {

		if (!isEnabled()) {
			return false;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setPressed(true);
				startTracking();
				updateProgressFromTouch(event);
				requestParentDisallowIntercept(true);
				invalidate();
				break;

			case MotionEvent.ACTION_MOVE:
				if (tracking) {
					updateProgressFromTouch(event);
				}
				break;

			case MotionEvent.ACTION_UP:
				if (tracking) {
					updateProgressFromTouch(event);
					endTracking();
					setPressed(false);
				} else {
					// An UP without a tracked drag is treated as a tap: one progress update
					// wrapped in start and end tracking.
					startTracking();
					updateProgressFromTouch(event);
					endTracking();
					requestParentDisallowIntercept(false);
				}
				invalidate();
				break;

			case MotionEvent.ACTION_CANCEL:
				if (tracking) {
					endTracking();
					setPressed(false);
				}
				invalidate();
				break;
		}
		return true;
	}

	private void startTracking () {
		tracking = true;
	}

	private void endTracking () {
		tracking = false;
	}

	private void requestParentDisallowIntercept (boolean disallowIntercept) {

		ViewParent parent = getParent();

		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(disallowIntercept);
		}
	}

	/**
	 * Maps the touch Y onto progress. The bar's left and right padding lie along the vertical
	 * axis. Example: height 300 with padding 10 and 10 gives a length of 280. At 90, y=150 gives
	 * 140, a scale of 0.5 and, with max 100, progress 50. At 270, y=50 gives 300-10-50=240, so
	 * 240/280 and progress 85.
	 */
	private void updateProgressFromTouch (MotionEvent event) {

		final int paddingLeft = super.getPaddingLeft();
		final int paddingRight = super.getPaddingRight();

		final int progressBarLength = getHeight() - paddingLeft - paddingRight; // 垂直进度条的长度

		final int eventTouched = (int) event.getY();

		float scale;
		float progress = 0;
		float width;

		switch (rotationAngle) {
			case ROTATION_270:
				width = getHeight() - paddingLeft - eventTouched * 1.0f; // 从上往下
				break;
			case ROTATION_90:
			default:
				width = eventTouched * 1.0f - paddingLeft; // 从下往上
				break;
		}

		// Clamps to [0, 1]. A zero length yields 0 instead of dividing by zero.
		if (width < 0) {
			scale = 0f;
		} else if (progressBarLength == 0) {
			scale = 0f;
		} else if (width > progressBarLength) {
			scale = 1f;
		} else {
			scale = width / progressBarLength;
		}

		progress += scale * getMax();
		setProgressInternal((int) progress, true);
	}

	/**
	 * Static call-site description used to build the join point for each reflective call; it is
	 * set by initPointcuts when the class loads.
	 */
	private static JoinPoint.StaticPart setProgressCallSite;

	private synchronized void setProgressInternal (int progress, boolean fromUser) {

		// The lookup runs only while the cache is empty, so a failed lookup is retried on the next
		// call.
		if (setProgressMethod == null) {
			try {
				Method m = ProgressBar.class.getDeclaredMethod("setProgress", int.class, boolean.class);
				m.setAccessible(true);
				setProgressMethod = m;
			} catch (NoSuchMethodException e) {

			}
		}

		if (setProgressMethod != null) {

			try {
				Method method = setProgressMethod;
				Object[] args = new Object[]{Integer.valueOf(progress), fromUser};

				// Packs the target, method, receiver and arguments into a join point and an
				// invoker, and hands them to MethodAspect.
				JoinPoint joinPoint = Factory.makeJP(setProgressCallSite, this, method, this, args);

				MethodAspect methodAspect = MethodAspect.getInstance();

				// the reflective call runs through the aspect's around advice
				methodAspect.aroundCallInvoke(new VerticalSeekBarInvoker(
						new Object[]{this, method, this, args, joinPoint}).linkClosureAndJoinPoint(4112));
			} catch (IllegalArgumentException e) {

			} catch (IllegalAccessException e) {

			} catch (InvocationTargetException e) {

			}
		} else {
			// 不进行动画
			super.setProgress(progress);
		}

		// Runs on both paths, so edit-mode geometry follows the new progress.
		refreshLayout();
	}

	/**
	 * Performs the reflective call on instance with the packed arguments and returns its result.
	 */
	static final Object invokeSetProgress (VerticalSeekBar proxy, Method method,
										   Object instance, Object[] arguments, JoinPoint joinPoint)
			throws IllegalAccessException, InvocationTargetException {
		return method.invoke(instance, arguments);
	}

	static {
		initPointcuts();
	}

	/**
	 * Describes a call to Method.invoke(Object, Object[]) with its declared exceptions; it must
	 * run before setProgressInternal builds a join point.
	 */
	private static void initPointcuts () {

		Factory factory = new Factory("VerticalSeekBar.java", VerticalSeekBar.class);

		setProgressCallSite = factory.makeSJP(
				"method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method",
				"java.lang.Object:[Ljava.lang.Object;", "arg0:arg1",
				"java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
				"java.lang.Object"), 309);
	}

	boolean isRuntime () {
		return !isInEditMode();
	}

	/**
	 * Up or down moves progress by the key increment. Down increases progress at 90 and up
	 * increases it at 270, matching the touch mapping. For example, progress 98 with increment 5
	 * and max 100 gives 103; that step is skipped but the key is still consumed.
	 */
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		if (isEnabled()) {
			int direction = -1;
			boolean valid = false;
			switch (keyCode) {
				case KeyEvent.KEYCODE_DPAD_UP:
					if (rotationAngle == ROTATION_270) {
						direction = 1;
					}
					valid = true;
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					// Left and right are reported as unhandled without going to SeekBar.
					return false;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					if (rotationAngle == ROTATION_90) {
						direction = 1;
					}
					valid = true;
					break;
				default:
					direction = 0;
					break;
			}
			if (valid) {
				// 计算 increment
				int increment = getKeyProgressIncrement() * direction;
				int progress = getProgress() + increment;
				if (progress >= 0 && progress <= getMax()) {
					setProgressInternal(progress, true);
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}

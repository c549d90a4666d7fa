/*
 * A CheckBox drawn as a switch: a rounded track between two thumb end points and a circular thumb,
 * colored from two color pairs by the checked flag. Touch is handled by hand: a short, still tap
 * runs performClick, while a drag moves the thumb and, on release, animates it to whichever end it
 * is nearer. Animations move thumbPosition at a fixed pixel speed each step until an end is
 * reached, then set the checked state after a short post delay. setChecked notifies up to two
 * listeners without reentrant notification, and the checked state lives in this class's own field.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrovio.beautyplus.R;
import com.renvozo.library.util.display.DensityUtils;

public class SwitchButton extends CheckBox {


  /**
   * Longest touch, in ms, that still counts as a tap: pressed-state duration plus tap timeout.
   */
  private int clickTimeout;

  private int touchSlop;

  private float trackHeight;

  private float trackRadius;

  private float thumbRadius;

  /**
   * Range of the thumb center. The track is drawn between the same two x values, so the thumb's
   * resting centers sit at the track's ends.
   */
  private float thumbMinX;

  private float thumbMaxX;

  private float thumbX;

  /**
   * Thumb center x; toThumbX returns it unchanged, so thumbX equals it after each update.
   */
  private float thumbPosition;

  private int thumbMargin;

  private float downX;

  private float downY;

  private float touchStartThumbX;

  /**
   * Checked state the thumb will settle in when a drag is released.
   */
  private boolean toggleTarget;

  private boolean checked;

  private CompoundButton.OnCheckedChangeListener onCheckedListener;

  private CompoundButton.OnCheckedChangeListener widgetCheckListener;


  /**
   * True while listeners are being called, so a setChecked from inside a listener updates state
   * but does not notify again.
   */
  private boolean notifyingListeners;

  private RectF trackRect = new RectF();

  private Paint thumbPaint;

  private ClickRunnable clickAction;

  private static final float travelDp = 120.0f;

  /**
   * Animation speed in pixels per second: 120 dp converted with the display density and rounded.
   */
  private float travelPx;

  private float animPosition;


  /**
   * Signed pixels per second: +travelPx toward checked, −travelPx toward unchecked.
   */
  private float animStep;

  private boolean animating;

  private int[] offTrackColors = new int[]{Color.parseColor("#e7e7e7"),
    Color.parseColor("#feccda")};

  private int[] onTrackColors = new int[]{Color.parseColor("#b4b4b4"),
    Color.parseColor("#fa5886")};


  private final class ClickRunnable implements Runnable {

    @Override
    public void run() {
      performClick();
    }

  }

  private final class AnimationRunner implements Runnable {

    @Override
    public void run() {
      // Ends the chain once stepAnimation has reached an end and cleared the flag.
      if (!animating) {
        return;
      }
      stepAnimation();
      FrameAnimationHandler.requestFrame(this);
    }

  }

  private void cancelAnimation() {
    animating = false;
  }

  private void setCheckedDelayed(final boolean isChecked) {
    // Applied 10 ms later from the message queue, so listeners are called outside the animation
    // step; setChecked then snaps the thumb to the same end.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        setChecked(isChecked);
      }
    }, 10);
  }

  public SwitchButton(Context context) {
    this(context, null);
  }

  public SwitchButton(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.checkboxStyle);
  }

  public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
      if (a != null) {
        // Only the first track color can be set from XML, by attribute index.
        offTrackColors[0] = a.getColor(0, offTrackColors[0]);
        a.recycle();
      }
    }
    initDimensions(context);
  }

  @Override
  public boolean isChecked() {
    // Reports this class's own flag; setChecked here never updates CheckBox's inherited state.
    return checked;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.save();

    // Index 1 of each pair is used when checked and index 0 when not; the track takes
    // offTrackColors and the thumb takes onTrackColors.
    int trackColor =
      checked ? offTrackColors[1] : offTrackColors[0];
    int thumbColor =
      checked ? onTrackColors[1] : onTrackColors[0];
    // The track is centered vertically, and the thumb circle is centered on the view's middle
    // line.
    float trackOffset = (getHeight() - trackHeight) / 2;
    trackRect.set(thumbMinX, trackOffset, thumbMaxX, trackHeight + trackOffset);
    thumbPaint.setColor(trackColor);
    canvas.drawRoundRect(trackRect, trackRadius, trackRadius, thumbPaint);
    thumbPaint.setColor(thumbColor);
    canvas.drawCircle(thumbX, getHeight() / 2.0f, thumbRadius, thumbPaint);

    canvas.restore();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Example: height 40 and a 9-pixel thumbMargin give track height 16, track radius 8 and thumb
    // radius 14, so thumbMinX is 23 and, for width 100, thumbMaxX is 77.
    trackHeight = 0.4f * h;
    thumbRadius = h * 0.35f;
    trackRadius = trackHeight / 2.0f;
    thumbMinX = thumbMargin + thumbRadius;
    thumbMaxX = w - thumbMargin - thumbRadius;
    // Keeps the thumb at the end that matches the state after a resize.
    thumbPosition = checked ? thumbMaxX : thumbMinX;
    thumbX = toThumbX(thumbPosition);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    float x = event.getX();
    float y = event.getY();
    // dx and dy are measured from the last ACTION_DOWN and are only used for ACTION_UP.
    float dx = x - downX;
    float dy = y - downY;
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        // Stops the parent from intercepting the rest of this gesture, so a scrolling container
        // does not take the drag away.
        requestParentNoIntercept();
        downX = x;
        downY = y;
        touchStartThumbX = checked ? thumbMaxX : thumbMinX;
        toggleTarget = checked;
        break;
      case MotionEvent.ACTION_MOVE:
        long time = event.getEventTime() - event.getDownTime();
        // The thumb follows the finger from its resting end, clamped to the track. With ends 23
        // and 77 the midpoint is 50, so releasing at 60 animates to checked and releasing at 40
        // animates to unchecked.
        thumbPosition = touchStartThumbX + event.getX() - downX;
        if (thumbPosition <= thumbMinX) {
          thumbPosition = thumbMinX;
        }
        if (thumbPosition >= thumbMaxX) {
          thumbPosition = thumbMaxX;
        }
        toggleTarget = thumbPosition > (thumbMaxX + thumbMinX) / 2.0f;
        thumbX = toThumbX(thumbPosition);
        break;
      case MotionEvent.ACTION_UP:
        long eventTime = event.getEventTime();
        long downTime = event.getDownTime();
        long time2 = eventTime - downTime;
        // A tap needs movement under touchSlop on both axes and a duration under clickTimeout;
        // anything else is treated as a drag, even a still touch held too long.
        if (Math.abs(dy) < touchSlop && Math.abs(dx) < touchSlop && (time2 < clickTimeout)) {
          if (clickAction == null) {
            clickAction = new ClickRunnable();
          }
          // If post returns false, the click runs at once.
          if (!post(clickAction)) {
            performClick();
          }
        } else {
          startAnimation(toggleTarget);
        }
        break;
    }
    invalidate();
    // The return value follows isEnabled; the state changes above happen whether or not the view
    // is enabled.
    return isEnabled();
  }

  @Override
  public boolean performClick() {
    // Bypasses the inherited performClick and only starts the animation toward the opposite state.
    startAnimation(!checked);
    return true;
  }

  @Override
  public void setChecked(boolean isChecked) {
    // An unchanged state returns early, so listeners only hear real changes.
    if (checked != isChecked) {
      checked = isChecked;
      thumbPosition = checked ? thumbMaxX : thumbMinX;
      thumbX = toThumbX(thumbPosition);
      invalidate();
    } else {
      return;
    }
    if (notifyingListeners) {
      return;
    }
    notifyingListeners = true;
    if (onCheckedListener != null) {
      onCheckedListener.onCheckedChanged(this, checked);
    }
    if (widgetCheckListener != null) {
      widgetCheckListener.onCheckedChanged(this, checked);
    }
    notifyingListeners = false;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
  }

  @Override
  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    onCheckedListener = listener;
  }

  void setOnCheckedChangeWidgetListener(CompoundButton.OnCheckedChangeListener listener) {
    widgetCheckListener = listener;
  }

  private void initDimensions(Context context) {
    thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    thumbPaint.setColor(Color.WHITE);
    clickTimeout = ViewConfiguration.getPressedStateDuration()
      + ViewConfiguration.getTapTimeout();
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    Resources resources = getResources();
    // Example: 120 dp at density 3 gives 360 px per second.
    travelPx = (int) (resources.getDisplayMetrics().density * travelDp + 0.5f);
    thumbMargin = DensityUtils.dpToPx(getContext(), 3.0f);
  }

  private void requestParentNoIntercept() {
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
  }

  private void startAnimation(boolean toChecked) {
    // Runs the first step synchronously; later steps come from AnimationRunner submitting itself
    // again.
    this.animating = true;
    this.animStep = toChecked ? travelPx : -travelPx;
    this.animPosition = thumbPosition;
    new AnimationRunner().run();
  }

  private void stepAnimation() {
    // advance by one 16 ms frame
    this.animPosition += animStep * 16.0f / 1000.0f;
    // At 360 px per second each step moves 5.76 px, so crossing a 54-pixel range takes 10 steps.
    if (animPosition >= thumbMaxX) {
      cancelAnimation();
      animPosition = thumbMaxX;
      setCheckedDelayed(true);
    } else if (animPosition <= thumbMinX) {
      cancelAnimation();
      animPosition = thumbMinX;
      setCheckedDelayed(false);
    }
    setThumbPosition(animPosition);
  }

  private void setThumbPosition(float position) {
    thumbPosition = position;
    thumbX = toThumbX(position);
    invalidate();
  }

  private float toThumbX(float position) {
    return position;
  }

  @Override
  public void toggle() {
    // Unlike performClick, toggle changes the state at once, without animating.
    setChecked(!checked); // will invalidate
  }

}

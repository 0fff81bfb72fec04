/*
 * Draws a progress ring: a full background circle plus an arc whose sweep is progress divided by
 * maxProgress times 360 degrees. Stroke widths and colors come from XML attributes or from the
 * setters, each of which updates the matching Paint and redraws. onMeasure makes the view square
 * and sizes rectBounds, which onDraw reuses for both the circle and the arc. animateToProgress
 * drives setProgress through an ObjectAnimator and notifies the listener when an animation ends on
 * maxProgress.
 */
package com.evtabex.brisatro.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.StyleableAttrs;
import com.evtabex.brisatro.util.Logger;

public class CircularProgressBar extends View {

  private float progress = 0;
  /**
   * Read from resources during field initialization, before the constructor body runs, and used as
   * defaults for the XML attributes.
   */
  private float progressBarWidth = getResources().getDimension(R.dimen.default_stroke_width);
  private float backgroundProgressBarWidth =
    getResources().getDimension(R.dimen.default_background_stroke_width);
  private int color = 0xFF000000;
  private int backgroundColor = 0xFF888888;
  /**
   * Angles run clockwise in degrees from 3 o'clock, so -90 starts the arc at 12 o'clock.
   */
  private int startAngle = -90;
  private int maxProgress = 100;
  private Paint backgroundPaint;
  private Paint progressPaint;
  private RectF rectBounds;
  private OnProgressUpdateListener onProgressUpdateListener;

  public CircularProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    rectBounds = new RectF();

    TypedArray attributes =
      context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.CircularProgressBar, 0, 0);
    try {
      // Each value is read by index from the StyleableAttrs.CircularProgressBar array and keeps
      // the field's current value when absent; the finally block recycles the TypedArray even if a
      // read throws.
      progress = attributes.getFloat(2, progress);
      progressBarWidth =
        attributes.getDimension(4, progressBarWidth);
      backgroundProgressBarWidth = attributes.getDimension(
        1, backgroundProgressBarWidth);
      color = attributes.getInt(3, color);
      backgroundColor =
        attributes.getInt(0, backgroundColor);
    } finally {
      attributes.recycle();
    }

    backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundPaint.setColor(backgroundColor);
    backgroundPaint.setStyle(Paint.Style.STROKE);
    backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
    backgroundPaint.setStrokeWidth(backgroundProgressBarWidth);

    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint.setColor(color);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    progressPaint.setStrokeWidth(progressBarWidth);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawOval(rectBounds, backgroundPaint);

    // For example, progress 25 with maxProgress 100 gives 90 degrees, an arc from 12 to 3 o'clock.
    float angle = 360 * progress / maxProgress;
    canvas.drawArc(rectBounds, startAngle, angle, false, progressPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    // The smaller side is used for both dimensions so the ring stays circular; a 300 by 200 space
    // measures 200 by 200.
    int min = Math.min(width, height);

    setMeasuredDimension(min, min);

    float max = progressBarWidth > backgroundProgressBarWidth ? progressBarWidth
      : backgroundProgressBarWidth;
    // Inset by half the wider stroke so no stroke is clipped at the edges; with min 200 and
    // strokes 10 and 4, the rect runs from 5 to 195.
    rectBounds.set(0 + max / 2.0f, 0 + max / 2.0f, min - max / 2.0f, min - max / 2.0f);
  }

  /**
   * Only one listener is kept; a later call replaces it, and null stops notifications.
   */
  public void setOnProgressUpdateListener(OnProgressUpdateListener onProgressUpdateListener) {
    this.onProgressUpdateListener = onProgressUpdateListener;
  }

  @Override
  public void setBackgroundColor(int color) {
    backgroundColor = color;
    backgroundPaint.setColor(backgroundColor);
    invalidate();
    requestLayout();
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public void setBackgroundProgressBarWidth(float width) {
    backgroundProgressBarWidth = width;
    backgroundPaint.setStrokeWidth(backgroundProgressBarWidth);
    requestLayout();
    invalidate();
  }

  public float getBackgroundProgressBarWidth() {
    return backgroundProgressBarWidth;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
    progressPaint.setColor(color);
    invalidate();
    requestLayout();
  }

  /**
   * Changing the maximum does not re-clamp the current progress; only later setProgress calls are
   * limited by it.
   */
  public void setMaxProgress(int maxProgress) {
    this.maxProgress = maxProgress;
    invalidate();
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    // Setting the progress to max when greater than max progress specified, if not, update it
    this.progress = progress <= maxProgress ? progress : maxProgress;
    invalidate();
  }

  public float getProgressBarWidth() {
    return progressBarWidth;
  }

  public void setProgressBarWidth(float progressBarWidth) {
    this.progressBarWidth = progressBarWidth;
    progressPaint.setStrokeWidth(progressBarWidth);
    requestLayout();
    invalidate();
  }

  public void setProgressWithAnimation(float progress) {
    animateToProgress(progress, getResources().getInteger(R.integer.progress_animation_duration));
  }

  public void animateToProgress(final float progress, int duration) {
    // The "progress" property makes the animator call setProgress on each frame, so every step is
    // clamped to maxProgress and redrawn.
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress);
    objectAnimator.setDuration(duration);
    objectAnimator.setInterpolator(new DecelerateInterpolator());
    objectAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        Logger.debug("Animation end", progress + " end now " + maxProgress);
        // The target is truncated, so 100.5 with maxProgress 100 still notifies while 99.9 does
        // not; the listener always receives maxProgress rather than the target.
        int intProgress = (int) progress;
        if (onProgressUpdateListener != null) {
          if (intProgress == maxProgress) {
            onProgressUpdateListener.onProgressUpdate(maxProgress);
          }
        }
      }
    });
    objectAnimator.start();
  }

  public interface OnProgressUpdateListener {
    void onProgressUpdate(float progress);
  }
}

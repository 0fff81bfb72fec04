/*
 * Switch whose track drawable is tinted one color when checked and another when unchecked. The two
 * colors start from a color resource and the theme's colorAccent, may be overridden by XML
 * attributes read in initAttributes, and can be changed later through the setters. Each setter,
 * setChecked and every onDraw pass call refreshTrackColor, which picks the color for the current
 * checked state and applies it as an SRC_IN color filter.
 */
package com.evtabex.brisatro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.StyleableAttrs;

public class BrisaTroSwitch extends SwitchCompat {

  private int defaultTrackColor;
  private int checkedTrackColor;

  public BrisaTroSwitch(Context context) {
    super(context);
    initAttributes(null);
  }

  public BrisaTroSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(attrs);
  }

  public BrisaTroSwitch(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(attrs);
  }

  private void initAttributes(AttributeSet attrs) {
    defaultTrackColor = ContextCompat.getColor(getContext(), R.color.switch_track_checked_false_color);
    // The attribute is looked up by name in the app's own package, so it resolves to the app's
    // colorAccent attribute.
    int accentAttr =
      getResources().getIdentifier("colorAccent", "attr", getContext().getPackageName());
    // resolve the theme's accent color; the attribute id itself is not a color
    TypedValue accentValue = new TypedValue();
    checkedTrackColor = getContext().getTheme().resolveAttribute(accentAttr, accentValue, true)
      ? accentValue.data : accentAttr;
    if (attrs != null) {
      // Without attributes, as from the context-only constructor, the resource and theme colors
      // above stay in effect; indices 0 and 1 of the styleable array supply the unchecked and
      // checked colors.
      TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.Switch);
      defaultTrackColor =
        a.getColor(0, defaultTrackColor);
      checkedTrackColor =
        a.getColor(1, checkedTrackColor);
      a.recycle();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Reapplied on every draw, so the tint matches the checked state each time the switch is
    // drawn.
    refreshTrackColor();
  }

  @Override
  public void setChecked(boolean checked) {
    super.setChecked(checked);
    refreshTrackColor();
  }

  public void setCheckedTrackColor(int checkedTrackColor) {
    this.checkedTrackColor = checkedTrackColor;
    refreshTrackColor();
  }

  private void applyCheckedTrackColor() {
    if (getTrackDrawable() != null) {
      // SRC_IN keeps the drawable's shape and alpha and replaces its color with the given one.
      getTrackDrawable().clearColorFilter();
      getTrackDrawable().setColorFilter(checkedTrackColor, PorterDuff.Mode.SRC_IN);
    }
  }

  private void applyDefaultTrackColor() {
    if (getTrackDrawable() != null) {
      getTrackDrawable().clearColorFilter();
      getTrackDrawable().setColorFilter(defaultTrackColor, PorterDuff.Mode.SRC_IN);
    }
  }

  private void refreshTrackColor() {
    if (isChecked()) {
      applyCheckedTrackColor();
    } else {
      applyDefaultTrackColor();
    }
  }

  public void setDefaultTrackColor(int defaultTrackColor) {
    this.defaultTrackColor = defaultTrackColor;
    refreshTrackColor();
  }
}

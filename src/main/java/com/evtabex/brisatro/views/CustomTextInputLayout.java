/*
 * Text input layout that lays itself out again on every global layout pass once an EditText child
 * has been added. addView creates the listener, onAttachedToWindow registers it with the view tree
 * observer and onDetachedFromWindow removes it, so it is only active while the layout is attached.
 */
package com.evtabex.brisatro.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {

  // Set for an EditText child; registered with the window only while this layout is attached.
  private ViewTreeObserver.OnGlobalLayoutListener relayout;

  public CustomTextInputLayout(Context context) {
    super(context);
  }

  /**
   * onLayout is called directly from the listener below, which the WrongCall lint check would
   * otherwise flag.
   */
  @SuppressLint("WrongCall")
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // Only EditText children create the listener; adding any other child leaves relayout as it
    // was.
    if (child instanceof EditText) {
      relayout = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // lay this layout out again whenever the edit text's layout changes
          onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        }
      };
    }
    super.addView(child, index, params);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (relayout != null) getViewTreeObserver().addOnGlobalLayoutListener(relayout);
  }

  @Override
  protected void onDetachedFromWindow() {
    if (relayout != null) getViewTreeObserver().removeOnGlobalLayoutListener(relayout);
    super.onDetachedFromWindow();
  }

  public CustomTextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

/*
 * Button that runs AttributeApplier over its XML attributes once the AppCompat base is built; the
 * context-only constructor has no attributes and so applies nothing.
 */
package com.evtabex.brisatro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.evtabex.brisatro.util.AttributeApplier;

public class BrisaTroButton extends AppCompatButton {

  public BrisaTroButton(Context context) {
    super(context);
  }

  public BrisaTroButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyCustomAttributes(attrs);
  }

  public BrisaTroButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyCustomAttributes(attrs);
  }

  private void applyCustomAttributes(AttributeSet attrs) {
    AttributeApplier.getInstance().apply(this, attrs);
  }
}

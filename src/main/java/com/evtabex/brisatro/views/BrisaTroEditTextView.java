/*
 * Edit text that runs AttributeApplier over its XML attributes after the AppCompat base is built;
 * the context-only constructor applies nothing, and ActionEditText builds on this class.
 */
package com.evtabex.brisatro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtabex.brisatro.util.AttributeApplier;

public class BrisaTroEditTextView extends AppCompatEditText {

  public BrisaTroEditTextView(Context context) {
    super(context);
  }

  public BrisaTroEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyCustomAttributes(attrs);
  }

  public BrisaTroEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyCustomAttributes(attrs);
  }

  private void applyCustomAttributes(AttributeSet attrs) {
    AttributeApplier.getInstance().apply(this, attrs);
  }
}

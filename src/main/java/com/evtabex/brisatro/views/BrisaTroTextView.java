/*
 * Text view that runs AttributeApplier over its XML attributes after the AppCompat base is built;
 * the context-only constructor has no attributes, so nothing is applied there.
 */
package com.evtabex.brisatro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtabex.brisatro.util.AttributeApplier;

public class BrisaTroTextView extends AppCompatTextView {

  public BrisaTroTextView(Context context) {
    super(context);
  }

  public BrisaTroTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyCustomAttributes(attrs);
  }

  public BrisaTroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyCustomAttributes(attrs);
  }

  private void applyCustomAttributes(AttributeSet attrs) {
    AttributeApplier.getInstance().apply(this, attrs);
  }
}

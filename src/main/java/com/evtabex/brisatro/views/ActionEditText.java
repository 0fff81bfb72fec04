/*
 * Keeps the soft keyboard's action key visible for this edit text by removing the no-enter-action
 * flag from the editor info that the input connection is built from.
 */
package com.evtabex.brisatro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * <p> Edit text that clears IME_FLAG_NO_ENTER_ACTION, so the keyboard shows its action key.
 */
public class ActionEditText extends BrisaTroEditTextView {

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    final InputConnection ic = super.onCreateInputConnection(outAttrs);
    // Cleared only after super has filled outAttrs, so the flag stays off whatever imeOptions the
    // XML or the base class set.
    outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
    return ic;
  }

  public ActionEditText(Context context) {
    super(context);
  }

  public ActionEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ActionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}

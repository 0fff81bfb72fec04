/*
 * Binds the reset-password message screen. The subtitle text view and the OK button are looked up
 * in the layout and stored on the fragment, and debounced OK clicks go to onOkClick. unbind nulls
 * both fields, detaches the click listener and throws if it is called a second time.
 */
package com.evtabex.brisatro.ui.fragment.password.reset;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.views.BrisaTroButton;
import com.evtabex.brisatro.views.BrisaTroTextView;

public final class ResetPasswordMessageFragment_ViewBinding implements Unbinder {
  private ResetPasswordMessageFragment target;

  private View okButton;

  public ResetPasswordMessageFragment_ViewBinding(final ResetPasswordMessageFragment target,
      View source) {
    this.target = target;

    View view;
    target.mMessageSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mMessageSubTitle'", BrisaTroTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mSubmit' and method 'onOkClick'");
    target.mSubmit = Utils.castView(view, R.id.btn_ok, "field 'mSubmit'", BrisaTroButton.class);
    okButton = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // a later main-thread message, so a quick double tap calls onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickSrc) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageSubTitle = null;
    target.mSubmit = null;

    okButton.setOnClickListener(null);
    okButton = null;
  }
}

/*
 * Binds the update-success message screen. btn_ok becomes the fragment's mSubmit, its debounced
 * clicks call onOkClick, and no other views are bound. unbind nulls target first, so the null
 * check throws on any repeat call, then clears the fragment field and the button's listener.
 */
package com.evtabex.brisatro.ui.fragment.password.update;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.views.BrisaTroButton;

public final class UpdatePasswordSuccessMessageFragment_ViewBinding implements Unbinder {
  private UpdatePasswordSuccessMessageFragment target;

  private View okButton;

  public UpdatePasswordSuccessMessageFragment_ViewBinding(
      final UpdatePasswordSuccessMessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mSubmit' and method 'onOkClick'");
    // castView throws an exception naming field 'mSubmit' if btn_ok is not a BrisaTroButton.
    target.mSubmit = Utils.castView(view, R.id.btn_ok, "field 'mSubmit'", BrisaTroButton.class);
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickSrc) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordSuccessMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;

    okButton.setOnClickListener(null);
    okButton = null;
  }
}

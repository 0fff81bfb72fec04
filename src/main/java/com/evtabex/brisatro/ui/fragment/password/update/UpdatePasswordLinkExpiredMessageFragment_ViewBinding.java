/*
 * Binds the expired-link message screen's OK button. The constructor finds the required btn_ok
 * view, stores it as mSubmit on the fragment and sends debounced clicks to onOkClick. unbind
 * clears the button's click listener and nulls the fragment field and the held button; a second
 * call throws instead.
 */
package com.evtabex.brisatro.ui.fragment.password.update;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.views.BrisaTroButton;

public final class UpdatePasswordLinkExpiredMessageFragment_ViewBinding implements Unbinder {
  private UpdatePasswordLinkExpiredMessageFragment target;

  private View okButton;

  public UpdatePasswordLinkExpiredMessageFragment_ViewBinding(
      final UpdatePasswordLinkExpiredMessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mSubmit' and method 'onOkClick'");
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
    UpdatePasswordLinkExpiredMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment, which the
    // view could otherwise keep alive.
    okButton.setOnClickListener(null);
    okButton = null;
  }
}

/*
 * Connects the next view in a RegisterWelcomeFragment layout to the fragment's onClickGetStarted
 * handler through a debouncing click listener, and lets unbind detach that listener and drop both
 * references.
 */
package com.evtabex.brisatro.ui.fragments.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatro.myzio.android.R;

public final class RegisterWelcomeFragment_ViewBinding implements Unbinder {
  private RegisterWelcomeFragment target;

  private View nextView;

  public RegisterWelcomeFragment_ViewBinding(RegisterWelcomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "method 'onClickGetStarted'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetStarted();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}

/*
 * Binds a form fragment's submit button from an inflated layout through ButterKnife. The
 * constructor looks up the required view, stores it as the fragment's mSubmit and sends debounced
 * clicks to onSubmitClick, and unbind undoes each step. Subclass bindings call this constructor
 * first and this unbind last, so the submit button is wired before their own views and released
 * after them.
 */
package com.evtabex.brisatro.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.views.BrisaTroButton;

public class BaseFormFragment_ViewBinding implements Unbinder {
  private BaseFormFragment target;

  private View submitButton;

  public BaseFormFragment_ViewBinding(final BaseFormFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.form_submit_btn, "field 'mSubmit' and method 'onSubmitClick'");
    target.mSubmit = Utils.castView(view, R.id.form_submit_btn, "field 'mSubmit'", BrisaTroButton.class);
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickSrc) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}

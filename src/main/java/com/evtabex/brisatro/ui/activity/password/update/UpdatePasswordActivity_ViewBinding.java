/*
 * Butter Knife binding for the update activity. The base class binds the toolbar fields, and this
 * class routes window taps to onScreenTapped through a debouncing listener. unbind detaches that
 * listener before clearing the inherited fields.
 */
package com.evtabex.brisatro.ui.activity.password.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.ui.activity.BaseAppCompatActivity_ViewBinding;

public final class UpdatePasswordActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UpdatePasswordActivity target;

  private View windowView;

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.window, "method 'onScreenTapped'");
    windowView = view;
    // The debounce drops repeated taps that follow one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenTapped(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The click listener is removed so the view no longer holds a reference back to the activity.
    this.windowView.setOnClickListener(null);
    this.windowView = null;

    // The base class unbind runs last and nulls the toolbar, title and progress-bar fields.
    super.unbind();
  }
}

/*
 * Binds HomeActivity's sign-in button, register button and contact link from a root view and
 * routes their clicks to the target's handlers. The constructor looks up each required view, casts
 * it into the target's field and keeps the view so unbind can later remove its listener. unbind
 * clears those fields and listeners and may run only once.
 */
package com.evtabex.brisatro.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.views.BrisaTroButton;
import com.evtabex.brisatro.views.BrisaTroTextView;

public final class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View signInView;

  private View registerView;

  private View contactLinkView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'signInButton' and method 'onSignInClick'");
    target.signInButton = Utils.castView(view, R.id.btn_sign_in, "field 'signInButton'", BrisaTroButton.class);
    signInView = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a quick double
    // tap calls onSignInClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerButton' and method 'onRegisterClick'");
    target.registerButton = Utils.castView(view, R.id.btn_register, "field 'registerButton'", BrisaTroButton.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_link, "field 'contactTextView' and method 'onContactLinkClick'");
    target.contactTextView = Utils.castView(view, R.id.contact_link, "field 'contactTextView'", BrisaTroTextView.class);
    contactLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactLinkClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInButton = null;
    target.registerButton = null;
    target.contactTextView = null;

    // Removing the listeners drops their references to the target, so the views no longer reach
    // the activity.
    signInView.setOnClickListener(null);
    signInView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    contactLinkView.setOnClickListener(null);
    contactLinkView = null;
  }
}

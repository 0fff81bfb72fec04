/*
 * Wires the update-password form's two password fields and two error views on top of the shared
 * submit-button binding. After the super constructor binds the submit button, each field's layout
 * and input are found. Both inputs send editor actions to onEditorAction and every text change to
 * onEmailTextChanged, using the same handlers for both fields. unbind nulls the six fragment
 * fields, removes both inputs' listeners and watchers, then calls the base unbind to release the
 * submit button.
 */
package com.evtabex.brisatro.ui.fragment.password.update;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.ui.fragment.BaseFormFragment_ViewBinding;
import com.evtabex.brisatro.views.CustomTextInputLayout;
import com.evtabex.brisatro.views.BrisaTroEditTextView;
import com.evtabex.brisatro.views.BrisaTroTextView;

public final class UpdatePasswordFormFragment_ViewBinding extends BaseFormFragment_ViewBinding {
  /**
   * Separate from the base class's private target and holds the same fragment; it is nulled first
   * in unbind, so a repeat call throws before any view is touched.
   */
  private UpdatePasswordFormFragment target;

  private View passwordInput;

  /**
   * Each watcher is kept so unbind can remove exactly the instance that was added to its input.
   */
  private TextWatcher passwordInputTextWatcher;

  private View confirmPasswordInput;

  private TextWatcher confirmPasswordInputTextWatcher;

  public UpdatePasswordFormFragment_ViewBinding(final UpdatePasswordFormFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", CustomTextInputLayout.class);
    View view;
    // The description string goes into the message of the exception thrown when this id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.password, "field 'mPassword', method 'onEditorAction', and method 'onEmailTextChanged'");
    target.mPassword = Utils.castView(view, R.id.password, "field 'mPassword'", BrisaTroEditTextView.class);
    passwordInput = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p_v, int p_actionId, KeyEvent p_event) {
        target.onEditorAction(p_actionId);
        return true;
      }
    });
    passwordInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p_s, int p_start, int p_before, int p_count) {
        // Fires on each edit of the password, and the confirm field calls the same method, so this
        // call alone does not tell the fragment which field changed.
        target.onEmailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p_s, int p_start, int p_count, int p_after) {
      }

      @Override
      public void afterTextChanged(Editable p_s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordInputTextWatcher);
    target.mConfirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_layout, "field 'mConfirmPasswordLayout'", CustomTextInputLayout.class);
    // view is reused for the second input; the first input is already saved in passwordInput, so
    // overwriting it here loses nothing unbind needs.
    view = Utils.findRequiredView(source, R.id.confirm_password, "field 'mConfirmPassword', method 'onEditorAction', and method 'onEmailTextChanged'");
    target.mConfirmPassword = Utils.castView(view, R.id.confirm_password, "field 'mConfirmPassword'", BrisaTroEditTextView.class);
    confirmPasswordInput = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p_v, int p_actionId, KeyEvent p_event) {
        target.onEditorAction(p_actionId);
        return true;
      }
    });
    confirmPasswordInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p_s, int p_start, int p_before, int p_count) {
        target.onEmailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p_s, int p_start, int p_count, int p_after) {
      }

      @Override
      public void afterTextChanged(Editable p_s) {
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordInputTextWatcher);
    target.mErrorView1 = Utils.findRequiredViewAsType(source, R.id.error1, "field 'mErrorView1'", BrisaTroTextView.class);
    target.mErrorView2 = Utils.findRequiredViewAsType(source, R.id.error2, "field 'mErrorView2'", BrisaTroTextView.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordLayout = null;
    target.mPassword = null;
    target.mConfirmPasswordLayout = null;
    target.mConfirmPassword = null;
    target.mErrorView1 = null;
    target.mErrorView2 = null;

    ((TextView) passwordInput).setOnEditorActionListener(null);
    ((TextView) passwordInput).removeTextChangedListener(passwordInputTextWatcher);
    passwordInputTextWatcher = null;
    passwordInput = null;

    ((TextView) confirmPasswordInput).setOnEditorActionListener(null);
    ((TextView) confirmPasswordInput).removeTextChangedListener(confirmPasswordInputTextWatcher);
    confirmPasswordInputTextWatcher = null;
    confirmPasswordInput = null;

    // Runs last, so the submit button's listener is detached only after this class has released
    // its own views.
    super.unbind();
  }
}

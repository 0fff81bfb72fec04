/*
 * Wires the reset-password form's email field on top of the shared submit-button binding. The
 * super constructor binds the submit button, then the email layout, email input and error text are
 * looked up and stored on the fragment. Editor actions and every text change on the email input
 * are forwarded to the fragment. unbind clears these fields and listeners, then hands off to the
 * base unbind.
 */
package com.evtabex.brisatro.ui.fragment.password.reset;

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

public final class ResetPasswordFormFragment_ViewBinding extends BaseFormFragment_ViewBinding {
  /**
   * Kept apart from the base class's private target so this class can reach the fragment's own
   * fields; it is nulled in unbind to mark the binding as released.
   */
  private ResetPasswordFormFragment target;

  private View emailInput;

  private TextWatcher emailInputTextWatcher;

  public ResetPasswordFormFragment_ViewBinding(final ResetPasswordFormFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mTextInputLayout'", CustomTextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.email_input, "field 'mEmailEditTextView', method 'onEditorAction', and method 'onEmailTextChanged'");
    target.mEmailEditTextView = Utils.castView(view, R.id.email_input, "field 'mEmailEditTextView'", BrisaTroEditTextView.class);
    emailInput = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p_v, int p_actionId, KeyEvent p_event) {
        target.onEditorAction(p_actionId);
        // Returning true reports every editor action as handled, so the framework's default
        // handling of that action does not also run.
        return true;
      }
    });
    // Held in a field because removeTextChangedListener needs the same watcher instance that was
    // added.
    emailInputTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(emailInputTextWatcher);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.form_error_text_view, "field 'mErrorView'", BrisaTroTextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordFormFragment target = this.target;
    // A second unbind throws here, before super.unbind runs, so the base class's check is not
    // reached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextInputLayout = null;
    target.mEmailEditTextView = null;
    target.mErrorView = null;

    ((TextView) emailInput).setOnEditorActionListener(null);
    ((TextView) emailInput).removeTextChangedListener(emailInputTextWatcher);
    emailInputTextWatcher = null;
    emailInput = null;

    super.unbind();
  }
}

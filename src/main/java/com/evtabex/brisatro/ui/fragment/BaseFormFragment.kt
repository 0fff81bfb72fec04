/*
 * Base for single-button form fragments: a tap on the bound submit button hides the keyboard, runs
 * the subclass's validateInput, and then either calls onValidSubmit or writes the returned
 * messages into the error text views given to the constructor. Showing and clearing errors is
 * posted to the host activity's UI thread, and subclass hooks let it restyle its inputs to match.
 */
package com.evtabex.brisatro.ui.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.OnClick
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.l.AppUtils
import com.evtabex.brisatro.views.BrisaTroButton
import com.evtabex.brisatro.views.BrisaTroTextView

abstract class BaseFormFragment(
    private val mErrorTextViews: MutableList<BrisaTroTextView>
) : BaseFragment() {

    @BindView(R.id.login)
    lateinit var mSubmit: BrisaTroButton

    /**
     * Returns true with null when input is valid; on false, a null list means no errors are shown.
     */
    abstract fun validateInput(): Pair<Boolean, MutableList<String>?>

    abstract fun onValidSubmit()
    abstract fun onErrorsShown()
    abstract fun onErrorsCleared()

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun getSubmit(): BrisaTroButton {
        return mSubmit
    }

    fun clearErrors() {
        (activity as? AppCompatActivity)?.runOnUiThread {
            for (c in getErrorTextViews()) {
                c.text = ""
                c.visibility = View.GONE
            }
            onErrorsCleared()
        }
    }

    fun showErrors(messages: MutableList<String>) {
        // Only as many messages as there are error views can be shown
        val shownMessages = if (messages.size > mErrorTextViews.size) {
            messages.subList(0, mErrorTextViews.size)
        } else {
            messages
        }

        // Each message posts its own runnable, but onErrorsShown runs at once on the calling
        // thread, even for an empty list, so it can run before the texts are set. Example: three
        // messages with one error view show only the first.
        shownMessages.forEachIndexed { index, message ->
            (activity as? AppCompatActivity)?.runOnUiThread {
                val err = getErrorTextViews().get(index)
                err.text = message
                err.visibility = View.VISIBLE
            }
        }

        onErrorsShown()
    }

    @OnClick(R.id.login)
    fun onSubmitClick() {
        AppUtils.hideKeyboard(mSubmit)
        val (success, errorStrings) = validateInput()

        if (success) {
            onValidSubmit()
        } else
            errorStrings?.let { showErrors(it) }
    }

    fun enableSubmit() {
        mSubmit.isEnabled = true
    }

    fun getErrorTextViews(): MutableList<BrisaTroTextView> {
        return mErrorTextViews
    }

}

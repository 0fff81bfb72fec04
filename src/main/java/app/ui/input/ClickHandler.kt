/*
 * A single click listener that serves two targets, chosen by kind. Kind 0 clears a search bar's
 * text and notifies the bar. Any other kind finishes a video player activity with RESULT_OK.
 */
package app.ui.input

import android.app.Activity
import android.view.View
import com.brisatro.myzio.android.VideoPlayerActivity

class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val bar = target as SearchBar
                val editText = bar.editText
                // If no edit text is attached, the click does nothing, and onTextCleared is not
                // called either.
                if (editText != null) {
                    val editable = editText.text
                    if (editable != null) {
                        editable.clear()
                    }
                    bar.onTextCleared()
                }
            }
            else -> {
                val activity: Activity = target as VideoPlayerActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}

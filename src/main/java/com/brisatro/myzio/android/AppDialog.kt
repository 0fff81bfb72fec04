package com.brisatro.myzio.android

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import theme.AppTheme

/**
 * Dialog fragment whose Compose content runs with the fragment's own Dialog as receiver. The
 * default content is only there for the fragment manager's no-argument rebuild.
 */
class AppDialog(

    val content: @Composable Dialog.() -> Unit = {}

) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the fragment manager after a rotation, it has no content: its activity shows
        // the dialog again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {

        // The title feature is requested here, before this view becomes the dialog's content view.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return ComposeView(requireContext()).apply {

            setContent {
                AppTheme(content = DialogBodyContent(this@AppDialog))
            }
        }
    }
}

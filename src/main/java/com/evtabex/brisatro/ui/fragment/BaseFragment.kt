package com.evtabex.brisatro.ui.fragment

import androidx.fragment.app.Fragment
import butterknife.Unbinder

/**
 * Base of the ButterKnife-bound fragments: keeps the binding of the fragment's view (setCache or
 * setUnbinder), and clearCache unbinds it when the view goes.
 */
open class BaseFragment : Fragment() {

    private var unbinder: Unbinder? = null

    fun setCache(unbinder: Unbinder) {
        this.unbinder = unbinder
    }

    fun setUnbinder(unbinder: Unbinder) {
        setCache(unbinder)
    }

    open fun clearCache() {
        unbinder?.unbind()
        unbinder = null
    }
}

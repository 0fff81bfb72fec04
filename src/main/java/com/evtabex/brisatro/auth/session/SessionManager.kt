package com.evtabex.brisatro.auth.session

import android.content.Context
import com.evtabex.brisatro.utils.AppUtils

/** Ends the signed-in session: the user's stored data and token are cleared. */
object SessionManager {

    @JvmStatic
    fun signOut(context: Context) {
        AppUtils.clearSession(context)
    }
}

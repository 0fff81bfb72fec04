/*
 * Names the two screens the reset activity can show.
 */
package com.evtabex.brisatro.ui.activity.password.reset

enum class ResetPasswordScreen {
    FORM,
    MESSAGE
}

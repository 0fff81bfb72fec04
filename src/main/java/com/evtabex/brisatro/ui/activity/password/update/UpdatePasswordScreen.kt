/*
 * Names the three screens the update activity can show.
 */
package com.evtabex.brisatro.ui.activity.password.update

enum class UpdatePasswordScreen {
    FORM,
    SUCCESS_MESSAGE,
    EXPIRED_LINK_MESSAGE
}

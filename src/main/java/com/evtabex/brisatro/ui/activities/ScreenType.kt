package com.evtabex.brisatro.ui.activities

/** The screens of the registration flow, in order. */
enum class ScreenType {
    REGISTER_WELCOME_SCREEN,
    REGISTER_WORKFLOW_SCREEN,
    REGISTER_COMPLETE_SCREEN
}

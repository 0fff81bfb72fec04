package com.evtabex.brisatro.ui.activities;

/**
 * The screen a return from the background goes through (BaseActivity, MainActivity): the
 * one-step passcode unlock, which goes on to the main screen once the passcode is given.
 */
public class IntermediateActivity extends PasscodeOneStepActivity {
}

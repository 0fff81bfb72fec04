package com.evtabex.brisatro.helpers;

/** The same field helpers as com.evtabex.brisatro.e.EditTextHelper, under the name its callers import. */
public final class EditTextHelper extends com.evtabex.brisatro.e.EditTextHelper {
}

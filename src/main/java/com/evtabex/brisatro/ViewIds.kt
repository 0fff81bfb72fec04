package com.evtabex.brisatro

/** The app's view ids (R.id) under the name the scanner screen imports. */
typealias ViewIds = com.brisatro.myzio.android.R.id

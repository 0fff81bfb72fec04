package app.history

import mvi.MviIntent

sealed class HistoryIntent : MviIntent

/** Cached rows, then the server's history merged into the cache. */
object LoadHistoryIntent : HistoryIntent()

/** Cached rows only. */
object ScrollHistoryIntent : HistoryIntent()

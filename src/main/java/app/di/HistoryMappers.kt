/*
 * Shorter mapper names for the three history entry factories.
 */
package app.di

typealias HistoryMapper = HistoryEntryFactory

typealias HistoryItemMapper = HistoryEntryFactoryAlt

typealias NotSyncedHistoryMapper = HistoryEntryFactoryExtra

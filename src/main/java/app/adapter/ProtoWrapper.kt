/*
 * Gives HistoryAdapter, the history table's column adapters, another name in this package.
 */
package app.adapter

typealias ProtoWrapper = adapter.HistoryAdapter

/*
 * EventType under the name HistoryType; both names denote one type.
 */
package api

typealias HistoryType = EventType

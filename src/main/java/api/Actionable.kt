/*
 * ScreenType under the name Actionable; both names denote one type.
 */
package api

typealias Actionable = ScreenType

/*
 * ActionType under the name VideoType; dashboard videos are keyed by it.
 */
package api

typealias VideoType = ActionType

/*
 * AlertType under the name TipType; dashboard tips are keyed by it.
 */
package api

typealias TipType = AlertType

/*
 * Makes resources.ScaleCalculator reachable as ScaleCalculator inside app.strings.
 */
package app.strings

typealias ScaleCalculator = resources.ScaleCalculator

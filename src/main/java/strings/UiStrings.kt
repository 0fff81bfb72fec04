/*
 * Another name for resources.ScaleCalculator, not for this package's ScaleCalculator.
 */
package strings

typealias UiStrings = resources.ScaleCalculator

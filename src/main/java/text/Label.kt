/*
 * Lets the text package refer to LabelResolver as Label.
 */
package text

typealias Label = provider.LabelResolver

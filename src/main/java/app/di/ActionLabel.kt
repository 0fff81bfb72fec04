/*
 * A label with optional text; Illustration is another name for the same type.
 */
package app.di

interface ActionLabel {
    val text: String?
}

typealias Illustration = ActionLabel

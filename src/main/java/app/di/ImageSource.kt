/*
 * Lets callers write ImageSource wherever an ActionLabel is meant.
 */
package app.di

typealias ImageSource = ActionLabel

/*
 * Declares an empty final class; it has no members beyond Object's.
 */
package app.data;

public final class UnusedHolderG {}

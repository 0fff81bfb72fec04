/*
 * Generic abstract base type with no fields or methods of its own.
 */
package app.data;

public abstract class EntryBase<E> {
}

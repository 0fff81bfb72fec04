/*
 * A contract for something that reports whether it is complete and exposes its value of type T.
 */
package app.core;

public interface ValueHolder<T> {
    boolean isComplete();
    T getValue();
}

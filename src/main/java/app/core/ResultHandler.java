/*
 * An abstract base whose only operation, handle, takes the shared UnitObject value and a pf.c_2
 * sink and returns nothing.
 */
package app.core;

public abstract class ResultHandler<T, R> {
    public abstract void handle(UnitObject unit, pf.c_2 sink);
}

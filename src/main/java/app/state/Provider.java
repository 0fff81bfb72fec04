/*
 * Base type holding a Function0 factory for values of T; its no-argument constructor always throws
 * a NullPointerException.
 */
package app.state;

import kotlin.jvm.functions.Function0;

public abstract class Provider<T> {

    public final Function0<T> factory;

    public Provider(Function0 factory) {
        this.factory = factory;
    }

    public Provider() {
        throw null;
    }
}
